/*
 * Checks on a client level that variant mobs draw their own variant's fire. onClient spawns the
 * mob on the server, creates a bare zombie in a ClientLevel and copies only the synced entity data
 * across, so the variant reaches the client copy through DATA_GERMONIUM alone. fireDrawn clears
 * the dispatcher's recorded sprites, renders the mob once and returns the sprite names in drawing
 * order.
 */
package zeta.org.zgmobs.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.neoforge.common.ModConfigSpec;
import zeta.org.zgmobs.GameTest;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.main.ZGMobsConfig;

class ClientFireTest extends GameTest {
    /** The client's copy of a mob spawned on the server, with its synced data. */
    private Mob onClient(Germonium variant) {
        // A plain natural spawn stays NORMAL because GameTest sets the base chance to zero.
        Mob server = variant == Germonium.NORMAL ? spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL) : spawn(EntityType.ZOMBIE, variant);
        Mob client = EntityType.ZOMBIE.create(new ClientLevel());
        client.getEntityData().assignValues(server.getEntityData());
        return client;
    }

    private List<String> fireDrawn(Mob mob) {
        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // Cleared first so each call returns only the sprites of this one render.
        dispatcher.drawnSprites.clear();
        dispatcher.render(mob, 0, 0, 0, 0, 0, new PoseStack(), null, 0);
        return dispatcher.drawnSprites.stream().map(sprite -> sprite.name().toString()).toList();
    }

    @Test
    void variantMobsShowTheirOwnFireOnTheClient() {
        assertEquals(List.of("zgmobs:block/infernium_fire_0", "zgmobs:block/infernium_fire_1"), fireDrawn(onClient(Germonium.INFERNIUM)));
        assertEquals(List.of("zgmobs:block/celestium_fire_0", "zgmobs:block/celestium_fire_1"), fireDrawn(onClient(Germonium.CELESTIUM)));
        Mob normal = onClient(Germonium.NORMAL);
        // A NORMAL mob that is not burning draws no fire, since the fire is forced on only for
        // variants.
        assertEquals(List.of(), fireDrawn(normal));
        // Once it burns, the vanilla check shows fire and the redirect passes FIRE_0 and FIRE_1
        // through unchanged.
        normal.setRemainingFireTicks(100);
        assertEquals(List.of("minecraft:block/fire_0", "minecraft:block/fire_1"), fireDrawn(normal));
    }

    @Test
    void theHighestAltTextureFlagPicksTheFire() {
        List<List<ModConfigSpec.BooleanValue>> flags = List.of(List.of(ZGMobsConfig.INFERNIUM_ALT_TEXTURE, ZGMobsConfig.CELESTIUM_ALT_TEXTURE),
                List.of(ZGMobsConfig.INFERNIUM_ALT_TEXTURE2, ZGMobsConfig.CELESTIUM_ALT_TEXTURE2), List.of(ZGMobsConfig.INFERNIUM_ALT_TEXTURE3, ZGMobsConfig.CELESTIUM_ALT_TEXTURE3));
        // Expected names for each pass, read from index 1 for infernium's second sprite and index
        // 0 for celestium's first; at pass 1, for example, infernium should draw
        // celestium_alt_fire_1.
        List<String> infernium = List.of("infernium_alt", "celestium_alt", "celestium"), celestium = List.of("celestium_alt", "infernium", "infernium_alt");
        for (int flag = 0; flag < 3; flag++) {
            // Flags set in earlier passes stay on, so each pass has every lower flag set too and
            // the expected name shows that the highest one wins.
            flags.get(flag).forEach(value -> value.set(true));
            // Called again after changing flags because the materials are picked there, not read
            // at render time.
            ZGMobsClient.initClient();
            assertEquals("zgmobs:block/" + infernium.get(flag) + "_fire_1", fireDrawn(onClient(Germonium.INFERNIUM)).get(1));
            assertEquals("zgmobs:block/" + celestium.get(flag) + "_fire_0", fireDrawn(onClient(Germonium.CELESTIUM)).get(0));
        }
        // The next test's config reload would reset the flags but not the materials initClient
        // already chose, so both are put back here.
        flags.forEach(pair -> pair.forEach(value -> value.set(false)));
        ZGMobsClient.initClient();
    }
}
