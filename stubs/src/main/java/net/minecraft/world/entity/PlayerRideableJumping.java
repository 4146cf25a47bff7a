// Stand-in for Minecraft's net.minecraft.world.entity.PlayerRideableJumping.
package net.minecraft.world.entity;

public interface PlayerRideableJumping extends PlayerRideable {




    default int getJumpCooldown() {
        return 0;
    }

    void onPlayerJump(int jumpPower);

    boolean canJump();

    void handleStartJump(int jumpPower);

    void handleStopJump();
}
