// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster {
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    @Nullable public UUID getPersistentAngerTarget() { return persistentAngerTarget; }
    public void setPersistentAngerTarget(@Nullable UUID target) { persistentAngerTarget = target; }
    public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    /**
     * Gives 400 to 799 ticks, while the game draws from 400 to 780.
     */
    public void startPersistentAngerTimer() { remainingPersistentAngerTime = 400 + random.nextInt(400); }
}
