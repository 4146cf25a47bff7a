/*
 * Client-side event handlers for the neokerka mod. One group runs once at startup: it registers
 * block tinting, particles, key mappings, the player-animation layer, the animation reload
 * listener, renderers, model layers and network payloads. The other group runs every tick: it
 * handles key presses, hides the hitbox overlay, and keeps each player's dance animation and the
 * kazachok sound in step with the DANCING attachment. The tick handlers share three things:
 * ANIMATION_LAYER_ID, which must be registered at client setup before any controller lookup, the
 * PlayerAnimResources loaded by the reload listener, and the sound lists in
 * LocalSoundInstanceList.
 */
package com.dorvavio.neokerka.sided_events_handler_frfr;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.blockentities.ModBlockEntities;
import com.dorvavio.neokerka.blockentities.antenna.AntennaBlockEntityRenderer;
import com.dorvavio.neokerka.blockentities.antenna.AntennaModel;
import com.dorvavio.neokerka.blockentities.evil_core.EvilCoreBlockEntityRenderer;
import com.dorvavio.neokerka.blockentities.evil_core.EvilCoreModel;
import com.dorvavio.neokerka.blockentities.good_core.GoodCoreBlockEntityRenderer;
import com.dorvavio.neokerka.blockentities.good_core.GoodCoreModel;
import com.dorvavio.neokerka.commands.PrankCommand;
import com.dorvavio.neokerka.component.ModAttachmentTypes;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.burlak.BurlakModel;
import com.dorvavio.neokerka.entity.custom.burlak.BurlakRenderer;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntityModel;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntityRenderer;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShieldModel;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShieldRenderer;
import com.dorvavio.neokerka.entity.custom.komar.KomarModel;
import com.dorvavio.neokerka.entity.custom.komar.KomarRenderer;
import com.dorvavio.neokerka.entity.custom.neyasyt.NeyasytModel;
import com.dorvavio.neokerka.entity.custom.neyasyt.NeyasytRenderer;
import com.dorvavio.neokerka.entity.custom.resupply.ResupplyModel;
import com.dorvavio.neokerka.entity.custom.resupply.ResupplyRenderer;
import com.dorvavio.neokerka.entity.custom.tabakerka.TabakerkaRenderer;
import com.dorvavio.neokerka.entity.custom.tripod.TripodModel;
import com.dorvavio.neokerka.entity.custom.tripod.TripodRenderer;
import com.dorvavio.neokerka.keybind.ModKeyBinds;
import com.dorvavio.neokerka.network.client.AntennaToClientData;
import com.dorvavio.neokerka.network.client.ClientPayloadHandler;
import com.dorvavio.neokerka.network.client.KazakAnimToClientData;
import com.dorvavio.neokerka.network.client.KomarToClientData;
import com.dorvavio.neokerka.network.client.NeyasytToClientData;
import com.dorvavio.neokerka.network.client.RPGHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaHoldAnimToClientData;
import com.dorvavio.neokerka.network.client.VorkutaHoldCancelToClientData;
import com.dorvavio.neokerka.network.client.VorkutaShootAnimToClientData;
import com.dorvavio.neokerka.network.server.EnderChestData;
import com.dorvavio.neokerka.network.server.KazakAnimToServerData;
import com.dorvavio.neokerka.network.server.ServerPayloadHandler;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.particles.alert.AlertProvider;
import com.dorvavio.neokerka.particles.signal.SignalParticleProvider;
import com.dorvavio.neokerka.particles.signal_facing.SignalParticleFacingProvider;
import com.dorvavio.neokerka.particles.splat.SplatProvider;
import com.dorvavio.neokerka.projectile.bullet.BulletModel;
import com.dorvavio.neokerka.projectile.bullet.BulletRenderer;
import com.dorvavio.neokerka.projectile.grenade.GrenadeModel;
import com.dorvavio.neokerka.projectile.grenade.GrenadeRenderer;
import com.dorvavio.neokerka.projectile.rocket.RocketModel;
import com.dorvavio.neokerka.projectile.rocket.RocketRenderer;
import com.dorvavio.neokerka.sound.custom.KazachokSound;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;
import com.zigythebird.playeranim.animation.PlayerAnimResources;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranim.neoforge.event.MolangEvent;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;

