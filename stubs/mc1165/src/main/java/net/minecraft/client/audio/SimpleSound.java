// Stand-in for Minecraft 1.16.5's SimpleSound.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class SimpleSound {
    private final SoundEvent sound;

    private SimpleSound(SoundEvent sound) {
        this.sound = sound;
    }

    public static SimpleSound func_184371_a(SoundEvent sound, float pitch) {
        // The pitch is dropped here, while Minecraft's sound keeps it for playback.
        return new SimpleSound(sound);
    }

    public SoundEvent getSound() {
        return sound;
    }
}
