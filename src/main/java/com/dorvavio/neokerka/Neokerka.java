/*
 * Sets up the mod by registering its content registries, game rules and common config on the mod
 * bus, and puts one handler object on the game-wide NeoForge bus. That handler reacts to damage,
 * effect end, block breaks, player ticks, entity spawns, explosions, respawns, command
 * registration and item tosses. A per-entity damage-debt attachment is state shared across hooks:
 * the damage hook adds to it while snus invincibility is active, and the expiry and removal hooks
 * deal it back as one hit and reset it to zero. Player ticks drive timed random spawns, gated by a
 * nearby good-core scan, game rules, sky, light and dimension.
 */
package com.dorvavio.neokerka;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.commands.NeyasytPrank;
import com.dorvavio.neokerka.commands.PrankCommand;
import com.dorvavio.neokerka.commands.ResupplyCommand;
import com.dorvavio.neokerka.commands.TurururuScreamer;
import com.dorvavio.neokerka.component.ModAttachmentTypes;
import com.dorvavio.neokerka.damage_sources.ModDamageTypes;
import com.dorvavio.neokerka.datagen.custom.LootConditions;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.burlak.Burlak;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.item.ModCreativeModTab;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;
import com.dorvavio.neokerka.network.client.KazakAnimToClientData;
import com.dorvavio.neokerka.network.client.RPGHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaHoldCancelToClientData;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.worldgen.ModBiomeModifiers;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.slf4j.Logger;

/**
 * Entry point that the loader builds with the mod event bus and this mod's container. All
 * game-event logic lives in the inner handler class rather than in static methods.
 */
@Mod(Neokerka.MOD_ID)
public class Neokerka {

    /**
     * MOD_ID is a compile-time constant, so using it here, before its declaration, still gives the
     * mod namespace and not null.
     */
    public static final ResourceLocation ANIMATION_LAYER_ID = ResourceLocation.fromNamespaceAndPath(Neokerka.MOD_ID, "main_layer");
    public static final String MOD_ID = "neokerka";
    /**
     * Parallel to yOffsetLv1: the name at index i pairs with the y offset at the same index, so
     * both lists need the same length (five here) and the same order.
     */
    public static final ArrayList<String> blockposts_lv1 = new ArrayList<>(Arrays.asList("blockpost_lv1_bunker", "blockpost_lv1_chop", "blockpost_lv1_tower", "blockpost_lv1_silo", "blockpost_lv1_plantation"));
    public static final ArrayList<Integer> yOffsetLv1 = new ArrayList<>(Arrays.asList(-31, -1, -1, -1, -2));
    /**
     * Parallel to yOffsetLv2 in the same way, with two entries each.
     */
    public static final ArrayList<String> blockposts_lv2 = new ArrayList<>(Arrays.asList("blockpost_lv2_vietcong", "blockpost_lv2_flat"));
    public static final ArrayList<Integer> yOffsetLv2 = new ArrayList<>(Arrays.asList(-1, -1));

