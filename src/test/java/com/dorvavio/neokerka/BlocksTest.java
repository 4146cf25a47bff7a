/*
 * Checks the mod's blocks on a server level: the player dev uses stacks on block faces, the game
 * is ticked, and assertions read block states, shapes, drops, effects, spawned entities and
 * strings the harness recorded. place goes through normal item use on the block below, while set
 * writes a state directly and skips placement rules. Most positions are offsets of p = (3, 64, 3).
 */
package com.dorvavio.neokerka;

import static com.dorvavio.neokerka.block.ModBlocks.*;
import static com.dorvavio.neokerka.block.custom.DirectionBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorvavio.neokerka.block.custom.*;
import com.dorvavio.neokerka.blockentities.antenna.AntennaBlockEntity;
import com.dorvavio.neokerka.effect.ModEffects;
import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;
import com.dorvavio.neokerka.item.ModItems;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class BlocksTest {
    private final TestGame g = new TestGame();
    private final ServerLevel lv = g.level();
    private final BlockPos p = new BlockPos(3, 64, 3);

    /**
     * The caller's stack object itself goes into the hand, so whatever the use consumes shows in
     * that stack's count afterwards; the hit point is the bottom centre of pos.
     */
    private void use(ItemStack stack, BlockPos pos, Direction face) {
        g.dev.setItemInHand(InteractionHand.MAIN_HAND, stack);
        g.dev.gameMode.useItemOn(g.dev, lv, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atBottomCenterOf(pos), face, pos, false));
    }

    /**
     * Clicks the top of the block below pos and returns what is at pos, which is air when
     * placement was refused.
     */
    private BlockState place(Supplier<? extends Block> block, BlockPos pos) {
        use(new ItemStack(block.get()), pos.below(), Direction.UP);
        return at(pos);
    }

    private BlockState at(BlockPos pos) {
        return lv.getBlockState(pos);
    }

    private void set(BlockPos pos, Block block) {
        lv.setBlock(pos, block.defaultBlockState(), 3);
    }

    private static List<Double> box(BlockState s) {
        // Null level and position are passed, so this suits only blocks whose shape comes from the
        // state alone.
        AABB a = s.getShape(null, null).bounds();
        return List.of(a.minX, a.minY, a.minZ, a.maxX, a.maxY, a.maxZ);
    }

    @Test
    void borshevik() {
        ItemStack stack = new ItemStack(BORSHEVIK.get(), 3);
        use(stack, p.below(), Direction.UP);
        // The second use clicks the existing block at p.above(); from three items one should
        // remain, with NUM 2 reported at both p and p.above().
        use(stack, p.above(), Direction.UP);
        assertEquals(List.of(2, 2, 1), List.of(at(p).getValue(Borshevik.NUM), at(p.above()).getValue(Borshevik.NUM), stack.getCount()));
        assertTrue(g.recorded("sound minecraft:block.grass.place"));

        // Ticks one at a time until a borshevik appears east of p, giving random spreading at most
        // 30000 chances.
        for (int i = 0; i < 30000 && !at(p.east()).is(BORSHEVIK.get()); i++) g.tick(1);
        assertTrue(at(p.north().west().above()).is(BORSHEVIK.get()) && at(p).getValue(Borshevik.NUM) == 3);

        g.dev.setPos(3.5, 64, 3.5);
        g.tick(2);
        assertTrue(g.dev.getEffect(ModEffects.BORSHEVIK_POISON).getDuration() > 800 && g.dev.isOnFire());
        g.dev.removeEffect(ModEffects.BORSHEVIK_POISON);
        // dev is moved away first so standing contact adds no poison; the duration after breaking
        // then comes from the break alone, e.g. NUM 3 gives 300 * 3 = 900 ticks.
        g.dev.setPos(0.5, 64, 0.5);
        int num = at(p).getValue(Borshevik.NUM);
        g.dev.gameMode.destroyBlock(p);
        assertEquals(300 * num, g.dev.getEffect(ModEffects.BORSHEVIK_POISON).getDuration());
    }

    @Test
    void tabakStompPresses() {
        ItemStack stack = new ItemStack(TABAK_STOMP.get(), 4);
        use(stack, p.below(), Direction.UP);
        // Three items remain for these four uses, so NUM 4 equals the first placement plus three
        // more.
        for (int i = 0; i < 4; i++) use(stack, p, Direction.UP);
        assertEquals(4, at(p).getValue(TabakStomp.NUM));
        int falls = 0;
        // Each pass drops dev from y 65 at 0.6 downward and ticks twice; the block must survive 18
        // drops and break on the 19th.
        for (; falls < 30 && at(p).is(TABAK_STOMP.get()); falls++) {
            g.dev.setPos(3.5, 65, 3.5);
            g.dev.setDeltaMovement(0, -0.6, 0);
            g.tick(2);
        }
        assertEquals(19, falls);
        // Slots 0 to 40 span the whole player inventory, so the product may land anywhere in it.
        assertTrue(IntStream.range(0, 41).anyMatch(i -> g.dev.getInventory().getItem(i).is(ModItems.COMPRESSED_TABAK.get())));
    }

    @Test
    void tubes() {
        place(THIN_TUBE_RUSTED, p);
        assertTrue(place(THIN_TUBE_RUSTED, p.east()).getValue(WEST));
        assertTrue(at(p).getValue(EAST) && !at(p).getValue(MANUAL_MODE));
        use(ItemStack.EMPTY, p, Direction.UP);
        use(ItemStack.EMPTY, p, Direction.UP);
        assertTrue(at(p).getValue(UP));
    }

    @Test
    void facingBlocksFaceThePlacer() {
        int x = 0;
        for (Supplier<? extends Block> b : BLOCKS.getEntries()) {
            if (!(b.get() instanceof HorFacingBlock)) continue;
            // Yaw 180 faces north and -90 faces east, and the block must take the placer's facing.
            g.dev.setYRot(180);
            BlockState n = place(b, new BlockPos(x, 64, 5));
            g.dev.setYRot(-90);
            BlockState e = place(b, new BlockPos(x++, 64, 7));
            assertEquals(List.of(Direction.NORTH, Direction.EAST), List.of(n.getValue(HorFacingBlock.FACING), e.getValue(HorFacingBlock.FACING)));
            List<Double> a = box(n);
            // Rotating from north to east swaps x and z, so the east box is the north box with min
            // x and min z exchanged, and likewise the maxima.
            assertEquals(List.of(a.get(2), a.get(1), a.get(0), a.get(5), a.get(4), a.get(3)), box(e));
        }
        assertEquals(9, x);
        // The slate fence's default box is full in x and height but spans only 7/16 to 9/16 in z,
        // two pixels thick.
        assertEquals(List.of(0.0, 0.0, 7 / 16.0, 1.0, 1.0, 9 / 16.0), box(SLATE_FENCE.get().defaultBlockState()));
    }

    @Test
    void blocksDropWhatTheirLootTableGives() {
        set(p, CHERTITRA_ORE.get());
        // The first break is bare-handed; only one ItemEntity exists later, so this break dropped
        // nothing.
        g.dev.gameMode.destroyBlock(p);
        set(p, CHERTITRA_ORE.get());
        g.dev.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(net.minecraft.world.item.Items.IRON_PICKAXE));
        g.dev.gameMode.destroyBlock(p);
        List<ItemEntity> drops = g.all(ItemEntity.class);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).getItem().is(ModItems.CHERTITRA.get()) && drops.get(0).getItem().getCount() <= 3);
        set(p.north(), CHERTOPOLOH.get());
        lv.destroyBlock(p.north(), true);
        assertTrue(at(p.north()).isAir() && g.all(ItemEntity.class).size() == 1);
        lv.setBlock(p, RUSTY_METAL_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE), 3);
        g.dev.gameMode.destroyBlock(p);
        // Index 1 is the entity after the chertitra drop; breaking a double slab yields two slabs.
        assertEquals(2, g.all(ItemEntity.class).get(1).getItem().getCount());
    }

    @Test
    void chertopolohExplodesAndBurns() {
        place(CHERTOPOLOH, p);
        g.dev.setPos(3.5, 64, 3.5);
        g.tick(1);
        assertTrue(g.recorded("explosion 3.00 64.00 3.00 2.00") && g.dev.isOnFire());
        // The record is static and is cleared here so the next check sees only the explosion from
        // breaking the plant.
        MinecraftServer.RECORD.clear();
        g.dev.setRemainingFireTicks(0);
        g.dev.gameMode.destroyBlock(p);
        assertTrue(g.recorded("explosion 3.00 64.00 3.00 2.00") && g.dev.isOnFire());
        place(CHERTOPOLOH, p.north());
        // This Dorvavio stands inside the chertopoloh at p.north(), yet no explosion may be
        // recorded.
        g.spawn(ModEntityTypes.DORVAVIO_ENTITY.get(), 3.5, 64, 2.5);
        MinecraftServer.RECORD.clear();
        g.tick(1);
        assertFalse(g.recorded("explosion"));
    }

    @Test
    void razorWireLadderBush() {
        assertTrue(place(RAZOR_WIRE, p).is(BlockTags.SWORD_EFFICIENT));
        // dev starts at x 3.05 inside the wire's block, moving +x at 0.4 per tick; one tick later
        // its x speed must be below 0.1 and its health below 20.
        g.dev.setPos(3.05, 64, 3.5);
        g.dev.setDeltaMovement(0.4, 0, 0);
        g.tick(1);
        assertTrue(g.dev.getDeltaMovement().x < 0.1 && g.dev.getHealth() < 20);

        g.dev.setYRot(180);
        BlockState ladder = place(METAL_LADDER, p.west());
        assertTrue(ladder.is(BlockTags.CLIMBABLE));
        assertEquals(List.of(0.0, 0.0, 0.0, 1.0, 1.0, 3 / 16.0), box(ladder));

        assertTrue(place(TABAK_BUSH, p.north()).is(TABAK_BUSH.get()));
        set(p.south(), Blocks.COBBLESTONE);
        assertTrue(place(TABAK_BUSH, p.south().above()).isAir());
    }

    private AntennaBlockEntity antenna(BlockPos pos) {
        place(ANTENNA, pos);
        use(ItemStack.EMPTY, pos, Direction.NORTH);
        return (AntennaBlockEntity) lv.getBlockEntity(pos);
    }

    @Test
    void antennaCallsResupply() {
        place(PACKED_CHERTITRA_ORE_BLOCK, p);
        assertTrue(antenna(p.above()).isJigglin() && at(p).is(Blocks.COBBLESTONE));
        assertTrue(g.recorded("message Dev message.neokerka.resupply_arrived"));
        Resupply pod = g.all(Resupply.class).get(0);
        // The pod starts at y 320 with a horizontal distance squared of at most 200 (about 14.1
        // blocks) from the antenna column, and a target height within 6 of 65.
        assertTrue(pod.getY() == 320 && pod.distanceToSqr(3.5, 320, 3.5) <= 200 && Math.abs(pod.getTargetHeight() - 65) <= 6);
        g.tick(70);
        assertEquals(3, MinecraftServer.RECORD.stream().filter("packet Dev neokerka:antena_to_client_data"::equals).count());

        // No packed ore is placed under this second antenna, so it stays still and no second pod
        // appears.
        assertFalse(antenna(p.east()).isJigglin());
        assertEquals(1, g.all(Resupply.class).size());
    }

    @Test
    void evilCoreSpawnsDorvavios() {
        place(EVIL_CORE, p);
        g.tick(150);
        DorvavioEntity d = g.all(DorvavioEntity.class).get(0);
        assertTrue(d.hasEffect(MobEffects.GLOWING) && at(d.blockPosition()).canBeReplaced() && d.distanceToSqr(3.5, 64.5, 3.5) < 100);

        // 299 ticks here plus one after adding the tripod bring the total to 450; the newest
        // Dorvavio must then sit on the tripod with shouldMG set.
        g.tick(299);
        Tripod tripod = new Tripod(ModEntityTypes.TRIPOD.get(), lv);
        tripod.setPos(20.5, 64, 3.5);
        lv.addFreshEntity(tripod);
        g.tick(1);
        DorvavioEntity gunner = g.all(DorvavioEntity.class).getLast();
        assertTrue(gunner.distanceToSqr(tripod) == 0 && gunner.shouldMG);

        g.tick(149);
        assertSame(tripod, gunner.getVehicle());
        // At tick 600, a multiple of the 150 at which the first spawn showed up, twenty extra
        // Dorvavios keep the count from growing.
        for (int i = 0; i < 20; i++) g.spawn(ModEntityTypes.DORVAVIO_ENTITY.get(), 10.5, 64, 3.5);
        int count = g.all(DorvavioEntity.class).size();
        g.tick(1);
        assertEquals(count, g.all(DorvavioEntity.class).size());
    }

    @Test
    void goodCoreRegenerates() {
        place(GOOD_CORE, p);
        // Regeneration is absent at tick 149 and present at tick 150, lasting at least 99 ticks.
        g.tick(149);
        assertFalse(g.dev.hasEffect(MobEffects.REGENERATION));
        g.tick(1);
        assertTrue(g.dev.getEffect(MobEffects.REGENERATION).getDuration() >= 99);
    }

    @Test
    void blockEntitiesSaveAndLoad() {
        place(PACKED_CHERTITRA_ORE_BLOCK, p);
        // After three ticks, the antenna's update tag is loaded into a fresh antenna, which must
        // carry the jiggle flag and a jiggle time of 3.
        BlockEntity saved = antenna(p.above());
        g.tick(3);
        AntennaBlockEntity copy = (AntennaBlockEntity) load(ANTENNA, p.east(), saved.getUpdateTag(lv.registryAccess()));
        assertTrue(copy.isJigglin() && copy.getJiggleTime() == 3);

        CompoundTag tag = new CompoundTag();
        tag.putBoolean("has_placed", true);
        tag.putInt("particle_time", 7);
        assertEquals(tag.toString(), load(EVIL_CORE, p.west(), tag).getUpdateTag(lv.registryAccess()).toString());
        assertEquals(tag.toString(), load(GOOD_CORE, p.south(), tag).getUpdateTag(lv.registryAccess()).toString());
    }

    /**
     * Places the block normally, then replaces its entity's data from tag, discarding any read
     * problems.
     */
    private BlockEntity load(Supplier<? extends Block> block, BlockPos pos, CompoundTag tag) {
        place(block, pos);
        lv.getBlockEntity(pos).loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, lv.registryAccess(), tag));
        return lv.getBlockEntity(pos);
    }

    @Test
    void plantsNeedTheirGround() {
        BlockPos wet = new BlockPos(6, 64, 5), c1 = new BlockPos(8, 65, 3), c2 = new BlockPos(8, 65, 5);
        set(wet, Blocks.WATER);
        for (BlockPos c : List.of(p.east(), c1, c2)) set(c, Blocks.COBBLESTONE);
        assertTrue(place(BORSHEVIK, p.east().above()).isAir());

        assertTrue(place(TABAK_STOMP, wet).getValue(TabakStomp.WATERLOGGED));
        use(new ItemStack(TABAK_STOMP.get()), c1, Direction.EAST);
        assertTrue(at(c1.east()).isAir());
        place(TABAK_STOMP, c1.above());
        place(CHERTOPOLOH, c2.above());
        set(c1, Blocks.AIR);
        set(c2, Blocks.AIR);
        // Setting each ground block to air with neighbour updates must also remove the plant above
        // it.
        assertTrue(at(c1.above()).isAir() && at(c2.above()).isAir());
    }

    @Test
    void manualMode() {
        place(THIN_TUBE, p);
        // One empty-hand use puts the plain tube in manual mode and drops UP; a new east neighbour
        // then links in neither direction.
        use(ItemStack.EMPTY, p, Direction.UP);
        assertTrue(at(p).getValue(MANUAL_MODE) && !at(p).getValue(UP));
        assertFalse(place(THIN_TUBE, p.east()).getValue(WEST) || at(p).getValue(EAST));
    }

    @Test
    void poisonSparesShadeAndSunscreen() {
        // Cobblestone two blocks above p gives shade: dev is poisoned but not burning, and the
        // Dorvavio in the same block gets regeneration.
        place(BORSHEVIK, p);
        set(p.above(2), Blocks.COBBLESTONE);
        DorvavioEntity d = g.spawn(ModEntityTypes.DORVAVIO_ENTITY.get(), 3.5, 64, 3.5);
        g.dev.setPos(3.5, 64, 3.5);
        g.tick(2);
        assertTrue(g.dev.hasEffect(ModEffects.BORSHEVIK_POISON) && !g.dev.isOnFire() && d.hasEffect(MobEffects.REGENERATION));
        set(p.above(2), Blocks.AIR);
        g.dev.addEffect(new MobEffectInstance(ModEffects.SUNSCREEN_EFFECT, 2400));
        g.tick(2);
        assertFalse(g.dev.isOnFire());
    }
}
