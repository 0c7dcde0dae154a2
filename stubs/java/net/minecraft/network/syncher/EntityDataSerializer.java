// Stand-in for the game (stubs/, see README).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
