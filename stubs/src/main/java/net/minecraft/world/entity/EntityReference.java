// Stand-in for Minecraft's net.minecraft.world.entity.EntityReference.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class EntityReference<StoredEntityType> {
    private final UUID uuid;
    private StoredEntityType entity;

    private EntityReference(StoredEntityType entity, UUID uuid) {
        this.entity = entity;
        this.uuid = uuid;
    }

    public static <T extends Entity> EntityReference<T> of(T entity) {
        return new EntityReference<>(entity, entity.getUUID());
    }

    @Nullable
    public StoredEntityType getEntity(Level level, Class<StoredEntityType> clazz) {
        if (!(entity instanceof Entity e) || e.isRemoved()) {
            Entity found = level.getEntity(uuid);
            entity = clazz.isInstance(found) ? clazz.cast(found) : null;
        }
        return entity;
    }
}
