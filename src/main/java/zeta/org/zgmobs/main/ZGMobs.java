/*
 * Mod entry point, built by the loader with the mod event bus. It registers the common config spec
 * and then hooks each deferred register to the bus. The item register comes before the creative
 * tab, whose contents look up the items lazily.
 */
package zeta.org.zgmobs.main;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.germonium.items.ItemRegistry;

@Mod(ZGMobs.MOD_ID)
public class ZGMobs
{
    public static final String MOD_ID = "zgmobs";
    /**
     * For example, id("extra_health") gives zgmobs:extra_health.
     */
    public static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(MOD_ID, path); }

    public static EntityDataAccessor<Integer> DATA_GERMONIUM;

    public ZGMobs(IEventBus modBus, ModContainer container)
    {
        container.registerConfig(ModConfig.Type.COMMON, ZGMobsConfig.SPEC);

        ZGMobsAttachments.init(modBus);
        ItemRegistry.init(modBus);
        ZGMobsAttributes.init(modBus);

        ZGMobsCreativeTabRegistry.init(modBus);
    }
}
