// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.animation.PlayerAnimationController: a controller on one player.
package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.animation.AnimationController;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationController extends AnimationController {
    protected final AbstractClientPlayer player;

    public PlayerAnimationController(AbstractClientPlayer player, AnimationStateHandler animationHandler) {
        super(animationHandler);
        this.player = player;
    }

    public AbstractClientPlayer getPlayer() {
        return player;
    }

    public boolean triggerAnimation(ResourceLocation newAnimation) {
        return triggerAnimation(PlayerAnimResources.getAnimation(newAnimation));
    }
}
