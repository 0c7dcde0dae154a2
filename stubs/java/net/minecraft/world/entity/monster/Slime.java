// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Slime extends Mob implements Enemy {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    public int getSize() { return size; }

    /** Size 1 to 127; max health is the size squared, as in the game. */
    public void setSize(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(size, 127));
        // Unlike the game, movement speed and attack damage don't scale with size.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
        if (resetHealth) setHealth(getMaxHealth());
        this.xpReward = this.size;
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // The game may also raise this by local difficulty.
        setSize(1 << random.nextInt(3), true);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }
}
