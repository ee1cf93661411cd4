// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) { }
    public static Item byBlock(Block block) { return BY_BLOCK.get(block); }
    /**
     * Gives the registry key as literal text, unlike the game's translated description name.
     */
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(this))); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
