// Stand-in for Minecraft's net.minecraft.world.entity.WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    /**
     * Ignores positionScale, unlike Minecraft.
     */
    public void update(float movementSpeed, float multiplier, float positionScale) {
        speed += (movementSpeed - speed) * multiplier;
        position += speed;
    }

    public float speed() {
        return speed;
    }

    public float position(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
