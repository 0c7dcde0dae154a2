/*
 * Gives every Mob a synced integer for its Germonium variant and hooks spawn finalization. The id
 * is created when Mob's class initializes, and each mob's data builder then registers it with
 * NORMAL's ordinal. At the end of finalizeSpawn, the mob and any variant name from its persistent
 * data go to Germonium.finalizeSpawn, unless its recorded spawn type counts as a spawner.
 */
package zeta.org.zgmobs.mixin;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.main.ZGMobs;

@Mixin(Mob.class)
public abstract class FinalizeSpawnMixin {

    // Merged into Mob's static initializer, so the id exists before any mob does.
    static {
        // Kept in a static field of ZGMobs so code outside this mixin can read and write the
        // value; it must be set before defineGermonium runs.
        ZGMobs.DATA_GERMONIUM = SynchedEntityData.defineId(Mob.class, EntityDataSerializers.INT);
    }

    /**
     * Every mob carries its variant as synced data (NORMAL until one is given), so the client can tell.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void defineGermonium(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // The ordinal is what is stored, so reordering the Germonium constants changes what a
        // stored number means.
        builder.define(ZGMobs.DATA_GERMONIUM, Germonium.NORMAL.ordinal());
    }

    /**
     * Shadowed so the hook can call Mob's own getSpawnType, which may return null.
     */
    @Shadow
    @Nullable
    public abstract MobSpawnType getSpawnType();

    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void onFinalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                 MobSpawnType pReason, SpawnGroupData pSpawnData, CallbackInfoReturnable<SpawnGroupData> cir) {
        final Mob mob = (Mob)(Object)this;
        // Uses the spawn type stored on the mob rather than pReason; when MobSpawnType.isSpawner
        // reports true, the hook returns before touching the variant.
        final MobSpawnType spawnType = this.getSpawnType();
        if (MobSpawnType.isSpawner(spawnType))
            return;

        final CompoundTag persistentTag = mob.getPersistentData().getCompound("Germonium");
        // Same lookup as the cave spider hook: a name only when a "Germonium" entry is present,
        // otherwise null.
        Germonium.finalizeSpawn(mob, persistentTag != null && persistentTag.contains("Germonium") ? Germonium.byName(persistentTag.getString("Germonium")) : null);
    }
}
