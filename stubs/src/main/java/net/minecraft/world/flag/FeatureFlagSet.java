// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet (the stand-in has no feature flags).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
