// Stand-in for PlayerAnimationLib's com.zigythebird.playeranim.neoforge.event.MolangEvent: posted when a controller is made.
package com.zigythebird.playeranim.neoforge.event;

import com.zigythebird.playeranimcore.animation.AnimationController;

import java.util.function.ToDoubleFunction;

import net.neoforged.bus.api.Event;

public class MolangEvent extends Event {
    private final AnimationController animationController;

    public MolangEvent(AnimationController animationController) {
        this.animationController = animationController;
    }

    public AnimationController getAnimationController() {
        return animationController;
    }

    public void setDoubleQuery(String name, ToDoubleFunction<AnimationController> query) {
        animationController.setQuery(name, query);
    }
}
