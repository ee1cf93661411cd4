// Stand-in for Forge (not Forge's code).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    private static class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> byKey = new HashMap<>();
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        @Override
        public ResourceLocation getKey(V value) { return keys.get(value); }

        /**
         * Null for an unknown key; Forge's defaulted registries, such as entity types, give their
         * default.
         */
        @Override
        public V getValue(ResourceLocation key) { return byKey.get(key); }

        @Override
        public void register(ResourceLocation key, V value) {
            byKey.put(key, value);
            keys.put(value, key);
        }
    }
}
