// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity implements TraceableEntity {
    private UUID ownerUUID;
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** The owner, found again by UUID among the players and entities after a load. */
    public Entity m_19749_() {
        if ((owner == null || owner.m_213877_()) && ownerUUID != null && m_9236_() instanceof ServerLevel level) owner = level.getEntity(ownerUUID);
        return owner;
    }

    /** Aims from pitch and yaw (degrees) at the given speed, without spread. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        // The shooter's motion is not added, unlike the game, which adds it.
        m_20334_(-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(Math.toRadians(xRot + zRot)) * velocity,
                Math.cos(yaw) * Math.cos(pitch) * velocity);
        setRotation(yRot, xRot);
    }

    /**
     * Entity hits are dropped here, unlike the game, which passes them to the entity-hit method.
     */
    protected void m_6532_(HitResult result) { if (result.m_6662_() == HitResult.Type.BLOCK) this.m_8060_((BlockHitResult) result); }
    protected void m_8060_(BlockHitResult result) { }

    @Override
    public void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128359_("Owner", ownerUUID.toString()); }

    @Override
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Owner")) ownerUUID = UUID.fromString(tag.m_128461_("Owner")); }
}
