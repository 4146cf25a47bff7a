/*
 * Builds the snus and chertitra advancements from their builder classes and saves each under a
 * neokerka id, keeping the returned holders in static fields.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.advancements.ChertitraAchievement;
import com.dorvavio.neokerka.advancements.SnusAchievement;

import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.resources.ResourceLocation;

public class ModAdvancementProvider implements AdvancementSubProvider {
    /**
     * Both fields stay null until generate has run, so reading them earlier gives null.
     */
    public static AdvancementHolder SNUS_ADVANCEMENT = null;
    public static AdvancementHolder CHERTITRA_ADVANCEMENT = null;
    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver) {
        // save hands the advancement to the saver and returns its holder, and that holder is what
        // gets stored.
        SNUS_ADVANCEMENT = SnusAchievement.getBuilder().save(saver, ResourceLocation.fromNamespaceAndPath("neokerka", "snus_advancement"));
        CHERTITRA_ADVANCEMENT = ChertitraAchievement.getBuilder().save(saver, ResourceLocation.fromNamespaceAndPath("neokerka", "chertitra_advancement"));
    }
}
