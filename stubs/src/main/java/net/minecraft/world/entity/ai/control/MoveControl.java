// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: walks straight at the wanted position at
// movement speed x the speed modifier.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean moving;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        moving = true;
    }

    static float yaw(double dx, double dz) {
        return (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }

    public void tick() {
        if (!moving) return;
        moving = false;
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        // The body faces the target in one tick here; Minecraft's MoveControl turns it at most 90
        // degrees a tick.
        mob.setYRot(mob.yBodyRot = yaw(dx, dz));
        double speed = Math.min(dist, speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(dx / dist * speed, mob.getDeltaMovement().y, dz / dist * speed);
        if (mob.onGround() && (mob.horizontalCollision || wantedY - mob.getY() > mob.maxUpStep() && dist < mob.getBbWidth() + 1.0)) {
            mob.getJumpControl().jump();
        }
    }
}
