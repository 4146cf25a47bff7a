// Stand-in for PlayerAnimationLib's com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration.
package com.zigythebird.playeranimcore.api.firstPerson;

public class FirstPersonConfiguration {
    private boolean showRightArm;
    private boolean showLeftArm;
    private boolean showRightItem = true;
    private boolean showLeftItem = true;
    private boolean showArmor;

    public FirstPersonConfiguration setShowRightArm(boolean showRightArm) {
        this.showRightArm = showRightArm;
        return this;
    }

    public FirstPersonConfiguration setShowLeftArm(boolean showLeftArm) {
        this.showLeftArm = showLeftArm;
        return this;
    }

    public FirstPersonConfiguration setShowRightItem(boolean showRightItem) {
        this.showRightItem = showRightItem;
        return this;
    }

    public FirstPersonConfiguration setShowLeftItem(boolean showLeftItem) {
        this.showLeftItem = showLeftItem;
        return this;
    }

    public FirstPersonConfiguration setShowArmor(boolean showArmor) {
        this.showArmor = showArmor;
        return this;
    }





}
