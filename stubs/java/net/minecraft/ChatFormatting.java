// Stand-in for the game (stubs/, see README).
package net.minecraft;

public enum ChatFormatting { WHITE, YELLOW, RED, GREEN, GRAY }
