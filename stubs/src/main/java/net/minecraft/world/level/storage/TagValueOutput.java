// Stand-in for Minecraft's net.minecraft.world.level.storage.TagValueOutput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.util.ProblemReporter;

public record TagValueOutput(CompoundTag buildResult) implements ValueOutput {
    /**
     * The reporter and lookup are ignored, so encoding failures vanish silently and codecs get
     * plain NbtOps rather than registry-aware ops.
     */
    public static TagValueOutput createWithContext(ProblemReporter problemReporter, HolderLookup.Provider lookup) {
        return new TagValueOutput(new CompoundTag());
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        buildResult.store(key, codec, value);
    }

    @Override
    public <T> void store(MapCodec<T> codec, T value) {
        buildResult.store(codec, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        buildResult.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        buildResult.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        buildResult.putLong(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        buildResult.putFloat(key, value);
    }

    @Override
    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        buildResult.put(key, child);
        return new TagValueOutput(child);
    }

    @Override
    public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
        ListTag list = new ListTag();
        buildResult.put(key, list);
        return new TypedOutputList<>() {
            @Override
            public void add(T value) {
                codec.encodeStart(NbtOps.INSTANCE, value).ifSuccess(list::add);
            }

            @Override
            public boolean isEmpty() {
                return list.isEmpty();
            }
        };
    }
}