    public static final ArrayList<String> rapeUponJoining = new ArrayList<>(Arrays.asList("ExamplePlayer"));
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The handler goes on the game bus, while the deferred registers and the data-component
     * register go on the mod bus that the loader passes in. Registering the handler first has no
     * effect on the registries, because no game events fire during construction.
     */
    public Neokerka(IEventBus modEventBus, ModContainer modContainer) {

        // EventHandler is an inner, non-static class with non-static @SubscribeEvent methods, so
        // an instance must be registered rather than the class itself.
        NeoForge.EVENT_BUS.register(new EventHandler());

        ModCreativeModTab.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEffects.register(modEventBus);
        ModAttachmentTypes.register(modEventBus);
        LootConditions.LOOT_CONDITION_TYPES.register(modEventBus);
        ModBiomeModifiers.BIOME_MODIFIERS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModParticleTypes.PARTICLE_TYPES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModDataComponents.register(modEventBus);

        // Registers the game rules that tickEvent later reads for the tabakerka and neyasyt
        // spawns.
        ModGameRules.init();
        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Holds every game-bus listener. It keeps no fields of its own; the only state shared between
     * its hooks is entity attachment data, such as the damage debt.
     */
    public class EventHandler {

        @SubscribeEvent
        public void onEntityDamagePre (LivingDamageEvent.Pre event) throws IOException {
            // instanceof is false for null, so this exits only when the event carries no entity.
            if (!(event.getEntity() instanceof LivingEntity)) {
                return;
            }
            LivingEntity entity = event.getEntity();
            ServerLevel level = (ServerLevel) event.getEntity().level();
            if (!entity.level().isClientSide()) {
                // Hits from SNUS_DEBT are left alone so that the repayment dealt when the effect
                // ends is not deferred again and then wiped to zero. NEYASYT_KILL damage also
                // bypasses the deferral.
                if (entity.hasEffect(ModEffects.SNUS_INVINCIBILITY) && !event.getSource().is(ModDamageTypes.SNUS_DEBT) && !event.getSource().is(ModDamageTypes.NEYASYT_KILL)) {
                    // Damage is deferred as debt while the invincibility effect lasts
                    Float debt = entity.getData(ModAttachmentTypes.DAMAGE_DEBT);
                    // Example: a stored debt of 3.0 and an incoming hit of 4.5 leave 7.5 stored,
                    // and the hit itself is cut to 0.
                    debt += event.getNewDamage();
                    entity.setData(ModAttachmentTypes.DAMAGE_DEBT, debt);
                    event.setNewDamage(0.0f);
                }
                // This runs after the deferral, so a deferred hit stays at 0 and the debt holds
                // the undoubled amount. Without snus, a 5-point hit becomes 10.
                if (entity.hasEffect(ModEffects.MALARIA)) {
                    event.setNewDamage(event.getNewDamage() * 2);
                }
            }
        }

        /**
         * Fires when snus invincibility runs out on its own. It charges all deferred damage at
         * once.
         */
        @SubscribeEvent
        public void onEffectExpired (MobEffectEvent.Expired event) {
            if (!(event.getEntity() instanceof LivingEntity)) {
                return;
            }

            if (event.getEffectInstance().is(ModEffects.SNUS_INVINCIBILITY) && !event.getEntity().level().isClientSide()) {
                LivingEntity entity = event.getEntity();
                ServerLevel level = (ServerLevel) entity.level();
                // Because the source is SNUS_DEBT, onEntityDamagePre lets this hit through.
                // Malaria still doubles it if that effect is active.
                entity.hurtServer(level, new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ModDamageTypes.SNUS_DEBT)), entity.getData(ModAttachmentTypes.DAMAGE_DEBT));
                // Resetting after the hit means a later expiry or removal never charges the same
                // debt twice.
                entity.setData(ModAttachmentTypes.DAMAGE_DEBT, 0.0f);
            }
        }

