// Stand-in for Minecraft's net.minecraft.util.context.ContextKey.
package net.minecraft.util.context;

public record ContextKey<T>(String name) {
    public static <T> ContextKey<T> vanilla(String name) {
        return new ContextKey<>("minecraft:" + name);
    }
}
