// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = create("in_fire");
    ResourceKey<DamageType> ON_FIRE = create("on_fire");
    ResourceKey<DamageType> LAVA = create("lava");
    ResourceKey<DamageType> IN_WALL = create("in_wall");
    ResourceKey<DamageType> DROWN = create("drown");
    ResourceKey<DamageType> STARVE = create("starve");
    ResourceKey<DamageType> CACTUS = create("cactus");
    ResourceKey<DamageType> FALL = create("fall");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world");
    ResourceKey<DamageType> GENERIC = create("generic");
    ResourceKey<DamageType> MAGIC = create("magic");
    ResourceKey<DamageType> WITHER = create("wither");
    ResourceKey<DamageType> FALLING_BLOCK = create("falling_block");
    ResourceKey<DamageType> FALLING_ANVIL = create("falling_anvil");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = create("mob_attack_no_aggro");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    ResourceKey<DamageType> ARROW = create("arrow");
    ResourceKey<DamageType> THROWN = create("thrown");
    ResourceKey<DamageType> MOB_PROJECTILE = create("mob_projectile");
    ResourceKey<DamageType> EXPLOSION = create("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion");
    ResourceKey<DamageType> WIND_CHARGE = create("wind_charge");
    ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    /** The vanilla damage types with the game's values, for the server to put in its DAMAGE_TYPE registry. */
    static Map<ResourceKey<DamageType>, DamageType> vanilla() {
        Map<ResourceKey<DamageType>, DamageType> map = new LinkedHashMap<>();
        map.put(IN_FIRE, new DamageType("inFire", 0.1F, DamageEffects.BURNING));
        map.put(ON_FIRE, new DamageType("onFire", 0.0F, DamageEffects.BURNING));
        map.put(LAVA, new DamageType("lava", 0.1F, DamageEffects.BURNING));
        map.put(IN_WALL, new DamageType("inWall", 0.0F));
        map.put(DROWN, new DamageType("drown", 0.0F, DamageEffects.DROWNING));
        map.put(STARVE, new DamageType("starve", 0.0F));
        map.put(CACTUS, new DamageType("cactus", 0.1F, DamageEffects.POKING));
        map.put(FALL, new DamageType("fall", 0.0F));
        map.put(FELL_OUT_OF_WORLD, new DamageType("outOfWorld", 0.0F));
        map.put(GENERIC, new DamageType("generic", 0.0F));
        map.put(MAGIC, new DamageType("magic", 0.0F));
        map.put(WITHER, new DamageType("wither", 0.0F));
        map.put(FALLING_BLOCK, new DamageType("fallingBlock", 0.1F));
        map.put(FALLING_ANVIL, new DamageType("anvil", 0.1F));
        map.put(MOB_ATTACK, new DamageType("mob", 0.1F));
        map.put(MOB_ATTACK_NO_AGGRO, new DamageType("mob", 0.1F));
        map.put(PLAYER_ATTACK, new DamageType("player", 0.1F));
        map.put(ARROW, new DamageType("arrow", 0.1F));
        map.put(THROWN, new DamageType("thrown", 0.1F));
        map.put(MOB_PROJECTILE, new DamageType("mob", 0.1F));
        map.put(EXPLOSION, new DamageType("explosion", DamageScaling.ALWAYS, 0.1F));
        map.put(PLAYER_EXPLOSION, new DamageType("explosion.player", DamageScaling.ALWAYS, 0.1F));
        map.put(WIND_CHARGE, new DamageType("mob", 0.1F));
        map.put(GENERIC_KILL, new DamageType("genericKill", 0.0F));
        return map;
    }
}
