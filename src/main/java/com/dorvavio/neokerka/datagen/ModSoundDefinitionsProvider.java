/*
 * Generates the mod's sounds.json, binding each sound event from ModSounds to one sound file with
 * playback settings and a subtitle key. registerSounds adds one definition per event, and each
 * definition is built the same way. Every entry has a volume of 1.0 except RPG_ENGINE at 2.0, and
 * every pitch is 1.0. The entries differ in weight and in attenuation distance, the range in
 * blocks over which each sound fades.
 */
package com.dorvavio.neokerka.datagen;

import com.dorvavio.neokerka.sound.ModSounds;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;

public class ModSoundDefinitionsProvider extends SoundDefinitionsProvider {

    public ModSoundDefinitionsProvider(PackOutput output) {
        // The mod id sets the namespace, so the output lands in the mod's assets as sounds.json.
        super(output, "neokerka");
    }

    @Override
    public void registerSounds() {
        // The event id comes from the registered holder's key, so it always matches what ModSounds
        // registers. "neokerka:sunscreen_sound" with type SOUND names a file under the mod's
        // sounds folder rather than another event. Weight sets the relative chance among sounds in
        // one definition. Each definition here holds exactly one sound, so weight 3 out of a total
        // of 3 never changes which file plays.
        add(ModSounds.SUNSCREEN_SOUND.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:sunscreen_sound", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(3).attenuationDistance(16))
                .subtitle("sound.neokerka.sunscreen_sound"));
        // The subtitle string is a translation key. A language file must define it for the
        // subtitle to show readable text.
        add(ModSounds.GUAYANDO.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:guayando", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(3).attenuationDistance(16))
                .subtitle("sound.neokerka.guayando"));
        add(ModSounds.BAD_TO_THE_BONE.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:bad_to_the_bone", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(3).attenuationDistance(16))
                .subtitle("sound.neokerka.bad_to_the_bone"));
        // Weights from 5 up to 20 appear from here on. With one sound per definition they have the
        // same effect as the earlier weight of 3.
        add(ModSounds.KAZACHOK.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:kazachok", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(5).attenuationDistance(16))
                .subtitle("sound.neokerka.kazachok"));
        add(ModSounds.NEYASYT_FAR.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:neyasyt_far", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.neyasyt_far"));
        add(ModSounds.NEYASYT_CLOSE.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:neyasyt_close", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(11).attenuationDistance(16))
                .subtitle("sound.neokerka.neyasyt_close"));
        add(ModSounds.NEYASYT_SKRIMER.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:neyasyt_skrimer", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(11).attenuationDistance(16))
                .subtitle("sound.neokerka.neyasyt_skrimer"));
        add(ModSounds.BOING.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:boing", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(12).attenuationDistance(16))
                .subtitle("sound.neokerka.boing"));
        // An attenuation distance of 48 lets this shot be heard three times as far as the 16-block
        // default used by most entries.
        add(ModSounds.VORKUTA_SHOT.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:vorkuta_shot", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(3).attenuationDistance(48))
                .subtitle("sound.neokerka.vorkuta_shot"));
        // At 96 blocks, TRIPOD has the longest range of every definition here.
        add(ModSounds.TRIPOD.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:tripod", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(20).attenuationDistance(96))
                .subtitle("sound.neokerka.tripod"));
        // The two bounce sounds are separate events with identical settings, so any random choice
        // between them must happen where they are played.
        add(ModSounds.BULLET_BOUNCE_1.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:bullet_bounce_1", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(20).attenuationDistance(16))
                .subtitle("sound.neokerka.bullet_bounce_1"));
        add(ModSounds.BULLET_BOUNCE_2.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:bullet_bounce_2", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(20).attenuationDistance(16))
                .subtitle("sound.neokerka.bullet_bounce_2"));
        add(ModSounds.RPG_SHOT.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:rpg_shot", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(3).attenuationDistance(32))
                .subtitle("sound.neokerka.rpg_shot"));
        // Volume 2.0 is twice that of every other entry. Both RPG sounds share the 32-block range.
        add(ModSounds.RPG_ENGINE.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:rpg_engine", SoundDefinition.SoundType.SOUND).volume(2.0f).pitch(1.0f).weight(3).attenuationDistance(32))
                .subtitle("sound.neokerka.rpg_engine"));
        add(ModSounds.KOMAR.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:komar", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.komar"));
        add(ModSounds.KOMAR_SPLAT.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:komar_splat", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.komar_splat"));
        add(ModSounds.EFV.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:efv", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.efv"));
        add(ModSounds.DETECTOR_ON.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:detector_on", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.detector_on"));
        add(ModSounds.BEEP.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:beep", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.beep"));
        // PENO_BLAST keeps the same defaults as most entries: volume 1.0, pitch 1.0, weight 10 and
        // a 16-block range.
        add(ModSounds.PENO_BLAST.getKey().location(), SoundDefinition.definition()
                .with(sound("neokerka:peno_blast", SoundDefinition.SoundType.SOUND).volume(1.0f).pitch(1.0f).weight(10).attenuationDistance(16))
                .subtitle("sound.neokerka.peno_blast"));
    }
}
