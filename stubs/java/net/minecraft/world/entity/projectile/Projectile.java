// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
    @Nullable
    public Entity getOwner() {
        if ((cachedOwner == null || cachedOwner.isRemoved()) && ownerUUID != null) cachedOwner = level().getEntity(ownerUUID);
        return cachedOwner;
    }

    /**
     * The game also skips the owner until the projectile has left it, and tests pickability rather
     * than the projectile type.
     */
    protected boolean canHitEntity(Entity target) { return target.isAlive() && !(target instanceof Projectile); }
    protected void onHit(HitResult result) { if (result instanceof EntityHitResult hit) onHitEntity(hit); }
    protected void onHitEntity(EntityHitResult result) {}

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
