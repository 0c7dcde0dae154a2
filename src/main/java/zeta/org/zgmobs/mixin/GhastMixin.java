/*
 * Mixin accessor interface that reads and writes the Ghast entity's private explosionPower field.
 */
package zeta.org.zgmobs.mixin;

import net.minecraft.world.entity.monster.Ghast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin supplies both method bodies at runtime; callers cast a Ghast instance to this interface.
 */
@Mixin(Ghast.class)
public interface GhastMixin {

    @Accessor("explosionPower")
    int accessor$getExplosionPower();

    @Accessor("explosionPower")
    void accessor$setExplosionPower(int explosionPower);
}
