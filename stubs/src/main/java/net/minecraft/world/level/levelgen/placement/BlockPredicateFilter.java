// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BlockPredicateFilter.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementModifier {
    private final BlockPredicate predicate;

    private BlockPredicateFilter(BlockPredicate predicate) {
        this.predicate = predicate;
    }

    public static BlockPredicateFilter forPredicate(BlockPredicate predicate) {
        return new BlockPredicateFilter(predicate);
    }

    public BlockPredicate predicate() {
        return predicate;
    }

    @Override
    protected String typeId() {
        return "minecraft:block_predicate_filter";
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = super.toJson();
        o.add("predicate", predicate.toJson());
        return o;
    }
}
