// Stand-in for Minecraft's net.minecraft.world.level.saveddata.SavedData.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    /**
     * Does nothing here; in Minecraft it marks the data to be saved.
     */
    public void setDirty() {
    }
}
