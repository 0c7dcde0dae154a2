// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Not abstract here: it also stands for the hostile mobs this stand-in has no own class for. */
public class Monster extends Mob implements Enemy {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 5;
    }

    @Override public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
