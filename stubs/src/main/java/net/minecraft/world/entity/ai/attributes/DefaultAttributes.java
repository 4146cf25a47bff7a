// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (with NeoForge's map of mod suppliers).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /** Filled from EntityAttributeCreationEvent by the loader (NeoForge keeps these beside the vanilla ones). */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> NEOFORGE_ATTRIBUTES = new HashMap<>();
    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> vanilla;

    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> vanilla() {
        if (vanilla == null) {
            vanilla = new HashMap<>();
            vanilla.put(EntityType.PLAYER, Player.createAttributes().build());
        }
        return vanilla;
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = NEOFORGE_ATTRIBUTES.get(type);
        if (supplier == null) {
            supplier = vanilla().get(type);
        }
        if (supplier == null) {
            supplier = LivingEntity.createLivingAttributes().build();
        }
        return supplier;
    }

}
