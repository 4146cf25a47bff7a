// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.animation.PlayerAnimResources: one animation per player_animations file.
package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.animation.Animation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class PlayerAnimResources implements ResourceManagerReloadListener {
    private static final Map<ResourceLocation, Animation> ANIMATIONS = new HashMap<>();

    public static Animation getAnimation(ResourceLocation id) {
        return ANIMATIONS.get(id);
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        ANIMATIONS.clear();
        for (ResourceLocation file : resourceManager.listResources("player_animations", id -> id.getPath().endsWith(".json")).keySet()) {
            String name = file.getPath().substring("player_animations/".length(), file.getPath().length() - ".json".length());
            ANIMATIONS.put(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), name), new Animation(name));
        }
    }
}
