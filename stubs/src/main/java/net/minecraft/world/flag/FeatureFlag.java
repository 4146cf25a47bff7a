// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

public class FeatureFlag {
    private final ResourceLocation id;

    public FeatureFlag(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation id() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
