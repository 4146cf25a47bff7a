/*
 * Drives the mod's event handlers through the server player Dev in a fresh TestGame. The tests
 * hurt Dev, use and drop items, break blocks, spawn entities, tick the world and respawn Dev. They
 * then check health, effects, the attached damage debt, spawned entities, advancements and
 * recorded packets. The helper hurt applies fall damage, items reads the 36 inventory slots, and
 * runUntil steps time in chunks aligned to Dev's tick count.
 */
package com.dorvavio.neokerka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.component.ModAttachmentTypes;
import com.dorvavio.neokerka.damage_sources.ModDamageTypes;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.burlak.Burlak;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class GameEventsTest {
    private final TestGame game = new TestGame();
    /**
     * Field initialisers run in declaration order, so game exists before dev and level are read
     * from it.
     */
    private final ServerPlayer dev = game.dev;
    private final ServerLevel level = game.level();

    @Test
    void snusTurnsMissingHealthAndDamageIntoDebtPaidOnExpiry() {
        hurt(6);
        ItemStack snus = new ItemStack(ModItems.SNUS.get());
        dev.setItemInHand(InteractionHand.MAIN_HAND, snus);
        dev.gameMode.useItem(dev, level, snus, InteractionHand.MAIN_HAND);
        game.tick(20);
        // After 20 ticks the effect must still have more than 780 ticks left, and using snus must
        // also have earned its advancement.
        assertTrue(dev.getEffect(ModEffects.SNUS_INVINCIBILITY).getDuration() > 780 && done("neokerka:snus_advancement"));
        assertEquals(20, dev.getHealth());
        assertEquals(6, dev.getData(ModAttachmentTypes.DAMAGE_DEBT));
        hurt(4);
        assertEquals(20, dev.getHealth());
        assertEquals(10, dev.getData(ModAttachmentTypes.DAMAGE_DEBT));
        game.tick(800);
        assertFalse(dev.hasEffect(ModEffects.SNUS_INVINCIBILITY));
        assertEquals(10, dev.getHealth());
        assertEquals(0, dev.getData(ModAttachmentTypes.DAMAGE_DEBT));
    }

    @Test
    void malariaDoublesDamage() {
        dev.addEffect(new MobEffectInstance(ModEffects.MALARIA, 200));
        hurt(3);
        // Malaria doubles the fall damage from 3 to 6, so health drops from 20 to 14.
        assertEquals(14, dev.getHealth());
    }

    @Test
    void breakingBorshevikPoisonsLivingEntitiesInTheBox() {
        BlockPos pos = new BlockPos(2, 64, 0);
        level.setBlock(pos, ModBlocks.BORSHEVIK.get().defaultBlockState(), 3);
        // The borshevik is at x 2, so the near Komar is 2 blocks away and the far one 10. Only the
        // near one may be poisoned.
        Komar near = game.spawn(ModEntityTypes.KOMAR.get(), 4, 64, 0), far = game.spawn(ModEntityTypes.KOMAR.get(), 12, 64, 0);
        dev.gameMode.destroyBlock(pos);
        assertEquals(600, dev.getEffect(ModEffects.BORSHEVIK_POISON).getDuration());
        assertTrue(near.hasEffect(ModEffects.BORSHEVIK_POISON));
        assertFalse(far.hasEffect(ModEffects.BORSHEVIK_POISON));
    }

    @Test
    void playerTicksSendDancingAndSpawnTabakerkasKomarNeyasyt() {
        game.tick(5);
        assertTrue(game.recorded("packet Dev neokerka:kazak_anim_to_client_data"));
        // Waits up to 20 periods of 600 ticks for a Tabakerka, then up to 10 periods of 6000 for a
        // Komar owned by Dev.
        assertTrue(runUntil(600, 20, () -> !game.all(Tabakerka.class).isEmpty()));
        assertTrue(runUntil(6000, 10, () -> game.all(Komar.class).stream().anyMatch(k -> k.getOwner() == dev)));
        // With stone just above Dev's head, a Neyasyt must appear within 150 periods of 1200 ticks
        // and more than 90 blocks from Dev.
        level.setBlock(new BlockPos(0, 66, 0), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(runUntil(1200, 150, () -> !game.all(Neyasyt.class).isEmpty()));
        assertTrue(game.all(Neyasyt.class).get(0).distanceTo(dev) > 90);
    }

    @Test
    void noTabakerkasNearAGoodCoreOrWithTheRuleOff() {
        // Eight periods of 600 ticks with a good core three blocks off must bring no Tabakerka.
        // The same must hold after the core is removed and the rule is turned off.
        level.setBlock(new BlockPos(3, 64, 3), ModBlocks.GOOD_CORE.get().defaultBlockState(), 3);
        game.tick(600 * 8);
        assertTrue(game.all(Tabakerka.class).isEmpty());
        level.setBlock(new BlockPos(3, 64, 3), Blocks.AIR.defaultBlockState(), 3);
        game.server.getGameRules().getRule(ModGameRules.TABAKERKA_ENABLED).set(false, game.server);
        game.tick(600 * 8);
        assertTrue(game.all(Tabakerka.class).isEmpty());
    }

    @Test
    void addedCrystalGetsAShieldAndBurlakAndOutlivesItsExplosion() {
        // Adding an end crystal spawns exactly one shield at the crystal's own position and a
        // Burlak at y 75, five above the crystal, which targets that shield by UUID.
        EndCrystal crystal = game.spawn(EntityType.END_CRYSTAL, 10, 70, 10);
        List<CrystalShield> shields = game.all(CrystalShield.class);
        Burlak burlak = game.all(Burlak.class).get(0);
        assertEquals(1, shields.size());
        assertEquals(0, crystal.distanceTo(shields.get(0)));
        assertEquals(75, burlak.getY());
        assertEquals(shields.get(0).getUUID(), burlak.getTargetShield());
        // A hit removes the crystal without any explosion record and puts a new crystal at the
        // same spot.
        crystal.hurtServer(level, dev.damageSources().fall(), 1);
        assertTrue(crystal.isRemoved());
        assertFalse(game.recorded("explosion"));
        assertEquals(0, game.all(EndCrystal.class).get(0).distanceTo(crystal));
        // A further crystal at the same spot leaves one shield and one Burlak in total.
        game.spawn(EntityType.END_CRYSTAL, 10, 70, 10);
        assertEquals(1, game.all(CrystalShield.class).size());
        assertEquals(1, game.all(Burlak.class).size());
    }

    private boolean done(String advancement) {
        // getOrStartProgress creates progress if none exists, so an advancement that was never
        // touched reads as not done.
        return dev.getAdvancements().getOrStartProgress(game.server.getAdvancements().get(ResourceLocation.parse(advancement))).isDone();
    }

    @Test
    void gettingChertitraEarnsItsAdvancementAndReward() {
        // Gaining chertitra and ticking once earns its advancement and exactly one oscilogram as
        // the reward.
        dev.getInventory().add(new ItemStack(ModItems.CHERTITRA.get()));
        game.tick(1);
        assertTrue(done("neokerka:chertitra_advancement"));
        assertEquals(1, dev.getInventory().countItem(ModItems.OSCILOGRAM.get()));
    }

    @Test
    void tabakerkasComeUndergroundBesideATorch() {
        // Clears a 35 by 35 space, two blocks tall, at y 30 and 31, then puts a torch next to the
        // spot Dev is teleported to.
        for (int x = -17; x <= 17; x++) {
            for (int z = -17; z <= 17; z++) {
                level.setBlock(new BlockPos(x, 30, z), Blocks.AIR.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, 31, z), Blocks.AIR.defaultBlockState(), 3);
            }
        }
        level.setBlock(new BlockPos(1, 30, 0), Blocks.TORCH.defaultBlockState(), 3);
        dev.teleportTo(0.5, 30, 0.5);
        assertTrue(runUntil(600, 8, () -> !game.all(Tabakerka.class).isEmpty()));
    }

    @Test
    void respawnKitGivesZuckerDustAndWhatTheAdvancementsEarn() {
        // Awards every criterion of these four advancements, so each of them counts as done.
        for (String id : List.of("minecraft:story/upgrade_tools", "minecraft:story/deflect_arrow", "neokerka:snus_advancement", "neokerka:chertitra_advancement")) {
            var holder = game.server.getAdvancements().get(ResourceLocation.parse(id));
            holder.value().criteria().keySet().forEach(c -> dev.getAdvancements().award(holder, c));
        }
        Set<Item> seen = new HashSet<>();
        // Over 300 respawns, each kit must have either no dust or 11 to 20 of it, plus exactly one
        // oscilogram. Across all runs, every listed item must show up at least once.
        for (int i = 0; i < 300; i++) {
            game.server.getPlayerList().respawn(dev, false, Entity.RemovalReason.KILLED);
            int dust = dev.getInventory().countItem(ModItems.ZUCKER_DUST.get());
            // && binds tighter than ||, so this reads as dust == 0 or dust in 11..20.
            assertTrue(dust == 0 || dust >= 11 && dust <= 20);
            assertEquals(1, dev.getInventory().countItem(ModItems.OSCILOGRAM.get()));
            seen.addAll(items());
        }
        assertTrue(seen.containsAll(List.of(ModItems.ZUCKER_DUST.get(), Items.STONE_PICKAXE, Items.STONE_SWORD, ModItems.SNUS.get(), Items.SHIELD, ModItems.OSCILOGRAM.get())));
    }

    @Test
    void withoutAdvancementsTheKitIsOnlyZuckerDust() {
        for (int i = 0; i < 20; i++) {
            game.server.getPlayerList().respawn(dev, false, Entity.RemovalReason.KILLED);
            // Without advancements, each of 20 respawns may leave only zucker dust or empty slots.
            assertTrue(items().stream().allMatch(item -> item == ModItems.ZUCKER_DUST.get() || item == Items.AIR));
        }
    }

    @Test
    void tossingAntennaVorkutaAndRpg() {
        // Tossing a stack of 3 antennas replaces the thrown item entity with a BuffItemEntity that
        // keeps the count and the motion.
        var tossed = dev.drop(new ItemStack(ModBlocks.ANTENNA.get().asItem(), 3), false, true);
        BuffItemEntity buff = game.all(BuffItemEntity.class).get(0);
        assertTrue(tossed.isRemoved());
        assertEquals(3, buff.getItem().getCount());
        assertEquals(tossed.getDeltaMovement(), buff.getDeltaMovement());
        // Dropping the Vorkuta typewriter or the RPG sends Dev a packet for it.
        dev.drop(new ItemStack(ModItems.VORKUTA_TYPEWRITER.get()), false, true);
        assertTrue(game.recorded("packet Dev neokerka:vorkuta_hold_cancel_to_client_data"));
        dev.drop(new ItemStack(ModItems.RPG.get()), false, true);
        assertTrue(game.recorded("packet Dev neokerka:rpg_hold_anim_to_client_data"));
    }

    @Test
    void eachLivingModEntityHasItsAttributes() {
        List<Supplier<? extends EntityType<? extends LivingEntity>>> types = List.of(ModEntityTypes.DORVAVIO_ENTITY,
                ModEntityTypes.NEYASYT, ModEntityTypes.RESUPPLY, ModEntityTypes.TRIPOD, ModEntityTypes.KOMAR, ModEntityTypes.CRYSTAL_SHIELD, ModEntityTypes.BURLAK);
        // Expected maximum health, paired by index with the types above.
        List<Float> health = List.of(15f, 999f, 150f, 50f, 2f, 150f, 25f);
        for (int i = 0; i < types.size(); i++) {
            LivingEntity entity = types.get(i).get().create(level, EntitySpawnReason.COMMAND);
            assertEquals(health.get(i), entity.getMaxHealth());
        }
    }

    @Test
    void debtSparesSnusAndNeyasytDamageAndIsPaidOnRemoval() {
        dev.addEffect(new MobEffectInstance(ModEffects.SNUS_INVINCIBILITY, 800));
        // Neyasyt kill damage skips the debt and takes 3 at once, giving 17. Later fall damage of
        // 5 goes to debt, so health stays 17. Removing the effect by hand pays it, giving 12.
        dev.hurtServer(level, dev.damageSources().source(ModDamageTypes.NEYASYT_KILL), 3);
        assertEquals(17, dev.getHealth());
        game.tick(20);
        hurt(5);
        assertEquals(17, dev.getHealth());
        game.tick(20);
        dev.removeEffect(ModEffects.SNUS_INVINCIBILITY);
        assertEquals(12, dev.getHealth());
        assertEquals(0, dev.getData(ModAttachmentTypes.DAMAGE_DEBT));
        // A second removal returns false because the effect is already gone.
        assertFalse(dev.removeEffect(ModEffects.SNUS_INVINCIBILITY));
    }

    private void hurt(float amount) {
        dev.hurtServer(level, dev.damageSources().fall(), amount);
    }

    private List<Item> items() {
        // Slots 0 to 35. An empty slot shows up as Items.AIR.
        return IntStream.range(0, 36).mapToObj(s -> dev.getInventory().getItem(s).getItem()).toList();
    }

    private boolean runUntil(int ticks, int tries, BooleanSupplier done) {
        // Each step runs enough ticks to bring Dev's tickCount to the next multiple of ticks. With
        // ticks 600 and tickCount 5, that is 595. The condition is checked before each step and
        // once more at the end.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) game.tick(ticks - dev.tickCount % ticks);
        return done.getAsBoolean();
    }
}
