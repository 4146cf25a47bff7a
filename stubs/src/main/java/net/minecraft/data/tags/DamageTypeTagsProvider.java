// Stand-in for Minecraft's net.minecraft.data.tags.DamageTypeTagsProvider.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTagsProvider extends TagsProvider<DamageType> {
    public DamageTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, Registries.DAMAGE_TYPE, lookupProvider);
    }

    /**
     * Empty here; the game's version adds the vanilla damage type tags.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
    }
}
