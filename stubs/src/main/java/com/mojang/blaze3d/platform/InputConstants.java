// Stand-in for Mojang's com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static final int UNKNOWN_KEY = -1;

    public static Key getKey(int keyCode, int scanCode) {
        return keyCode == UNKNOWN_KEY ? Type.SCANCODE.getOrCreate(scanCode) : Type.KEYSYM.getOrCreate(keyCode);
    }

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key getOrCreate(int value) {
            return map.computeIfAbsent(value, v -> new Key(this, v));
        }
    }


    public static final class Key {
        private final Type type;
        private final int value;

        Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return type.name().toLowerCase(java.util.Locale.ROOT) + "." + value;
        }
    }
}
