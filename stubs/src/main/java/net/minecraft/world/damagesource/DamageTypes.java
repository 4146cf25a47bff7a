// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these twelve keys exist in this stub; Minecraft defines many more and registers them from
 * data.
 */
public interface DamageTypes {
    Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();
    ResourceKey<DamageType> IN_FIRE = create("in_fire", "inFire", 0.1F);
    ResourceKey<DamageType> ON_FIRE = create("on_fire", "onFire", 0);
    ResourceKey<DamageType> LAVA = create("lava", "lava", 0.1F);
    ResourceKey<DamageType> CACTUS = create("cactus", "cactus", 0.1F);
    ResourceKey<DamageType> FALL = create("fall", "fall", 0);
    ResourceKey<DamageType> FALLING_BLOCK = create("falling_block", "fallingBlock", 0.1F);
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack", "mob", 0.1F);
    ResourceKey<DamageType> ARROW = create("arrow", "arrow", 0.1F);
    ResourceKey<DamageType> EXPLOSION = create("explosion", "explosion", 0.1F);
    ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion", "explosion.player", 0.1F);
    ResourceKey<DamageType> WIND_CHARGE = create("wind_charge", "mob", 0.1F);
    ResourceKey<DamageType> GENERIC_KILL = create("generic_kill", "genericKill", 0);

    private static ResourceKey<DamageType> create(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
        VANILLA.put(key, new DamageType(msgId, exhaustion));
        return key;
    }
}
