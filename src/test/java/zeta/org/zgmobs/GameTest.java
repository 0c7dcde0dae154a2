/*
 * Base for the game tests: resetGame puts back a default config and a fresh level before each
 * test, and the helpers spawn mobs, add players at a given x, advance ticks and list entities by
 * class. Config values set inside a test stay until the next reload, so a test that changes one
 * must not expect it undone mid-test.
 */
package zeta.org.zgmobs;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.main.ZGMobsConfig;
import zgmobs.stub.Loader;

/**
 * The mod loaded once by the stand-in loader; each test gets the default config, without the chance roll of
 * variants (tests that want it set it), and a new server level.
 */
public abstract class GameTest {
    protected static ModContainer mod;
    protected ServerLevel level;

    @BeforeEach
    void resetGame() throws Exception {
        // Loading registers the mod's content, so it runs only while mod is null and every later
        // test reuses the same container.
        if (mod == null) mod = Loader.load(Files.createTempDirectory("config"));
        // Loading from a new empty directory writes and reads the defaults, which undoes any value
        // a previous test set.
        config().load(Files.createTempDirectory("config"));
        // With a base chance of zero, Germonium.roll returns NORMAL for any mob not on the always
        // list.
        ZGMobsConfig.GERMONIUM_BASE_CHANCE.set(0.0);
        level = new ServerLevel();
    }

    protected static ModConfig config() { return mod.getConfigs().get(0); }

    protected <T extends Mob> T spawn(EntityType<T> type, MobSpawnType spawnType) { return type.spawn(level, new BlockPos(0, 64, 0), spawnType); }

    /** A natural spawn that the always-list turns into the given variant. */
    protected <T extends Mob> T spawn(EntityType<T> type, Germonium variant) {
        // The entry is the type id plus ":infernium" or ":celestium", the suffix roll reads; for
        // NORMAL it becomes "minecraft:zombie:normal", which matches no id, so the mob just rolls
        // the zero base chance and stays NORMAL.
        ZGMobsConfig.ENTITY_ALWAYS_GERMONIUM.set(List.of(BuiltInRegistries.ENTITY_TYPE.getKey(type) + ":" + variant.name().toLowerCase()));
        T mob = spawn(type, MobSpawnType.NATURAL);
        // Cleared right away so later spawns in the same test go through the ordinary roll.
        ZGMobsConfig.ENTITY_ALWAYS_GERMONIUM.set(List.of());
        return mob;
    }

    protected ServerPlayer player(double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, 64, 0);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * One level tick per step; zero does nothing.
     */
    protected void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }

    protected <T extends Entity> List<T> all(Class<T> type) {
        return java.util.stream.StreamSupport.stream(level.getAllEntities().spliterator(), false).filter(type::isInstance).map(type::cast).toList();
    }
}
