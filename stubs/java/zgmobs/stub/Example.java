// The start (stubs/): plays the game's part for a short session. It loads the mod, lists what it registered,
// spawns a few hostile mobs in a stand-in server level as natural spawning would, ticks the level and shows the mobs.
package zgmobs.stub;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.ModContainer;

public final class Example {
    public static void main(String[] args) throws Exception {
        ModContainer mod = Loader.load(Path.of(args.length > 0 ? args[0] : "config"));
        String ns = mod.getModId();

        System.out.println("Items:");
        BuiltInRegistries.ITEM.holders().filter(h -> h.key().location().getNamespace().equals(ns))
                .forEach(h -> System.out.println("  " + h.key().location() + "  \"" + h.value().getDefaultInstance().getHoverName().getString() + "\""));
        System.out.println("Attributes:");
        BuiltInRegistries.ATTRIBUTE.holders().filter(h -> h.key().location().getNamespace().equals(ns))
                .forEach(h -> System.out.println("  " + h.key().location() + "  \"" + Language.getInstance().getOrDefault(h.value().getDescriptionId()) + "\""));
        BuiltInRegistries.CREATIVE_MODE_TAB.holders().filter(h -> h.key().location().getNamespace().equals(ns)).forEach(h -> {
            CreativeModeTab tab = h.value();
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Creative tab " + h.key().location() + " \"" + tab.getDisplayName().getString() + "\" (icon " + tab.getIconItem().getItem() + "): " + tab.getDisplayItems());
        });

        ServerLevel level = new ServerLevel();
        List<EntityType<? extends Mob>> types = List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CREEPER, EntityType.CAVE_SPIDER,
                EntityType.SLIME, EntityType.GHAST, EntityType.ENDERMAN, EntityType.PHANTOM);
        // Mobs stand 40 blocks apart along x at y 64 (the creeper, index 2, is at x 80).
        // EntityType.spawn places each one with reason NATURAL, not the game's natural spawner, so
        // the game picks no positions.
        List<Mob> mobs = types.stream().<Mob>map(type -> type.spawn(level, new BlockPos(types.indexOf(type) * 40, 64, 0), MobSpawnType.NATURAL)).toList();
        for (int tick = 0; tick < 40; tick++) level.tick();

        System.out.println("Spawned naturally, after 40 ticks:");
        for (Mob mob : mobs) {
            System.out.printf("  %-22s health %5.1f/%-5.1f armor %4.1f  tags %s  data %s%n", BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()), mob.getHealth(),
                    mob.getMaxHealth(), mob.getAttributeValue(Attributes.ARMOR), mob.getTags(), mob.getPersistentData());
        }
    }
}
