// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.api.PlayerAnimationFactory: makes a player's layer for an id.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    @Nullable
    IAnimation invoke(AbstractClientPlayer player);

    class FactoryHolder {
        private final Map<ResourceLocation, PlayerAnimationFactory> factories = new LinkedHashMap<>();
        private final Map<ResourceLocation, Integer> priorities = new LinkedHashMap<>();

        public void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) {
            factories.put(id, factory);
            priorities.put(id, priority);
        }

        @Nullable
        public PlayerAnimationFactory getFactory(ResourceLocation id) {
            return factories.get(id);
        }

    }
}
