// Stand-in for the game (stubs/, see README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    /** The game's armor rule (without enchantment effects). */
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        float toughnessFactor = 2.0F + toughness / 4.0F;
        float effectiveArmor = Math.max(armor * 0.2F, Math.min(armor - damage / toughnessFactor, 20.0F));
        return damage * (1.0F - effectiveArmor / 25.0F);
    }
}
