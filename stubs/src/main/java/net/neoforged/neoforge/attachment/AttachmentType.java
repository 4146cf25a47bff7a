// Stand-in for NeoForge's net.neoforged.neoforge.attachment.AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;
import java.util.function.Supplier;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    IAttachmentSerializer<T> serializer;

    private AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(new AttachmentType<>(defaultValue));
    }

    public record Builder<T>(AttachmentType<T> type) {
        public Builder<T> serialize(IAttachmentSerializer<T> serializer) {
            type.serializer = serializer;
            return this;
        }

        public Builder<T> serialize(MapCodec<T> codec) {
            return serialize(new IAttachmentSerializer<>() {
                public T read(IAttachmentHolder holder, ValueInput input) {
                    return input.read(codec).orElseGet(type.defaultValue);
                }

                public boolean write(T attachment, ValueOutput output) {
                    output.store(codec, attachment);
                    return true;
                }
            });
        }

        /**
         * Does nothing here; NeoForge marks the type so the data is copied to the respawned
         * player.
         */
        public Builder<T> copyOnDeath() {
            return this;
        }

        public AttachmentType<T> build() {
            return type;
        }
    }
}
