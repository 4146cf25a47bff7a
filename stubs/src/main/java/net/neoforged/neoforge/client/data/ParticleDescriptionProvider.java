// Stand-in for NeoForge's net.neoforged.neoforge.client.data.ParticleDescriptionProvider.
package net.neoforged.neoforge.client.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/** Writes assets/<ns>/particles/<name>.json, each listing its textures. */
public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput.PathProvider particlesPath;
    private final Map<ResourceLocation, List<String>> descriptions = new LinkedHashMap<>();

    protected ParticleDescriptionProvider(PackOutput output) {
        this.particlesPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "particles");
    }

    protected abstract void addDescriptions();

    protected void sprite(ParticleType<?> type, ResourceLocation texture) {
        spriteSet(type, texture);
    }

    protected void spriteSet(ParticleType<?> type, ResourceLocation baseName, int numOfTextures, boolean reverse) {
        List<ResourceLocation> textures = new ArrayList<>();
        for (int i = 0; i < numOfTextures; i++) {
            int n = reverse ? numOfTextures - 1 - i : i;
            textures.add(ResourceLocation.fromNamespaceAndPath(baseName.getNamespace(), baseName.getPath() + "_" + n));
        }
        spriteSet(type, textures);
    }

    protected void spriteSet(ParticleType<?> type, ResourceLocation texture, ResourceLocation... textures) {
        List<ResourceLocation> all = new ArrayList<>();
        all.add(texture);
        all.addAll(List.of(textures));
        spriteSet(type, all);
    }

    protected void spriteSet(ParticleType<?> type, Iterable<ResourceLocation> textures) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        if (id == null) throw new IllegalArgumentException("Unregistered particle type " + type);
        List<String> list = new ArrayList<>();
        textures.forEach(t -> list.add(t.toString()));
        if (list.isEmpty()) throw new IllegalArgumentException("No textures for particle " + id);
        if (descriptions.put(id, list) != null) throw new IllegalStateException("Particle " + id + " described twice");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        descriptions.clear();
        addDescriptions();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        descriptions.forEach((id, textures) -> {
            JsonObject o = new JsonObject();
            JsonArray arr = new JsonArray();
            textures.forEach(arr::add);
            o.add("textures", arr);
            writes.add(DataProvider.saveStable(output, o, particlesPath.json(id)));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Particle Descriptions";
    }
}
