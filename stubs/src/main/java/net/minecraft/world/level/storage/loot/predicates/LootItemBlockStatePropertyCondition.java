// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition (its own builder).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootItemBlockStatePropertyCondition implements LootItemCondition, LootItemCondition.Builder {
    private final Block block;
    private StatePropertiesPredicate properties = new StatePropertiesPredicate(Map.of());

    private LootItemBlockStatePropertyCondition(Block block) {
        this.block = block;
    }

    public static LootItemBlockStatePropertyCondition hasBlockStateProperties(Block block) {
        return new LootItemBlockStatePropertyCondition(block);
    }

    public LootItemBlockStatePropertyCondition setProperties(StatePropertiesPredicate.Builder properties) {
        this.properties = properties.build();
        return this;
    }

    @Override
    public LootItemCondition build() {
        // Returns this same mutable object, unlike the game's separate builder, so later
        // setProperties calls also change conditions already built.
        return this;
    }

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.getOptionalParameter(LootContextParams.BLOCK_STATE);
        return state != null && state.getBlock() == block && properties.matches(state);
    }

    @Override
    public LootItemConditionType getType() {
        // Null here, where the game returns the block_state_property type.
        return null;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:block_state_property");
        o.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        o.add("properties", new Gson().toJsonTree(properties.properties()));
        return o;
    }

    @SuppressWarnings("unchecked")
    static LootItemBlockStatePropertyCondition fromJson(JsonObject o) {
        LootItemBlockStatePropertyCondition c = new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(o.get("block").getAsString())));
        c.properties = new StatePropertiesPredicate(new Gson().fromJson(o.get("properties"), Map.class));
        return c;
    }
}
