// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.QueuedAnimation.
package com.zigythebird.playeranimcore.animation;

public record QueuedAnimation(Animation animation) {
}
