// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.animation.Animation: a loaded player animation by name
// (length in seconds, 0 when unknown; whether it loops). Bones and keyframes are not read.
package com.zigythebird.playeranimcore.animation;

public record Animation(String name, float length, boolean loop) {
}
