// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(String id) { this.location = new ResourceLocation(id); }

    @Override
    public String toString() { return location.toString(); }
}
