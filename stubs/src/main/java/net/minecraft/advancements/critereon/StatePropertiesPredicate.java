// Stand-in for Minecraft's net.minecraft.advancements.critereon.StatePropertiesPredicate: exact values by property name.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> properties) {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean matches(BlockState state) {
        int matched = 0;
        for (Property p : state.getProperties()) {
            String value = properties.get(p.getName());
            if (value != null && !value.equals(p.getName(state.getValue(p)))) return false;
            if (value != null) matched++;
        }
        return matched == properties.size();
    }

    public static class Builder {
        private final Map<String, String> properties = new LinkedHashMap<>();

        public static Builder properties() {
            return new Builder();
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            // Setting the same property twice keeps only the last value, unlike the game's
            // builder, which keeps both matchers so that both must hold.
            properties.put(property.getName(), property.getName(value));
            return this;
        }

        public StatePropertiesPredicate build() {
            return new StatePropertiesPredicate(properties);
        }
    }
}
