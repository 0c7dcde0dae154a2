// Stand-in for the game (stubs/, see README).
package com.mojang.blaze3d.vertex;

public class PoseStack {}
