/*
 * Hooks the end of the cave spider's spawn finalization so that, unless the spawn came from a
 * spawner or trial spawner, the spider is passed to Germonium.finalizeSpawn with any variant named
 * in its persistent data.
 */
package zeta.org.zgmobs.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zeta.org.zgmobs.germonium.Germonium;

@Mixin(CaveSpider.class)
public abstract class CaveSpiderFinalizeSpawnMixin {
    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void injectCaveSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CallbackInfoReturnable<SpawnGroupData> cir) {
        final CaveSpider caveSpider = (CaveSpider)(Object)this;
        // Tests the reason passed into this call, not a type stored on the mob; spawner and trial
        // spawner spawns skip the hook entirely.
        if (pReason != MobSpawnType.SPAWNER && pReason != MobSpawnType.TRIAL_SPAWNER) {
            CompoundTag persistentTag = caveSpider.getPersistentData().getCompound("Germonium");
            // A variant is looked up only when the persistent "Germonium" compound holds a
            // "Germonium" string; otherwise null is passed.
            Germonium.finalizeSpawn(caveSpider, persistentTag != null && persistentTag.contains("Germonium") ? Germonium.byName(persistentTag.getString("Germonium")) : null);
        }
    }
}
