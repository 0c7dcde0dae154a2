// Stand-in for the game (stubs/, see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    MutableComponent(String text, Object[] args, boolean translatable) { this.text = text; this.args = args; this.translatable = translatable; }

    /** Text styles only show on the game's screens. */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    /** A translatable text is looked up in the loaded language file; an unknown key reads as itself. */
    @Override
    public String getString() { return translatable ? String.format(Language.getInstance().getOrDefault(text), args) : text; }
    @Override public String toString() { return getString(); }
}
