// Stand-in for Mojang's com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public enum Type {
        KEYSYM;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key getOrCreate(int value) {
            return map.computeIfAbsent(value, v -> new Key(this, v));
        }
    }

    public record Key(Type getType, int getValue) {
    }
}
