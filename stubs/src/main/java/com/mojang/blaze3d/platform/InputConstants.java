// Stand-in for Mojang's com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Only KEYSYM, unlike the game's, which also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }

    public record Key(Type getType, int getValue) {
    }
}
