/*
 * Client particle that grows and fades over 80 ticks. Each tick derives two scales and the alpha
 * from age/lifetime, then feeds them into the quad size and the bounding box. render replaces the
 * usual camera-facing quad with two quads rotated about the X axis, so the sprite lies flat.
 */
package com.dorvavio.neokerka.particles.signal;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class SignalParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private float scaleX, scaleY;
    private float targetScale;

    public SignalParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;
        this.gravity = 0.0f;
        this.targetScale = 0.5f;
        this.quadSize = 0.0f;
        this.lifetime = 80;

        this.setSize(0,0);
        this.scaleX = 0f;
        this.scaleY = 0f;

        setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        // Width grows linearly, height grows quadratically, and alpha falls linearly. At age 40 of
        // 80: scaleX = 0.5 × 0.5 = 0.25, scaleY = 0.5 × 0.25 = 0.125, alpha = 0.5.
        float scaleXTmp = targetScale*((float) age/lifetime);
        float scaleYTmp = targetScale*(float) Math.pow(age/(float) lifetime, 2);
        float opacityTmp = 1f-1f*(age/(float) lifetime);

        scaleX = scaleXTmp;
        scaleY = scaleYTmp;
        alpha = opacityTmp;

        // The drawn quad is square and follows only the linear scale. The quadratic scale affects
        // only the bounding box set next.
        this.quadSize = scaleXTmp;
        this.setSize(scaleX, scaleY);


        // The check comes before the increment, so the last frame drawn has age 80, where alpha is
        // 0.
        if(this.age >= this.lifetime) {
            this.remove();
        }

        this.age++;
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    public void render(@NotNull VertexConsumer vertexConsumer, Camera camera, float partialTick) {
        Quaternionf quaternionf = new Quaternionf();

        // A 90° turn about X lays the quad flat. The 270° copy faces the other way, so the sprite
        // shows from both above and below.
        quaternionf.rotationX((float) Math.toRadians(90));
        this.renderRotatedQuad(vertexConsumer, camera, quaternionf, partialTick);

        quaternionf.rotationX((float) Math.toRadians(270));
        this.renderRotatedQuad(vertexConsumer, camera, quaternionf, partialTick);
    }
}
