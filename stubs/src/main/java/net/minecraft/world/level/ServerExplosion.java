// Stand-in for Minecraft's net.minecraft.world.level.ServerExplosion: records itself and hurts and pushes living entities
// (the game's falloff, full exposure); no blocks are broken.
package net.minecraft.world.level;

import java.util.Locale;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerExplosion implements Explosion {
    private final ServerLevel level;
    private final Entity source;
    private final DamageSource damageSource;
    private final Vec3 center;
    private final float radius;

    public ServerExplosion(ServerLevel level, Entity source, DamageSource damageSource, Vec3 center, float radius) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource
                : level.damageSources().explosion(source, Explosion.getIndirectSourceEntity(source));
        this.center = center;
        this.radius = radius;
    }

    public void explode() {
        MinecraftServer.RECORD.add(String.format(Locale.ROOT, "explosion %.2f %.2f %.2f %.2f", center.x, center.y, center.z, radius));
        float diameter = radius * 2.0F;
        AABB box = new AABB(center, center).inflate(diameter + 1);
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, box, e -> e != source && !e.ignoreExplosion(this))) {
            double dist = Math.sqrt(entity.distanceToSqr(center)) / diameter;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            entity.hurtServer(level, damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
            Vec3 dir = new Vec3(entity.getX() - center.x, entity.getEyeY() - center.y, entity.getZ() - center.z);
            if (dir.length() > 1.0E-4) entity.setDeltaMovement(entity.getDeltaMovement().add(dir.normalize().scale(impact)));
        }
    }

    @Override
    public ServerLevel level() {
        return level;
    }

    @Override
    public LivingEntity getIndirectSourceEntity() {
        return Explosion.getIndirectSourceEntity(source);
    }

    @Override
    public Entity getDirectSourceEntity() {
        return source;
    }

    @Override
    public float radius() {
        return radius;
    }

    @Override
    public Vec3 center() {
        return center;
    }
}
