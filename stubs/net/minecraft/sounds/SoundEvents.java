// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    private static final SoundEvent PLING = new SoundEvent("block.note_block.pling");
    public static final Holder<SoundEvent> f_12216_ = () -> PLING;
    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_12473_ = new SoundEvent("entity.snowball.throw");
}
