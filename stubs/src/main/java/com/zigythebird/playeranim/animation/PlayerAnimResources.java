// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.animation.PlayerAnimResources: on reload, reads
// assets/<namespace>/player_animations/*.json. Each entry of a file's "animations" object becomes <namespace>:<name> (with its
// "loop" and "animation_length"); a file without entries (a blank placeholder) gives one looping animation named after the file.
package com.zigythebird.playeranim.animation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zigythebird.playeranimcore.animation.Animation;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class PlayerAnimResources implements ResourceManagerReloadListener {
    private static final Map<ResourceLocation, Animation> ANIMATIONS = new LinkedHashMap<>();

    @Nullable
    public static Animation getAnimation(ResourceLocation id) {
        return ANIMATIONS.get(id);
    }


    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        ANIMATIONS.clear();
        Map<ResourceLocation, Resource> files = resourceManager.listResources("player_animations", id -> id.getPath().endsWith(".json"));
        files.forEach((file, resource) -> {
            try (Reader reader = resource.openAsReader()) {
                load(file, JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException("Couldn't read player animation " + file, e);
            }
        });
    }

    private static void load(ResourceLocation file, JsonElement json) {
        String namespace = file.getNamespace();
        String fileName = file.getPath().substring("player_animations/".length(), file.getPath().length() - ".json".length());
        JsonObject animations = json != null && json.isJsonObject() && json.getAsJsonObject().has("animations")
                ? json.getAsJsonObject().getAsJsonObject("animations") : new JsonObject();
        if (animations.isEmpty()) {
            ANIMATIONS.put(ResourceLocation.fromNamespaceAndPath(namespace, fileName), new Animation(fileName, 0.0F, true));
            return;
        }
        for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
            JsonObject data = entry.getValue().getAsJsonObject();
            float length = data.has("animation_length") ? data.get("animation_length").getAsFloat() : 0.0F;
            boolean loop = data.has("loop") && data.get("loop").isJsonPrimitive()
                    && (data.get("loop").getAsJsonPrimitive().isBoolean() ? data.get("loop").getAsBoolean() : true);
            ANIMATIONS.put(ResourceLocation.fromNamespaceAndPath(namespace, entry.getKey()), new Animation(entry.getKey(), length, loop));
        }
    }
}
