// Stand-in for Minecraft's net.minecraft.world.level.GameRules: each rule keeps its default (nothing sets one).
package net.minecraft.world.level;

public class GameRules {
    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        return new Key<>(type.value);
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return key.value.value;
    }

    public enum Category {
        MISC
    }

    public record Key<T extends Value<T>>(T value) {
    }

    public record Type<T extends Value<T>>(T value) {
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> create(boolean defaultValue) {
            BooleanValue v = new BooleanValue();
            v.value = defaultValue;
            return new Type<>(v);
        }
    }
}