import java.util.ArrayList;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Because of Dist.CLIENT, these static handlers are discovered and subscribed only on the physical
 * client. The bus for each handler follows from the event type it takes.
 */
@EventBusSubscriber(modid = "neokerka", value = Dist.CLIENT)
public class ClientOnlyEvents {

    @SubscribeEvent
    public static void tickEvent(PlayerTickEvent.Post event) {
        // On the client dist, a ServerPlayer exists only in the integrated server of a
        // single-player or LAN-host game, so this branch never runs in a remote multiplayer
        // session.
        if (event.getEntity() instanceof ServerPlayer) {
            Player player = event.getEntity();
            // Four conditions must all hold. The player is not in creative or spectator. The tick
            // count is a multiple of 400, which is every 20 seconds at 20 ticks per second. The
            // player is the server-side copy of this client's own profile. The hostile or master
            // volume is below 0.5.
            if (!player.isCreative() && !player.isSpectator() && player.tickCount % 400 == 0 && player.getGameProfile().getId().equals(Minecraft.getInstance().getGameProfile().getId()) &&
                   (Minecraft.getInstance().options.getSoundSourceVolume(SoundSource.HOSTILE) < 0.5f
                   ||
                    Minecraft.getInstance().options.getSoundSourceVolume(SoundSource.MASTER) < 0.5f)) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                // The cast is sound because the instanceof check above has already passed.
                PrankCommand.runOnPlayerCodeVersion(serverPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!event.getLevel().isClientSide()) {
            return;
        }

        // Any player entity added to the client level empties the general sound list. That
        // includes this client's own player after a join, respawn or dimension change, and other
        // players coming into range. The kazakSoundInstances list is left untouched here.
        if (event.getEntity() instanceof LocalPlayer player || event.getEntity() instanceof RemotePlayer remotePlayer) {
            LocalSoundInstanceList.soundInstances.clear();
        }
    }

    @SubscribeEvent
    public static void registerBlockColorHandlers(RegisterColorHandlersEvent.Block event) {
        // Every tint index of the tabak bush takes the biome's averaged grass colour at the
        // block's position, so the bush blends with the surrounding grass.
        event.register((state, level, pos, tintIndex) ->
                BiomeColors.getAverageGrassColor(level, pos), ModBlocks.TABAK_BUSH.get());
    }

    /**
     * Runs before each client tick. It turns off the hitbox overlay and syncs dance animations and
     * the kazachok sound for every player the client level knows about.
     */
    @SubscribeEvent
    public static void detectHitboxShowAndAnims(ClientTickEvent.Pre event) {
        if (Minecraft.getInstance().player != null) {
            // The hitbox overlay is only checked while the local player is in survival or
            // adventure mode; creative and spectator players may keep it.
            if (Minecraft.getInstance().getEntityRenderDispatcher().shouldRenderHitBoxes() && !Minecraft.getInstance().player.isCreative() && !Minecraft.getInstance().player.isSpectator()) {
                // Reloading resource packs also re-runs every client reload listener, including
                // the PlayerAnimResources loader registered in onRegisterReloadListeners. The
                // overlay is then switched off so this branch does not fire again on the next
                // tick.
                Minecraft.getInstance().reloadResourcePacks();
                Minecraft.getInstance().getEntityRenderDispatcher().setRenderHitBoxes(false);
            }
        }

        // Animation and sound sync runs only on ticks where the local player's tickCount is a
        // multiple of 5, which is four times per second at 20 ticks per second.
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.tickCount % 5 == 0 && Minecraft.getInstance().level != null) {
            ArrayList<AbstractClientPlayer> players = (ArrayList<AbstractClientPlayer>) Minecraft.getInstance().level.players();
            ArrayList<AbstractClientPlayer> dancingPlayers = new ArrayList<>();
            ArrayList<AbstractClientPlayer> notDancingPlayers = new ArrayList<>();
            // Splits players by the DANCING attachment. Dancing players get the kazachok animation
            // and compete for the sound; the others have both removed.
            for (AbstractClientPlayer player : players) {
                if (player.getData(ModAttachmentTypes.DANCING)) {
                    dancingPlayers.add(player);
                } else {
                    notDancingPlayers.add(player);
                }
            }
            if (!dancingPlayers.isEmpty()) {
                // Seeds the search with the first dancing player. On the first pass the
                // closestDancingPlayer.equals(player) test is true, so nothing is silenced on that
                // pass.
                Player closestDancingPlayer = dancingPlayers.getFirst();
                for (AbstractClientPlayer player : dancingPlayers) {
                    PlayerAnimationController controller = null;
                    // Marks the player this client controls. Only that player's entry may change
                    // the camera.
                    boolean isTarget = player.getUUID().equals(Minecraft.getInstance().player.getGameProfile().getId());

                    // The controller comes from the layer registered in registerPlayerAnimThingy;
                    // that layer must be registered before the lookup.
                    if (player instanceof LocalPlayer) {
                        controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((LocalPlayer) player, ANIMATION_LAYER_ID);
                    }
                    if (player instanceof RemotePlayer) {
                        controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((RemotePlayer) player, ANIMATION_LAYER_ID);
                    }

                    // Shows both arms, armour and both held items in first person, and renders the
                    // full animated model, so the local player sees their own dance or shot.
                    controller.setFirstPersonConfiguration(new FirstPersonConfiguration()
                            .setShowLeftArm(true)
                            .setShowRightArm(true)
                            .setShowArmor(true)
                            .setShowLeftItem(true)
                            .setShowRightItem(true));
                    controller.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);

                    if (controller.getCurrentAnimation() != null) {
                        // While the local player's shooting animation plays, the camera is forced
                        // to first person.
                        if (isTarget && controller.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "shooting")))) {
                            Minecraft.getInstance().options.setCameraType(CameraType.FIRST_PERSON);
                        }
                        // The kazachok is triggered only when the current animation is neither
                        // kazachok nor shooting. A running dance is not restarted each pass, and a
                        // shot is not interrupted.
                        if (!controller.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok"))) &&
                                !controller.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "shooting")))) {
                            controller.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok"));
                            if (isTarget) {
                                Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK);
                            }
                        }
                    } else {
                        // With no animation running, the dance starts at once and the local
                        // player's camera moves behind them.
                        controller.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok"));
                        if (isTarget) {
                            Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK);
                        }
                    }

                    // A player that is no longer the closest stops its sound
                    Player quietPlayer = player;
                    // A dancing player takes over as closest if they are nearer than the current
                    // closest, or if they are this client's own player. The local player is at
                    // distance 0, so once found they stay closest. Example with A at 10, B at 4
                    // and C at 7 blocks, in that order: B replaces A and A is silenced, then C is
                    // not nearer than 4 and is silenced.
                    if(Minecraft.getInstance().player.distanceTo(player) < Minecraft.getInstance().player.distanceTo(closestDancingPlayer) || Minecraft.getInstance().player.equals(player) || closestDancingPlayer.equals(player)) {
                        quietPlayer = closestDancingPlayer;
                        closestDancingPlayer = player;
                    }
                    if (quietPlayer != closestDancingPlayer) {
                        KazachokSound newSound = new KazachokSound(quietPlayer);
                        boolean playing = false;
                        // Equality with a freshly built instance finds the tracked sound for that
                        // player. The stored instance is swapped in so that stop and remove act on
                        // the object that was actually passed to play.
                        for(KazachokSound soundInstance : LocalSoundInstanceList.kazakSoundInstances) {
                            if(soundInstance.equals(newSound)) {
                                playing = true;
                                newSound = soundInstance;
                                break;
                            }
                        }
                        if(playing) {
                            Minecraft.getInstance().getSoundManager().stop(newSound);
                            LocalSoundInstanceList.kazakSoundInstances.remove(newSound);
                        }
                    }
                }
                // After the loop only the closest dancer keeps a sound. It is started only if no
                // equal instance is already tracked, so the music plays once instead of restarting
                // every 5 ticks.
                KazachokSound newSound = new KazachokSound(closestDancingPlayer);
                System.out.println(closestDancingPlayer.getName());
                boolean playing = false;
                for(SoundInstance soundInstance : LocalSoundInstanceList.kazakSoundInstances) {
                    if(soundInstance.equals(newSound)) {
                        playing = true;
                        break;
                    }
                }
                if(!playing) {
                    Minecraft.getInstance().getSoundManager().play(newSound);
                    LocalSoundInstanceList.kazakSoundInstances.add(newSound);
                }
            }
            // Players who are not dancing lose the kazachok animation and any tracked kazachok
            // sound.
            if(!notDancingPlayers.isEmpty()) {
                for (AbstractClientPlayer player : notDancingPlayers) {
                    PlayerAnimationController controller = null;
                    boolean isTarget = player.getUUID().equals(Minecraft.getInstance().player.getGameProfile().getId());

                    if (player instanceof LocalPlayer) {
                        controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((LocalPlayer) player, ANIMATION_LAYER_ID);
                    }
                    if (player instanceof RemotePlayer) {
                        controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((RemotePlayer) player, ANIMATION_LAYER_ID);
                    }

                    controller.setFirstPersonConfiguration(new FirstPersonConfiguration()
                            .setShowLeftArm(true)
                            .setShowRightArm(true)
                            .setShowArmor(true)
                            .setShowLeftItem(true)
                            .setShowRightItem(true));
                    controller.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);

                    if(controller.getCurrentAnimation() != null) {
                        // Only a running kazachok is stopped; a shooting or other animation is
                        // left to finish. The local player then returns to first person.
                        if( controller.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok")))) {
                            controller.stopTriggeredAnimation();
                            if(isTarget) {
                                Minecraft.getInstance().options.setCameraType(CameraType.FIRST_PERSON);
                            }
                        }
                    }
                    // This uses the same find-then-stop lookup as for dancers who are not the
                    // closest, so a player who stops dancing is silenced even if they were the
                    // closest.
                    KazachokSound newSound = new KazachokSound(player);
                    boolean playing = false;
                    for(KazachokSound soundInstance : LocalSoundInstanceList.kazakSoundInstances) {
                        if(soundInstance.equals(newSound)) {
                            playing = true;
                            newSound = soundInstance;
                            break;
                        }
                    }
                    if(playing) {
                        Minecraft.getInstance().getSoundManager().stop(newSound);
                        LocalSoundInstanceList.kazakSoundInstances.remove(newSound);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticleTypes.SIGNAL.get(), SignalParticleProvider::new);
        event.registerSpriteSet(ModParticleTypes.SIGNAL_FACING.get(), SignalParticleFacingProvider::new);
        event.registerSpriteSet(ModParticleTypes.SPLAT.get(), SplatProvider::new);
        event.registerSpriteSet(ModParticleTypes.ALERT.get(), AlertProvider::new);
        // PENO_PLACE is given AlertProvider, the same factory as ALERT, so both particle types are
        // built by that provider class from their own sprite sets.
        event.registerSpriteSet(ModParticleTypes.PENO_PLACE.get(), AlertProvider::new);
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeyBinds.OPEN_ENDER_CHEST);
        event.register(ModKeyBinds.START_KAZACHOK);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // consumeClick returns true once for each press queued since the last check. Draining it
        // in a loop handles several quick presses in one tick instead of dropping them.
        while(ModKeyBinds.OPEN_ENDER_CHEST.consumeClick()) {
            ModKeyBinds.openEnderChest();
        }

        while(ModKeyBinds.START_KAZACHOK.consumeClick()) {
            ModKeyBinds.startKazachok();
        }

    }

    /**
     * This key is shared by the factory registration and every getPlayerAnimationLayer lookup in
     * detectHitboxShowAndAnims; both places must use the same id.
     */
    public static final ResourceLocation ANIMATION_LAYER_ID = ResourceLocation.fromNamespaceAndPath("neokerka", "main_layer");

    @SubscribeEvent
    public static void registerPlayerAnimThingy(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread after parallel setup, so the
        // factory is in place before any player controller is created.
        event.enqueueWork(() -> {
            // Each player gets a controller on this layer at priority 1900. Its state handler
            // always returns CONTINUE, so the controller plays whatever animation the tick handler
            // triggers.
            PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
                    ANIMATION_LAYER_ID,
                    1900,
                    player -> new PlayerAnimationController(
                            player,
                            (controller, state, animSetter) -> PlayState.CONTINUE
                    )
            );
        });
    }

    @SubscribeEvent
    public static void onMolang(MolangEvent event) {
        PlayerAnimationController controller = (PlayerAnimationController) event.getAnimationController();

        // Captured once when the event fires. The pitch query below reuses this value, while the
        // yaw query reads a fresh partial tick each time it runs.
        float partialTick = Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false);

        // Gives animations a "pitch" query equal to the negated, interpolated head pitch. It
        // returns 0 when the controller has no player.
        event.setDoubleQuery("pitch", (ctrl) -> {
            Player player = controller.getPlayer();
            if (player != null) {
                return -player.getXRot(partialTick);
            }
            return (double)0;
        });

        // The "yaw" query is the head turn relative to the body. Both angles are interpolated with
        // rotLerp, so a jump from 359 to 1 degrees moves by 2 degrees instead of turning all the
        // way round.
        event.setDoubleQuery("yaw", ctrl -> {
            Player player = controller.getPlayer();
            if (player == null) return 0.0;

            float partial = Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false);
            float body = Mth.rotLerp(partial, player.yBodyRotO, player.yBodyRot);
            float head = Mth.rotLerp(partial, player.yHeadRotO, player.yHeadRot);

            // The difference is wrapped to the -180 to 180 range, then negated. Example: body 350
            // and head 10 give -340, which wraps to 20 and returns -20.
            return (double) -Mth.wrapDegrees(head - body);
        });
    }

    @SubscribeEvent
    public static void onRegisterReloadListeners(AddClientReloadListenersEvent event) {
        // Loads the player animation files on each resource reload; the
        // PlayerAnimResources.getAnimation calls in the tick handler read from this loader.
        event.addListener(
                ResourceLocation.fromNamespaceAndPath("neokerka", "player_anim_loader"),
                new PlayerAnimResources()
        );
    }

    /**
     * Binds each mod entity and block-entity type to the constructor of its renderer. The
     * renderers are built later, when the game creates its renderers.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers renderers) {
        renderers.registerEntityRenderer(ModEntityTypes.DORVAVIO_ENTITY.get(), DorvavioEntityRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.RESUPPLY.get(), ResupplyRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.TRIPOD.get(), TripodRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.KOMAR.get(), KomarRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.CRYSTAL_SHIELD.get(), CrystalShieldRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.TABAKERKA.get(), TabakerkaRenderer::new);

        renderers.registerBlockEntityRenderer(ModBlockEntities.ANTENNA_BLOCK_ENTITY.get(), AntennaBlockEntityRenderer::new);
        renderers.registerBlockEntityRenderer(ModBlockEntities.EVIL_CORE_BLOCK_ENTITY.get(), EvilCoreBlockEntityRenderer::new);
        renderers.registerBlockEntityRenderer(ModBlockEntities.GOOD_CORE_BLOCK_ENTITY.get(), GoodCoreBlockEntityRenderer::new);

        renderers.registerEntityRenderer(ModEntityTypes.NEYASYT.get(), NeyasytRenderer::new);

        renderers.registerEntityRenderer(ModEntityTypes.BULLET.get(), BulletRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.GRENADE.get(), GrenadeRenderer::new);
        renderers.registerEntityRenderer(ModEntityTypes.RPG_ROCKET.get(), RocketRenderer::new);

        renderers.registerEntityRenderer(ModEntityTypes.BURLAK.get(), BurlakRenderer::new);

    }

    /**
     * Pairs each model's layer location with its createBodyLayer so that renderers can bake that
     * geometry. Each location is bound to one definition.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(DorvavioEntityModel.DORVAVIO_LAYER, DorvavioEntityModel::createBodyLayer);
        event.registerLayerDefinition(AntennaModel.ANTENNA_LAYER, AntennaModel::createBodyLayer);
        event.registerLayerDefinition(EvilCoreModel.EVIL_CORE_LAYER, EvilCoreModel::createBodyLayer);
        event.registerLayerDefinition(GoodCoreModel.GOOD_CORE_LAYER, GoodCoreModel::createBodyLayer);
        event.registerLayerDefinition(NeyasytModel.NEYASYT_LAYER, NeyasytModel::createBodyLayer);

        event.registerLayerDefinition(ResupplyModel.RESUPPLY_LAYER, ResupplyModel::createBodyLayer);
        event.registerLayerDefinition(TripodModel.TRIPOD_LAYER, TripodModel::createBodyLayer);
        event.registerLayerDefinition(KomarModel.KOMAR_LAYER, KomarModel::createBodyLayer);



        event.registerLayerDefinition(BulletModel.LAYER_LOCATION, BulletModel::createBodyLayer);
        event.registerLayerDefinition(GrenadeModel.LAYER_LOCATION, GrenadeModel::createBodyLayer);
        event.registerLayerDefinition(RocketModel.LAYER_LOCATION, RocketModel::createBodyLayer);

        event.registerLayerDefinition(CrystalShieldModel.CRYSTAL_SHIELD_LAYER, CrystalShieldModel::createBodyLayer);

        event.registerLayerDefinition(BurlakModel.BURLAK_LAYER, BurlakModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Every payload below belongs to protocol version "1"; the server and client must register
        // the same version to connect.
        final PayloadRegistrar registrar = event.registrar("1");
        // playToServer payloads are decoded by their STREAM_CODEC and handled in
        // ServerPayloadHandler. The two server-bound messages are the ender-chest request and the
        // kazachok animation request.
        registrar.playToServer(
                EnderChestData.TYPE,
                EnderChestData.STREAM_CODEC,
                ServerPayloadHandler::handleChestData
        );

        registrar.playToServer(
                KazakAnimToServerData.TYPE,
                KazakAnimToServerData.STREAM_CODEC,
                ServerPayloadHandler::handleKazakData
        );

        // playToClient payloads go to ClientPayloadHandler. The Vorkuta hold and shoot payloads
        // are handled by handleTypeWriterHoldAnim and handleTypeWriterShootAnim, and the cancel
        // payload by handleHoldCancelData.
        registrar.playToClient(
                VorkutaHoldAnimToClientData.TYPE,
                VorkutaHoldAnimToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleTypeWriterHoldAnim
        );

        registrar.playToClient(
                RPGHoldAnimToClientData.TYPE,
                RPGHoldAnimToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleRPGHoldAnim
        );

        registrar.playToClient(
                VorkutaShootAnimToClientData.TYPE,
                VorkutaShootAnimToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleTypeWriterShootAnim
        );

        registrar.playToClient(
                KazakAnimToClientData.TYPE,
                KazakAnimToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleKazakData
        );

        registrar.playToClient(
                NeyasytToClientData.TYPE,
                NeyasytToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleNeyasytData
        );

        registrar.playToClient(
                AntennaToClientData.TYPE,
                AntennaToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleAntennaData
        );

        registrar.playToClient(
                VorkutaHoldCancelToClientData.TYPE,
                VorkutaHoldCancelToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleHoldCancelData
        );

        registrar.playToClient(
                KomarToClientData.TYPE,
                KomarToClientData.STREAM_CODEC,
                ClientPayloadHandler::handleKomarData
        );
    }

}
