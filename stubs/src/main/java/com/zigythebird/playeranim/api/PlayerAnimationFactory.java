// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.api.PlayerAnimationFactory: makes a player's layer for an id.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    IAnimation invoke(AbstractClientPlayer player);

    class FactoryHolder {
        private final Map<ResourceLocation, PlayerAnimationFactory> factories = new HashMap<>();

        /**
         * The priority is ignored here, while the library uses it to order the player's animation
         * layers.
         */
        public void registerFactory(ResourceLocation id, int priority, PlayerAnimationFactory factory) {
            factories.put(id, factory);
        }

        public PlayerAnimationFactory getFactory(ResourceLocation id) {
            return factories.get(id);
        }
    }
}
