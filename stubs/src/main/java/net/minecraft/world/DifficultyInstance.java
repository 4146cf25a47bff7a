// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) {
            this.effectiveDifficulty = 0.0F;
            return;
        }
        float g = Mth.clamp((levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float h = Mth.clamp(chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (base == Difficulty.HARD ? 1.0F : 0.75F)
                + Mth.clamp(moonBrightness * 0.25F, 0.0F, g);
        if (base == Difficulty.EASY) h *= 0.5F;
        this.effectiveDifficulty = base.getId() * (0.75F + g + h);
    }

    public Difficulty getDifficulty() {
        return base;
    }

}
