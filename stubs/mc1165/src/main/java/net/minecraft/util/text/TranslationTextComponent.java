// Stand-in for Minecraft 1.16.5's translated text component: it reads as its key.
package net.minecraft.util.text;

public class TranslationTextComponent extends StringTextComponent {
    public TranslationTextComponent(String key) {
        super(key);
    }
}
