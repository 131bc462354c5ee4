// Stand-in for Minecraft 1.20.1's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
    private final SoundEvent sound;

    private SimpleSoundInstance(SoundEvent sound) {
        this.sound = sound;
    }

    /**
     * Drops the pitch, which Minecraft's UI sound keeps.
     */
    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound);
    }

    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) {
        return new SimpleSoundInstance(sound.m_203334_());
    }

    public SoundEvent getSound() {
        return sound;
    }
}
