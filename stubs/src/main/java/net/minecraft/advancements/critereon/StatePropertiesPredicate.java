// Stand-in for Minecraft's net.minecraft.advancements.critereon.StatePropertiesPredicate.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(List<PropertyMatcher> properties) {

    public boolean matches(BlockState state) {
        for (PropertyMatcher matcher : properties) {
            if (!matcher.match(state)) return false;
        }
        return true;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        for (PropertyMatcher m : properties) o.addProperty(m.name(), m.value());
        return o;
    }

    public static StatePropertiesPredicate fromJson(JsonObject o) {
        List<PropertyMatcher> list = new ArrayList<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
            list.add(new PropertyMatcher(e.getKey(), e.getValue().getAsString()));
        }
        return new StatePropertiesPredicate(List.copyOf(list));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static String valueName(Property property, Comparable value) {
        return property.getName(value);
    }

    /** An exact value of the named property (the game's ExactMatcher). */
    public record PropertyMatcher(String name, String value) {
        public boolean match(BlockState state) {
            for (Property<?> property : state.getProperties()) {
                if (property.getName().equals(name)) {
                    return valueName(property, state.getValue(property)).equals(value);
                }
            }
            return false;
        }
    }

    public static class Builder {
        private final List<PropertyMatcher> matchers = new ArrayList<>();

        private Builder() {
        }

        public static Builder properties() {
            return new Builder();
        }

        public Builder hasProperty(Property<?> property, String value) {
            matchers.add(new PropertyMatcher(property.getName(), value));
            return this;
        }

        public Builder hasProperty(Property<Integer> property, int value) {
            return hasProperty(property, Integer.toString(value));
        }

        public Builder hasProperty(Property<Boolean> property, boolean value) {
            return hasProperty(property, Boolean.toString(value));
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            return hasProperty(property, property.getName(value));
        }

        public Optional<StatePropertiesPredicate> build() {
            return Optional.of(new StatePropertiesPredicate(List.copyOf(matchers)));
        }
    }
}
