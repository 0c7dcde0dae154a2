/*
 * Checks what loading the mod leaves behind: the registered items, attributes, attachment type and
 * creative tab, then the config file. The config tests load into a directory to get the written
 * file, edit its text, load again and read the values back through ZGMobsConfig to see which edits
 * take and which fall back to their defaults.
 */
package zeta.org.zgmobs;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.main.ZGMobsConfig;

class LoadingTest extends GameTest {
    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("zgmobs", path); }

    @Test
    void loadingRegistersItemsAttributesAttachmentAndTab() {
        for (String item : List.of("heart_crystal", "heart_crystal_shard", "heart_crystal_dust")) assertTrue(BuiltInRegistries.ITEM.containsKey(id(item)), item);
        // Nine is the same count as the ZGMobsAttributes holders that Germonium.setAttributes adds
        // bonuses to.
        assertEquals(9, BuiltInRegistries.ATTRIBUTE.holders().filter(h -> h.key().location().getNamespace().equals("zgmobs")).count());
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(id("extra_health")));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("zg_mobs"));
        // The tab's display items are empty until its contents are built.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals("ZG Mobs", tab.getDisplayName().getString());
        assertEquals(BuiltInRegistries.ITEM.get(id("heart_crystal")), tab.getIconItem().getItem());
        // Order is checked too: crystal, then shard, then dust.
        assertEquals(List.of(id("heart_crystal"), id("heart_crystal_shard"), id("heart_crystal_dust")),
                tab.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).toList());
    }

    @Test
    void configFileIsWrittenAndAnEditedValueDrivesTheRoll() throws Exception {
        Path dir = Files.createTempDirectory("config");
        Path file = config().load(dir);
        String text = Files.readString(file);
        // Checks a section header, the default base chance of 1.0 and a comment line as they
        // appear in the written file.
        assertTrue(text.contains("[GermoniumSpawning]") && text.contains("germoniumBaseChance = 1.0") && text.contains("#If true no Germonium variants will spawn."));

        // At 100 the check nextDouble() * 100 >= chance can never pass, since nextDouble() is
        // below 1, so the roll always goes on to pick INFERNIUM or CELESTIUM.
        Files.writeString(file, text.replace("germoniumBaseChance = 1.0", "germoniumBaseChance = 100.0"));
        config().load(dir);
        assertEquals(100.0, ZGMobsConfig.GERMONIUM_BASE_CHANCE.get());
        // A variant here proves the edited file was read, since resetGame had set the chance to
        // 0.0 before this load.
        assertNotEquals(Germonium.NORMAL, GermoniumUtils.getVariant(spawn(EntityType.ZOMBIE, MobSpawnType.NATURAL)));
    }

    @Test
    void outOfRangeOrWrongTypedValuesFallBackToDefaults() throws Exception {
        Path dir = Files.createTempDirectory("config");
        Path file = config().load(dir);
        // Three bad edits: a rate far above its range, a string where a boolean goes, and an enum
        // name the setting does not accept.
        Files.writeString(file, Files.readString(file).replace("infernium_drop_rate = 50.0", "infernium_drop_rate = 500.0")
                .replace("disableGermonium = false", "disableGermonium = \"yes\"").replace("heartItem = \"DUST\"", "heartItem = \"RUBY\""));
        config().load(dir);
        // Each edited value reads back as its default rather than the value written.
        assertEquals(50.0, ZGMobsConfig.INFERNIUM_DROP_RATE.get());
        assertFalse(ZGMobsConfig.DISABLE_GERMONIUM.get());
        assertEquals(ZGMobsConfig.ChestLootItem.DUST, ZGMobsConfig.CHEST_LOOT_ITEM.get());
    }
}
