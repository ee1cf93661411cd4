// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    protected EntityRenderer(EntityRendererProvider.Context context) { }
    protected boolean m_6512_(T entity) { return entity.m_8077_(); }
    /**
     * Prints the name tag text, § codes removed, instead of drawing it.
     */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (this.m_6512_(entity)) System.out.println("draw name tag \"" + entity.m_7770_().getString().replaceAll("§.", "") + "\"");
    }
    public abstract ResourceLocation m_5478_(T entity);
}
