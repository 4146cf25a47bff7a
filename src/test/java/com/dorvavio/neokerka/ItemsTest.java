/*
 * Runs the mod's items inside a TestGame harness. Each test puts a stack in the main hand of the
 * harness player dev, triggers it through the server game mode, advances ticks, and then checks
 * item data components, spawned entities, recorded sounds, packets and explosions, and damage.
 * Damage comes from a static LivingDamageEvent.Pre listener that appends "name msgId amount"
 * strings to HURT. HURT is cleared in every new test instance, so it only ever holds the current
 * test's hits. The helpers player, hold, use, useOn, only and model wrap setup and lookups; the
 * stack that hold returns is the live main-hand stack that later assertions read.
 */
package com.dorvavio.neokerka;

import static com.dorvavio.neokerka.item.ModItems.*;
import static com.dorvavio.neokerka.item_data_components.ModDataComponents.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.projectile.bullet.Bullet;
import com.dorvavio.neokerka.projectile.grenade.Grenade;
import com.dorvavio.neokerka.projectile.rocket.Rocket;
import com.mojang.authlib.GameProfile;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * Static, because the listener that fills it is registered once per class; every test instance
     * shares it, so the instance initializer empties it.
     */
    static final List<String> HURT = new ArrayList<>();

    static {
        // Each entry joins the victim's name, the damage source message id and the damage after
        // modification, for example "Bob mob 45.0". Tests compare these as exact strings.
        NeoForge.EVENT_BUS.addListener((LivingDamageEvent.Pre e) -> HURT.add(e.getEntity().getName().getString() + " " + e.getSource().getMsgId() + " " + e.getNewDamage()));
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own game and its
     * own player dev.
     */
    final TestGame g = new TestGame();
    final ServerPlayer dev = g.dev;

    {
        // Runs before each test body, so damage logged by an earlier test cannot shift positional
        // checks such as HURT.subList(0, 2).
        HURT.clear();
    }

    @Test
    void rpgFiresARocket() {
        // Bob stands 10 blocks along +z from dev, in the path of the rocket, whose z velocity the
        // test expects to be positive.
        ServerPlayer bob = player("Bob", 10.5);
        // Max health rises by 80 and health is set to 100, so Bob survives the 45 explosion damage
        // plus the 5 direct-hit damage and both hits get logged.
        bob.getAttributes().getInstance(Attributes.MAX_HEALTH).addPermanentModifier(new AttributeModifier(ResourceLocation.parse("t:t"), 80, AttributeModifier.Operation.ADD_VALUE));
        bob.setHealth(100);
        ItemStack rpg = hold(RPG);
        // One tick lets the hold animation be reported before the first shot.
        g.tick(1);
        assertEquals("rpg_hold", g.animation());
        use();
        Rocket rocket = only(Rocket.class);
        assertTrue(rocket.getY() == 65.5 && rocket.getDeltaMovement().z > 2 && rocket.getDamage() == 5 && g.recorded("sound neokerka:rpg_shot"));
        // One shot empties the magazine, switches the model data to 2 and starts a cooldown on the
        // stack.
        assertTrue(rpg.get(NUM_BULLETS) == 0 && model(rpg) == 2f && dev.getCooldowns().isOnCooldown(rpg));
        g.tick(6);
        assertNull(g.animation());
        // The explosion damage ("mob", 45) is expected to be logged before the direct hit
        // ("arrow", 5).
        assertEquals(List.of("Bob mob 45.0", "Bob arrow 5.0"), HURT.subList(0, 2));
        assertTrue(g.recorded("explosion"));
        // Builds a stone wall at z 8, from y 64 to 67, between dev and Bob. The second rocket hits
        // the wall, so Bob takes only the explosion damage and no arrow damage.
        for (int y = 64; y < 68; y++) g.level().setBlock(new BlockPos(0, y, 8), Blocks.STONE.defaultBlockState(), 3);
        rpg.set(NUM_BULLETS, 1);
        // These 20 ticks let the first shot's cooldown run out before the second use.
        g.tick(20);
        HURT.clear();
        use();
        g.tick(6);
        assertEquals("Bob mob 45.0", HURT.getFirst());
        assertFalse(HURT.contains("Bob arrow 5.0"));
    }

    @Test
    void vorkutaTypewriterShootsWhileUsed() {
        player("Bob", 10.5);
        ItemStack gun = hold(VORKUTA_TYPEWRITER);
        g.tick(1);
        assertEquals("typewriter_hold", g.animation());
        use();
        // Using the gun sets SHOOTING and keeps dev in the using state; fire continues only while
        // the item is being used.
        assertTrue(gun.get(SHOOTING) && dev.isUsingItem());
        assertTrue(g.recorded("packet Dev neokerka:vorkuta_shoot_anim"));
        g.tick(5);
        Bullet bullet = only(Bullet.class);
        assertTrue(bullet.isNoGravity() && bullet.getDamage() == 5 && g.recorded("sound neokerka:vorkuta_shot"));
        g.tick(10);
        // After 15 ticks of continuous fire the gun holds 68 rounds. The check at 96 shows that
        // releasing the gun stops fire, because the count stays the same.
        assertEquals(68, gun.get(NUM_BULLETS));
        assertTrue(HURT.contains("Bob arrow 5.0"));
        dev.releaseUsingItem();
        assertFalse(gun.get(SHOOTING));
        g.tick(10);
        assertEquals(68, gun.get(NUM_BULLETS));
        // A yaw of 180 faces dev toward -z. The glass at z -3 is expected to be shot away, and the
        // stone at z -6 makes the bullets bounce.
        dev.setYRot(180);
        g.level().setBlock(new BlockPos(0, 65, -3), Blocks.GLASS.defaultBlockState(), 3);
        g.level().setBlock(new BlockPos(0, 65, -6), Blocks.STONE.defaultBlockState(), 3);
        use();
        g.tick(20);
        assertTrue(g.level().getBlockState(new BlockPos(0, 65, -3)).isAir() && g.recorded("sound neokerka:bullet_bounce"));
        dev.releaseUsingItem();
        g.tick(20);
        // Clears the record, so the bounce count at 110 only sees the hand-placed bullet.
        MinecraftServer.RECORD.clear();
        // This bullet starts between the two blocks and moves one block per tick toward the stone
        // at z -6. It must bounce exactly once and then be removed.
        Bullet bounced = g.spawn(ModEntityTypes.BULLET.get(), 0.5, 65.5, -4.5);
        bounced.setNoGravity(true);
        bounced.setDeltaMovement(0, 0, -1);
        g.tick(10);
        assertTrue(bounced.isRemoved() && g.count("sound neokerka:bullet_bounce") == 1);
    }

    @Test
    void drumSwapsAmmoWithTheTypewriter() {
        // The typewriter in the main hand starts with 3 rounds.
        hold(VORKUTA_TYPEWRITER).set(NUM_BULLETS, 3);
        ItemStack drum = new ItemStack((ItemLike) VORKUTA_TYPEWRITER_DRUM);
        dev.containerMenu.setCarried(drum);
        // Slot 36 of the player inventory menu is the first hotbar slot, which holds the main-hand
        // stack. Clicking it while carrying the drum swaps ammo: the gun ends with 71 rounds and
        // the drum with 3.
        dev.containerMenu.clicked(36, ClickAction.PRIMARY, dev);
        assertTrue(dev.getMainHandItem().get(NUM_BULLETS) == 71 && drum.get(NUM_BULLETS) == 3 && drum.getItem().getBarWidth(drum) == 1);
    }

    @Test
    void grenadeIsCookedAndThrown() {
        player("Bob", 4.5);
        ItemStack grenade = hold(GRENADE);
        use();
        // Starting to cook the grenade sets model 2; 7 ticks later the model is 1.
        assertEquals(2f, model(grenade));
        g.tick(7);
        assertEquals(1f, model(grenade));
        dev.releaseUsingItem();
        Grenade thrown = only(Grenade.class);
        // The thrown grenade gets a 100-tick fuse, and the single stack in hand is used up.
        assertTrue(thrown.getticksExplosion() == 100 && grenade.isEmpty());
        // Ticks until an explosion is recorded, at most 110 ticks, so the fuse can run out.
        for (int i = 0; i < 110 && !g.recorded("explosion"); i++) g.tick(1);
        assertTrue(g.recorded("sound neokerka:boing") && thrown.isRemoved());
        assertTrue(HURT.toString().contains("Bob mob"));
    }

    @Test
    void grenadeHeldTooLongGoesOffInTheHand() {
        player("Bob", 4.5);
        ItemStack grenade = hold(GRENADE);
        use();
        // Holding for 107 ticks passes the fuse, so the grenade goes off in the hand and dev takes
        // 25 "mob" damage.
        g.tick(107);
        assertTrue(g.recorded("explosion") && grenade.isEmpty() && HURT.contains("Dev mob 25.0") && HURT.toString().contains("Bob mob"));
        grenade = hold(GRENADE);
        // With 3 grenades in the stack, a blast in the hand uses only one, leaves 2, and ends the
        // use.
        grenade.setCount(3);
        use();
        g.tick(110);
        assertTrue(g.count("explosion") == 2 && grenade.getCount() == 2 && !dev.isUsingItem());
    }

    @Test
    void grenadeWithoutAnOwnerStillGoesOff() {
        player("Bob", 4.5);
        Grenade grenade = g.spawn(ModEntityTypes.GRENADE.get(), 0.5, 64, 2.5);
        // A fuse of 0 explodes on the next tick. With no thrower, Bob's damage is logged with the
        // "explosion" message id instead of the "mob" id seen with a player-thrown grenade.
        grenade.setticksExplosion(0);
        g.tick(1);
        assertTrue(grenade.isRemoved() && HURT.toString().contains("Bob explosion"));
    }

    @Test
    void efvMovesNearbyPlayersFarAway() {
        ServerPlayer bob = player("Bob", 5.5);
        ServerPlayer far = player("Far", 20.5);
        ItemStack efv = hold(EFV);
        use();
        // Bob, within 5 blocks, lands on the same spot as dev, at y 65 and within 3000 blocks on x
        // and z. Far, 20 blocks away, stays put, and one charge is spent.
        assertEquals(0, bob.distanceTo(dev));
        assertTrue(dev.getY() == 65 && Math.abs(dev.getX()) <= 3000 && Math.abs(dev.getZ()) <= 3000);
        assertTrue(far.getZ() == 20.5 && g.recorded("sound neokerka:efv") && efv.get(NUM_BULLETS) == 2);
        g.tick(599);
        // The cooldown lasts 600 ticks: use still returns PASS at tick 599 and works after one
        // more tick.
        assertEquals(PASS, use());
        g.tick(1);
        efv.set(NUM_BULLETS, 1);
        use();
        assertEquals(2f, model(efv));
        g.tick(600);
        // With the last charge used, use returns PASS even after the cooldown ends.
        assertEquals(PASS, use());
    }

    @Test
    void detectorFindsATabakerka() {
        ItemStack detector = hold(DETECTOR);
        use();
        // Turning the detector on sets SHOOTING, plays the on sound and sets model 2.
        assertTrue(detector.get(SHOOTING) && g.recorded("sound neokerka:detector_on") && model(detector) == 2f);
        g.tick(70);
        // With nothing nearby, after 70 ticks the model is 3 and the charges read 98.
        assertTrue(model(detector) == 3f && detector.get(NUM_BULLETS) == 98);
        Entity tabakerka = ModEntityTypes.TABAKERKA.get().spawn(g.level(), new BlockPos(5, 64, 0), EntitySpawnReason.COMMAND);
        g.tick(60);
        // A tabakerka 5 blocks away switches the model to 4 and gives exactly two beeps in 60
        // ticks; at 2 blocks the alert particle appears.
        assertEquals(4f, model(detector));
        assertEquals(2, g.count("sound neokerka:beep"));
        tabakerka.setPos(2, 64, 0.5);
        g.tick(10);
        assertTrue(g.recorded("particle neokerka:alert"));
        use();
        // A second use turns the detector off: model 1 and TICK_COUNT reset to 0.
        assertTrue(model(detector) == 1f && detector.get(TICK_COUNT) == 0);
    }

    @Test
    void penoBlastSpraysPenoplastThatSoftensAFall() {
        hold(PENO_BLAST).setCount(2);
        // Clicking the top face of the block at y 63 places penoplast at y 64 and uses one of the
        // two items.
        useOn(new BlockPos(3, 63, 0));
        assertEquals(ModBlocks.PENOPLAST.get(), g.level().getBlockState(new BlockPos(3, 64, 0)).getBlock());
        assertTrue(g.recorded("sound neokerka:peno_blast") && g.recorded("particle neokerka:peno_place") && dev.getMainHandItem().getCount() == 1);
        dev.teleportTo(3.5, 85, 0.5);
        g.tick(40);
        // Dropped from y 85 onto the penoplast, dev takes only 3 fall damage.
        assertEquals(List.of("Dev fall 3.0"), HURT);
    }

    @Test
    void spawnEggsPutTheirEntityOnTheClickedBlock() {
        // TABAKERKA is an item in this list, but it places its entity the same way the spawn eggs
        // do.
        for (var egg : List.of(DORVAVIO_ENTITY_SPAWN_EGG, TRIPOD_SPAWN_EGG, KOMAR_SPAWN_EGG, TABAKERKA)) {
            hold(egg);
            useOn(new BlockPos(4, 63, 4));
        }
        // All four entities end up on top of the clicked block, listed in the order they were
        // placed.
        assertEquals(List.of(ModEntityTypes.DORVAVIO_ENTITY.get(), ModEntityTypes.TRIPOD.get(), ModEntityTypes.KOMAR.get(), ModEntityTypes.TABAKERKA.get()),
                g.level().getEntities((Entity) null, new AABB(4, 64, 4, 5, 65, 5)).stream().map(Entity::getType).toList());
    }

    @Test
    void consumablesApplyTheirEffectsWhenFinished() {
        hold(SNUS);
        use();
        g.tick(13);
        // The effect is checked right after the use ends, so its full duration is still there.
        assertEquals(800, dev.getEffect(ModEffects.SNUS_INVINCIBILITY).getDuration());
        hold(SUNSCREEN);
        use();
        g.tick(40);
        assertEquals(2400, dev.getEffect(ModEffects.SUNSCREEN_EFFECT).getDuration());
        dev.getFoodData().setFoodLevel(10);
        hold(ZUCKER_DUST);
        use();
        g.tick(16);
        // Eating raises food from 10 to 12 and uses up the stack.
        assertTrue(dev.getFoodData().getFoodLevel() == 12 && dev.getMainHandItem().isEmpty());
    }

    @Test
    void noAmmoOrChargesAndTheOffHand() {
        // An RPG with no rounds does not fire.
        hold(RPG).set(NUM_BULLETS, 0);
        assertEquals(PASS, use());
        for (var item : List.of(RPG, VORKUTA_TYPEWRITER, GRENADE, EFV, DETECTOR)) {
            // hold fills the main hand first; the stack then moves to the off hand and the main
            // hand is cleared. Each of these items returns PASS when used from the off hand.
            dev.setItemInHand(OFF_HAND, hold(item));
            dev.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
            assertEquals(PASS, dev.gameMode.useItem(dev, g.level(), dev.getOffhandItem(), OFF_HAND));
        }
        ItemStack detector = hold(DETECTOR);
        detector.set(NUM_BULLETS, 1);
        use();
        g.tick(24);
        // A detector with one charge runs out within 24 ticks and switches itself off with model
        // 1.
        assertTrue(detector.get(NUM_BULLETS) == 0 && !detector.get(SHOOTING) && model(detector) == 1f);
        assertEquals(PASS, use());
        ItemStack gun = hold(VORKUTA_TYPEWRITER);
        gun.set(NUM_BULLETS, 1);
        use();
        g.tick(10);
        // One round fires and the gun then empties, which stops SHOOTING and plays the lever
        // click.
        assertTrue(gun.get(NUM_BULLETS) == 0 && !gun.get(SHOOTING) && g.recorded("sound minecraft:block.lever.click"));
        MinecraftServer.RECORD.clear();
        // Using an empty typewriter returns CONSUME and clicks, but does not start shooting.
        assertEquals(CONSUME, use());
        assertTrue(!gun.get(SHOOTING) && g.recorded("sound minecraft:block.lever.click"));
    }

    @Test
    void creativeKeepsAmmoAndChargesWithShortCooldowns() {
        // In creative, the RPG keeps its round and the EFV keeps all 3 charges. Both use 20-tick
        // cooldowns (PASS at 19 ticks, usable at 20), and a thrown grenade is not used up.
        dev.setGameMode(GameType.CREATIVE);
        ItemStack rpg = hold(RPG);
        use();
        assertEquals(1, rpg.get(NUM_BULLETS));
        assertEquals(PASS, use());
        g.tick(20);
        assertEquals(CONSUME, use());
        ItemStack efv = hold(EFV);
        use();
        assertEquals(3, efv.get(NUM_BULLETS));
        g.tick(19);
        assertEquals(PASS, use());
        g.tick(1);
        assertEquals(SUCCESS, use());
        ItemStack grenade = hold(GRENADE);
        use();
        dev.releaseUsingItem();
        assertEquals(1, grenade.getCount());
    }

    ServerPlayer player(String name, double z) {
        // A random UUID gives every player a distinct profile. The player is placed at x 0.5 and y
        // 64, on the z line that dev faces.
        ServerPlayer p = new ServerPlayer(g.server, g.level(), new GameProfile(UUID.randomUUID(), name));
        p.setPos(0.5, 64, z);
        g.server.getPlayerList().placeNewPlayer(p);
        return p;
    }

    ItemStack hold(ItemLike item) {
        // Returns the stack read back from the hand, so assertions see the same stack that item
        // code changes.
        dev.setItemInHand(MAIN_HAND, new ItemStack(item));
        return dev.getMainHandItem();
    }

    InteractionResult use() {
        // Goes through the server game mode, as a right-click would, and returns the result for
        // assertions.
        return dev.gameMode.useItem(dev, g.level(), dev.getMainHandItem(), MAIN_HAND);
    }

    InteractionResult useOn(BlockPos pos) {
        // Aims at the block's center on its UP face, so anything placed goes on top of pos.
        return dev.gameMode.useItemOn(dev, g.level(), dev.getMainHandItem(), MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
    }

    <T extends Entity> T only(Class<T> type) {
        // Searches within 100 blocks of dev. getFirst throws if there is no such entity, which
        // fails the test.
        return g.level().getEntitiesOfClass(type, dev.getBoundingBox().inflate(100)).getFirst();
    }

    float model(ItemStack stack) {
        // Reads the first float of CUSTOM_MODEL_DATA, which these items use as their state number.
        // This needs the component to be present.
        return stack.get(DataComponents.CUSTOM_MODEL_DATA).floats().getFirst();
    }

}
