// Stand-in for Minecraft 1.20.1's sound manager: plays nothing and records each sound's name in played.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<String> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        played.add(sound.getSound().getLocation().toString());
    }
}
