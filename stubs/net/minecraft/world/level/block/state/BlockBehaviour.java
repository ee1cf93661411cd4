// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

    protected BlockBehaviour(Properties properties) { }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Ignores both values, unlike the game.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
    }
}
