// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int experienceLevel;
    protected GameType gameMode = GameType.SURVIVAL;
    /** The messages shown to this player, in order. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    /**
     * Always reports a change, even to the same mode, while the game's server player returns false
     * then.
     */
    public boolean setGameMode(GameType gameMode) { this.gameMode = gameMode; return true; }
    public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
