// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.api.PlayerAnimationAccess: each player's layers.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranim.neoforge.event.MolangEvent;
import com.zigythebird.playeranimcore.animation.AnimationController;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, Map<ResourceLocation, IAnimation>> LAYERS = new WeakHashMap<>();

    public static IAnimation getPlayerAnimationLayer(AbstractClientPlayer player, ResourceLocation id) {
        Map<ResourceLocation, IAnimation> layers = LAYERS.computeIfAbsent(player, p -> new HashMap<>());
        IAnimation layer = layers.get(id);
        PlayerAnimationFactory factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.getFactory(id);
        if (layer == null && factory != null && (layer = factory.invoke(player)) != null) {
            layers.put(id, layer);
            if (layer instanceof AnimationController controller) {
                NeoForge.EVENT_BUS.post(new MolangEvent(controller));
            }
        }
        return layer;
    }

    public static void tickLayers(AbstractClientPlayer player) {
        LAYERS.getOrDefault(player, Map.of()).values().forEach(IAnimation::tick);
    }
}
