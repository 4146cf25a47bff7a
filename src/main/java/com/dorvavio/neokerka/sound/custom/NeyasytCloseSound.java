/*
 * A looping sound for a given player, kept at that player's position while a Neyasyt is near. It
 * stops and leaves LocalSoundInstanceList.soundInstances once the player is removed or dead, the
 * Neyasyt is removed, or the distance leaves its range. NeyasytFarSound covers the band beyond it
 * in the same way, so the two hand off at 30 blocks.
 */
package com.dorvavio.neokerka.sound.custom;

import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class NeyasytCloseSound extends AbstractTickableSoundInstance {

    private final Player entity;
    private final Neyasyt neyasyt;

    public NeyasytCloseSound(Player entity, Neyasyt neyasyt) {
        super(ModSounds.NEYASYT_CLOSE.value(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        System.out.println("Created");
        this.entity = entity;
        this.neyasyt = neyasyt;
        this.looping = true;
        this.delay = 0;
    }
    @Override
    public void tick() {
        System.out.println("Tick Tock");

        if (this.entity.isRemoved() || !this.entity.isAlive() || this.neyasyt.isRemoved()) {
            stop();
            LocalSoundInstanceList.soundInstances.remove(this);
            System.out.println("Stopped 1");
            return;
        }

        // Only plays while the player is between 1 and 30 blocks away
        if (Math.sqrt((this.entity.getX() - this.neyasyt.getX()) * (this.entity.getX() - this.neyasyt.getX()) + (this.entity.getY() - this.neyasyt.getY()) * (this.entity.getY() - this.neyasyt.getY()) + (this.entity.getZ() - this.neyasyt.getZ()) * (this.entity.getZ() - this.neyasyt.getZ())) > 30 || Math.sqrt((this.entity.getX() - this.neyasyt.getX()) * (this.entity.getX() - this.neyasyt.getX()) + (this.entity.getY() - this.neyasyt.getY()) * (this.entity.getY() - this.neyasyt.getY()) + (this.entity.getZ() - this.neyasyt.getZ()) * (this.entity.getZ() - this.neyasyt.getZ())) < 1) {
            // Distance is the straight-line length of the position difference. With offsets 18, 24
            // and 0 it is exactly 30, which is neither above 30 nor below 1, so the sound keeps
            // playing.
            stop();
            LocalSoundInstanceList.soundInstances.remove(this);
            System.out.println("Stopped 2");
            return;
        }

        this.x = this.entity.getX();
        this.y = this.entity.getY();
        this.z = this.entity.getZ();
    }
}
