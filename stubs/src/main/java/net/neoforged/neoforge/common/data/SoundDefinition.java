// Stand-in for NeoForge's net.neoforged.neoforge.common.data.SoundDefinition.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();
    private boolean replace;
    private String subtitle;

    private SoundDefinition() {
    }

    public static SoundDefinition definition() {
        return new SoundDefinition();
    }

    public SoundDefinition replace(boolean replace) {
        this.replace = replace;
        return this;
    }

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundDefinition with(Sound sound) {
        sounds.add(sound);
        return this;
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    public List<Sound> sounds() {
        return sounds;
    }

    public String subtitle() {
        return subtitle;
    }

    /** The entry of sounds.json, as NeoForge writes it. */
    public JsonObject serialize() {
        JsonObject o = new JsonObject();
        if (replace) o.addProperty("replace", true);
        if (subtitle != null) o.addProperty("subtitle", subtitle);
        JsonArray arr = new JsonArray();
        sounds.forEach(s -> arr.add(s.serialize()));
        o.add("sounds", arr);
        return o;
    }

    public enum SoundType {
        SOUND("sound"),
        EVENT("event");

        private final String jsonString;

        SoundType(String jsonString) {
            this.jsonString = jsonString;
        }
    }

    public static final class Sound {
        private final ResourceLocation name;
        private final SoundType type;
        private float volume = 1.0F;
        private float pitch = 1.0F;
        private int weight = 1;
        private boolean stream;
        private int attenuationDistance = 16;
        private boolean preload;

        private Sound(ResourceLocation name, SoundType type) {
            this.name = name;
            this.type = type;
        }

        public static Sound sound(ResourceLocation name, SoundType type) {
            return new Sound(name, type);
        }

        public Sound volume(double volume) {
            this.volume = (float) volume;
            return this;
        }

        public Sound volume(float volume) {
            this.volume = volume;
            return this;
        }

        public Sound pitch(double pitch) {
            this.pitch = (float) pitch;
            return this;
        }

        public Sound pitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public Sound weight(int weight) {
            this.weight = weight;
            return this;
        }

        public Sound stream() {
            return stream(true);
        }

        public Sound stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        public Sound attenuationDistance(int attenuationDistance) {
            this.attenuationDistance = attenuationDistance;
            return this;
        }

        public Sound preload() {
            return preload(true);
        }

        public Sound preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        /** A plain name when every value is the default, else the object of the non-default ones. */
        public JsonElement serialize() {
            if (volume == 1.0F && pitch == 1.0F && weight == 1 && !stream && attenuationDistance == 16 && !preload && type == SoundType.SOUND) {
                return new JsonPrimitive(name.toString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", name.toString());
            if (volume != 1.0F) o.addProperty("volume", volume);
            if (pitch != 1.0F) o.addProperty("pitch", pitch);
            if (weight != 1) o.addProperty("weight", weight);
            if (stream) o.addProperty("stream", true);
            if (attenuationDistance != 16) o.addProperty("attenuation_distance", attenuationDistance);
            if (preload) o.addProperty("preload", true);
            if (type != SoundType.SOUND) o.addProperty("type", type.jsonString);
            return o;
        }
    }
}
