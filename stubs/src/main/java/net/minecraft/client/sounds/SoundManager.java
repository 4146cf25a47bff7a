// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: no audio; a play is recorded as
// `clientsound <id> <volume>` and a tickable sound is ticked until it stops.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.server.MinecraftServer;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final List<SoundInstance> finishing = new ArrayList<>();

    public void play(SoundInstance sound) {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "clientsound %s %.2f", sound.getLocation(), sound.getVolume()));
        playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public void stop() {
        playing.clear();
    }


    // One client tick: tickable sounds tick (and leave once stopped); a plain sound that is not looping is done after one tick.
    public void tick(boolean paused) {
        if (paused) {
            return;
        }
        playing.removeAll(finishing);
        finishing.clear();
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.isStopped()) {
                    tickable.tick();
                }
                if (tickable.isStopped()) {
                    playing.remove(sound);
                }
            } else if (!sound.isLooping()) {
                finishing.add(sound);
            }
        }
    }

}