        /**
         * Mirrors onEffectExpired for the case where the effect is removed before it runs out, so
         * the debt is paid in both cases.
         */
        @SubscribeEvent
        public void onEffectRemoved (MobEffectEvent.Remove event) {
            if (!(event.getEntity() instanceof LivingEntity)) {
                return;
            }

            // The removed instance can be null on this event, so it is checked before calling
            // is().
            if (event.getEffectInstance() != null && event.getEffectInstance().is(ModEffects.SNUS_INVINCIBILITY) && !event.getEntity().level().isClientSide()) {
                LivingEntity entity = event.getEntity();
                ServerLevel level = (ServerLevel) entity.level();
                entity.hurtServer(level, new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ModDamageTypes.SNUS_DEBT)), entity.getData(ModAttachmentTypes.DAMAGE_DEBT));
                entity.setData(ModAttachmentTypes.DAMAGE_DEBT, 0.0f);
            }
        }

        /**
         * Breaking a borshevik block poisons every living entity around it, including the player
         * who broke it.
         */
        @SubscribeEvent
        public void onBlockBroken (BlockEvent.BreakEvent event) {
            LevelAccessor level = event.getLevel();
            BlockPos pos = event.getPos();
            BlockState blockState = level.getBlockState(pos);
            if (blockState.getBlock() == ModBlocks.BORSHEVIK.get()) {
                // The box is centred on the block's minimum corner, not its centre, and reaches
                // 4.5 each way. A block at (10, 64, 10) covers 5.5 to 14.5 on each axis. A null
                // exclude entity filters nothing out.
                List<Entity> entities = level.getEntities(null, AABB.ofSize(new Vec3(pos.getX(),pos.getY(),pos.getZ()),9,9,9));
                for (Entity entity : entities) {
                    if (entity instanceof LivingEntity livingEntity) {
                        // 600 ticks is 30 seconds at 20 ticks per second.
                        livingEntity.addEffect(new MobEffectInstance(ModEffects.BORSHEVIK_POISON, 600));
                    }
                }
            }
        }

        @SubscribeEvent
        public void tickEvent (PlayerTickEvent.Post event) {
            if (!(event.getEntity() instanceof Player)) {
                return;
            }
            Player player = event.getEntity();
            ServerLevel serverLevel = null;
            if(!player.level().isClientSide()) {
                serverLevel = (ServerLevel) player.level();
                // Every 5 ticks, all clients receive this player's dancing flag, keyed by game
                // profile.
                if (player.tickCount % 5 == 0) {
                    PacketDistributor.sendToAllPlayers(new KazakAnimToClientData(player.getGameProfile(), player.getData(ModAttachmentTypes.DANCING)));
                }
            }

            // Every 6000 ticks (5 minutes), a player who is not in creative or spectator mode gets
            // a 50% chance of a komar spawning at their position with them as owner.
            if (player.tickCount % 6000 == 0 && !player.isCreative() && !player.isSpectator() && Math.random() < 0.5 && !player.level().isClientSide()) {
                Komar komar = new Komar(ModEntityTypes.KOMAR.get(), player.level());
                komar.setPos(player.getPosition(1.0f));
                komar.setOwner(player);
                player.level().addFreshEntity(komar);
            }

            // Every 600 ticks (30 seconds), with a 75% chance, a tabakerka spawn pass is tried.
            if (player.tickCount % 600 == 0 && Math.random() < 0.75 && serverLevel != null) {
                boolean goodCoreNearby = false;
                BlockPos offSet;
                BlockState state;
                // Scans a 12×12×12 cube of offsets -6 to +5 on each axis around the block under
                // the player (i=0 gives -6, i=11 gives +5). That is 1728 lookups, and the scan
                // keeps going after a match. Any good core in range blocks the pass.
                for (int i = 0; i < 12; i++) {
                    for (int j = 0; j < 12; j++) {
                        for (int k = 0; k < 12; k++) {
                            offSet = new BlockPos(i - 6, j - 6, k - 6);
                            state = serverLevel.getBlockState(player.getOnPos().offset(offSet));
                            if (state.is(ModBlocks.GOOD_CORE.get())) {
                                goodCoreNearby = true;
                            }
                        }
                    }
                }
                if (!goodCoreNearby) {
                    if (serverLevel != null && !player.level().isClientSide() && !player.isCreative() && !player.isSpectator()) {
                        // Needs the TABAKERKA_ENABLED rule and either open sky above the player's
                        // feet, or the underground rule together with a raw brightness of at least
                        // 8 there. Passing 0 counts sky light with no darkening.
                        if (serverLevel != null && serverLevel.getGameRules().getBoolean(ModGameRules.TABAKERKA_ENABLED) && (serverLevel.canSeeSky(player.getOnPos().above()) || (serverLevel.getGameRules().getBoolean(ModGameRules.TABAKERKA_UNDERGROUND) && serverLevel.getRawBrightness(player.getOnPos().above(), 0) >= 8) )) {
                            ServerPlayer serverPlayer = (ServerPlayer) player;
                            // Overworld only.
                            if (player.level().dimension().equals((ServerLevel.OVERWORLD))) {
                                // Twenty attempts per pass, so up to twenty tabakerkas can spawn.
                                // Each attempt builds a DorvavioEntity one block east or west of
                                // the player; it is only a reference for position finding and is
                                // never added to the world.
                                for (int i = 0; i < 20; i++) {
                                    DorvavioEntity dorvavio = new DorvavioEntity(ModEntityTypes.DORVAVIO_ENTITY.get(), player.level());
                                    if (Math.random() < 0.5) {
                                        dorvavio.setPos(player.position().x + 1, player.position().y, player.position().z);
                                    } else {
                                        dorvavio.setPos(player.position().x - 1, player.position().y, player.position().z);
                                    }
                                    Vec3 fleePos = null;
                                    // Up to 7 tries for a random spot within 15 blocks
                                    // horizontally and 5 vertically, heading away from the player.
                                    // The loop stops at the first spot that is more than 4 blocks
                                    // away and not inside a solid block.
                                    for (int j = 7; j > 0 ; j--) {
                                        fleePos = DefaultRandomPos.getPosAway(dorvavio, 15, 5, player.position());
                                        if (!(fleePos == null) && fleePos.distanceTo(player.position()) > 4 && !player.level().getBlockState(BlockPos.containing(fleePos.x, fleePos.y, fleePos.z)).isSolid()) {
                                            break;
                                        }
                                    }
                                    // Repeats the test because the loop can end with a failed last
                                    // candidate or with null.
                                    if (!(fleePos == null) && fleePos.distanceTo(player.position()) > 4 && !player.level().getBlockState(BlockPos.containing(fleePos.x, fleePos.y, fleePos.z)).isSolid()) {
                                        Tabakerka tabakerka = new Tabakerka(ModEntityTypes.TABAKERKA.get(), player.level());
                                        tabakerka.setPos(fleePos);
                                        // No tabakerka spawns if any player is within 3.5 blocks
                                        // of the chosen spot.
                                        if (tabakerka.level().getNearestPlayer(tabakerka, 3.5) == null) {
                                            player.level().addFreshEntity(tabakerka);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every 1200 ticks (one minute), the same good-core scan gates a neyasyt prank.
            if (player.tickCount % 1200 == 0 && serverLevel != null) {
                boolean goodCoreNearby = false;
                BlockPos offSet;
                BlockState state;
                for (int i = 0; i < 12; i++) {
                    for (int j = 0; j < 12; j++) {
                        for (int k = 0; k < 12; k++) {
                            offSet = new BlockPos(i - 6, j - 6, k - 6);
                            state = serverLevel.getBlockState(player.getOnPos().offset(offSet));
                            if (state.is(ModBlocks.GOOD_CORE.get())) {
                                goodCoreNearby = true;
                            }
                        }
                    }
                }
                if (!goodCoreNearby) {
                    if (serverLevel != null && !player.level().isClientSide() && !player.isCreative() && !player.isSpectator()) {
                        // Needs the NEYASYT_ENABLED rule, no view of the sky, a raw brightness of
                        // 3 or less, a 7.5% roll, and the overworld.
                        if (serverLevel != null && serverLevel.getGameRules().getBoolean(ModGameRules.NEYASYT_ENABLED) && !serverLevel.canSeeSky(player.getOnPos().above()) && serverLevel.getRawBrightness(player.getOnPos().above(), 0) <= 3 && Math.random() < 0.075f && player.level().dimension().equals((ServerLevel.OVERWORLD))) {
                            ServerPlayer serverPlayer = (ServerPlayer) player;
                            // Chooses a point about 100 blocks away in a random horizontal
                            // direction. Angle 0 gives dx=100, dz=0. Near π/2, the cosine term
                            // truncates to 0 and dz becomes 100.
                            double angle = Math.random()*Math.PI*2;
                            int dx = (int) (100*Math.cos(angle));
                            int dz = (int) (100*Math.sin(angle));
                            // The target keeps the player's current y. The int casts truncate
                            // toward zero.
                            NeyasytPrank.runOnPlayerCode(serverPlayer, (int) (serverPlayer.getX() + dx), (int) serverPlayer.getY(), (int) serverPlayer.getZ() + dz);
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public void onCrystalSpawnAndShield(net.neoforged.neoforge.event.entity.EntityJoinLevelEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof EndCrystal endCrystal) {
                // Only when newly added into world and not on client
                if (!event.loadedFromDisk() && !endCrystal.level().isClientSide()) {
                    // Check for existing shield nearby to avoid duplicates
                    boolean hasShield = !endCrystal.level().getEntitiesOfClass(CrystalShield.class,
                            endCrystal.getBoundingBox().inflate(1.0)).isEmpty();
                    // The check looks for a shield within one block of the crystal's box, so
                    // re-adding a crystal where a shield already stands creates no second shield
                    // or Burlak.
                    if (!hasShield) {
                        CrystalShield crystalShield = new CrystalShield(ModEntityTypes.CRYSTAL_SHIELD.get(), endCrystal.level());
                        crystalShield.setPos(endCrystal.position());
                        crystalShield.setXYZ(endCrystal.getX(), endCrystal.getY(), endCrystal.getZ());
                        endCrystal.level().addFreshEntity(crystalShield);
                        Burlak burlak = new Burlak(ModEntityTypes.BURLAK.get(), endCrystal.level());
                        // The Burlak starts 5 blocks above the crystal.
                        burlak.setPos(endCrystal.position().add(0, 5, 0));
                        // Give it an initial upward velocity
                        burlak.setDeltaMovement(new net.minecraft.world.phys.Vec3(Math.cos(Math.random()*Math.PI), 1.0, Math.cos(Math.random()*Math.PI)));
                        if (burlak.getDeltaMovement().length() < 0.5) {
                            burlak.setDeltaMovement(burlak.getDeltaMovement().add(0.6,0,0.6));
                        }

                        // The shield's UUID is passed as two longs. The shield is added to the
                        // world before the Burlak, so it already exists when the Burlak joins.
                        burlak.setTargetShield(crystalShield.getUUID().getMostSignificantBits(), crystalShield.getUUID().getLeastSignificantBits());
                        crystalShield.level().addFreshEntity(burlak);
                    }
                }
            }
        }

        @SubscribeEvent
        public void onExplosionStart(net.neoforged.neoforge.event.level.ExplosionEvent.Start event) {
            Entity source = event.getExplosion().getDirectSourceEntity();
            if (source instanceof EndCrystal) {
                EndCrystal crystal = (EndCrystal) source;
                boolean hasShield = !crystal.level().getEntitiesOfClass(CrystalShield.class,
                        crystal.getBoundingBox().inflate(1.0)).isEmpty();
                if (hasShield) {
                    // Cancel this event and re-create the crystal entity
                    event.setCanceled(true);
                    EndCrystal endCrystal = new EndCrystal(EntityType.END_CRYSTAL, crystal.level());
                    endCrystal.setPos(crystal.position());
                    crystal.level().addFreshEntity(endCrystal);
                }
            }
        }


        @SubscribeEvent
        public void respawnKitEvent (PlayerEvent.PlayerRespawnEvent event) {
            if (!event.getEntity().level().isClientSide()) {
                if(Math.random() < 0.75) {
                    // 75% chance of 11 to 20 dust. A roll of 0.0 gives 10 + 1 = 11, and a roll of
                    // 0.999 gives 10 + (int) 10.99 = 20.
                    event.getEntity().getInventory().add(new ItemStack(ModItems.ZUCKER_DUST.get(), 10 + (int) (Math.random() * 10 + 1)));
                }
                ServerPlayer player = (ServerPlayer) event.getEntity();
                // get returns null for an id the server has not loaded, so each lookup is
                // null-checked before its progress is read.
                AdvancementHolder advancement = player.getServer().getAdvancements().get(ResourceLocation.parse("minecraft:story/upgrade_tools"));
                if(advancement != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    // 65% chance of a stone pickaxe and a stone sword together.
                    if (progress.isDone() && Math.random() < 0.65f) {
                        player.getInventory().add(new ItemStack(Items.STONE_PICKAXE, 1));
                        player.getInventory().add(new ItemStack(Items.STONE_SWORD, 1));
                    }
                }
                advancement = player.getServer().getAdvancements().get(ResourceLocation.parse("neokerka:snus_advancement"));
                if(advancement != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    // Only rolls above 0.95 pass, which is about a 5% chance.
                    if (progress.isDone() && Math.random() > 0.95f) {
                        player.getInventory().add(new ItemStack(ModItems.SNUS.get(), 2));
                    }
                }
                advancement = player.getServer().getAdvancements().get(ResourceLocation.parse("minecraft:story/deflect_arrow"));
                if(advancement != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    // About a 50% chance.
                    if (progress.isDone() && Math.random() > 0.5) {
                        player.getInventory().add(new ItemStack(Items.SHIELD, 1));
                    }
                }
                advancement = player.getServer().getAdvancements().get(ResourceLocation.parse("neokerka:chertitra_advancement"));
                if(advancement != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    // No roll here: a finished advancement always gives the oscillogram.
                    if (progress.isDone()) {
                        player.getInventory().add(new ItemStack(ModItems.OSCILOGRAM.get(), 1));
                    }
                }
            }
        }

        @SubscribeEvent
        public void onRegisterCommands(RegisterCommandsEvent event) {
            event.getDispatcher().register(
                    Commands.literal("turururu")
                            .requires(source -> source.hasPermission(2))
                            .then(Commands.argument("target", EntityArgument.player())
                                    .executes(ctx -> {
                                        ServerPlayer player = EntityArgument.getPlayer(ctx, "target");
                                        return TurururuScreamer.runOnPlayer(ctx.getSource(), player);
                                    })
                            )
            );
            event.getDispatcher().register(
                    Commands.literal("prank")
                            .requires(source -> source.hasPermission(2))
                            .then(Commands.argument("target", EntityArgument.player())
                                    .executes(ctx -> {
                                        ServerPlayer player = EntityArgument.getPlayer(ctx, "target");
                                        return PrankCommand.runOnPlayer(ctx.getSource(), player);
                                    })
                            )
            );
            event.getDispatcher().register(
                    Commands.literal("neyasyt_prank")
                            .requires(source -> source.hasPermission(2))
                            .then(Commands.argument("target", EntityArgument.player())
                                    .executes(ctx -> {
                                        ServerPlayer player = EntityArgument.getPlayer(ctx, "target");
                                        return NeyasytPrank.runOnPlayer(ctx.getSource(), player);
                                    })
                            )
            );
            // Brigadier merges a literal registered twice under the same name into one node. This
            // adds an optional block position after the target, so both /neyasyt_prank <target>
            // and /neyasyt_prank <target> <pos> work.
            event.getDispatcher().register(
                    Commands.literal("neyasyt_prank")
                            .requires(source -> source.hasPermission(2))
                            .then(Commands.argument("target", EntityArgument.player())
                                    .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(ctx -> {
                                            ServerPlayer player = EntityArgument.getPlayer(ctx, "target");
                                            BlockPos pos = BlockPosArgument.getBlockPos(ctx, "pos");
                                            return NeyasytPrank.runOnPlayer(ctx.getSource(), player, pos);
                                        })
                                    )
                            )
            );
            event.getDispatcher().register(
                    Commands.literal("resupply_player")
                            .requires(source -> source.hasPermission(2))
                            .then(Commands.argument("target", EntityArgument.player())
                                    .then(Commands.argument("height", IntegerArgumentType.integer())
                                        .executes(ctx -> {
                                            ServerPlayer player = EntityArgument.getPlayer(ctx, "target");
                                            int height = IntegerArgumentType.getInteger(ctx, "height");
                                            return ResupplyCommand.runOnPlayer(ctx.getSource(), player, height);
                                        })
                                    )
                            )
            );
        }

        @SubscribeEvent
        public void onItemDropped (ItemTossEvent event) {
            ItemEntity entity = event.getEntity();
            // Server only: the new entity copies the stack count, position and velocity, and the
            // original item entity is discarded, so only one copy stays in the world.
            if (entity.getItem().is(ModBlocks.ANTENNA.get().asItem()) && !entity.level().isClientSide) {
                BuffItemEntity buffItem = new BuffItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), new ItemStack(ModBlocks.ANTENNA.get().asItem(), entity.getItem().getCount()));
                buffItem.setDeltaMovement(entity.getDeltaMovement());
                // Without a pickup delay, the tossing player could grab the item back at once.
                buffItem.setDefaultPickUpDelay();
                entity.discard();
                buffItem.level().addFreshEntity(buffItem);
            }

            // Sends the tosser's profile to all clients when the typewriter is dropped.
            if (entity.getItem().is(ModItems.VORKUTA_TYPEWRITER.get())) {
                PacketDistributor.sendToAllPlayers(new VorkutaHoldCancelToClientData(event.getPlayer().getGameProfile()));
            }
            // Sends the tosser's profile with the flag set to true to all clients when the RPG is
            // dropped.
            if (entity.getItem().is(ModItems.RPG.get())) {
                PacketDistributor.sendToAllPlayers(new RPGHoldAnimToClientData(event.getPlayer().getGameProfile(), true));
            }
        }
    }
}
