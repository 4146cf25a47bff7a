/*
 * Declares eleven entity types in a DeferredRegister.Entities for the neokerka namespace. Each
 * supplier runs EntityType.Builder lazily when the registry fires, setting hitbox, tracking and
 * sync options, then builds with a ResourceKey whose path repeats the registry name. Two types are
 * MONSTER and the rest are MISC, and every type except TABAKERKA is fire immune.
 */
package com.dorvavio.neokerka.entity;

import com.dorvavio.neokerka.entity.custom.burlak.Burlak;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;
import com.dorvavio.neokerka.projectile.bullet.Bullet;
import com.dorvavio.neokerka.projectile.grenade.Grenade;
import com.dorvavio.neokerka.projectile.rocket.Rocket;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntityTypes {
    /**
     * Entries are built only after ENTITY_TYPES is registered on an event bus, and reading a
     * supplier before that fails.
     */
    public static final DeferredRegister.Entities ENTITY_TYPES =
            DeferredRegister.createEntities("neokerka");


    /**
     * sized takes width then height in blocks, and clientTrackingRange is in chunks.
     * updateInterval is the number of ticks between position updates sent to clients, so 1 means
     * every tick. The key path must match the name given to register, here dorvavio_entity.
     */
    public static final Supplier<EntityType<DorvavioEntity>> DORVAVIO_ENTITY =
            ENTITY_TYPES.register("dorvavio_entity", () -> EntityType.Builder.of(DorvavioEntity::new, MobCategory.MONSTER)
                    .sized(0.7f, 1.6f)
                    .eyeHeight(1.5f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity"))));

    /**
     * The hitbox is 1 wide by 1.8 tall with eyes at 1.7, which is 0.1 below the top, and it uses
     * the same sync settings as DORVAVIO_ENTITY.
     */
    public static final Supplier<EntityType<Burlak>> BURLAK =
            ENTITY_TYPES.register("burlak", () -> EntityType.Builder.of(Burlak::new, MobCategory.MONSTER)
                    .sized(1f, 1.8f)
                    .eyeHeight(1.7f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "burlak"))));

    /**
     * This is the only type here without fireImmune or eyeHeight, so it can burn and its eye
     * height falls back to the builder default of 0.85 times the height, which is 0.17.
     * updateInterval 3 sends its position every third tick.
     */
    public static final Supplier<EntityType<Tabakerka>> TABAKERKA =
            ENTITY_TYPES.register("tabakerka", () -> EntityType.Builder.of(Tabakerka::new, MobCategory.MISC)
                    .sized(0.3f, 0.2f)
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "tabakerka"))));

    /**
     * The hitbox is 2 by 2 with eyes at 1.5. The explicit <Neyasyt> type argument, used from here
     * on, pins the builder's generic type.
     */
    public static final Supplier<EntityType<Neyasyt>> NEYASYT =
            ENTITY_TYPES.register("neyasyt", () -> EntityType.Builder.<Neyasyt>of(Neyasyt::new, MobCategory.MISC)
                    .sized(2f, 2f)
                    .eyeHeight(1.5f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "neyasyt"))));

    /**
     * The hitbox is 0.8 by 1.5, with the eyes at the very top, 1.5.
     */
    public static final Supplier<EntityType<Resupply>> RESUPPLY =
            ENTITY_TYPES.register("resupply", () -> EntityType.Builder.<Resupply>of(Resupply::new, MobCategory.MISC)
                    .sized(0.8f, 1.5f)
                    .eyeHeight(1.5f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "resupply"))));

    /**
     * Eye height equals the full 1.2 height of the hitbox.
     */
    public static final Supplier<EntityType<Tripod>> TRIPOD =
            ENTITY_TYPES.register("tripod", () -> EntityType.Builder.<Tripod>of(Tripod::new, MobCategory.MISC)
                    .sized(0.8f, 1.2f)
                    .eyeHeight(1.2f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
        .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "tripod"))));

    /**
     * A tiny 0.1 cube hitbox with eye height equal to its height, and it still syncs on every
     * tick.
     */
    public static final Supplier<EntityType<Komar>> KOMAR =
            ENTITY_TYPES.register("komar", () -> EntityType.Builder.<Komar>of(Komar::new, MobCategory.MISC)
                    .sized(0.1f, 0.1f)
                    .eyeHeight(0.1f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "komar"))));

    /**
     * The largest hitbox here, 2.5 by 2.5, with eyes at 1.5, well below the top.
     */
    public static final Supplier<EntityType<CrystalShield>> CRYSTAL_SHIELD =
            ENTITY_TYPES.register("crystal_shield", () -> EntityType.Builder.<CrystalShield>of(CrystalShield::new, MobCategory.MISC)
                    .sized(2.5f, 2.5f)
                    .eyeHeight(1.5f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "crystal_shield"))));

    /**
     * The projectile types from here on omit eyeHeight, so it defaults to 0.85 times the height
     * (0.17 here), and they send their position every third tick.
     */
    public static final Supplier<EntityType<Bullet>> BULLET =
            ENTITY_TYPES.register("bullet", () -> EntityType.Builder.<Bullet>of(Bullet::new, MobCategory.MISC)
                    .sized(0.2f, 0.2f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "bullet"))));

    /**
     * A 0.4 cube hitbox whose default eye height works out to 0.34.
     */
    public static final Supplier<EntityType<Grenade>> GRENADE =
            ENTITY_TYPES.register("grenade", () -> EntityType.Builder.<Grenade>of(Grenade::new, MobCategory.MISC)
                    .sized(0.4f, 0.4f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "grenade"))));

    /**
     * The registry name is rpg_rocket, and the key path repeats that string, so rename both
     * together.
     */
    public static final Supplier<EntityType<Rocket>> RPG_ROCKET =
            ENTITY_TYPES.register("rpg_rocket", () -> EntityType.Builder.<Rocket>of(Rocket::new, MobCategory.MISC)
                    .sized(0.4f, 0.4f)
                    .fireImmune()
                    .canSpawnFarFromPlayer()
                    .clientTrackingRange(10)
                    .updateInterval(3)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("neokerka", "rpg_rocket"))));
}
