// Stand-in for Minecraft's net.minecraft.client.renderer.BiomeColors: the flat world is all plains.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors {
    public static int getAverageGrassColor(BlockAndTintGetter level, BlockPos pos) {
        return 0x91BD59;
    }
}
