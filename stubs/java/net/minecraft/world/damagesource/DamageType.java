// Stand-in for the game (stubs/, see README).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
