// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode.
package com.zigythebird.playeranimcore.api.firstPerson;

public enum FirstPersonMode {
    THIRD_PERSON_MODEL
}
