// Stand-in for NeoForge's net.neoforged.neoforge.attachment.AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";

    @Nullable
    Map<AttachmentType<?>, Object> attachments = null;

    private Map<AttachmentType<?>, Object> getAttachmentMap() {
        if (attachments == null) {
            attachments = new IdentityHashMap<>(4);
        }
        return attachments;
    }

    // The holder a type's default value is made for (the game passes the exposed holder, e.g. the entity).
    protected IAttachmentHolder getExposedHolder() {
        return this;
    }

    @Override
    public final boolean hasData(AttachmentType<?> type) {
        return attachments != null && attachments.containsKey(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T getData(AttachmentType<T> type) {
        T ret = (T) getAttachmentMap().get(type);
        if (ret == null) {
            ret = type.defaultValue(getExposedHolder());
            getAttachmentMap().put(type, ret);
        }
        return ret;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data);
        return (T) getAttachmentMap().put(type, data);
    }

    // Writes each serializable attachment into a child named by its type's registry id.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void serializeAttachments(ValueOutput output) {
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        ValueOutput all = output.child(ATTACHMENTS_NBT_KEY);
        for (Map.Entry<AttachmentType<?>, Object> entry : attachments.entrySet()) {
            AttachmentType type = entry.getKey();
            if (type.serializer == null) {
                continue;
            }
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
            if (id == null) {
                continue;
            }
            ValueOutput child = all.child(id.toString());
            type.serializer.write(entry.getValue(), child);
        }
    }

    public final void deserializeAttachments(ValueInput input) {
        Optional<ValueInput> all = input.child(ATTACHMENTS_NBT_KEY);
        if (all.isEmpty()) {
            return;
        }
        Registry<AttachmentType<?>> registry = NeoForgeRegistries.ATTACHMENT_TYPES;
        for (ResourceLocation id : registry.keySet()) {
            Optional<ValueInput> child = all.get().child(id.toString());
            if (child.isEmpty()) {
                continue;
            }
            AttachmentType<?> type = registry.getValue(id);
            if (type.serializer != null) {
                getAttachmentMap().put(type, type.serializer.read(getExposedHolder(), child.get()));
            }
        }
    }

}
