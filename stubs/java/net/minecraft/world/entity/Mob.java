// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.defineId(Mob.class, EntityDataSerializers.BYTE);
    protected int xpReward;
    private LivingEntity target;
    @Nullable MobSpawnType spawnType;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_MOB_FLAGS_ID, (byte) 0);
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    @Nullable public MobSpawnType getSpawnType() { return spawnType; }
    @Override public int getExperienceReward() { return xpReward; }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Returns the input untouched; the game's version also adds a random follow-range bonus
        // and may make the mob left-handed.
        return spawnGroupData;
    }
}
