// Stand-in for Minecraft's net.minecraft.util.profiling.Profiler (profiling is not done: the empty filler).
package net.minecraft.util.profiling;

public final class Profiler {
    public static ProfilerFiller get() {
        return new ProfilerFiller() {};
    }
}
