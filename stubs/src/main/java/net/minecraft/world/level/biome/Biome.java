// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (the flat world has no biomes; only the set codec is used).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Biome {
    // A biome set by tag, written "#ns:path".
    public static final Codec<HolderSet<Biome>> LIST_CODEC = Codec.STRING.xmap(
            s -> new HolderSet.Named<>(TagKey.create(Registries.BIOME, ResourceLocation.parse(s.substring(1)))),
            set -> "#" + set.unwrapKey().orElseThrow().location());
}
