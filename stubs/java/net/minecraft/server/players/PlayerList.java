// Stand-in for the game (stubs/, see README).
package net.minecraft.server.players;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    /** A new player for the old one: state and attachments copied, then the clone event, then it joins the level. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory) {
        ServerLevel level = (ServerLevel) player.level();
        ServerPlayer respawned = new ServerPlayer(level);
        respawned.restoreFrom(player, keepInventory);
        respawned.copyAttachmentsFrom(player, !keepInventory);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !keepInventory));
        player.discard();
        level.addFreshEntity(respawned);
        return respawned;
    }
}
