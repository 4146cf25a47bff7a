// Stand-in for Minecraft's net.minecraft.world.item.component.CustomModelData.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.List;

public record CustomModelData(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
    /**
     * Reads a bare float list; the game's codec is a map of all four lists.
     */
    public static final Codec<CustomModelData> CODEC = Codec.FLOAT.listOf().xmap(f -> new CustomModelData(f, List.of(), List.of(), List.of()), CustomModelData::floats);
}
