// Stands in for another mod's projectile or exploder, of any type id: it has the public getOwner() that
// the mod looks up by name, flies as a throwable and is removed when it hits a block.
package othermods;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class OtherModEntity extends ThrowableProjectile {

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

    public Entity getOwner() { return m_19749_(); }

    @Override
    protected void m_6532_(HitResult result) { m_146870_(); }

    @Override
    protected void m_8097_() { }
}
