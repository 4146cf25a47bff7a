// Stand-in for Minecraft's net.minecraft.util.context.ContextKeySet.
package net.minecraft.util.context;

public class ContextKeySet {
    public static class Builder {
        public ContextKeySet build() {
            return new ContextKeySet();
        }
    }
}
