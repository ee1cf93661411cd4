// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class ThrowableProjectile extends Projectile {

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    /** Moves by the motion; a path into a non-air block posts the impact and, unless cancelled, hits it. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only blocks are checked, and any non-air block counts as a full cube, unlike the game,
        // which traces block shapes and also hits entities.
        BlockHitResult hit = firstBlockOnPath();
        if (hit != null && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) this.m_6532_(hit);
        if (m_213877_()) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.x, m_20186_() + v.y, m_20189_() + v.z);
        // Drag stays 0.99 everywhere, unlike the game, which uses 0.8 in water.
        m_20334_(v.x * 0.99, v.y * 0.99 - 0.03, v.z * 0.99);
    }

    private BlockHitResult firstBlockOnPath() {
        double[] from = {m_20185_(), m_20186_(), m_20189_()};
        double[] motion = {m_20184_().x, m_20184_().y, m_20184_().z};
        int steps = (int) Math.ceil(Math.sqrt(motion[0] * motion[0] + motion[1] * motion[1] + motion[2] * motion[2]) / 0.05);
        int[] last = cell(from, motion, 0);
        for (int i = 1; i <= steps; i++) {
            int[] next = cell(from, motion, (double) i / steps);
            BlockPos pos = new BlockPos(next[0], next[1], next[2]);
            for (int axis = 0; axis < 3; axis++) {
                if (next[axis] == last[axis] || m_9236_().isAir(pos)) continue;
                // The face crossed on that axis, and the point where the path enters the block.
                double t = (next[axis] + (motion[axis] > 0 ? 0 : 1) - from[axis]) / motion[axis];
                Direction face = Direction.values()[new int[]{4, 0, 2}[axis] + (motion[axis] > 0 ? 0 : 1)];
                return new BlockHitResult(new Vec3(from[0] + motion[0] * t, from[1] + motion[1] * t, from[2] + motion[2] * t), face, pos, false);
            }
            last = next;
        }
        return null;
    }

    private static int[] cell(double[] from, double[] motion, double t) {
        int[] cell = new int[3];
        for (int axis = 0; axis < 3; axis++) cell[axis] = (int) Math.floor(from[axis] + motion[axis] * t);
        return cell;
    }
}
