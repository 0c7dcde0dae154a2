// Stand-in for the game (stubs/, see README).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /** What a respawned player takes over from the one that died (or left the End, when keepEverything). */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        setGameMode(that.gameMode);
        if (keepEverything) experienceLevel = that.experienceLevel;
    }
}
