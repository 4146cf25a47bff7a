// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome (its features and spawns, as the biome modifiers left them).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Only the tag form is read by LIST_CODEC here; Minecraft's codec also takes a biome id or a list.
 */
public class Biome {
    // A biome set by tag, written "#ns:path".
    public static final Codec<HolderSet<Biome>> LIST_CODEC = Codec.STRING.xmap(
            s -> new HolderSet.Named<>(TagKey.create(Registries.BIOME, ResourceLocation.parse(s.substring(1)))),
            set -> "#" + set.unwrapKey().orElseThrow().location());

    private final ModifiableBiomeInfo modifiableBiomeInfo = new ModifiableBiomeInfo();

    public BiomeGenerationSettings getGenerationSettings() {
        return modifiableBiomeInfo.get().generationSettings();
    }

    public MobSpawnSettings getMobSettings() {
        return modifiableBiomeInfo.get().mobSpawnSettings();
    }

    public ModifiableBiomeInfo modifiableBiomeInfo() {
        return modifiableBiomeInfo;
    }
}
