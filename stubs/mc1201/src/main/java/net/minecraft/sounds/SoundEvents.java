// Stand-in for Minecraft 1.20.1's SoundEvents: the button click.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    private static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(new ResourceLocation("minecraft", "ui.button.click"));
    public static final Holder<SoundEvent> f_12490_ = () -> UI_BUTTON_CLICK;
}
