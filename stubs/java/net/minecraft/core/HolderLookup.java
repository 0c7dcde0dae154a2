// Stand-in for the game (stubs/, see README).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
