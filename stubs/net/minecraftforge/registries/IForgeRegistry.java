// Stand-in for Forge (not Forge's code).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {

    ResourceLocation getKey(V value);
    V getValue(ResourceLocation key);
    void register(ResourceLocation key, V value);
    /**
     * Forge adds the active mod's namespace here.
     */
    default void register(String key, V value) { register(new ResourceLocation(key), value); }
}
