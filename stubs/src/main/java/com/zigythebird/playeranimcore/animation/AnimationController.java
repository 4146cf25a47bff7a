// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.AnimationController: the animation now playing
// (triggered), its ticks, the first-person settings and the Molang queries registered on it.
package com.zigythebird.playeranimcore.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;

public class AnimationController implements IAnimation {
    protected final AnimationStateHandler stateHandler;
    private QueuedAnimation currentAnimation;
    private int animationTicks;
    private FirstPersonMode firstPersonMode = FirstPersonMode.NONE;
    private FirstPersonConfiguration firstPersonConfiguration = new FirstPersonConfiguration();
    private final Map<String, ToDoubleFunction<AnimationController>> queries = new HashMap<>();

    public AnimationController(AnimationStateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public boolean triggerAnimation(Animation animation) {
        if (animation == null) {
            return false;
        }
        currentAnimation = new QueuedAnimation(animation);
        animationTicks = 0;
        return true;
    }

    public boolean stopTriggeredAnimation() {
        if (currentAnimation == null) {
            return false;
        }
        currentAnimation = null;
        return true;
    }

    public void stop() {
        currentAnimation = null;
        animationTicks = 0;
    }

    public QueuedAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    // One game tick: the handler may stop the controller; a non-looping animation of known length ends after it.
    @Override
    public void tick() {
        if (currentAnimation == null) {
            return;
        }
        if (stateHandler.handle(this, new AnimationData(0.0F), this::triggerAnimation) == PlayState.STOP) {
            stop();
            return;
        }
        animationTicks++;
        Animation animation = currentAnimation.animation();
        if (!animation.loop() && animation.length() > 0.0F && animationTicks >= animation.length() * 20.0F) {
            stop();
        }
    }

    public void setFirstPersonMode(FirstPersonMode firstPersonMode) {
        this.firstPersonMode = firstPersonMode;
    }


    public void setFirstPersonConfiguration(FirstPersonConfiguration firstPersonConfiguration) {
        this.firstPersonConfiguration = firstPersonConfiguration;
    }


    public void setQuery(String name, ToDoubleFunction<AnimationController> query) {
        queries.put(name, query);
    }


    @FunctionalInterface
    public interface AnimationStateHandler {
        PlayState handle(AnimationController controller, AnimationData state, AnimationSetter animationSetter);
    }

    @FunctionalInterface
    public interface AnimationSetter {
        boolean setAnimation(Animation animation);
    }
}
