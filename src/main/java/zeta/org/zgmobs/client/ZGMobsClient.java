/*
 * Picks which fire sprites the client draws for infernium and celestium, once client setup runs.
 * Each mob type gets a pair of block-atlas sprites, selected by three alternate-texture config
 * flags. The result is stored in public static fields that rendering code reads. The fields stay
 * null until the client setup event has fired.
 */
package zeta.org.zgmobs.client;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import zeta.org.zgmobs.main.ZGMobs;
import zeta.org.zgmobs.main.ZGMobsConfig;

/**
 * Registered on the mod bus for the client distribution only, so a dedicated server never runs
 * this texture selection.
 */
@EventBusSubscriber(modid = ZGMobs.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZGMobsClient {

    /**
     * Each Material pairs the block atlas with one sprite id; frame 0 and frame 1 are always set
     * together from the same branch.
     */
    public static Material INFERNIUM_FIRE_0;
    public static Material INFERNIUM_FIRE_1;
    public static Material CELESTIUM_FIRE_0;
    public static Material CELESTIUM_FIRE_1;

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Delegates so the same selection can run outside the event; each call overwrites all four
        // fields from the config values at that moment.
        initClient();
    }

    public static void initClient() {

        // INFERNIUM
        if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE3.get()) {
            // The third flag is checked first, so it wins when several flags are true; this branch
            // gives infernium the celestium sprites.
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_fire_1"));
        } else if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE2.get()) {
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_alt_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_alt_fire_1"));
        } else if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE.get()) {
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_alt_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_alt_fire_1"));
        } else {
            // With no flag set, infernium keeps its own base sprites.
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_fire_1"));
        }

        // CELESTIUM
        if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE3.get()) {
            // Celestium mirrors the infernium order: flag three takes the infernium alternate
            // sprites, and flag two takes the infernium base sprites.
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_alt_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_alt_fire_1"));
        } else if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE2.get()) {
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/infernium_fire_1"));
        } else if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE.get()) {
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_alt_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_alt_fire_1"));
        } else {
            // With no flag set, celestium keeps its own base sprites.
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.LOCATION_BLOCKS, ZGMobs.id("block/celestium_fire_1"));
        }
    }
}
