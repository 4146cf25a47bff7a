/*
 * Declares a damage type tag provider that passes the mod id through to its parent. It overrides
 * nothing, so any tags it writes come from the parent's own addTags.
 */
package com.dorvavio.neokerka.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;

public class ModDamageTypeProvider extends DamageTypeTagsProvider {
    public ModDamageTypeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, lookupProvider, modId);
    }
}
