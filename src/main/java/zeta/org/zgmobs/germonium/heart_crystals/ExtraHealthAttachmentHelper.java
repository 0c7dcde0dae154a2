/*
 * Shortcuts to a player's extra-health attachment: get creates and attaches the default of zero
 * hearts if none exists, while getExisting returns empty instead of creating one.
 */
package zeta.org.zgmobs.germonium.heart_crystals;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;

import zeta.org.zgmobs.main.ZGMobsAttachments;

public class ExtraHealthAttachmentHelper
{
    public static ExtraHealthAttachment get(Player player)
    {
        return player.getData(ZGMobsAttachments.EXTRA_HEALTH.get());
    }

    public static Optional<ExtraHealthAttachment> getExisting(Player player)
    {
        return player.getExistingData(ZGMobsAttachments.EXTRA_HEALTH.get());
    }
}
