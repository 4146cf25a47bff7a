// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode.
package com.zigythebird.playeranimcore.api.firstPerson;

public enum FirstPersonMode {
    NONE,
    VANILLA,
    THIRD_PERSON_MODEL,
    DISABLED
}
