// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.Optional;
import java.util.Set;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemBlockStatePropertyCondition(Holder<Block> block, Optional<StatePropertiesPredicate> properties)
        implements LootItemCondition {

    public static Builder hasBlockStateProperties(Block block) {
        return new Builder(block);
    }

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.getOptionalParameter(LootContextParams.BLOCK_STATE);
        return state != null && state.getBlock() == block.value()
                && properties.map(p -> p.matches(state)).orElse(true);
    }

    @Override
    public LootItemConditionType getType() {
        return null;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:block_state_property");
        o.addProperty("block", String.valueOf(BuiltInRegistries.BLOCK.getKey(block.value())));
        properties.ifPresent(p -> o.add("properties", p.toJson()));
        return o;
    }

    static LootItemBlockStatePropertyCondition fromJson(JsonObject o) {
        Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(o.get("block").getAsString()));
        Optional<StatePropertiesPredicate> props = o.has("properties")
                ? Optional.of(StatePropertiesPredicate.fromJson(o.getAsJsonObject("properties"))) : Optional.empty();
        return new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.wrapAsHolder(block), props);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private Optional<StatePropertiesPredicate> properties = Optional.empty();

        public Builder(Block block) {
            this.block = block;
        }

        public Builder setProperties(StatePropertiesPredicate.Builder properties) {
            this.properties = properties.build();
            return this;
        }

        @Override
        public LootItemCondition build() {
            return new LootItemBlockStatePropertyCondition(BuiltInRegistries.BLOCK.wrapAsHolder(block), properties);
        }
    }
}
