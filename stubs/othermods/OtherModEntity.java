// Stands in for another mod's projectile or exploder, of any type id, as built: its owner getter has the
// game's runtime name. It is removed when it hits a block, after a blast if explosionPower is set.
package othermods;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class OtherModEntity extends ThrowableProjectile {
    public float explosionPower;

    public OtherModEntity(EntityType<? extends OtherModEntity> type, Level level) { super(type, level); }

    public static OtherModEntity create(String typeId, Level level) {
        ResourceLocation id = new ResourceLocation(typeId);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            type = EntityType.Builder.<OtherModEntity>m_20704_(OtherModEntity::new, MobCategory.MISC).m_20712_(id.getPath());
            ForgeRegistries.ENTITY_TYPES.register(id, type);
        }
        return (OtherModEntity) type.m_20615_(level);
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (explosionPower > 0) explode(explosionPower);
        m_146870_();
    }

    public void explode(float power) { new Explosion(m_9236_(), this, m_20185_(), m_20186_(), m_20189_(), power).explode(); }

    @Override
    protected void m_8097_() { }
}
