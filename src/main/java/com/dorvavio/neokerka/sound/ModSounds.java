/*
 * Declares the mod's custom sound events in a deferred register under the "neokerka" namespace,
 * giving each one a Holder that the rest of the code plays sounds from. Each entry's registry id
 * is "neokerka:" plus its name, so KOMAR becomes "neokerka:komar". That id needs a definition in
 * the namespace's sounds.json for anything to be heard. The holders resolve only after
 * SOUND_EVENTS has been registered with the mod event bus and the registry event has run, so
 * value() must not be called before that point.
 */
package com.dorvavio.neokerka.sound;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Holds the entries until the sound event registry is built; this register has to be attached
     * to the mod event bus, or every holder below stays unbound.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "neokerka");


    /**
     * createVariableRangeEvent makes the audible range grow with the volume a sound is played at,
     * instead of using a fixed range.
     */
    public static final Holder<SoundEvent> SUNSCREEN_SOUND = SOUND_EVENTS.register("sunscreen_sound", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> GUAYANDO = SOUND_EVENTS.register("guayando", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> BAD_TO_THE_BONE = SOUND_EVENTS.register("bad_to_the_bone", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> KAZACHOK = SOUND_EVENTS.register("kazachok", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> DETECTOR_ON = SOUND_EVENTS.register("detector_on", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> PENO_BLAST = SOUND_EVENTS.register("peno_blast", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> BEEP = SOUND_EVENTS.register("beep", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> EFV = SOUND_EVENTS.register("efv", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> NEYASYT_FAR = SOUND_EVENTS.register("neyasyt_far", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> NEYASYT_CLOSE = SOUND_EVENTS.register("neyasyt_close", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> NEYASYT_SKRIMER = SOUND_EVENTS.register("neyasyt_skrimer", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> BOING = SOUND_EVENTS.register("boing", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> VORKUTA_SHOT = SOUND_EVENTS.register("vorkuta_shot", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> TRIPOD = SOUND_EVENTS.register("tripod", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> BULLET_BOUNCE_1 = SOUND_EVENTS.register("bullet_bounce_1", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> BULLET_BOUNCE_2 = SOUND_EVENTS.register("bullet_bounce_2", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> RPG_SHOT = SOUND_EVENTS.register("rpg_shot", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> RPG_ENGINE = SOUND_EVENTS.register("rpg_engine", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> KOMAR = SOUND_EVENTS.register("komar", SoundEvent::createVariableRangeEvent);
    public static final Holder<SoundEvent> KOMAR_SPLAT = SOUND_EVENTS.register("komar_splat", SoundEvent::createVariableRangeEvent);

}
