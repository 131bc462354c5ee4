// Stand-in for Minecraft 1.16.5's SoundEvents: the button click.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("minecraft", "ui.button.click"));
}
