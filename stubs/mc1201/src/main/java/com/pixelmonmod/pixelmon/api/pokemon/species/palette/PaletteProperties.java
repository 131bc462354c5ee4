// Stand-in for Pixelmon 9.2's PaletteProperties: a palette's sprite and cry (absent for some) in Minecraft 1.20.1's types.
package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class PaletteProperties {
    private String name;
    private String sprite;
    private String sound;

    public String getName() {
        return name;
    }

    public String getTranslationKey() {
        return "pixelmon.palette." + name;
    }

    public ResourceLocation getSprite() {
        return new ResourceLocation("pixelmon", "textures/sprites/pokemon/" + sprite + ".png");
    }

    public SoundEvent getSound() {
        return sound == null ? null : new SoundEvent(new ResourceLocation("pixelmon", "pixelmon.mob." + sound));
    }
}
