// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType GRAVEL = new SoundType("gravel"), GRASS = new SoundType("grass"),
            STONE = new SoundType("stone"), BASALT = new SoundType("basalt"), HONEY_BLOCK = new SoundType("honey_block"),
            IRON = new SoundType("iron");

    private final SoundEvent placeSound;

    private SoundType(String name) {
        placeSound = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".place"));
    }

    /**
     * Fixed at 1 here; the game stores volume and pitch for each type.
     */
    public float getVolume() {
        return 1.0F;
    }

    public float getPitch() {
        return 1.0F;
    }

    public SoundEvent getPlaceSound() {
        return placeSound;
    }
}
