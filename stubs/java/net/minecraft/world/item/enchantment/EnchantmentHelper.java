// Stand-in for the game (stubs/, see README).
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class EnchantmentHelper {
    /** The stand-in has no enchantments, so there are no post-attack effects to run. */
    public static void doPostAttackEffects(ServerLevel level, Entity entity, DamageSource damageSource) {}
}
