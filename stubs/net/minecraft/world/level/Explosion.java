// Stand-in for Minecraft 1.20.1's Explosion with Forge's getExploder (not their code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public Entity getExploder() { return source; }
    public List<BlockPos> m_46081_() { return toBlow; }

    public void explode() {
        int r = (int) radius;
        BlockPos center = BlockPos.containing(x, y, z);
        // Every non-air block in the cube counts, with no rays, resistance or entity damage, and
        // breaking happens here rather than in the game's later finalize step.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r))) if (!level.isAir(pos)) toBlow.add(pos);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this));
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        for (BlockPos pos : toBlow) {
            level.m_46961_(pos, true);
            System.out.println("explosion broke " + pos);
        }
    }
}
