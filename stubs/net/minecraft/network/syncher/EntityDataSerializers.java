// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.network.syncher;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

/**
 * Empty markers: they never serialize or copy values.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Direction> f_135040_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {};
}
