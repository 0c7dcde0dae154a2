/*
 * Registers the player extra-health attachment type.
 */
package zeta.org.zgmobs.main;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import zeta.org.zgmobs.germonium.heart_crystals.ExtraHealthAttachment;

public final class ZGMobsAttachments
{
    private ZGMobsAttachments() {}

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ZGMobs.MOD_ID);

    /**
     * serializable saves the value with the entity through the attachment's NBT methods, and
     * copyOnDeath carries it over to the respawned player, so extra hearts survive death.
     */
    public static final Supplier<AttachmentType<ExtraHealthAttachment>> EXTRA_HEALTH =
        ATTACHMENTS.register
        (
        "extra_health",
        () -> AttachmentType.serializable(ExtraHealthAttachment::new).copyOnDeath().build()
        );

    /**
     * Must run during mod construction so the type exists before any player data is read.
     */
    public static void init(IEventBus modBus)
    {
            ATTACHMENTS.register(modBus);
    }


}
