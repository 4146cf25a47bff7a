// Stand-in for Minecraft's net.minecraft.world.entity.EntityReference.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class EntityReference<StoredEntityType> {
    private final UUID uuid;
    @Nullable
    private StoredEntityType entity;

    public EntityReference(StoredEntityType entity, UUID uuid) {
        this.entity = entity;
        this.uuid = uuid;
    }

    public EntityReference(UUID uuid) {
        this.uuid = uuid;
    }

    public static <T extends Entity> EntityReference<T> of(T entity) {
        return new EntityReference<>(entity, entity.getUUID());
    }

    public UUID getUUID() {
        return uuid;
    }

    public boolean matches(Entity entity) {
        return uuid.equals(entity.getUUID());
    }

    @Nullable
    public StoredEntityType getEntity(Level level, Class<StoredEntityType> clazz) {
        if (entity instanceof Entity e && !e.isRemoved()) {
            return entity;
        }
        Entity found = level.getEntity(uuid);
        if (found == null) {
            found = level.getPlayerByUUID(uuid);
        }
        if (clazz.isInstance(found)) {
            entity = clazz.cast(found);
            return entity;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntityReference<?> r && r.uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
