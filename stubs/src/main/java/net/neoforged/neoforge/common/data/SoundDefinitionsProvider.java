// Stand-in for NeoForge's net.neoforged.neoforge.common.data.SoundDefinitionsProvider: writes assets/<modid>/sounds.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final JsonObject sounds = new JsonObject();

    protected SoundDefinitionsProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerSounds();
        return DataProvider.saveStable(cache, sounds, output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(modId).resolve("sounds.json"));
    }

    @Override
    public String getName() {
        return "Sound Definitions";
    }

    /**
     * The type argument is ignored here, whereas NeoForge's sound keeps it and writes event types
     * to the JSON.
     */
    protected static SoundDefinition.Sound sound(String name, SoundDefinition.SoundType type) {
        return new SoundDefinition.Sound(ResourceLocation.parse(name));
    }

    protected void add(ResourceLocation soundEvent, SoundDefinition definition) {
        sounds.add(soundEvent.getPath(), definition.serialize());
    }
}
