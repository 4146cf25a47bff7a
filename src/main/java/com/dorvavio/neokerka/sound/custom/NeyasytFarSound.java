/*
 * A looping sound for a given player, kept at that player's position while a Neyasyt stays in the
 * far distance band. It stops and removes itself from LocalSoundInstanceList.soundInstances once
 * the player is removed or dead, the Neyasyt is removed, or the distance leaves that band.
 */
package com.dorvavio.neokerka.sound.custom;

import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class NeyasytFarSound extends AbstractTickableSoundInstance {

    private final Player entity;
    private final Neyasyt neyasyt;

    public NeyasytFarSound(Player entity, Neyasyt neyasyt) {
        super(ModSounds.NEYASYT_FAR.value(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.entity = entity;
        this.neyasyt = neyasyt;
        this.looping = true;
        this.delay = 0;
    }
    @Override
    public void tick() {
        // Only plays while the player is between 30 and 100 blocks away
        if (this.entity.isRemoved() || !this.entity.isAlive() || this.neyasyt.isRemoved() || Math.sqrt((this.entity.getX() - this.neyasyt.getX()) * (this.entity.getX() - this.neyasyt.getX()) + (this.entity.getY() - this.neyasyt.getY()) * (this.entity.getY() - this.neyasyt.getY()) + (this.entity.getZ() - this.neyasyt.getZ()) * (this.entity.getZ() - this.neyasyt.getZ())) < 30 || Math.sqrt((this.entity.getX() - this.neyasyt.getX()) * (this.entity.getX() - this.neyasyt.getX()) + (this.entity.getY() - this.neyasyt.getY()) * (this.entity.getY() - this.neyasyt.getY()) + (this.entity.getZ() - this.neyasyt.getZ()) * (this.entity.getZ() - this.neyasyt.getZ())) > 100) {
            // Both limits are inclusive. At exactly 30 blocks (offsets 18, 24, 0), this sound and
            // NeyasytCloseSound can both play, while at 100.5 blocks this one stops.
            stop();
            LocalSoundInstanceList.soundInstances.remove(this);

            return;
        }
        // Placing the sound on the player rather than on the Neyasyt keeps it at full level
        // wherever the Neyasyt is.
        this.x = this.entity.getX();
        this.y = this.entity.getY();
        this.z = this.entity.getZ();
    }
}
