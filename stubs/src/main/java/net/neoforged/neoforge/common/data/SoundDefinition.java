// Stand-in for NeoForge's net.neoforged.neoforge.common.data.SoundDefinition.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();
    private String subtitle;

    public static SoundDefinition definition() {
        return new SoundDefinition();
    }

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundDefinition with(Sound sound) {
        sounds.add(sound);
        return this;
    }

    JsonObject serialize() {
        JsonObject o = new JsonObject();
        // A null subtitle is written as JSON null, while NeoForge leaves the key out.
        o.addProperty("subtitle", subtitle);
        DataProvider.putList(o, "sounds", sounds, Sound::serialize);
        return o;
    }

    public enum SoundType {
        SOUND
    }

    // Written with its non-default values.
    public static final class Sound {
        private final JsonObject json = new JsonObject();

        Sound(ResourceLocation name) {
            json.addProperty("name", name.toString());
        }

        public Sound volume(float volume) {
            if (volume != 1) json.addProperty("volume", volume);
            return this;
        }

        public Sound pitch(float pitch) {
            if (pitch != 1) json.addProperty("pitch", pitch);
            return this;
        }

        public Sound weight(int weight) {
            if (weight != 1) json.addProperty("weight", weight);
            return this;
        }

        public Sound attenuationDistance(int attenuationDistance) {
            if (attenuationDistance != 16) json.addProperty("attenuation_distance", attenuationDistance);
            return this;
        }

        JsonObject serialize() {
            return json;
        }
    }
}
