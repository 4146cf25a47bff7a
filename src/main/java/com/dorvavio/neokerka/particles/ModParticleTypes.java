/*
 * Declares the mod's five simple particle types in one deferred register under the mod namespace.
 * Each field is a supplier for a type that is created only when the register fires.
 */
package com.dorvavio.neokerka.particles;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticleTypes {
    /**
     * The register must be attached to the mod event bus before registry loading. Calling get() on
     * these suppliers before that fails.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "neokerka");

    /**
     * Every type here is created with the same false flag and has no extra parameters, so spawning
     * one needs only a position and velocity.
     */
    public static final Supplier<SimpleParticleType> SIGNAL =
            PARTICLE_TYPES.register("signal", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SIGNAL_FACING =
            PARTICLE_TYPES.register("signal_facing", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SPLAT =
            PARTICLE_TYPES.register("splat", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> ALERT =
            PARTICLE_TYPES.register("alert", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> PENO_PLACE =
            PARTICLE_TYPES.register("peno_place", () -> new SimpleParticleType(false));
}
