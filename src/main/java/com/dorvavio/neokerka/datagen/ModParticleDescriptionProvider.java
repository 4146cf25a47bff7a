/*
 * Writes particle description files that map each of five mod particle types to its sprite
 * texture. The client reads these files to build each type's sprite set.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.particles.ModParticleTypes;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.data.ParticleDescriptionProvider;

public class ModParticleDescriptionProvider extends ParticleDescriptionProvider {
    public ModParticleDescriptionProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void addDescriptions() {
        // Each spriteSet call links one particle type to a single texture id. "neokerka:signal"
        // resolves under the mod's textures/particle folder, so each particle has one frame.
        spriteSet(ModParticleTypes.SIGNAL.get(), ResourceLocation.fromNamespaceAndPath("neokerka", "signal"));
        spriteSet(ModParticleTypes.SIGNAL_FACING.get(), ResourceLocation.fromNamespaceAndPath("neokerka", "signal_facing"));
        spriteSet(ModParticleTypes.SPLAT.get(), ResourceLocation.fromNamespaceAndPath("neokerka", "splat"));
        spriteSet(ModParticleTypes.ALERT.get(), ResourceLocation.fromNamespaceAndPath("neokerka", "alert"));
        spriteSet(ModParticleTypes.PENO_PLACE.get(), ResourceLocation.fromNamespaceAndPath("neokerka", "peno_place"));
    }
}
