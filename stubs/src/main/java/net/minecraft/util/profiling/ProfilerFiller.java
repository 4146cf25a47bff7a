// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller (profiling is not done).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    default void push(String name) {
    }

    default void pop() {
    }
}
