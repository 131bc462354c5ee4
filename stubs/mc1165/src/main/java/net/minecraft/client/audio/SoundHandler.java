// Stand-in for Minecraft 1.16.5's sound handler: plays nothing and records each sound's name in played.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<String> played = new ArrayList<>();

    public void func_147682_a(SimpleSound sound) {
        played.add(sound.getSound().getName().toString());
    }
}
