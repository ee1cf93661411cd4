// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;

public class ItemRenderer {

    /**
     * Draws nothing; prints the item id, the context, the pose's +Z rounded to an axis, and that
     * vector's length as scale.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        Vector3f face = poseStack.pose().transformDirection(new Vector3f(0, 0, 1));
        float scale = face.length();
        System.out.println(String.format(Locale.ROOT, "draw item %s %s facing %d %d %d scale %.2f", ForgeRegistries.ITEMS.getKey(stack.m_41720_()),
                context, Math.round(face.x / scale), Math.round(face.y / scale), Math.round(face.z / scale), scale));
    }
}
