// Stand-in for NeoForge's net.neoforged.neoforge.attachment.AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.defaultValue.get());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(type, data);
    }

    // Each serializable attachment goes in a child named by its type's registry id.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void serializeAttachments(ValueOutput output) {
        if (attachments.isEmpty()) {
            return;
        }
        ValueOutput all = output.child("neoforge:attachments");
        attachments.forEach((type, value) -> {
            if (type.serializer != null) {
                ((IAttachmentSerializer) type.serializer).write(value, all.child(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString()));
            }
        });
    }

    public final void deserializeAttachments(ValueInput input) {
        input.child("neoforge:attachments").ifPresent(all -> {
            for (ResourceLocation id : NeoForgeRegistries.ATTACHMENT_TYPES.keySet()) {
                AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.getValue(id);
                all.child(id.toString()).filter(c -> type.serializer != null)
                        .ifPresent(c -> attachments.put(type, type.serializer.read(this, c)));
            }
        });
    }
}
