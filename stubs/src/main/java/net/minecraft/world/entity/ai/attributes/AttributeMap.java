// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        Double base = supplier.values.get(attribute);
        return base == null ? null : attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a, base));
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return supplier.values.containsKey(attribute);
    }
}
