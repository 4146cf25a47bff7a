// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration (first person is not drawn).
package com.zigythebird.playeranimcore.api.firstPerson;

public class FirstPersonConfiguration {
    /**
     * These setters ignore their arguments, while the library's record what first person shows.
     */
    public FirstPersonConfiguration setShowRightArm(boolean showRightArm) {
        return this;
    }

    public FirstPersonConfiguration setShowLeftArm(boolean showLeftArm) {
        return this;
    }

    public FirstPersonConfiguration setShowRightItem(boolean showRightItem) {
        return this;
    }

    public FirstPersonConfiguration setShowLeftItem(boolean showLeftItem) {
        return this;
    }

    public FirstPersonConfiguration setShowArmor(boolean showArmor) {
        return this;
    }
}
