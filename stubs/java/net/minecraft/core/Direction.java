// Stand-in for the game (stubs/, see README).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public enum Axis { X, Y, Z }
}
