// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class ApplyExplosionDecay extends LootItemConditionalFunction {
    ApplyExplosionDecay(List<LootItemCondition> predicates) {
        super("minecraft:explosion_decay", predicates);
    }

    public static LootItemConditionalFunction.Builder explosionDecay() {
        return new Builder(ApplyExplosionDecay::new);
    }

    // Each item survives with chance 1 / radius.
    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        Float radius = context.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
        if (radius == null) return stack;
        int kept = 0;
        for (int i = 0; i < stack.getCount(); i++) {
            if (context.getRandom().nextFloat() <= 1.0F / radius) kept++;
        }
        stack.setCount(kept);
        return stack;
    }
}
