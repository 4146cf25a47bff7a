// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: no audio; plays are recorded, tickable sounds tick.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.server.MinecraftServer;

public class SoundManager {
    private final List<TickableSoundInstance> playing = new ArrayList<>();

    /**
     * Every sound counts as started at once, where the game's engine waits out a sound's delay.
     */
    public void play(SoundInstance sound) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "clientsound %s %.2f", sound.getLocation(), sound.getVolume()));
        if (sound instanceof TickableSoundInstance tickable) {
            playing.add(tickable);
        }
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public void tick() {
        for (TickableSoundInstance sound : List.copyOf(playing)) {
            if (!sound.isStopped()) {
                sound.tick();
            }
        }
        playing.removeIf(TickableSoundInstance::isStopped);
    }
}
