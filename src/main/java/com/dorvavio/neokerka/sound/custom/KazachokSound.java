/*
 * A looping player-category sound that stays at a given player's position. It stops itself once
 * that player is gone or dead, or is no longer playing the "neokerka:kazachok" animation on the
 * mod's animation layer. Every stop path also removes the instance from
 * LocalSoundInstanceList.kazakSoundInstances. Because equals compares only the player, that
 * removal matches an entry for the same player even when it is a different instance.
 */
package com.dorvavio.neokerka.sound.custom;

import com.dorvavio.neokerka.Neokerka;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;
import com.zigythebird.playeranim.animation.PlayerAnimResources;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class KazachokSound extends AbstractTickableSoundInstance {

    private final Player entity;

    public KazachokSound(Player entity) {
        super(ModSounds.KAZACHOK.value(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.entity = entity;
        // Looping with zero delay makes the track start at once and repeat until tick calls
        // stop().
        this.looping = true;
        this.delay = 0;
    }

    public Player getEntity() {
        return this.entity;
    }


    @Override
    public void tick() {
        if (this.entity.isRemoved() || !this.entity.isAlive()) {
            stop();
            LocalSoundInstanceList.kazakSoundInstances.remove(this);
            return;
        } else if (entity.level().isClientSide) {
            // Stop the music once the player is no longer playing the kazachok animation
            PlayerAnimationController controller = null;
            if (this.entity instanceof LocalPlayer) {
                controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((LocalPlayer) this.entity, Neokerka.ANIMATION_LAYER_ID);
            }
            if (this.entity instanceof RemotePlayer) {
                controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((RemotePlayer) this.entity, Neokerka.ANIMATION_LAYER_ID);
            }
            // A null current animation means the layer has no animation running, which ends the
            // music just as a different animation does.
            if (controller.getCurrentAnimation() == null) {
                stop();
                LocalSoundInstanceList.kazakSoundInstances.remove(this);
                return;
            } else if (!controller.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok")))) {
                stop();
                LocalSoundInstanceList.kazakSoundInstances.remove(this);
                return;
            }
        }

        // Copying the player's coordinates every tick keeps the sound following them as they move.
        this.x = this.entity.getX();
        this.y = this.entity.getY();
        this.z = this.entity.getZ();
    }
    /**
     * Two instances are equal when they track the same player, which lets list removal and
     * contains checks treat one player's music as a single entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof KazachokSound) {
            KazachokSound k = (KazachokSound) obj;
            if (k.getEntity().equals(this.getEntity())) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public String toString() {
        return super.toString() + " " + this.getEntity().toString();
    }
}
