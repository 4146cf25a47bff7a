/*
 * Holds two public static, mutable lists that the whole program shares: one of general sound
 * instances and one of KazachokSound instances.
 */
package com.dorvavio.neokerka.sound_shit_i_need;

import com.dorvavio.neokerka.sound.custom.KazachokSound;

import java.util.ArrayList;

import net.minecraft.client.resources.sounds.SoundInstance;

public class LocalSoundInstanceList {

    public static ArrayList<SoundInstance> soundInstances = new ArrayList<SoundInstance>();
    public static ArrayList<KazachokSound> kazakSoundInstances = new ArrayList<KazachokSound>();
}
