/*
 * Client particle that shows a fixed half-block sprite for 80 ticks and then removes itself. tick
 * does nothing but count age and check it against the lifetime.
 */
package com.dorvavio.neokerka.particles.splat;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.NotNull;

public class Splat extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public Splat(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;
        this.gravity = 0.1f;
        this.quadSize = 0.5f;
        // The check runs before the increment, so the particle is removed on the 81st tick call.
        this.lifetime = 80;

        // Evaluated once at age 0; the sprite is not updated as the particle ages.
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
