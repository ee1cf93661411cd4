// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {

    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Made here; the game's Context receives its item renderer.
         */
        private final ItemRenderer itemRenderer = new ItemRenderer();

        public ItemRenderer m_174025_() { return itemRenderer; }
    }
}
