/*
 * Checks the client side of the mod with a TestGame and the Minecraft client instance: key
 * presses, player animation layers, the local sound instance lists, particles, entity and
 * block-entity renderers, block colours and the registered payload codecs. Helpers press a key and
 * run one client tick, fill the first pocket slot with dust, and put stacks in the main hand and
 * inventory slot 1 before ticking once. Another helper renders an entity into fresh buffers and
 * reads the vertex counts per render type.
 */
package com.dorvavio.neokerka;

import static org.junit.jupiter.api.Assertions.*;
import static com.dorvavio.neokerka.keybind.ModKeyBinds.*;
import static com.dorvavio.neokerka.component.ModAttachmentTypes.*;
import static com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList.*;
import static com.dorvavio.neokerka.block.ModBlocks.*;
import static com.dorvavio.neokerka.entity.ModEntityTypes.*;

import com.dorvavio.neokerka.blockentities.antenna.*;
import com.dorvavio.neokerka.container.ThiefPocket;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.network.client.*;
import com.dorvavio.neokerka.network.server.*;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.custom.KazachokSound;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.*;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestGame g = new TestGame();
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void keysOpenThePocketAndToggleTheDance() {
        ThiefPocket pocket = pocket(25);
        // With 25 dust the key takes 20, leaving 5, and health falls from 20 to 10; the 19-dust
        // test below expects no change at all.
        press(OPEN_ENDER_CHEST);
        assertEquals(5, pocket.countItem(ModItems.ZUCKER_DUST.get()));
        assertEquals(10, g.dev.getHealth());
        assertTrue(g.recorded("menu Dev"));
        // The same dance key first turns the DANCING attachment on; the next test shows that a
        // second press turns it off.
        press(START_KAZACHOK);
        assertTrue(g.dev.getData(DANCING));
    }

    @Test
    void dancingAnimatesAndPlaysTheKazachok() {
        press(START_KAZACHOK);
        g.tick(10);
        assertTrue(mc.player.getData(DANCING));
        assertEquals("kazachok", g.animation());
        assertEquals(CameraType.THIRD_PERSON_BACK, mc.options.getCameraType());
        // contains relies on KazachokSound equality, so a freshly built instance for the same
        // player matches the one in the list.
        assertTrue(kazakSoundInstances.contains(new KazachokSound(mc.player)));
        press(START_KAZACHOK);
        g.tick(10);
        assertNull(g.animation());
        assertFalse(kazakSoundInstances.contains(new KazachokSound(mc.player)));
    }

    @Test
    void onlyTheClosestDancerIsHeard() {
        kazakSoundInstances.clear();
        List<ServerPlayer> dancers = new ArrayList<>();
        for (String name : List.of("Alex", "Bob")) {
            ServerPlayer dancer = new ServerPlayer(g.server, g.level(), new GameProfile(UUID.randomUUID(), name));
            // Alex stands at z 20.5 and Bob at z 30.5, ten blocks apart, so only Alex, the nearer
            // dancer, should be heard.
            dancer.setPos(0.5, 64, 10 * dancers.size() + 20.5);
            dancer.setData(DANCING, true);
            g.server.getPlayerList().placeNewPlayer(dancer);
            dancers.add(dancer);
        }
        g.tick(10);
        assertEquals(List.of(new KazachokSound(mc.level.getPlayerByUUID(dancers.get(0).getUUID()))), kazakSoundInstances);
        // Moving Bob to z 5.5 puts him nearer than Alex, and the list must switch to Bob alone.
        dancers.get(1).teleportTo(0.5, 64, 5.5);
        g.tick(10);
        assertEquals(List.of(new KazachokSound(mc.level.getPlayerByUUID(dancers.get(1).getUUID()))), kazakSoundInstances);
    }

    @Test
    void holdingAndShootingAnimateThePlayer() {
        ItemStack typewriter = new ItemStack(ModItems.VORKUTA_TYPEWRITER.get()), rpg = new ItemStack(ModItems.RPG.get());
        // Slot 1 holds the other stack; the animation follows the main-hand item alone, and an
        // empty main hand gives none even with the RPG in slot 1.
        hold(typewriter, rpg);
        assertEquals("typewriter_hold", g.animation());
        hold(rpg, typewriter);
        assertEquals("rpg_hold", g.animation());
        hold(ItemStack.EMPTY, rpg);
        assertNull(g.animation());
        typewriter.set(ModDataComponents.NUM_BULLETS.get(), 10);
        hold(typewriter, ItemStack.EMPTY);
        // With ten bullets loaded, using the typewriter starts the shooting animation, and
        // clearing SHOOTING brings back the hold animation on the next tick.
        g.dev.gameMode.useItem(g.dev, g.level(), typewriter, InteractionHand.MAIN_HAND);
        assertEquals("shooting", g.animation());
        typewriter.set(ModDataComponents.SHOOTING.get(), false);
        g.tick(1);
        assertEquals("typewriter_hold", g.animation());
        // Dropping the whole main-hand stack leaves nothing held, so no animation plays.
        g.dev.drop(true);
        assertNull(g.animation());
        g.dev.setXRot(30);
        g.dev.yHeadRot = 20;
        g.tick(2);
        // A pitch of 30 and a head yaw of 20 reach the layer negated, as -30 and -20.
        assertEquals(-30.0, layer().getQueryValue("pitch"));
        assertEquals(-20.0, layer().getQueryValue("yaw"), 1e-4);
    }

    @Test
    void soundsFollowKomarAndNeyasyt() {
        var komar = g.spawn(KOMAR.get(), 5.5, 64, 0.5);
        g.tick(20);
        // Twenty ticks must start exactly one komar sound, and the last sound instance must track
        // the komar's x.
        assertEquals(1, g.count("clientsound neokerka:komar"));
        var buzz = (AbstractTickableSoundInstance) soundInstances.getLast();
        assertEquals(komar.getX(), buzz.getX());
        // A second player joining must clear the sound list after one client tick, and discarding
        // the komar must stop the buzz.
        g.server.getPlayerList().placeNewPlayer(new ServerPlayer(g.server, g.level(), new GameProfile(UUID.randomUUID(), "Alex")));
        mc.tick();
        assertTrue(soundInstances.isEmpty());
        komar.discard();
        g.tick(1);
        assertTrue(buzz.isStopped());

        // At x 50.5 the targeting neyasyt plays the far sound, at 20.5 the close one, and at 1.5
        // the skrimer sound.
        var neyasyt = g.spawn(NEYASYT.get(), 50.5, 64, 0.5);
        neyasyt.setTargetPlayerUUID(g.dev.getUUID());
        g.tick(30);
        assertEquals(1, g.count("clientsound neokerka:neyasyt_far"));
        neyasyt.setPos(20.5, 64, 0.5);
        g.tick(30);
        assertEquals(1, g.count("clientsound neokerka:neyasyt_close"));
        neyasyt.setPos(1.5, 64, 0.5);
        g.tick(10);
        assertTrue(g.recorded("clientsound neokerka:neyasyt_skrimer"));
    }

    @Test
    void antennaSignalsAndParticlesAgeAndGo() {
        antenna(new BlockPos(3, 64, 3));
        g.tick(1);
        // The antenna at (3, 64, 3) emits a signal_facing particle at 3.50, 65.75, 3.50 within one
        // tick.
        assertTrue(g.recorded("clientparticle neokerka:signal_facing 3.50 65.75 3.50"));
        for (var type : ModParticleTypes.PARTICLE_TYPES.getEntries()) {
            var particle = mc.particleEngine.createParticle((SimpleParticleType) type.get(), 0.5, 65, 0.5, 0, 0, 0);
            // Every registered particle type is spawned once and must die within 1000 client
            // ticks; the loop stops as soon as it does.
            for (int i = 0; i < 1000 && particle.isAlive(); i++) {
                mc.tick();
            }
            assertFalse(particle.isAlive());
        }
    }

    @Test
    void hitboxesAndLowVolumePrankTheSurvivalPlayer() {
        var renderers = mc.getEntityRenderDispatcher();
        Entity probe = g.spawn(TABAKERKA.get(), 3, 64, 0.5);
        Object before = renderers.getRenderer(probe);
        // One client tick must switch hitbox rendering back off and swap the tabakerka's renderer.
        renderers.setRenderHitBoxes(true);
        mc.tick();
        assertFalse(renderers.shouldRenderHitBoxes());
        assertNotSame(before, renderers.getRenderer(probe));
        // With hostile volume at 0.3, 400 ticks must take the field of view from 70 to 30; the
        // volume is restored afterwards.
        mc.options.fov().set(70);
        mc.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).set(0.3);
        g.tick(400);
        mc.options.getSoundSourceOptionInstance(SoundSource.HOSTILE).set(1.0);
        assertEquals(30, mc.options.fov().get());
    }

    @Test
    void renderersDrawTheirFrames() throws ReflectiveOperationException {
        for (EntityType<?> type : mc.getEntityRenderDispatcher().providers.keySet()) {
            // Every entity type with a renderer provider must draw something, except TABAKERKA and
            // NEYASYT, whose frames must be empty.
            assertEquals(type == TABAKERKA.get() || type == NEYASYT.get(), frame(g.spawn(type, 6, 64, 0.5)).isEmpty());
        }
        var shield = g.spawn(CRYSTAL_SHIELD.get(), 8, 64, 0.5);
        var burlak = g.spawn(BURLAK.get(), 4, 64, 0.5);
        // The shield's UUID is passed as its two 64-bit halves.
        burlak.setTargetShield(shield.getUUID().getMostSignificantBits(), shield.getUUID().getLeastSignificantBits());
        assertEquals(1, frame(burlak).size());
        burlak.hurtServer(g.level(), g.level().damageSources().fall(), 1);
        // After one point of fall damage, the burlak's frame totals 28 vertices across all render
        // types.
        assertEquals(28, frame(burlak).values().stream().mapToInt(i -> i).sum());
        var komar = g.spawn(KOMAR.get(), 2, 64, 0.5);
        g.tick(1801);
        // 1801 ticks later, the komar's first render type must use the komar_malaria.png texture.
        assertTrue(frame(komar).keySet().iterator().next().texture().getPath().endsWith("komar_malaria.png"));

        BlockPos pos = new BlockPos(3, 64, 3);
        var antenna = antenna(pos);
        g.level().setBlock(pos.north(), EVIL_CORE.get().defaultBlockState(), 3);
        g.level().setBlock(pos.south(), GOOD_CORE.get().defaultBlockState(), 3);
        g.tick(2);
        // The antenna, evil core and good core renderers must each draw into exactly one render
        // type.
        for (BlockPos at : List.of(pos, pos.north(), pos.south())) {
            var buffers = new MultiBufferSource.BufferSource();
            mc.getBlockEntityRenderDispatcher().render(g.level().getBlockEntity(at), 1.0F, new PoseStack(), buffers);
            assertEquals(1, buffers.vertexCounts().size());
        }
        // The renderer's private model field is read by reflection to check that its root zRot is
        // near 0.0707.
        var model = AntennaBlockEntityRenderer.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(0.0707, ((Model) model.get(mc.getBlockEntityRenderDispatcher().getRenderer(antenna))).root().zRot, 1e-3);
        // The tabak bush is tinted with the biome's average grass colour.
        assertEquals(BiomeColors.getAverageGrassColor(g.level(), pos), mc.getBlockColors().getColor(TABAK_BUSH.get().defaultBlockState(), g.level(), pos, 0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void payloadsSurviveTheirCodecs() {
        GameProfile p = g.dev.getGameProfile();
        List<CustomPacketPayload> payloads = List.of(new EnderChestData(true), new KazakAnimToServerData(p), new KazakAnimToClientData(p, true),
                new VorkutaHoldAnimToClientData(p, true), new VorkutaHoldCancelToClientData(p), new VorkutaShootAnimToClientData(p, false),
                new RPGHoldAnimToClientData(p, true), new NeyasytToClientData(p, 2, p), new KomarToClientData(1, p), new AntennaToClientData(3, -64, 7));
        // There is one sample per registered payload type, and the sizes must match, so a new
        // registration needs a new sample here.
        assertEquals(payloads.size(), NetworkRegistry.getRegistrations().size());
        for (var registration : NetworkRegistry.getRegistrations()) {
            var payload = payloads.stream().filter(x -> x.type().equals(registration.type())).findFirst().orElseThrow();
            // Encoding then decoding must give an equal record; the raw StreamCodec cast lets
            // encode accept the sample despite the wildcard codec type.
            var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            ((StreamCodec) registration.codec()).encode(buf, payload);
            assertEquals(payload, registration.codec().decode(buf));
        }
    }

    @Test
    void pocketNeedsTwentyDustDanceBlocksHoldsTargetSeesNeyasyt() {
        ThiefPocket pocket = pocket(19);
        press(OPEN_ENDER_CHEST);
        // Nineteen dust is one short of the 20 needed, so the key leaves the pocket, health and
        // menus untouched.
        assertEquals(19, pocket.countItem(ModItems.ZUCKER_DUST.get()));
        assertEquals(20, g.dev.getHealth());
        assertFalse(g.recorded("menu"));

        press(START_KAZACHOK);
        g.tick(10);
        // While dancing, picking up the typewriter must not replace the kazachok animation.
        hold(new ItemStack(ModItems.VORKUTA_TYPEWRITER.get()), ItemStack.EMPTY);
        assertEquals("kazachok", g.animation());

        var neyasyt = g.spawn(NEYASYT.get(), 40, 64, 0.5);
        assertTrue(frame(neyasyt).isEmpty());
        // A neyasyt that is not targeting dev is hidden from a survival player but drawn in
        // creative and spectator; it is drawn again in survival once it targets dev.
        for (GameType viewer : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            g.dev.setGameMode(viewer);
            assertFalse(frame(neyasyt).isEmpty());
        }
        g.dev.setGameMode(GameType.SURVIVAL);
        neyasyt.setTargetPlayerUUID(g.dev.getUUID());
        assertFalse(frame(neyasyt).isEmpty());
    }

    private AntennaBlockEntity antenna(BlockPos pos) {
        // Unlike the BlocksTest helper, this one sets the ore and the antenna directly and then
        // uses an empty hand on the antenna's top face.
        g.level().setBlock(pos.below(), PACKED_CHERTITRA_ORE_BLOCK.get().defaultBlockState(), 3);
        g.level().setBlock(pos, ANTENNA.get().defaultBlockState(), 3);
        g.dev.gameMode.useItemOn(g.dev, g.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        return (AntennaBlockEntity) g.level().getBlockEntity(pos);
    }

    private static Map<RenderType, Integer> frame(Entity entity) {
        var renderers = Minecraft.getInstance().getEntityRenderDispatcher();
        var buffers = new MultiBufferSource.BufferSource();
        // shouldRender gets a default Frustum and a camera at the origin; if it says no, the
        // buffers stay untouched and an empty map comes back.
        if (renderers.shouldRender(entity, new Frustum(), 0, 0, 0)) {
            renderers.render(entity, entity.getX(), entity.getY(), entity.getZ(), 1.0F, new PoseStack(), buffers, 0xF000F0);
        }
        return buffers.vertexCounts();
    }

    private ThiefPocket pocket(int dust) {
        ThiefPocket pocket = g.dev.getData(POCKET).inventory;
        pocket.setItem(0, new ItemStack(ModItems.ZUCKER_DUST.get(), dust));
        return pocket;
    }

    private void hold(ItemStack main, ItemStack other) {
        // Slot 1 receives the other stack before the main hand is set, and then one tick runs.
        g.dev.getInventory().setItem(1, other);
        g.dev.setItemInHand(InteractionHand.MAIN_HAND, main);
        g.tick(1);
    }

    private static void press(KeyMapping key) {
        // click registers one press of the key, and the client tick that follows handles it.
        KeyMapping.click(key.getKey());
        Minecraft.getInstance().tick();
    }

    private PlayerAnimationController layer() {
        // Fetches the mod's player animation layer for the client player, cast to its controller
        // type.
        return (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(mc.player, Neokerka.ANIMATION_LAYER_ID);
    }
}
