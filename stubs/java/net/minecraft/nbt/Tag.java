// Stand-in for the game (stubs/, see README).
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
