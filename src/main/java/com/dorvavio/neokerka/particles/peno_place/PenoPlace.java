/*
 * Client particle that shows one fixed sprite at its spawn point and removes itself almost at
 * once. tick only counts age and never calls the base update, so it does not move.
 */
package com.dorvavio.neokerka.particles.peno_place;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.NotNull;

public class PenoPlace extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public PenoPlace(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;
        this.gravity = 0.0f;
        this.quadSize = 0.2f;
        // With lifetime 1, the first tick raises age to 1 and the second tick removes the
        // particle.
        this.lifetime = 1;

        // Chosen once at age 0; tick never refreshes it.
        setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {

        if(this.age >= this.lifetime) {
            this.remove();
        }

        this.age++;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
}
