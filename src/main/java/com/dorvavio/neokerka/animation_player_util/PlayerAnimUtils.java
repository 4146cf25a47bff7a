/*
 * Starts or stops a named player animation on the client through the player animation library. The
 * controller comes from the layer registered under Neokerka.ANIMATION_LAYER_ID. Before a start, it
 * is set to show the third-person model in first person, and an animation that is already playing
 * is not restarted.
 */
package com.dorvavio.neokerka.animation_player_util;

import com.dorvavio.neokerka.Neokerka;
import com.zigythebird.playeranim.animation.PlayerAnimResources;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerAnimUtils {

    /**
     * Returns true after stopping when end is set, false if the requested animation is already
     * current, and otherwise whatever triggerAnimation reports; anim is a path inside the
     * "neokerka" namespace.
     */
    public static boolean startAnim(Player player, String anim, boolean end) {
        PlayerAnimationController controller = null;

        // Only LocalPlayer and RemotePlayer are looked up, so the player passed in must be one of
        // these client-side types for a controller to be found.
        if (player instanceof LocalPlayer) {
            controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((LocalPlayer) player,
                    Neokerka.ANIMATION_LAYER_ID);
        }

        if (player instanceof RemotePlayer) {
            controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((RemotePlayer) player,
                    Neokerka.ANIMATION_LAYER_ID);
        }

        // When stopping, anim is ignored; both the triggered animation and the controller's own
        // playback are halted.
        if (end){
            controller.stopTriggeredAnimation();
            controller.stop();
            return true;
        }else {
            // Reapplied on every start so that in first person the full model shows both arms,
            // armor and both held items during the animation.
            controller.setFirstPersonConfiguration(new FirstPersonConfiguration().setShowLeftArm(true).setShowRightArm(true).setShowArmor(true).setShowLeftItem(true).setShowRightItem(true));
            controller.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);
        }

        // Do not restart the animation if it is already playing
        if(controller.getCurrentAnimation() != null && controller.getCurrentAnimation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", anim)))){
            return false;
        }
        return controller.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", anim));
    }
}
