// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.AnimationController.
package com.zigythebird.playeranimcore.animation;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToDoubleFunction;

public class AnimationController implements IAnimation {
    protected final AnimationStateHandler stateHandler;
    private QueuedAnimation currentAnimation;
    private final Map<String, ToDoubleFunction<AnimationController>> queries = new HashMap<>();

    public AnimationController(AnimationStateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public boolean triggerAnimation(Animation animation) {
        if (animation == null) {
            return false;
        }
        currentAnimation = new QueuedAnimation(animation);
        return true;
    }

    public boolean stopTriggeredAnimation() {
        boolean playing = currentAnimation != null;
        stop();
        return playing;
    }

    public void stop() {
        currentAnimation = null;
    }

    public QueuedAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    @Override
    public void tick() {
        if (currentAnimation != null && stateHandler.handle(this, new AnimationData(), this::triggerAnimation) == PlayState.STOP) {
            stop();
        }
    }

    /**
     * This and the next setter store nothing in this stub, unlike the library's controller, which
     * keeps the first-person mode and configuration.
     */
    public void setFirstPersonMode(FirstPersonMode firstPersonMode) {
    }

    public void setFirstPersonConfiguration(FirstPersonConfiguration firstPersonConfiguration) {
    }

    public void setQuery(String name, ToDoubleFunction<AnimationController> query) {
        queries.put(name, query);
    }

    public double getQueryValue(String name) {
        return queries.get(name).applyAsDouble(this);
    }

    public interface AnimationStateHandler {
        PlayState handle(AnimationController controller, AnimationData state, AnimationSetter animationSetter);
    }

    public interface AnimationSetter {
        boolean setAnimation(Animation animation);
    }
}
