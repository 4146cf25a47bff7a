// Stand-in for Minecraft's net.minecraft.world.level.GameRules: each game's rules start at their defaults.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    // Stand-in: the registered rules, in order, for /gamerule (all of them boolean here).
    public static final List<Key<BooleanValue>> BOOLEAN_RULES = new ArrayList<>();
    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    /**
     * Registering a name twice adds a second key here, where Minecraft throws on a duplicate rule
     * id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, type.value);
        BOOLEAN_RULES.add((Key<BooleanValue>) key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.value.copy());
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public enum Category {
        MISC
    }

    public record Key<T extends Value<T>>(String getId, T value) {
    }

    public record Type<T extends Value<T>>(T value) {
    }

    public abstract static class Value<T extends Value<T>> {
        protected abstract T copy();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> create(boolean defaultValue) {
            BooleanValue v = new BooleanValue();
            v.value = defaultValue;
            return new Type<>(v);
        }

        public boolean get() {
            return value;
        }

        /**
         * The server argument is ignored here; Minecraft passes it to the rule's change callback.
         */
        public void set(boolean value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        protected BooleanValue copy() {
            BooleanValue v = new BooleanValue();
            v.value = value;
            return v;
        }
    }
}
