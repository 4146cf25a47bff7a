// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.enums.PlayState.
package com.zigythebird.playeranimcore.enums;

public enum PlayState {
    CONTINUE,
    STOP
}
