/*
 * A looping hostile-category sound that sits on a Komar and plays for a given player. It stops and
 * removes itself from LocalSoundInstanceList.soundInstances once either entity is removed or dead,
 * or the two are more than 30 blocks apart.
 */
package com.dorvavio.neokerka.sound.custom;

import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class KomarSound extends AbstractTickableSoundInstance {

    private final Player entity;
    private final Komar komar;

    public KomarSound(Player entity, Komar komar) {
        super(ModSounds.KOMAR.value(), SoundSource.HOSTILE, SoundInstance.createUnseededRandom());
        this.entity = entity;
        this.komar = komar;
        this.looping = true;
        this.delay = 0;
    }
    @Override
    public void tick() {
        if (this.entity.isRemoved() || !this.entity.isAlive() || this.komar.isRemoved() || !this.komar.isAlive() || this.komar.distanceTo(this.entity) > 30) {
            stop();
            LocalSoundInstanceList.soundInstances.remove(this);
            return;
        }

        // Unlike the Neyasyt sounds, this one is placed at the Komar, so it is heard from the
        // Komar's direction.
        this.x = this.komar.getX();
        this.y = this.komar.getY();
        this.z = this.komar.getZ();
    }
}
