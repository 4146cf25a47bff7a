// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (with NeoForge's map of mod suppliers).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> NEOFORGE_ATTRIBUTES = new HashMap<>();
    private static final Map<EntityType<?>, Double> HEALTH = Map.of(EntityType.IRON_GOLEM, 100.0, EntityType.PILLAGER, 24.0, EntityType.PIGLIN, 16.0);

    /**
     * Falls back to the living attributes plus a fixed health, not Minecraft's per-type table.
     */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = NEOFORGE_ATTRIBUTES.get(type);
        if (supplier != null) return supplier;
        return (type == EntityType.PLAYER ? Player.createAttributes() : LivingEntity.createLivingAttributes().add(Attributes.MAX_HEALTH, HEALTH.getOrDefault(type, 20.0))).build();
    }
}
