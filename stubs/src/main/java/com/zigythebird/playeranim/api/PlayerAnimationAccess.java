// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.api.PlayerAnimationAccess: each player's layers, made by the
// registered factory on first access (a new controller gets its MolangEvent).
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranim.neoforge.event.MolangEvent;
import com.zigythebird.playeranimcore.animation.AnimationController;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, Map<ResourceLocation, IAnimation>> LAYERS = new WeakHashMap<>();

    private PlayerAnimationAccess() {
    }

    @Nullable
    public static IAnimation getPlayerAnimationLayer(AbstractClientPlayer player, ResourceLocation id) {
        Map<ResourceLocation, IAnimation> layers = LAYERS.computeIfAbsent(player, p -> new LinkedHashMap<>());
        IAnimation layer = layers.get(id);
        if (layer == null) {
            PlayerAnimationFactory factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.getFactory(id);
            if (factory == null) {
                return null;
            }
            layer = factory.invoke(player);
            if (layer == null) {
                return null;
            }
            layers.put(id, layer);
            if (layer instanceof AnimationController controller) {
                NeoForge.EVENT_BUS.post(new MolangEvent(controller));
            }
        }
        return layer;
    }

    // Stand-in: one game tick of the player's layers (the client ticks each client player's).
    public static void tickLayers(AbstractClientPlayer player) {
        Map<ResourceLocation, IAnimation> layers = LAYERS.get(player);
        if (layers != null) {
            layers.values().forEach(IAnimation::tick);
        }
    }
}
