// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns the head straight to the wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected int lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * yMax and xMax are ignored; Minecraft caps each tick's head turn by them.
     */
    public void setLookAt(Entity entity, float yMax, float xMax) {
        wantedX = entity.getX();
        wantedY = entity.getEyeY();
        wantedZ = entity.getZ();
        lookAtCooldown = 2;
    }

    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
            mob.yHeadRot = MoveControl.yaw(dx, dz);
            mob.setXRot((float) -Math.toDegrees(Math.atan2(wantedY - mob.getEyeY(), Math.sqrt(dx * dx + dz * dz))));
        }
    }
}
