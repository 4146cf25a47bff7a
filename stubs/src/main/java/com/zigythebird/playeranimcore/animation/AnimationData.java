// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.AnimationData: what a state handler is told each tick.
package com.zigythebird.playeranimcore.animation;

public class AnimationData {
}
