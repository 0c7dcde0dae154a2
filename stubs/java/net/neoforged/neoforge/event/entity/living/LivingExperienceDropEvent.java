// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingExperienceDropEvent extends LivingEvent implements ICancellableEvent {
    private int droppedExperiencePoints;

    /**
     * Ignores attackingPlayer and keeps no original amount, unlike the game's getAttackingPlayer()
     * and getOriginalExperience().
     */
    public LivingExperienceDropEvent(LivingEntity entity, @Nullable Player attackingPlayer, int originalExperience) { super(entity); this.droppedExperiencePoints = originalExperience; }

    public int getDroppedExperience() { return droppedExperiencePoints; }
    public void setDroppedExperience(int droppedExperience) { this.droppedExperiencePoints = droppedExperience; }
}
