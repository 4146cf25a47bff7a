// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.layered.IAnimation: a layer of a player's animation stack.
package com.zigythebird.playeranimcore.animation.layered;

public interface IAnimation {

    default void tick() {
    }
}
