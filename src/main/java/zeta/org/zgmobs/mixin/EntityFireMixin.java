package zeta.org.zgmobs.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;

@Mixin(Entity.class)
public abstract class EntityFireMixin {
    /**
     * On the client a variant mob shows its fire at all times; other entities keep the vanilla check.
     */
    @Inject(method = "displayFireAnimation", at = @At("HEAD"), cancellable = true)
    private void showGermoniumFire(CallbackInfoReturnable<Boolean> cir) {
        final Entity entity = (Entity)(Object)this;
        final Germonium variant = GermoniumUtils.getVariant(entity);
        if (entity.level().isClientSide() && variant != null && variant != Germonium.NORMAL) cir.setReturnValue(true);
    }
}
