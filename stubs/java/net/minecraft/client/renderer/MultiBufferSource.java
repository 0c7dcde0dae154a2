// Stand-in for the game (stubs/, see README).
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
