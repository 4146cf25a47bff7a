// Stand-in for Minecraft's net.minecraft.world.level.saveddata.SavedDataType (NeoForge's form without a data fixer type).
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor, Codec<T> codec) {
}
