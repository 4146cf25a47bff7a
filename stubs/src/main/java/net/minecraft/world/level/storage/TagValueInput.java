// Stand-in for Minecraft's net.minecraft.world.level.storage.TagValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public record TagValueInput(CompoundTag input) implements ValueInput {
    /**
     * The reporter and lookup are ignored, so failed reads vanish silently and codecs get plain
     * NbtOps rather than registry-aware ops.
     */
    public static ValueInput create(ProblemReporter problemReporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(input);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = input.get(key);
        return tag == null ? Optional.empty() : codec.parse(NbtOps.INSTANCE, tag).result();
    }

    @Override
    public <T> Optional<T> read(MapCodec<T> codec) {
        return codec.codec().parse(NbtOps.INSTANCE, (Tag) input).result();
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return input.get(key) instanceof CompoundTag c ? Optional.of(new TagValueInput(c)) : Optional.empty();
    }

    @Override
    public <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec) {
        return () -> input.getListOrEmpty(key).stream().flatMap(t -> codec.parse(NbtOps.INSTANCE, t).result().stream()).iterator();
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return input.get(key) instanceof NumericTag n ? n.box().byteValue() != 0 : defaultValue;
    }

    @Override
    public int getIntOr(String key, int defaultValue) {
        return input.getIntOr(key, defaultValue);
    }

    @Override
    public long getLongOr(String key, long defaultValue) {
        return input.get(key) instanceof NumericTag n ? n.box().longValue() : defaultValue;
    }

    @Override
    public float getFloatOr(String key, float defaultValue) {
        return input.get(key) instanceof NumericTag n ? n.box().floatValue() : defaultValue;
    }
}
