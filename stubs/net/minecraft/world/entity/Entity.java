// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19812_;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = new Vec3(0, 0, 0);
    private float xRot, yRot;
    private Component customName;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    /** Saves position, motion, UUID and name, then the entity's own data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Position and motion go under separate keys and the UUID as a string, unlike the game,
        // which writes Pos and Motion lists and a UUID int array.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", motion.x);
        tag.m_128347_("MotionY", motion.y);
        tag.m_128347_("MotionZ", motion.z);
        tag.m_128359_("UUID", uuid.toString());
        // Stored as plain text, unlike the game, which writes the name as JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        this.m_7378_(tag);
    }

    public void m_8119_() { }
    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public int m_19879_() { return id; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Eye height is zero here, unlike the game, which adds the entity's eye height.
     */
    public double m_20188_() { return y; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { this.motion = new Vec3(x, y, z); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }

    public void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6593_(Component name) { this.customName = name; }
    public Component m_7770_() { return customName; }

    /** The stand-in draws a name tag whenever the renderer's m_6512_ says so. */
    public void m_20340_(boolean visible) { }

    public boolean m_8077_() { return customName != null; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type.getName()); }
    public void m_146870_() { this.removed = true; }
    public boolean m_213877_() { return removed; }
}
