// Stand-in for NeoForge's net.neoforged.neoforge.client.data.ParticleDescriptionProvider.
package net.neoforged.neoforge.client.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput.PathProvider particlesPath;
    private final List<CompletableFuture<?>> writes = new ArrayList<>();
    private CachedOutput output;

    protected ParticleDescriptionProvider(PackOutput output) {
        this.particlesPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "particles");
    }

    protected abstract void addDescriptions();

    protected void spriteSet(ParticleType<?> type, ResourceLocation texture, ResourceLocation... textures) {
        JsonArray list = new JsonArray();
        list.add(texture.toString());
        for (ResourceLocation t : textures) {
            list.add(t.toString());
        }
        JsonObject json = new JsonObject();
        json.add("textures", list);
        writes.add(DataProvider.saveStable(output, json, particlesPath.json(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        this.output = output;
        writes.clear();
        addDescriptions();
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Particle Descriptions";
    }
}
