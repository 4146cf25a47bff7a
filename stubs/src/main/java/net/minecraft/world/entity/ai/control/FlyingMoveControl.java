// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: straight at the wanted position in three
// dimensions at flying speed x the speed modifier.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    /**
     * maxTurn is ignored here; Minecraft uses it to cap how far the pitch turns each tick.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void tick() {
        if (!moving) {
            if (!hoversInPlace) mob.setNoGravity(false);
            return;
        }
        moving = false;
        mob.setNoGravity(true);
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) return;
        mob.setYRot(mob.yBodyRot = yaw(dx, dz));
        double speed = Math.min(dist, speedModifier * mob.getAttributeValue(
                mob.getAttributes().hasAttribute(Attributes.FLYING_SPEED) ? Attributes.FLYING_SPEED : Attributes.MOVEMENT_SPEED));
        mob.setDeltaMovement(dx / dist * speed, dy / dist * speed, dz / dist * speed);
    }
}
