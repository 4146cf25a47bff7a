/*
 * Turns each spawn request for this simple particle type into an Alert particle at the given
 * position, passing along the sprite set received at construction; the three speed arguments are
 * ignored.
 */
package com.dorvavio.neokerka.particles.alert;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class AlertProvider implements ParticleProvider<SimpleParticleType> {
    private final SpriteSet spriteSet;

    public AlertProvider(SpriteSet spriteSet) {
        this.spriteSet = spriteSet;
    }

    @Override
    public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        return new Alert(level, x, y, z, this.spriteSet);
    }
}
