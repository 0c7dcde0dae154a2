// Stand-in for the game (stubs/, see README).
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category) { this.category = category; }

    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }
}
