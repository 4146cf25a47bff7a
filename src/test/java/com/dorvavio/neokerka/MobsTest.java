/*
 * Runs the mod's mobs and special entities in a TestGame world, checking targeting, building, item
 * use, spawn rules, drops, damage immunity and save round trips. add spawns from registry
 * suppliers, and all lists only living entities. until ticks while healing dev, so long fights
 * don't end the test early. Random behaviour is handled by tries, which retries in fresh columns
 * 50 blocks apart and discards every Dorvavio entity between attempts, or by rerolling spawns
 * until the wanted equipment appears.
 */
package com.dorvavio.neokerka;

import static com.dorvavio.neokerka.entity.ModEntityTypes.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.blockentities.evil_core.EvilCoreBlockEntity;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.custom.burlak.Burlak;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.goals.PoSyebamGoal;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.projectile.bullet.Bullet;
import com.dorvavio.neokerka.projectile.rocket.Rocket;
import com.dorvavio.neokerka.server_data.GlobalResupplyDropListSavedData;
import com.dorvavio.neokerka.structure_shenanigans.StructurePlacerFromDatapack;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.projectile.windcharge.WindCharge;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class MobsTest {
    final TestGame g = new TestGame();
    final net.minecraft.server.level.ServerLevel lv = g.level();
    final net.minecraft.server.level.ServerPlayer dev = g.dev;

    @SuppressWarnings("unchecked")
    <T extends Entity> T add(Supplier<? extends EntityType<?>> type, double x, double y, double z) {
        // The unchecked cast takes whatever type the caller assigns to, so a mismatch shows up as
        // a ClassCastException at the call site.
        return (T) g.spawn(type.get(), x, y, z);
    }

    Resupply pod(double x, double y, int h) {
        Resupply p = add(RESUPPLY, x, y, 0.5);
        // The pod is placed at z 0.5 and told the height it should fall toward.
        p.setTargetHeight(h);
        return p;
    }

    <T extends Entity> List<T> all(Class<T> c) {
        // Filtering by isAlive keeps discarded or dead entities out of counts and "any" checks.
        return g.all(c).stream().filter(Entity::isAlive).toList();
    }

    Block block(int x, int y, int z) {
        return lv.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    void set(int x, int y, int z, Block b) {
        lv.setBlock(new BlockPos(x, y, z), b.defaultBlockState(), 3);
    }

    <T extends Entity> boolean any(Class<T> c) {
        return !all(c).isEmpty();
    }

    boolean until(int max, java.util.function.BooleanSupplier done) {
        // Checks the condition before each tick and heals dev by 20 every tick.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            dev.heal(20);
            g.tick(1);
        }
        // The condition is checked once more after the loop, so success on the final tick still
        // counts.
        return done.getAsBoolean();
    }

    @Test
    void dorvavioTargetsAndHitsPlayer() {
        DorvavioEntity d = add(DORVAVIO_ENTITY, 4.5, 64, 0.5);
        g.tick(60);
        // Within 60 ticks the entity 4 blocks away targets dev and deals at least 3 damage (20
        // down to 17 or less).
        assertTrue(d.getTarget() == dev && dev.getHealth() <= 17);
    }

    @Test
    void dorvavioTargetsAndHitsMobs() {
        for (EntityType<?> t : List.of(EntityType.VILLAGER, EntityType.IRON_GOLEM, EntityType.PILLAGER, EntityType.PIGLIN, EntityType.SKELETON)) {
            LivingEntity m = add(() -> t, 200.5, 64, 0.5);
            DorvavioEntity d = add(DORVAVIO_ENTITY, 204.5, 64, 0.5);
            g.tick(60);
            // Each pair is spawned 4 blocks apart, and both are discarded after the check so the
            // next mob type starts clean.
            assertTrue(d.getTarget() == m && m.getHealth() < m.getMaxHealth(), t.getDescriptionId());
            d.discard();
            m.discard();
        }
    }

    @Test
    void dorvavioBuildsUpDownAndAhead() {
        // With the TABAKERKA_ENABLED rule off.
        lv.getGameRules().getRule(ModGameRules.TABAKERKA_ENABLED).set(false, g.server);
        assertTrue(tries(x -> {
            set(x, 70, 0, Blocks.STONE);
            dev.teleportTo(x + 0.5, 71, 0.5);
            DorvavioEntity d = add(DORVAVIO_ENTITY, x + 0.5, 64, 0.5);
            return until(200, () -> d.getY() >= 69);
        }), "up");
        assertTrue(tries(x -> {
            set(x, 69, 0, Blocks.STONE);
            dev.teleportTo(x + 0.5, 64, 0.5);
            add(DORVAVIO_ENTITY, x + 0.5, 70, 0.5);
            return until(200, () -> any(WindCharge.class));
        }), "down");
        // ahead to the east, then to the north (head yaw -180)
        for (int[] d : new int[][] {{2, 0}, {0, -2}}) {
            assertTrue(tries(x -> {
                set(x + d[0], 63, d[1], Blocks.AIR);
                set(x + d[0], 64, d[1], Blocks.STONE);
                set(x + d[0], 65, d[1], Blocks.STONE);
                dev.teleportTo(x + 0.5 + 2 * d[0], 64, 0.5 + 2 * d[1]);
                add(DORVAVIO_ENTITY, x + 0.5, 64, 0.5);
                return until(200, () -> block(x + d[0], 63, d[1]) != Blocks.AIR);
            }), "ahead " + d[0] + " " + d[1]);
        }
    }

    boolean tries(java.util.function.IntPredicate attempt) {
        for (int i = 0; i < 5; i++) {
            // next is an instance field starting at 0, so attempts run at x 50, 100, 150 and so
            // on, and never share earlier builds.
            boolean done = attempt.test(next += 50);
            // Discards every Dorvavio entity after each attempt, successful or not, so leftovers
            // can't act on the next column.
            all(DorvavioEntity.class).forEach(Entity::discard);
            if (done) return true;
        }
        return false;
    }

    int next;

    DorvavioEntity spawnAt(int x) {
        // Spawns through EntityType.spawn with SPAWN_ITEM_USE; callers reroll until the held item
        // is the one they want.
        return DORVAVIO_ENTITY.get().spawn(lv, new BlockPos(x, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    @Test
    void dorvavioTntFleeRpgGunnerAndEvilCore() {
        lv.getGameRules().getRule(ModGameRules.TABAKERKA_ENABLED).set(false, g.server);
        // Up to 80 entities each live 200 ticks, until both a wind charge and primed TNT have
        // appeared somewhere.
        for (int i = 0; i < 80 && !(any(WindCharge.class) && any(PrimedTnt.class)); i++) {
            DorvavioEntity d = add(DORVAVIO_ENTITY, 100.5, 64, 0.5);
            until(200, () -> false);
            d.discard();
        }
        assertTrue(any(PrimedTnt.class) && any(WindCharge.class), "tnt");
        dev.setGameMode(GameType.CREATIVE);
        DorvavioEntity d;
        while ((d = add(DORVAVIO_ENTITY, -50.5, 64, 0.5)).getIsTerrorist()) d.discard();
        Entity tnt = add(() -> EntityType.TNT, -50, 64, 2);
        g.tick(30);
        assertTrue(d.distanceTo(tnt) > 5, "flee");
        d.discard();
        dev.setGameMode(GameType.SURVIVAL);
        assertTrue(tries(x -> {
            DorvavioEntity r;
            // far enough off that it shoots before it reaches Dev; its TNT, which would kill Dev, is cleared
            while (!(r = spawnAt(100)).getMainHandItem().is(ModItems.RPG.get())) r.discard();
            return until(400, () -> {
                // Primed TNT is discarded every tick while waiting for the RPG shot.
                all(PrimedTnt.class).forEach(Entity::discard);
                return g.recorded("sound neokerka:rpg_shot");
            });
        }), "rpg");
        // Removes leftover rockets before the tripod part starts.
        all(Rocket.class).forEach(Entity::discard);
        Tripod t = add(TRIPOD, -20.5, 64, 0.5);
        DorvavioEntity gunner = add(DORVAVIO_ENTITY, -23.5, 64, 0.5);
        // With setShouldMG, the entity must mount the tripod 3 blocks away and fire bullets that
        // it owns.
        gunner.setShouldMG(true);
        assertTrue(until(300, () -> any(Bullet.class)), "gunner");
        assertTrue(gunner.getVehicle() == t && all(Bullet.class).get(0).getOwner() == gunner);
        dev.setGameMode(GameType.CREATIVE);
        while (!(d = spawnAt(60)).getMainHandItem().is(ModBlocks.EVIL_CORE.get().asItem())) d.discard();
        g.tick(200);
        assertTrue(d.isRemoved() && lv.getBlockEntities().stream().anyMatch(e -> e instanceof EvilCoreBlockEntity));
    }

    boolean spawnable(int x, int y) {
        // Runs the Dorvavio placement rules at z 5 with a fresh random source.
        return SpawnPlacements.checkSpawnRules(DORVAVIO_ENTITY.get(), lv, EntitySpawnReason.COMMAND, new BlockPos(x, y, 5), RandomSource.create());
    }

    @Test
    void dorvavioSpawnRule() {
        assertTrue(spawnable(5, 64));
        // Position y 70 fails, while ground level at y 64 passes.
        assertFalse(spawnable(5, 70));
        for (int i = 0; i < 120; i++) add(TABAKERKA, 80.5, 64, i * 0.1);
        // 120 tabakerkas packed near x 80 block spawning there; peaceful difficulty blocks it
        // everywhere.
        assertFalse(spawnable(80, 64));
        g.server.setDifficulty(Difficulty.PEACEFUL, true);
        assertFalse(spawnable(5, 64));
    }

    @Test
    void blockpostsPlaceAnEvilCore() {
        List<String> names = new ArrayList<>(Neokerka.blockposts_lv1);
        names.addAll(Neokerka.blockposts_lv2);
        for (int i = 0; i < 7; i++) {
            // The first 7 names of the two lists combined are placed 10 blocks apart. The evil
            // core is expected 2 blocks below each placement origin; fewer than 7 names would make
            // names.get throw.
            StructurePlacerFromDatapack.placeFromDatapack(lv, names.get(i), new BlockPos(i * 10, 64, 0), -1);
            assertEquals(ModBlocks.EVIL_CORE.get(), block(i * 10, 62, 0));
        }
    }

    @Test
    void tabakerka() {
        add(TABAKERKA, 0.5, 64, 0.5);
        g.tick(3);
        dev.setGameMode(GameType.CREATIVE);
        lv.getGameRules().getRule(ModGameRules.EARRAPE_ENABLED).set(false, g.server);
        set(20, 64, 0, Blocks.STONE);
        add(TABAKERKA, 20.5, 64, 0.5);
        Entity far = add(TABAKERKA, 100.5, 64, 0.5);
        for (int i = 0; i < 200; i++) add(TABAKERKA, -100.5, 64, i + 0.5);
        g.tick(3);
        List<DorvavioEntity> ds = all(DorvavioEntity.class);
        // After these spawns exactly 12 Dorvavio entities are alive, and the guayando sound is
        // recorded at volume 1.00 and at 0.10.
        assertEquals(12, ds.size());
        assertTrue(g.recorded("sound neokerka:guayando HOSTILE 1.00") && g.recorded("sound neokerka:guayando HOSTILE 0.10"));
        g.tick(77);
        assertTrue(g.recorded("particle minecraft:mycelium") && g.recorded("particle neokerka:signal "));
        g.tick(1730);
        // After 1813 ticks in total the tabakerka 100 blocks away is gone. 600 ticks later every
        // summoned Dorvavio entity is removed, with campfire smoke.
        assertTrue(far.isRemoved());
        g.tick(600);
        assertTrue(ds.stream().allMatch(Entity::isRemoved) && g.recorded("particle minecraft:campfire_cosy_smoke"));
    }

    @Test
    void komar() {
        TamableAnimal k = add(KOMAR, 5.5, 66, 0.5);
        g.tick(5);
        // Within 5 ticks the komar spawned near dev takes dev as owner, and a data packet goes to
        // dev.
        assertTrue(k.getOwner() == dev && g.recorded("packet Dev neokerka:komar_to_client_data"));
        dev.teleportTo(20.5, 64, 0.5);
        g.tick(60);
        // After dev moves 15 blocks away, the komar follows to within 6 blocks. After 1800 ticks
        // dev has malaria, and 600 ticks later the komar is gone.
        assertTrue(k.distanceTo(dev) < 6);
        g.tick(1740);
        assertTrue(dev.hasEffect(ModEffects.MALARIA));
        g.tick(600);
        assertTrue(k.isRemoved());
        LivingEntity hit = add(KOMAR, 40.5, 66, 0.5);
        hit.hurt(lv.damageSources().fall(), 5);
        // A hit of 5 fall damage leaves it at exactly 1 health. A second hit 11 ticks later kills
        // it and triggers the splat client particle.
        assertEquals(1, hit.getHealth());
        g.tick(11);
        hit.hurt(lv.damageSources().fall(), 5);
        assertTrue(hit.isDeadOrDying() && g.recorded("clientparticle neokerka:splat"));
    }

    @Test
    void neyasyt() {
        com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt n = add(NEYASYT, 50.5, 64, 0.5);
        Entity gone = add(NEYASYT, 300.5, 64, 0.5);
        g.tick(20);
        // Within 20 ticks the neyasyt 50 blocks away targets dev, and the one 300 blocks away is
        // removed.
        assertTrue(dev.getUUID().equals(n.getTargetPlayerUUID()) && gone.isRemoved());
        g.tick(10);
        // 10 ticks later it is at x 49, 1.5 blocks closer than where it spawned at 50.5.
        assertEquals(49, n.getX(), 1e-6);
        assertTrue(g.recorded("clientsound neokerka:neyasyt_far"));
        // Generic kill damage is refused. Once moved 350 blocks away, it is removed within 1800
        // ticks.
        assertFalse(n.hurt(lv.damageSources().source(DamageTypes.GENERIC_KILL), 5));
        n.setPos(350.5, 64, 0.5);
        g.tick(1800);
        assertTrue(n.isRemoved());
    }

    @Test
    void neyasytDistanceBands() {
        Entity n = add(NEYASYT, 20.5, 64, 0.5);
        g.tick(30);
        // At 20 blocks dev gets darkness but not blindness; at 10 blocks dev gets blindness.
        assertTrue(dev.hasEffect(MobEffects.DARKNESS) && !dev.hasEffect(MobEffects.BLINDNESS));
        assertTrue(g.recorded("clientsound neokerka:neyasyt_close"));
        n.setPos(10.5, 64, 0.5);
        g.tick(10);
        assertTrue(dev.hasEffect(MobEffects.BLINDNESS));
        n.setPos(1.5, 64, 0.5);
        g.tick(10);
        // At 1 block the neyasyt disappears, plays the screamer sound and kills dev with the
        // neyasyt_kill message.
        assertTrue(n.isRemoved() && g.recorded("sound neokerka:neyasyt_skrimer"));
        assertTrue(g.recorded("message Dev Dev died (neyasyt_kill)"));
    }

    @Test
    void resupplyFallsLandsAndCrushes() {
        Resupply p = pod(0.5, 100, 60);
        // Targeting y -200 from y -50 must leave the bedrock at the bottom of the world in place.
        // The pod at x 30 must not destroy the antenna under it.
        pod(20.5, -50, -200);
        pod(10.5, 80, 100);
        set(30, 63, 0, ModBlocks.ANTENNA.get());
        pod(30.5, 70, 0);
        dev.teleportTo(10.5, 64, 0.5);
        // Runs until the pod has lived 60 ticks; y holds the previous tick's height, so each step
        // can fall at most 1.5 blocks.
        for (double y = 100; p.tickCount < 60; y = p.getY()) {
            g.tick(1);
            assertTrue(y - p.getY() <= 1.5);
        }
        assertTrue(p.getLanded() && p.hasEffect(MobEffects.GLOWING) && p.getY() <= 60);
        assertTrue(block(20, -64, 0) == Blocks.BEDROCK && block(30, 63, 0) == ModBlocks.ANTENNA.get());
        // Dev, standing under the pod at x 10, ends with about 5 health, give or take 1.
        assertEquals(5, dev.getHealth(), 1);
    }

    @Test
    void resupplyDropOrderAndBreak() {
        dev.setGameMode(GameType.CREATIVE);
        dev.setYRot(180);
        List<Resupply> pods = List.of(pod(0.5, 64, 99), pod(5.5, 64, 99));
        // 12 ticks let both pods land before they are opened.
        g.tick(12);
        int c = 0;
        for (Resupply r : pods) {
            boolean tw = r.getHasTypewriter();
            List<Item> got = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                int n = all(ItemEntity.class).size();
                dev.interactOn(r, MAIN_HAND);
                // Any new item entity from an interaction is recorded as one drop.
                if (all(ItemEntity.class).size() > n) got.add(all(ItemEntity.class).get(n).getItem().getItem());
            }
            // A pod with the typewriter flag drops the typewriter first.
            if (tw) assertEquals(ModItems.VORKUTA_TYPEWRITER.get(), got.remove(0));
            assertTrue(got.size() >= 1 && got.size() <= 5);
            // The remaining 1 to 5 drops follow DROP_POOL in order, wrapping every 9. c carries on
            // from the first pod into the second, so the order is shared between pods.
            for (Item i : got) assertEquals(GlobalResupplyDropListSavedData.DROP_POOL[c++ % 9].getItem(), i);
        }
        // The saved-data counter must equal the total number of pool drops.
        assertEquals(c, lv.getDataStorage().computeIfAbsent(GlobalResupplyDropListSavedData.ID).getCnt());
        g.tick(40);
        for (ItemEntity drop : all(ItemEntity.class)) {
            // Dev is moved onto each drop and 2 ticks are allowed for pickup; afterwards no drops
            // remain and no pool entry is empty.
            dev.teleportTo(drop.getX(), drop.getY(), drop.getZ());
            g.tick(2);
        }
        assertTrue(all(ItemEntity.class).isEmpty() && Arrays.stream(GlobalResupplyDropListSavedData.DROP_POOL).noneMatch(ItemStack::isEmpty));
        dev.setItemInHand(MAIN_HAND, new ItemStack(Items.IRON_PICKAXE));
        // Up to 40 pods are opened with an iron pickaxe, 8 times each, and every pod must be gone.
        // Eventually one explodes and the pickaxe-break sound plays.
        for (int k = 0; k < 40 && !g.recorded("explosion"); k++) {
            Resupply r = pod(0.5, 64, 99);
            g.tick(12);
            for (int i = 0; i < 8; i++) dev.interactOn(r, MAIN_HAND);
            assertTrue(r.isRemoved());
        }
        assertTrue(g.recorded("explosion") && g.recorded("sound minecraft:entity.item.break"));
    }

    @Test
    void tripod() {
        Tripod t = add(TRIPOD, 3.5, 64, 0.5);
        dev.interactOn(t, MAIN_HAND);
        assertEquals(t, dev.getVehicle());
        // A riding-jump packet makes the mounted tripod fire a bullet with damage 10 along its
        // view direction.
        dev.connection.handlePlayerCommand(new ServerboundPlayerCommandPacket(dev, ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP, 50));
        g.tick(2);
        Bullet b = all(Bullet.class).get(0);
        assertTrue(b.getDamage() == 10 && b.getDeltaMovement().normalize().dot(t.getViewVector(1)) > 0.9 && g.recorded("sound neokerka:tripod"));
        dev.stopRiding();
        float yaw = t.getYRot();
        g.tick(1);
        // Without a rider, the tripod turns 3 degrees of yaw per tick.
        assertEquals(yaw + 3, t.getYRot());
        dev.setShiftKeyDown(true);
        dev.interactOn(t, MAIN_HAND);
        // A sneaking interaction removes the tripod and drops its spawn egg without mounting it.
        assertTrue(t.isRemoved() && all(ItemEntity.class).get(0).getItem().is(ModItems.TRIPOD_SPAWN_EGG.get()) && dev.getVehicle() == null);
    }

    @Test
    void crystalShieldAndBurlak() {
        // The anonymous subclass sets the crystal's position in its initializer. Adding it to the
        // level is expected to create a CrystalShield and a Burlak.
        lv.addFreshEntity(new EndCrystal(EntityType.END_CRYSTAL, lv) {{ setPos(10.5, 64, 0.5); }});
        CrystalShield s = all(CrystalShield.class).get(0);
        Burlak b = all(Burlak.class).get(0);
        dev.teleportTo(10.5, 64, 0.5);
        g.tick(1);
        // Standing at the crystal costs dev 2 health within one tick. Discarding the crystal
        // brings back exactly one crystal on the next tick.
        assertEquals(18, dev.getHealth());
        all(EndCrystal.class).forEach(Entity::discard);
        g.tick(1);
        assertEquals(1, all(EndCrystal.class).size());
        float hp = b.getHealth();
        lv.explode(null, b.getX(), b.getY(), b.getZ(), 3, Level.ExplosionInteraction.MOB);
        // The Burlak is immune to explosion damage. When a fall hit kills it, the shield is
        // removed and a power-6 explosion is recorded.
        assertEquals(hp, b.getHealth());
        b.hurt(lv.damageSources().fall(), 100);
        g.tick(1);
        assertTrue(s.isRemoved() && MinecraftServer.RECORD.stream().anyMatch(l -> l.matches("explosion .* 6.00")));
    }

    @Test
    void burlakRunsOffFromPlayersBetween12And48Blocks() {
        lv.addFreshEntity(new EndCrystal(EntityType.END_CRYSTAL, lv) {{ setPos(20.5, 64, 0.5); }});
        Burlak b = all(Burlak.class).get(0);
        dev.setGameMode(GameType.CREATIVE);
        // Within 3 ticks the Burlak starts moving without any target while dev, in creative, is 20
        // blocks away.
        assertTrue(until(3, () -> !b.getNavigation().isDone()));
        assertNull(b.getTarget());
        PoSyebamGoal goal = new PoSyebamGoal(b, 1.5);
        assertTrue(goal.canUse());
        // The goal applies at 20 blocks but not at 8 or 60.
        for (double z : new double[] {8, 60}) {
            dev.teleportTo(b.getX(), b.getY(), b.getZ() + z);
            assertFalse(goal.canUse());
        }
    }

    @Test
    void onlyGenericKillHurtsPodTripodShield() {
        for (Supplier<? extends EntityType<?>> type : List.of(RESUPPLY, TRIPOD, CRYSTAL_SHIELD)) {
            LivingEntity e = add(type, 30.5, 64, 0.5);
            // Fall damage is refused, but generic kill damage goes through.
            assertFalse(e.hurt(lv.damageSources().fall(), 5));
            assertTrue(e.hurt(lv.damageSources().source(DamageTypes.GENERIC_KILL), 5));
        }
    }

    net.minecraft.nbt.CompoundTag save(Entity e) {
        // Writes the entity without its type id, using the level's registry access and ignoring
        // reported problems.
        TagValueOutput out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, lv.registryAccess());
        e.saveWithoutId(out);
        return out.buildResult();
    }

    @Test
    void savingRoundTrips() {
        dev.setGameMode(GameType.CREATIVE);
        for (Supplier<? extends EntityType<?>> type : List.of(DORVAVIO_ENTITY, TABAKERKA, KOMAR, NEYASYT, RESUPPLY, TRIPOD, CRYSTAL_SHIELD, BURLAK)) {
            Entity e = add(type, 50.5, 64, 0.5), copy = type.get().create(lv, EntitySpawnReason.COMMAND);
            // Living entities get an RPG in hand so held equipment goes through the save too.
            if (e instanceof LivingEntity l) l.setItemInHand(MAIN_HAND, new ItemStack(ModItems.RPG.get()));
            if (e instanceof DorvavioEntity d) d.setShouldDespawn(true);
            g.tick(5);
            var tag = save(e);
            copy.load(TagValueInput.create(ProblemReporter.DISCARDING, lv.registryAccess(), tag));
            // Loads the saved tag into a new instance and saves it again; equal strings mean every
            // saved field read back unchanged.
            assertEquals(tag.toString(), save(copy).toString());
        }
        com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt n = add(NEYASYT, 200.5, 64, 0.5), copy = NEYASYT.get().create(lv, EntitySpawnReason.COMMAND);
        // The copy is loaded from saved data with the target UUID set. After being added 200
        // blocks out, it must stay and move toward dev, below x 198, within 20 ticks.
        n.setTargetPlayerUUID(dev.getUUID());
        copy.load(TagValueInput.create(ProblemReporter.DISCARDING, lv.registryAccess(), save(n)));
        n.discard();
        copy.setPos(200.5, 64, 0.5);
        lv.addFreshEntity(copy);
        g.tick(20);
        assertTrue(!copy.isRemoved() && copy.getX() < 198);
    }
}
