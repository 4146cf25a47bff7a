// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.Animation: a loaded player animation by name.
package com.zigythebird.playeranimcore.animation;

public record Animation(String name) {
}
