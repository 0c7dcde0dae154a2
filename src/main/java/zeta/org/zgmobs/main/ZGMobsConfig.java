/*
 * Declares every tunable setting of the mod as typed handles on one NeoForge config spec, all
 * created in a single static initializer. That block walks one ModConfigSpec.Builder through
 * nested sections with matched push and pop calls. Each key gets a default, an allowed range or
 * element check, and a user-facing comment, and the returned handle is stored in a public static
 * final field. The spec is built only after the last key is defined, so every handle belongs to
 * it, and other code reads current values through these handles. The two enums supply the only
 * accepted choices for the drop-type and chest-loot item settings.
 */
package zeta.org.zgmobs.main;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Every member is static and is filled once during class initialization. The first access to any
 * field therefore runs the whole static block, including the final build, before the value is
 * returned.
 */
public class ZGMobsConfig
{

    /**
     * This is the single builder used by the whole static block. Its section nesting is
     * cumulative, so each push below must be matched by a pop before build. An unmatched push
     * would place every later key one level too deep in the file.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The fields are grouped by feature, not by file layout. DISABLE_GERMONIUM and
     * ALLOW_GERMONIUM_FROM_SPAWNERS are defined in the GermoniumSpawning section, while LSO_COMPAT
     * is defined in HeartCrystalSettings. The order of keys in the file follows the static block,
     * not these declarations.
     */
    public static final ModConfigSpec.BooleanValue DISABLE_GERMONIUM;
    public static final ModConfigSpec.BooleanValue LSO_COMPAT;
    public static final ModConfigSpec.BooleanValue ALLOW_GERMONIUM_FROM_SPAWNERS;

    /**
     * The six texture switches are independent booleans, three per variant, and all default to
     * false. Nothing in this spec makes them mutually exclusive, so a file can turn on more than
     * one for the same variant.
     */
    public static final ModConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE;
    public static final ModConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE;
    public static final ModConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE2;
    public static final ModConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE2;
    public static final ModConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE3;
    public static final ModConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE3;

    /**
     * These are the Heart Crystal extra-health values. The lower bounds come from defineInRange in
     * the static block: the amount lost per death and the maximum extra health can't go below 1.0,
     * while the amount per heart may be 0.0.
     */
    public static final ModConfigSpec.BooleanValue LOOSE_EXTRA_HEALTH_ON_DEATH;
    public static final ModConfigSpec.DoubleValue EXTRA_HEALTH_LOST_PER_DEATH;
    public static final ModConfigSpec.DoubleValue MAX_EXTRA_HEALTH;
    public static final ModConfigSpec.DoubleValue EXTRA_HEALTH_PER_HEART;

    /**
     * The regeneration duration is in ticks and the amplifier is zero-based. The defaults of 100
     * and 1 describe five seconds of Regeneration II at the normal 20 ticks per second.
     */
    public static final ModConfigSpec.BooleanValue ALLOW_HEART_CRYSTAL_REGEN;
    public static final ModConfigSpec.IntValue HEART_CRYSTAL_REGEN_DURATION;
    public static final ModConfigSpec.IntValue HEART_CRYSTAL_REGEN_AMPLIFIER;

    /**
     * The XP requirement and the XP cost are separate integers, each of which may be 0. The use
     * duration has a floor of 1 tick. Nothing here relates the cost to the requirement.
     */
    public static final ModConfigSpec.IntValue MIN_LEVEL_REQUIRED;
    public static final ModConfigSpec.IntValue XP_LEVELS_CONSUMED;
    public static final ModConfigSpec.IntValue HEART_CRYSTAL_USE_DURATION;

    /**
     * Drop rates are percentages from 0.0 to 100.0, unlike the fractional attribute values further
     * down. Each min and max count is range-checked on its own, so a file can hold a min larger
     * than its max.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_DROP_RATE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_DROP_RATE;
    public static final ModConfigSpec.IntValue INFERNIUM_DROP_MIN;
    public static final ModConfigSpec.IntValue INFERNIUM_DROP_MAX;
    public static final ModConfigSpec.IntValue CELESTIUM_DROP_MIN;
    public static final ModConfigSpec.IntValue CELESTIUM_DROP_MAX;

    /**
     * The list settings hold raw strings. The element checks in the static block only test that
     * each element is a String, except for loot tables, which must also contain a colon. Formats
     * such as a leading '#' for tags, slash-wrapped regex, and ':infernium' or ':celestium'
     * suffixes therefore reach the reading code unchecked.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ENTITY_BLACKLIST;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ENTITY_ALWAYS_GERMONIUM;
    /**
     * Both values are percentages from 0.0 to 100.0, so 1.0 means 1%. CELESTIUM_VARIANT is stored
     * under the key germoniumEqualizer, so search the file for that key, not for the field name.
     */
    public static final ModConfigSpec.DoubleValue GERMONIUM_BASE_CHANCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_VARIANT;
    public static final ModConfigSpec.BooleanValue GERMONIUM_RAINBOW_PARTICLES;

    /**
     * Added-size bounds per variant, each allowed from 0.0 to 50.0. The slime defaults are 4 to 8
     * for Infernium and 6 to 12 for Celestium, and the magma cube defaults repeat those numbers.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_SLIME_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue INFERNIUM_SLIME_SIZE_MAX;
    public static final ModConfigSpec.DoubleValue CELESTIUM_SLIME_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue CELESTIUM_SLIME_SIZE_MAX;

    public static final ModConfigSpec.DoubleValue INFERNIUM_MAGMA_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue INFERNIUM_MAGMA_SIZE_MAX;
    public static final ModConfigSpec.DoubleValue CELESTIUM_MAGMA_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue CELESTIUM_MAGMA_SIZE_MAX;

    public static final ModConfigSpec.DoubleValue INFERNIUM_PHANTOM_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue INFERNIUM_PHANTOM_SIZE_MAX;
    public static final ModConfigSpec.DoubleValue CELESTIUM_PHANTOM_SIZE_MIN;
    public static final ModConfigSpec.DoubleValue CELESTIUM_PHANTOM_SIZE_MAX;

    /**
     * Added explosion power bounds, each from 0.0 to 50.0. Using the vanilla base of 1 quoted in
     * the descriptions, the Infernium defaults of 3 to 5 give a total of 4 to 6.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_GHAST_EXPLOSION_POWER_MIN;
    public static final ModConfigSpec.DoubleValue INFERNIUM_GHAST_EXPLOSION_POWER_MAX;
    public static final ModConfigSpec.DoubleValue CELESTIUM_GHAST_EXPLOSION_POWER_MIN;
    public static final ModConfigSpec.DoubleValue CELESTIUM_GHAST_EXPLOSION_POWER_MAX;

    /**
     * The charged chances are percentages, 25 and 50 by default. Going by the descriptions, a
     * charged creeper's base of 3 doubled to 6, plus the Celestium added range of 3 to 6, gives a
     * total of 9 to 12.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_CHARGED_CREEPER_CHANCE;
    public static final ModConfigSpec.DoubleValue INFERNIUM_CREEPER_EXPLOSION_POWER_MIN;
    public static final ModConfigSpec.DoubleValue INFERNIUM_CREEPER_EXPLOSION_POWER_MAX;
    public static final ModConfigSpec.DoubleValue CELESTIUM_CHARGED_CREEPER_CHANCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_CREEPER_EXPLOSION_POWER_MIN;
    public static final ModConfigSpec.DoubleValue CELESTIUM_CREEPER_EXPLOSION_POWER_MAX;

    /**
     * Four independent hostility flags cover each pairing of variant and target, either players or
     * iron golems. All default to true.
     */
    public static final ModConfigSpec.BooleanValue INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER;
    public static final ModConfigSpec.BooleanValue INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM;
    public static final ModConfigSpec.BooleanValue CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER;
    public static final ModConfigSpec.BooleanValue CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM;

    /**
     * Each element of the effect list is one string.
     * '#negative:minecraft:wither,minecraft:slowness' is a single element whose comma-separated
     * tail names the exceptions, not two elements. The four damage-immunity booleans default to
     * true.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> GERMONIUM_IMMUNE_EFFECTS;
    public static final ModConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_SUFFOCATION;
    public static final ModConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_DROWNING;
    public static final ModConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_EXPLOSION;
    public static final ModConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_FIRE;

    /**
     * The four bullet-immunity flags cover every pairing of target variant and shooter variant:
     * Infernium hit by Infernium, Infernium hit by Celestium, Celestium hit by Celestium, and
     * Celestium hit by Infernium.
     */
    public static final ModConfigSpec.BooleanValue INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS;
    public static final ModConfigSpec.BooleanValue INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS;
    public static final ModConfigSpec.BooleanValue CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS;
    public static final ModConfigSpec.BooleanValue CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS;

    /**
     * Bounds on how many mobs spawn when a Celestium dies. Both accept 0 up to Integer.MAX_VALUE
     * and default to 1 and 3.
     */
    public static final ModConfigSpec.IntValue CELESTIUM_DEATH_ROLL_MIN;
    public static final ModConfigSpec.IntValue CELESTIUM_DEATH_ROLL_MAX;

    /**
     * The XP multipliers have a floor of 1.0, so the config can only keep or raise XP. With the
     * default of 40, a mob that would drop 5 XP drops 200.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_XP_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue CELESTIUM_XP_MULTIPLIER;

    /**
     * Piercing is a flat armor reduction, while penetration is a fraction where 1.0 means all
     * armor. The defaults 3.0 and 0.1 are therefore on different scales. Only a lower bound of 0.0
     * is enforced for either.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PIERCING;
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PENETRATION;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PIERCING;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PENETRATION;

    /**
     * Each power value is a flat bonus and each force value is a fraction. A Celestium projectile
     * force of 0.2 means +20% projectile damage, while a power of 6.0 adds 6 points.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER;
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE;

    /**
     * The magic power defaults are 0.0 for both variants, so out of the box only the force
     * fractions, 0.1 and 0.2, raise magic damage.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER;
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE;

    /**
     * Healing follows the same power/force split. Both power defaults are 0.0, and the force
     * defaults of 0.1 and 0.2 mean +10% and +20% healing.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALING_POWER;
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALING_FORCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALING_POWER;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALING_FORCE;

    /**
     * The regeneration feedback flags for ordinary mobs all default to false, while each variant's
     * flash, heart and sound flags default to true.
     */
    public static final ModConfigSpec.BooleanValue NON_GERMONIUM_REGEN_FLASH_PARTICLES;
    public static final ModConfigSpec.BooleanValue NON_GERMONIUM_REGEN_HEART_PARTICLES;
    public static final ModConfigSpec.BooleanValue NON_GERMONIUM_REGEN_SOUND;

    /**
     * The regeneration amounts are health per interval, 2.0 for Infernium and 4.0 for Celestium by
     * default, with only a lower bound of 0.0.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_REGENERATION;
    public static final ModConfigSpec.BooleanValue INFERNIUM_REGEN_FLASH_PARTICLES;
    public static final ModConfigSpec.BooleanValue INFERNIUM_REGEN_HEART_PARTICLES;
    public static final ModConfigSpec.BooleanValue INFERNIUM_REGEN_SOUND;
    public static final ModConfigSpec.DoubleValue CELESTIUM_REGENERATION;
    public static final ModConfigSpec.BooleanValue CELESTIUM_REGEN_FLASH_PARTICLES;
    public static final ModConfigSpec.BooleanValue CELESTIUM_REGEN_HEART_PARTICLES;
    public static final ModConfigSpec.BooleanValue CELESTIUM_REGEN_SOUND;

    /**
     * Each added stat is paired with a USE_PERCENTAGE flag that switches its number from a flat
     * amount to a fraction. The default Infernium health of 50.0 means +50 health, but with the
     * flag on the same 50.0 would mean +5000%. Flipping a flag therefore needs its value rescaled,
     * for example to 0.5 for +50%.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALTH;
    public static final ModConfigSpec.BooleanValue INFERNIUM_USE_PERCENTAGE_HEALTH;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALTH;
    public static final ModConfigSpec.BooleanValue CELESTIUM_USE_PERCENTAGE_HEALTH;

    /**
     * Damage uses the flat-or-fraction switch described above. The flags default to false, so 6.0
     * and 12.0 are flat damage bonuses.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_DAMAGE;
    public static final ModConfigSpec.BooleanValue INFERNIUM_USE_PERCENTAGE_DAMAGE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_DAMAGE;
    public static final ModConfigSpec.BooleanValue CELESTIUM_USE_PERCENTAGE_DAMAGE;

    /**
     * Armor uses the same switch, with flat defaults of 20.0 and 40.0.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_ARMOR;
    public static final ModConfigSpec.BooleanValue INFERNIUM_USE_PERCENTAGE_ARMOR;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_ARMOR;
    public static final ModConfigSpec.BooleanValue CELESTIUM_USE_PERCENTAGE_ARMOR;

    /**
     * AT is Armor Toughness, as the definitions in the static block describe. It defaults to flat
     * 20.0 and 40.0 like armor.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_AT;
    public static final ModConfigSpec.BooleanValue INFERNIUM_USE_PERCENTAGE_AT;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_AT;
    public static final ModConfigSpec.BooleanValue CELESTIUM_USE_PERCENTAGE_AT;


    /**
     * Unlike the other stats, the speed flags default to true. The defaults 0.5 and 1.0 therefore
     * read as +50% and +100% speed.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_SPEED;
    public static final ModConfigSpec.BooleanValue INFERNIUM_USE_PERCENTAGE_SPEED;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_SPEED;
    public static final ModConfigSpec.BooleanValue CELESTIUM_USE_PERCENTAGE_SPEED;

    /**
     * Knockback resistance is capped at 1.0 by its range, so 1.0, the Celestium default, is the
     * largest value a file can hold.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_KB;
    public static final ModConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_KB;

    /**
     * The reflect chance is a percentage from 0 to 100. The reflect damage is a percentage of the
     * hit with a floor of 1 and no ceiling, and the cap is an absolute amount. By the
     * descriptions, an Infernium reflecting 30% of a 200-damage hit would give 60, cut to the cap
     * of 30.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_REFLECT_CHANCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_REFLECT_CHANCE;
    public static final ModConfigSpec.DoubleValue INFERNIUM_REFLECT_DAMAGE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_REFLECT_DAMAGE;
    public static final ModConfigSpec.DoubleValue INFERNIUM_REFLECT_DAMAGE_CAP;
    public static final ModConfigSpec.DoubleValue CELESTIUM_REFLECT_DAMAGE_CAP;

    /**
     * The bullet counts accept 0, which per their descriptions means no bullets. The hit tolerance
     * has a floor of 1, the single-hit case.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_SHULKER_BULLETS;
    public static final ModConfigSpec.IntValue INFERNIUM_BULLET_AMOUNT;
    public static final ModConfigSpec.IntValue CELESTIUM_BULLET_AMOUNT;
    public static final ModConfigSpec.DoubleValue GERMONIUM_BULLET_DAMAGE;
    public static final ModConfigSpec.IntValue GERMONIUM_BULLET_HIT_TOLERANCE;
    public static final ModConfigSpec.BooleanValue GERMONIUM_BULLET_PARTICLES;
    public static final ModConfigSpec.BooleanValue GERMONIUM_BULLET_SOUND;

    /**
     * Percent chance, per bullet, of applying one of the configured negative effects. The defaults
     * are 30 and 50.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE;

    /**
     * The explosion chances are percentages from 0 to 100. The radii have only a lower bound of
     * 0.0, with defaults of 4.0 and 6.0.
     */
    public static final ModConfigSpec.DoubleValue INFERNIUM_BULLET_EXPLOSION_CHANCE;
    public static final ModConfigSpec.DoubleValue CELESTIUM_BULLET_EXPLOSION_CHANCE;
    public static final ModConfigSpec.DoubleValue INFERNIUM_BULLET_EXPLOSION_RADIUS;
    public static final ModConfigSpec.DoubleValue CELESTIUM_BULLET_EXPLOSION_RADIUS;

    /**
     * The cooldown bounds are in ticks, with defaults of 200 and 400 (10 to 20 seconds). Each is
     * checked on its own, so a min above the max passes validation.
     */
    public static final ModConfigSpec.IntValue SHULKER_MIN_COOLDOWN;
    public static final ModConfigSpec.IntValue SHULKER_MAX_COOLDOWN;
    public static final ModConfigSpec.BooleanValue INFERNIUM_BULLET_DESTROYS_BLOCKS;
    public static final ModConfigSpec.BooleanValue CELESTIUM_BULLET_DESTROYS_BLOCKS;

    /**
     * Each element reads effect:duration:amplifier. The default "wither:200:2" means wither for
     * 200 ticks at amplifier 2, that is level III. The defaults carry no namespace, and validation
     * checks only that each element is a String.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> INFERNIUM_BULLET_EFFECTS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CELESTIUM_BULLET_EFFECTS;

    /**
     * Entity ids, tags and regex entries for the death-roll spawns, stored under the key
     * entityArray. By default it lists twenty vanilla mobs.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CELESTIUM_DEATH_ROLL_ENTITIES;

    /**
     * defineEnum stores the constant's name in the file, so the defaults are written as SHARD for
     * Infernium and HEART for Celestium.
     */
    public static final ModConfigSpec.EnumValue<DropType> INFERNIUM_DROP_TYPE;
    public static final ModConfigSpec.EnumValue<DropType> CELESTIUM_DROP_TYPE;

    /**
     * Renaming or removing a constant makes any saved value with that name invalid on the next
     * load.
     */
    public enum DropType {HEART, SHARD, DUST}

    /**
     * This enum has the same constant names as DropType in a different order. It is a separate
     * type, so values don't convert between the two enums without going through the name.
     */
    public enum ChestLootItem { DUST, SHARD, HEART }

    /**
     * Package-private and assigned by the last statement of the static block. Class initialization
     * completes the block before any outside code can read a field, so readers see the built spec.
     */
    static final ModConfigSpec SPEC;

    /**
     * These are declared after SPEC, but that position does not matter. They are defined in the
     * static block before build, which is what puts them in the spec.
     */
    public static final ModConfigSpec.BooleanValue CHEST_LOOT_ENABLED;
    public static final ModConfigSpec.DoubleValue CHEST_LOOT_CHANCE;
    public static final ModConfigSpec.IntValue CHEST_LOOT_MIN;
    public static final ModConfigSpec.IntValue CHEST_LOOT_MAX;
    public static final ModConfigSpec.IntValue CHEST_LOOT_ITEM_WEIGHT;
    public static final ModConfigSpec.EnumValue<ChestLootItem> CHEST_LOOT_ITEM;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> CHEST_LOOT_TABLES;

    static
    {

        // A top-level section holding only the six texture switches. It is closed again before any
        // heart settings are defined.
        BUILDER.push("GermoniumTextureSettings");
        INFERNIUM_ALT_TEXTURE = BUILDER.comment("If true Germonium Infernium variants will have a Purple Fire instead of a Red one (Reference to Scaling Health by ModAuthor42). This requires a Restart.")
                .define("infernium_alt_texture", false);
        INFERNIUM_ALT_TEXTURE2 = BUILDER.comment("If true Germonium Infernium variants will have a Cyan Fire instead of a Red one. This requires a Restart.")
                .define("infernium_alt_texture2", false);
        INFERNIUM_ALT_TEXTURE3 = BUILDER.comment("If true Germonium Infernium variants will have a Rainbow Fire instead of a Red one. This requires a Restart.")
                .define("infernium_alt_texture3", false);
        CELESTIUM_ALT_TEXTURE = BUILDER.comment("If true Germonium Celestium variants will have a Cyan Fire instead of a Rainbow one (Reference to the v1.0.0 textures of ZG Mobs). This requires a Restart.")
                .define("celestium_alt_texture", false);
        CELESTIUM_ALT_TEXTURE2 = BUILDER.comment("If true Germonium Celestium variants will have a Red Fire instead of a Rainbow one. This requires a Restart.")
                .define("celestium_alt_texture2", false);
        CELESTIUM_ALT_TEXTURE3 = BUILDER.comment("If true Germonium Celestium variants will have a Purple Fire instead of a Rainbow one. This requires a Restart.")
                .define("celestium_alt_texture3", false);
        BUILDER.pop();

        // This section stays open across the drop and loot subsections. Its own pop comes right
        // after the loot subsection's pop.
        BUILDER.push("HeartCrystalSettings");
        LSO_COMPAT = BUILDER.comment("If true most Heart Crystal items will be replaced with their LSO counterparts.")
                .define("lso_compat", false);

        LOOSE_EXTRA_HEALTH_ON_DEATH = BUILDER.comment("If true Extra Health provided by the Heart Crystals will be lost on Death.")
                .define("loose_extra_health_on_death", false);
        // The floor of 1.0 means that, when losing health on death is enabled, each death removes
        // at least 1 health. The default of 2.0 is one full heart.
        EXTRA_HEALTH_LOST_PER_DEATH = BUILDER.comment("The amount of Extra Health provided by the Heart Crystals lost on Death.")
                .defineInRange("extra_health_lost_per_death", 2.0, 1.0, Double.MAX_VALUE);
        MAX_EXTRA_HEALTH = BUILDER.comment("The amount of Maximum Extra Health provided by the Heart Crystals.")
                .defineInRange("max_extra_health", 20.0, 1.0, Double.MAX_VALUE);
        // Unlike the maximum, this value may be 0, which per its description turns off the health
        // gain while still allowing the item to be used.
        EXTRA_HEALTH_PER_HEART = BUILDER.comment("The amount of Extra Health provided by one Heart Crystal. If value is 0 the Heart Crystal will not add any Extra Health.")
                .defineInRange("extra_health_per_heart", 2.0, 0.0, Double.MAX_VALUE);

        ALLOW_HEART_CRYSTAL_REGEN = BUILDER.comment("If true Heart Crystals will add the Regeneration Effect to the Consumer.")
                .define("allow_heart_regen", true);
        HEART_CRYSTAL_REGEN_DURATION = BUILDER.comment("The duration (in ticks) of the Regeneration Effect provided by the Heart Crystals.")
                .defineInRange("heart_regen_duration", 100, 0, Integer.MAX_VALUE);
        HEART_CRYSTAL_REGEN_AMPLIFIER = BUILDER.comment("The amplifier of the Regeneration Effect provided by the Heart Crystals. Note that amplifier with a value of 0 means level 1, value 1 means level 2 and so on.")
                .defineInRange("heart_regen_amplifier", 1, 0, Integer.MAX_VALUE);

        // 0 disables the level requirement. The default requires level 10, and using the item
        // spends 5 levels by default.
        MIN_LEVEL_REQUIRED = BUILDER.comment("The Minimum XP Level required to use The Heart Crystal item. If value is 0 there will be no XP requirements.")
                .defineInRange("min_level_required", 10, 0, Integer.MAX_VALUE);
        XP_LEVELS_CONSUMED = BUILDER.comment("The amount of XP Levels that will be consumed when using The Heart Crystal item. If value is 0 no XP Levels will be consumed.")
                .defineInRange("xp_levels_consumed", 5, 0, Integer.MAX_VALUE);
        HEART_CRYSTAL_USE_DURATION = BUILDER.comment("The Use Duration (in ticks) of The Heart Crystal item.")
                .defineInRange("heart_use_duration", 30, 1, Integer.MAX_VALUE);

        // Nested inside HeartCrystalSettings, so the drop keys sit one section deeper than
        // lso_compat and the XP settings.
        BUILDER.push("HeartCrystalDropSettings");
        INFERNIUM_DROP_RATE = BUILDER.comment("The Drop Rate for Germonium Infernium variants. If value is 0 Germonium Infernium will drop no Heart Crystal X items.")
                .defineInRange("infernium_drop_rate", 50.0, 0.0, 100.0);
        INFERNIUM_DROP_MIN = BUILDER.comment("The Minimum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("infernium_drop_min", 2, 0, Integer.MAX_VALUE);
        INFERNIUM_DROP_MAX = BUILDER.comment("The Maximum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("infernium_drop_max", 6, 0, Integer.MAX_VALUE);
        // Only DropType names are accepted. The default SHARD makes Infernium drop shards unless
        // the file says otherwise.
        INFERNIUM_DROP_TYPE = BUILDER.comment("Which type of heart item Infernium mobs can drop. Options: HEART, SHARD, DUST")
                .defineEnum("infernium_drop_type", DropType.SHARD);

        CELESTIUM_DROP_RATE = BUILDER.comment("The Drop Rate for Germonium Infernium variants. If value is 0 Germonium Infernium will drop no Heart Crystal X items.")
                .defineInRange("celestium_drop_rate", 100.0, 0.0, 100.0);
        CELESTIUM_DROP_MIN = BUILDER.comment("The Minimum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("celestium_drop_min", 1, 0, Integer.MAX_VALUE);
        CELESTIUM_DROP_MAX = BUILDER.comment("The Maximum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("celestium_drop_max", 3, 0, Integer.MAX_VALUE);
        CELESTIUM_DROP_TYPE = BUILDER.comment("Which type of heart item Celestium mobs can drop. Options: HEART, SHARD, DUST")
                .defineEnum("celestium_drop_type", DropType.HEART);
        BUILDER.pop();

        // The loot subsection is also nested inside HeartCrystalSettings. Its keys use camelCase,
        // unlike the snake_case drop keys beside them.
        BUILDER.push("HeartCrystalItemsLootSettings");

        CHEST_LOOT_ENABLED = BUILDER
                .comment("Enable or disable Heart Crystal X items loot in chests (abandoned mineshaft, dungeon, desert pyramid, etc).")
                .define("chestLootEnabled", true);

        // A percentage from 0.0 to 100.0. The default of 25.0 targets about one in four matching
        // chests.
        CHEST_LOOT_CHANCE = BUILDER
                .comment("Chance that Heart Crystal X items loot appears in a target chest (0.0 - 100.0).")
                .defineInRange("chestLootChance", 25.0, 0.0, 100.0);

        // Loot weight from 1 to 100. It is relative to the other entries in each loot table, so
        // the same weight is rarer in a table with heavier entries.
        CHEST_LOOT_ITEM_WEIGHT = BUILDER
                .comment("The number of weight Heart Crystal X items should have in loot. " +
                        "Higher means it will be really common loot, lower means a more rarer loot depending on the loot table.")
                .defineInRange("heartItemWeight", 3, 1, 100);

        // The minimum may be 0 while the maximum must be at least 1. Both are capped at 64, one
        // stack.
        CHEST_LOOT_MIN = BUILDER
                .comment("Minimum number of Heart Crystal X items to add to loot.")
                .defineInRange("minHeartItems", 0, 0, 64);

        CHEST_LOOT_MAX = BUILDER
                .comment("Maximum number of Heart Crystal X items to inject.")
                .defineInRange("maxHeartItems", 4, 1, 64);

        // Only ChestLootItem names are accepted. The default DUST is the smallest of the three
        // item kinds.
        CHEST_LOOT_ITEM = BUILDER
                .comment("Which Heart Crystal X items to inject into chests: DUST, SHARD, or HEART.")
                .defineEnum("heartItem", ChestLootItem.DUST);

        // The closing delimiter of the text block sits four columns left of the content, so each
        // comment line keeps four leading spaces and the text ends with a newline.
        // List.of("tables") is a one-element key path, giving the key "tables". The element check
        // needs a String containing ':', so "chests/simple_dungeon" without a namespace fails
        // validation.
        CHEST_LOOT_TABLES = BUILDER
                .comment("""
                        List of chest loot tables that should receive injected loot.
                        Format: "namespace:path"
                        Examples:
                          "minecraft:chests/abandoned_mineshaft"
                          "minecraft:chests/simple_dungeon"
                          "minecraft:chests/desert_pyramid"
                    """)
                .defineListAllowEmpty(List.of("tables"),
                        () -> List.of(
                                "minecraft:chests/abandoned_mineshaft",
                                "minecraft:chests/simple_dungeon",
                                "minecraft:chests/desert_pyramid"
                        ),
                        o -> o instanceof String s && s.contains(":"));

        // Closes the loot subsection only. HeartCrystalSettings is still open at this point.
        BUILDER.pop();


        // Closes HeartCrystalSettings and returns the builder to the top level.
        BUILDER.pop();

        // The spawning keys use camelCase. The chance and variant values are percentages, and the
        // two lists accept an empty value.
        BUILDER.push("GermoniumSpawning");
        DISABLE_GERMONIUM = BUILDER.comment("If true no Germonium variants will spawn.")
                .define("disableGermonium", false);
        ALLOW_GERMONIUM_FROM_SPAWNERS = BUILDER.comment("If true it will allow Germonium variants to spawn from Monster Spawners. If false no Germonium variants will spawn from Monster Spawners.")
                .define("allowGermoniumFromSpawners", false);
        // 1.0 means a 1% chance, so at the default about one in a hundred eligible hostile mobs
        // becomes a Germonium variant.
        GERMONIUM_BASE_CHANCE = BUILDER.comment("It determines the general chance for a hostile mob to become a Germonium Variant. If % is 1.0 then thats 1%")
                .defineInRange("germoniumBaseChance", 1.0, 0.0, 100.0);
        // The field is CELESTIUM_VARIANT, but the key is germoniumEqualizer. The default 1.0 makes
        // 1% of Germonium spawns Celestium, and 50 would split them evenly.
        CELESTIUM_VARIANT = BUILDER.comment("It determines the chance for Germonium Celestiums to spawn. If for example the % is 50 now there is a 50% chance for both Variants. If % is 0, Germonium Celestiums will not spawn.")
                .defineInRange("germoniumEqualizer", 1.0, 0.0, 100.0);
        // The default blacklist names the ender dragon and the wither. Because the list is defined
        // with the AllowEmpty variant, a user can clear it entirely.
        ENTITY_BLACKLIST = BUILDER
                .comment("Blacklist of entities or tags that cannot become Germonium variants.",
                     "Use entries like:",
                     " - 'minecraft:wither' for a specific entity",
                     " - '#forge:bosses' for a tag",
                     " - you can also use regex for example: '/^minecraft:(zombie|creeper|enderman|skeleton|spider)$/' or '/^minecraft:[a-z0-9_]+$/'")
                .defineListAllowEmpty("entityBlacklist", () -> List.of("minecraft:ender_dragon", "minecraft:wither"),
                        obj -> obj instanceof String);
        // List::of supplies an empty default, so no entity is forced to become a variant unless
        // the file lists it.
        ENTITY_ALWAYS_GERMONIUM = BUILDER
                .comment("List of entities or tags that will always become Germonium variants. If the entity is in the Blacklist it will be ignored.",
                        "Use entries like:",
                        " - 'minecraft:wither' for a specific entity",
                        " - 'minecraft:skeleton:infernium' for a specific entity, the :infernium is gonna make it so its always infernium even if celestium chance is at 100% and will never become celestium at all.",
                        " - '#forge:bosses' for a tag",
                        " - '#minecraft:skeletons:celestium' for a tag, the :celestium is gonna make it so its always celestium even if celestium chance is at 0%.",
                        " - you can also use regex for example: '/^minecraft:(zombie|creeper|enderman|skeleton|spider)$/' "
                                + "or '/^minecraft:(piglin_brute|wither|warden)$/:celestium' "
                                + "or '/^minecraft:[a-z0-9_]+$/'")
                .defineListAllowEmpty("entityAlwaysGermonium", List::of,
                        obj -> obj instanceof String);

        BUILDER.pop();

        // An umbrella section whose five subsections each hold per-mob bounds for both variants.
        BUILDER.push("GermoniumMobsSettings");

        BUILDER.push("GermoniumSlimeSettings");
        INFERNIUM_SLIME_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Infernium Slimes.")
                .defineInRange("inferniumSlimeSizeMin", 4.0, 0.0, 50.0);
        INFERNIUM_SLIME_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Infernium Slimes.")
                .defineInRange("inferniumSlimeSizeMax", 8.0, 0.0, 50.0);
        CELESTIUM_SLIME_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Celestium Slimes.")
                .defineInRange("celestiumSlimeSizeMin", 6.0, 0.0, 50.0);
        CELESTIUM_SLIME_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Celestium Slimes.")
                .defineInRange("celestiumSlimeSizeMax", 12.0, 0.0, 50.0);
        BUILDER.pop();

        BUILDER.push("GermoniumMagmaSettings");
        INFERNIUM_MAGMA_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Infernium Magma Cubes.")
                .defineInRange("inferniumMagmaSizeMin", 4.0, 0.0, 50.0);
        INFERNIUM_MAGMA_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Infernium Magma Cubes.")
                .defineInRange("inferniumMagmaSizeMax", 8.0, 0.0, 50.0);
        CELESTIUM_MAGMA_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Celestium Magma Cubes.")
                .defineInRange("celestiumMagmaSizeMin", 6.0, 0.0, 50.0);
        CELESTIUM_MAGMA_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Celestium Magma Cubes.")
                .defineInRange("celestiumMagmaSizeMax", 12.0, 0.0, 50.0);
        BUILDER.pop();

        BUILDER.push("GermoniumPhantomSettings");
        INFERNIUM_PHANTOM_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Infernium Phantoms.")
                .defineInRange("inferniumPhantomSizeMin", 3.0, 0.0, 50.0);
        INFERNIUM_PHANTOM_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Infernium Phantoms")
                .defineInRange("inferniumPhantomSizeMax", 6.0, 0.0, 50.0);
        CELESTIUM_PHANTOM_SIZE_MIN = BUILDER.comment("It determines the Minimum added Size for Germonium Celestium Phantoms.")
                .defineInRange("celestiumPhantomSizeMin", 5.0, 0.0, 50.0);
        CELESTIUM_PHANTOM_SIZE_MAX = BUILDER.comment("It determines the Maximum added Size for Germonium Celestium Phantoms")
                .defineInRange("celestiumPhantomSizeMax", 10.0, 0.0, 50.0);
        BUILDER.pop();

        BUILDER.push("GermoniumGhastSettings");
        // The ghast bounds accept 0.0 to 50.0. The Celestium defaults of 4 to 8 sit above the
        // Infernium defaults of 3 to 5.
        INFERNIUM_GHAST_EXPLOSION_POWER_MIN = BUILDER.comment("It determines the Minimum added Explosion Power for Germonium Infernium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("inferniumGhastExplosionPowerMin", 3.0, 0.0, 50.0);
        INFERNIUM_GHAST_EXPLOSION_POWER_MAX = BUILDER.comment("It determines the Maximum added Explosion Power for Germonium Infernium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("inferniumGhastExplosionPowerMax", 5.0, 0.0, 50.0);
        CELESTIUM_GHAST_EXPLOSION_POWER_MIN = BUILDER.comment("It determines the Minimum added Explosion Power for Germonium Celestium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("celestiumGhastExplosionPowerMin", 4.0, 0.0, 50.0);
        CELESTIUM_GHAST_EXPLOSION_POWER_MAX = BUILDER.comment("It determines the Maximum added Explosion Power for Germonium Celestium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("celestiumGhastExplosionPowerMax", 8.0, 0.0, 50.0);
        BUILDER.pop();

        BUILDER.push("GermoniumCreeperSettings");
        // Charged chances are percentages, and the added creeper power bounds accept 0.0 to 50.0.
        INFERNIUM_CHARGED_CREEPER_CHANCE = BUILDER.comment("It determines the % for Germonium Infernium Creepers to spawn charged. If value is 0 no Charged Creepers will spawn.")
                .defineInRange("inferniumCreeperChargedChance", 25.0, 0.0, 100.0);
        INFERNIUM_CREEPER_EXPLOSION_POWER_MIN = BUILDER.comment("It determines the Minimum added Explosion Power for Germonium Infernium Creepers. If value is 0 the minimum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("inferniumCreeperExplosionPowerMin", 1.0, 0.0, 50.0);
        INFERNIUM_CREEPER_EXPLOSION_POWER_MAX = BUILDER.comment("It determines the Maximum added Explosion Power for Germonium Infernium Creepers. If value is 0 the maximum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("inferniumCreeperExplosionPowerMax", 4.0, 0.0, 50.0);
        CELESTIUM_CHARGED_CREEPER_CHANCE = BUILDER.comment("It determines the % for Germonium Celestium Creepers to spawn charged. If value is 0 no Charged Creepers will spawn.")
                .defineInRange("celestiumCreeperChargedChance", 50.0, 0.0, 100.0);
        CELESTIUM_CREEPER_EXPLOSION_POWER_MIN = BUILDER.comment("It determines the Minimum added Explosion Power for Germonium Celestium Creepers. If value is 0 the minimum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("celestiumCreeperExplosionPowerMin", 3.0, 0.0, 50.0);
        CELESTIUM_CREEPER_EXPLOSION_POWER_MAX = BUILDER.comment("It determines the Maximum added Explosion Power for Germonium Celestium Creepers. If value is 0 the maximum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("celestiumCreeperExplosionPowerMax", 6.0, 0.0, 50.0);
        BUILDER.pop();

        BUILDER.push("GermoniumEndermanSettings");
        // All four Enderman flags default to true, and each is read independently of the others.
        INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER = BUILDER.comment("If true all Germonium Infernium Endermans will be always hostile towards players. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("inferniumEndermanAlwaysHostileToPlayers", true);
        INFERNIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM = BUILDER.comment("If true all Germonium Infernium Endermans will be always hostile towards iron golems. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("inferniumEndermanAlwaysHostileToGolems", true);
        CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER = BUILDER.comment("If true all Germonium Celestium Endermans will be always hostile towards players. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("celestiumEndermanAlwaysHostileToPlayers", true);
        CELESTIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM = BUILDER.comment("If true all Germonium Celestium Endermans will be always hostile towards iron golems. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("celestiumEndermanAlwaysHostileToGolems", true);
        BUILDER.pop();

        BUILDER.pop();

        // An umbrella for the attribute subsections. Every numeric key inside it has a lower bound
        // of 0.0, except the knockback pair, which is also capped at 1.0.
        BUILDER.push("GermoniumAttributes");

        BUILDER.push("GermoniumPierPenSettings");
        // The piercing and penetration defaults differ only in penetration, 0.1 versus 0.2.
        // Piercing is 3.0 for both variants.
        INFERNIUM_ADDITIONAL_PIERCING = BUILDER.comment("The amount of Armor Piercing added to Germonium Inferniums. If value is 0 it will not add any Armor Piercing. Armor Piercing will reduce Armor Points by a flat amount.")
                .defineInRange("infernium_add_piercing",3.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_PENETRATION = BUILDER.comment("The amount of Armor Penetration added to Germonium Inferniums. If value is 0 it will not add any Armor Penetration. Armor Penetration will reduce Armor Points by a % for example 1.0 will reduce 100% of all Armor points.")
                .defineInRange("infernium_add_penetration",0.1, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PIERCING = BUILDER.comment("The amount of Armor Piercing added to Germonium Celestiums. If value is 0 it will not add any Armor Piercing. Armor Piercing will reduce Armor Points by a flat amount.")
                .defineInRange("celestium_add_piercing",3.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PENETRATION = BUILDER.comment("The amount of Armor Penetration added to Germonium Celestiums. If value is 0 it will not add any Armor Penetration. Armor Penetration will reduce Armor Points by a % for example 1.0 will reduce 100% of all Armor points.")
                .defineInRange("celestium_add_penetration",0.2, 0.0, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("GermoniumProjPowForSettings");
        // The projectile power defaults are 4.0 and 6.0 flat, and the force defaults are 0.1 and
        // 0.2 as fractions.
        INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER = BUILDER.comment("The amount of Projectile Damage Power added to Germonium Inferniums. If value is 0 it will not add any Projectile Damage Power. Projectile Damage Power will increase Damage from Projectiles by a flat amount.")
                .defineInRange("infernium_add_prjp",4.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE = BUILDER.comment("The amount of Projectile Damage Force added to Germonium Inferniums. If value is 0 it will not add any Projectile Damage Force. Projectile Damage Force will increase Damage from Projectiles by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("infernium_add_prjf",0.1, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER = BUILDER.comment("The amount of Projectile Damage Power added to Germonium Celestiums. If value is 0 it will not add any Projectile Damage Power. Projectile Damage Power will increase Damage from Projectiles by a flat amount.")
                .defineInRange("celestium_add_prjp",6.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE = BUILDER.comment("The amount of Projectile Damage Force added to Germonium Celestiums. If value is 0 it will not add any Projectile Damage Force. Projectile Damage Force will increase Damage from Projectiles by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("celestium_add_prjf",0.2, 0.0, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("GermoniumMagPowForSettings");
        // Magic power defaults to 0.0 for both variants, so only magic force adds magic damage by
        // default.
        INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER = BUILDER.comment("The amount of Magic Damage Power added to Germonium Inferniums. If value is 0 it will not add any Magic Damage Power. Magic Damage Power will increase Damage from Magic by a flat amount.")
                .defineInRange("infernium_add_mgcp",0.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE = BUILDER.comment("The amount of Magic Damage Force added to Germonium Inferniums. If value is 0 it will not add any Magic Damage Force. Magic Damage Force will increase Damage from Magic by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("infernium_add_mgcf",0.1, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER = BUILDER.comment("The amount of Magic Damage Power added to Germonium Celestiums. If value is 0 it will not add any Magic Damage Power. Magic Damage Power will increase Damage from Magic by a flat amount.")
                .defineInRange("celestium_add_mgcp",0.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE = BUILDER.comment("The amount of Magic Damage Force added to Germonium Celestiums. If value is 0 it will not add any Magic Damage Force. Magic Damage Force will increase Damage from Magic by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("celestium_add_mgcf",0.2, 0.0, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("GermoniumHealPowForSettings");
        // Healing power defaults to 0.0 for both variants, so only healing force raises healing by
        // default.
        INFERNIUM_ADDITIONAL_HEALING_POWER = BUILDER.comment("The amount of Healing Power added to Germonium Inferniums. If value is 0 it will not add any Healing Power. Healing Power will increase Healing from any sources by a flat amount.")
                .defineInRange("infernium_add_hep",0.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_HEALING_FORCE = BUILDER.comment("The amount of Healing Force added to Germonium Inferniums. If value is 0 it will not add any Healing Force. Healing Force will increase Healing from any sources by a % for example 0.5 will increase Healing by 50%.")
                .defineInRange("infernium_add_hef",0.1, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_HEALING_POWER = BUILDER.comment("The amount of Healing Power added to Germonium Celestiums. If value is 0 it will not add any Healing Power. Healing Power will increase Healing from any sources by a flat amount.")
                .defineInRange("celestium_add_hep",0.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_HEALING_FORCE = BUILDER.comment("The amount of Healing Force added to Germonium Celestiums. If value is 0 it will not add any Healing Force. Healing Force will increase Healing from any sources by a % for example 0.5 will increase Healing by 50%.")
                .defineInRange("celestium_add_hef",0.2, 0.0, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("GermoniumRegenSettings");
        // The ordinary-mob feedback flags are kept in the variant regeneration subsection and
        // default to off.
        NON_GERMONIUM_REGEN_FLASH_PARTICLES = BUILDER.comment("If true every time a Non Germonium Mob regenerates it will show flash particles.")
                .define("non_germonium_regen_flash_particles", false);
        NON_GERMONIUM_REGEN_HEART_PARTICLES = BUILDER.comment("If true every time a Non Germonium Mob regenerates it will show heart particles.")
                .define("non_germonium_regen_heart_particles", false);
        NON_GERMONIUM_REGEN_SOUND = BUILDER.comment("If true every time a Non Germonium Mob regenerates it will make a sound.")
                .define("non_germonium_regen_sound", false);

        // A floor of 0.0 with no upper bound. The Celestium default of 4.0 is twice the Infernium
        // default.
        INFERNIUM_REGENERATION = BUILDER.comment("The amount of Regeneration added to Germonium Inferniums. If value is 0 it will not add any Regeneration. Regeneration will regenerate the specified amount as health every 200 ticks (10 seconds) and each subsequent levels will decrease this by 5 ticks until 60 ticks (3 seconds).")
                .defineInRange("infernium_add_reg",2.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_REGEN_FLASH_PARTICLES = BUILDER.comment("If true every time a Germonium Infernium regenerates it will show flash particles.")
                .define("infernium_regen_flash_particles", true);
        INFERNIUM_REGEN_HEART_PARTICLES = BUILDER.comment("If true every time a Germonium Infernium regenerates it will show heart particles.")
                .define("infernium_regen_heart_particles", true);
        INFERNIUM_REGEN_SOUND = BUILDER.comment("If true every time a Germonium Infernium regenerates it will make a sound.")
                .define("infernium_regen_sound", true);
        CELESTIUM_REGENERATION = BUILDER.comment("The amount of Regeneration added to Germonium Celestiums. If value is 0 it will not add any Regeneration. Regeneration will regenerate the specified amount as health every 200 ticks (10 seconds) and each subsequent levels will decrease this by 5 ticks until 60 ticks (3 seconds).")
                .defineInRange("celestium_add_reg",4.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_REGEN_FLASH_PARTICLES = BUILDER.comment("If true every time a Germonium Celestium regenerates it will show flash particles.")
                .define("celestium_regen_flash_particles", true);
        CELESTIUM_REGEN_HEART_PARTICLES = BUILDER.comment("If true every time a Germonium Celestium regenerates it will show heart particles.")
                .define("celestium_regen_heart_particles", true);
        CELESTIUM_REGEN_SOUND = BUILDER.comment("If true every time a Germonium Celestium regenerates it will make a sound.")
                .define("celestium_regen_sound", true);
        BUILDER.pop();

        BUILDER.push("GermoniumHealthSettings");
        // Health is flat by default: +50 for Infernium and +100 for Celestium.
        INFERNIUM_ADDITIONAL_HEALTH = BUILDER.comment("The amount of Health added to Germonium Inferniums. If value is 0 it will not add any Health.")
                .defineInRange("infernium_add_health",50.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_USE_PERCENTAGE_HEALTH = BUILDER.comment("If true the amount of Health added to Germonium Inferniums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% health.")
                .define("infernium_percentage_health",false);
        CELESTIUM_ADDITIONAL_HEALTH = BUILDER.comment("The amount of Health added to Germonium Celestiums. If value is 0 it will not add any Health.")
                .defineInRange("celestium_add_health",100.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_USE_PERCENTAGE_HEALTH = BUILDER.comment("If true the amount of Health added to Germonium Celestiums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% health.")
                .define("celestium_percentage_health",false);
        BUILDER.pop();

        BUILDER.push("GermoniumDamageSettings");
        // Damage is flat by default: +6 and +12.
        INFERNIUM_ADDITIONAL_DAMAGE = BUILDER.comment("The amount of Damage added to Germonium Inferniums. If value is 0 it will not add any Damage.")
                .defineInRange("infernium_add_damage",6.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_USE_PERCENTAGE_DAMAGE = BUILDER.comment("If true the amount of Damage added to Germonium Inferniums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% damage.")
                .define("infernium_percentage_damage",false);
        CELESTIUM_ADDITIONAL_DAMAGE = BUILDER.comment("The amount of Damage added to Germonium Celestiums. If value is 0 it will not add any Damage.")
                .defineInRange("celestium_add_damage",12.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_USE_PERCENTAGE_DAMAGE = BUILDER.comment("If true the amount of Damage added to Germonium Celestiums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% damage.")
                .define("celestium_percentage_damage",false);
        BUILDER.pop();

        BUILDER.push("GermoniumArmorSettings");
        // Armor is flat by default: +20 and +40.
        INFERNIUM_ADDITIONAL_ARMOR = BUILDER.comment("The amount of Armor added to Germonium Inferniums. If value is 0 it will not add any Armor.")
                .defineInRange("infernium_add_armor",20.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_USE_PERCENTAGE_ARMOR = BUILDER.comment("If true the amount of Armor added to Germonium Inferniums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% armor.")
                .define("infernium_percentage_armor",false);
        CELESTIUM_ADDITIONAL_ARMOR = BUILDER.comment("The amount of Armor added to Germonium Celestiums. If value is 0 it will not add any Armor.")
                .defineInRange("celestium_add_armor",40.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_USE_PERCENTAGE_ARMOR = BUILDER.comment("If true the amount of Armor added to Germonium Celestiums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% armor.")
                .define("celestium_percentage_armor",false);
        BUILDER.pop();

        BUILDER.push("GermoniumATSettings");
        // Toughness keys end in "armort". They default to flat +20 and +40.
        INFERNIUM_ADDITIONAL_AT = BUILDER.comment("The amount of Armor Toughness added to Germonium Inferniums. If value is 0 it will not add any Armor Toughness.")
                .defineInRange("infernium_add_armort",20.0, 0.0, Double.MAX_VALUE);
        INFERNIUM_USE_PERCENTAGE_AT = BUILDER.comment("If true the amount of Armor Toughness added to Germonium Inferniums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% armor toughness.")
                .define("infernium_percentage_armort",false);
        CELESTIUM_ADDITIONAL_AT = BUILDER.comment("The amount of Armor Toughness added to Germonium Celestiums. If value is 0 it will not add any Armor Toughness.")
                .defineInRange("celestium_add_armort",40.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_USE_PERCENTAGE_AT = BUILDER.comment("If true the amount of Armor Toughness added to Germonium Celestiums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% armor toughness.")
                .define("celestium_percentage_armort",false);
        BUILDER.pop();

        BUILDER.push("GermoniumSpeedSettings");
        // Speed keys use "mult" even though a percentage flag follows. With the flag true, 0.5
        // means +50%.
        INFERNIUM_ADDITIONAL_SPEED = BUILDER.comment("The % of Speed added to Germonium Inferniums. If value is 0 it will not add Speed.")
                .defineInRange("infernium_mult_speed",0.5, 0.0, Double.MAX_VALUE);
        INFERNIUM_USE_PERCENTAGE_SPEED = BUILDER.comment("If true the amount of Speed added to Germonium Inferniums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% speed.")
                .define("infernium_percentage_speed",true);
        CELESTIUM_ADDITIONAL_SPEED = BUILDER.comment("The % of Speed added to Germonium Celestiums. If value is 0 it will not add Speed. If for example % is 1.0, that is +100% more Speed.")
                .defineInRange("celestium_mult_speed",1.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_USE_PERCENTAGE_SPEED = BUILDER.comment("If true the amount of Speed added to Germonium Celestiums uses % instead of a flat +. If for example the value is 0.5 thats an extra +50% speed.")
                .define("celestium_percentage_speed",true);
        BUILDER.pop();

        BUILDER.push("GermoniumKBSettings");
        // The only attribute range with an upper bound of 1.0. The default 0.5 is +50% knockback
        // resistance.
        INFERNIUM_ADDITIONAL_KB = BUILDER.comment("The % of Knockback Resistance added to Germonium Inferniums. If value is 0 it will not add Knockback Resistance. If for example % is 0.5, that is +50% Knockback Resistance.")
                .defineInRange("infernium_add_kb",0.5, 0.0, 1.0);
        CELESTIUM_ADDITIONAL_KB = BUILDER.comment("The % of Knockback Resistance added to Germonium Celestiums. If value is 0 it will not add Knockback Resistance. If for example % is 1.0, that is +100% Knockback Resistance.")
                .defineInRange("celestium_add_kb",1.0, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.pop();

        // An umbrella for five subsections plus the rainbow particle flag, which is defined
        // directly in this section after the bullet subsection closes.
        BUILDER.push("GermoniumAbilities");

        BUILDER.push("GermoniumImmunities");
        // This list is defined with defineList, while the spawning lists use defineListAllowEmpty.
        // Its default, "#negative", covers every harmful effect.
        GERMONIUM_IMMUNE_EFFECTS = BUILDER.comment("List of effects that Germonium Variants are Immune to the format is 'modid:effect'. You can use '#negative' to add ALL negative effects (even modded ones) or '#beneficial' to do the same. You can also whitelist some effects via '#negative:minecraft:wither,minecraft:slowness' this will make the mob Immune to ALL negative effects but NOT wither & slowness. If the list is blank the mob will not be Immune to any effect.")
                .defineList("germonium_immune_effects", List.of("#negative"),o -> o instanceof String);
        GERMONIUM_IMMUNE_TO_SUFFOCATION = BUILDER.comment("If true Germonium variants will have Damage Immunity against suffocation (in blocks).")
                .define("germonium_immune_to_suffocation", true);
        GERMONIUM_IMMUNE_TO_DROWNING = BUILDER.comment("If true Germonium variants will have Damage Immunity against drowning (underwater).")
                .define("germonium_immune_to_drowning", true);
        GERMONIUM_IMMUNE_TO_EXPLOSION = BUILDER.comment("If true Germonium variants will have Damage Immunity against explosions (TNT, End Crystals, etc).")
                .define("germonium_immune_to_explosion", true);
        GERMONIUM_IMMUNE_TO_FIRE = BUILDER.comment("If true Germonium variants will have Damage Immunity against fire (Lava, Fire Aspect, etc).")
                .define("germonium_immune_to_fire", true);
        INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS = BUILDER.comment("If true Germonium Infernium variants will receive no damage from shulker bullets from other Germonium Infernium variants. If false it can lead to infighting between Germoniums.")
                .define("infernium_immune_to_infernium_bullets", true);
        INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS = BUILDER.comment("If true Germonium Infernium variants will receive no damage from shulker bullets from other Germonium Celestium variants. If false it can lead to infighting between Germoniums.")
                .define("infernium_immune_to_celestium_bullets", true);
        CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS = BUILDER.comment("If true Germonium Celestium variants will receive no damage from shulker bullets from other Germonium Celestium variants. If false it can lead to infighting between Germoniums.")
                .define("celestium_immune_to_celestium_bullets", true);
        CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS = BUILDER.comment("If true Germonium Celestium variants will receive no damage from shulker bullets from other Germonium Infernium variants. If false it can lead to infighting between Germoniums.")
                .define("celestium_immune_to_infernium_bullets", true);

        BUILDER.pop();

        BUILDER.push("CelestiumDeathRoll");

        // Counts of Infernium mobs spawned on a Celestium's death. Both bounds accept 0, and each
        // is checked on its own.
        CELESTIUM_DEATH_ROLL_MIN = BUILDER.comment("The minimum amount of Germonium Infernium mobs that will be spawned when a Germonium Celestium dies.")
                .defineInRange("celestium_death_roll_min", 1, 0, Integer.MAX_VALUE);
        CELESTIUM_DEATH_ROLL_MAX = BUILDER.comment("The maximum amount of Germonium Infernium mobs that will be spawned when a Germonium Celestium dies.")
                .defineInRange("celestium_death_roll_max", 3, 0, Integer.MAX_VALUE);
        // The default list is passed directly as a value, not as a supplier, unlike the spawning
        // lists.
        CELESTIUM_DEATH_ROLL_ENTITIES = BUILDER
                .comment("List of entities that can spawn when a Celestium dies. Blacklisted entities will be skipped. Note that all spawned mobs will always be Infernium even if Celestium Chance or Base Chance is 0%.",
                         "Use entries like:",
                         " - 'minecraft:wither' for a specific entity",
                         " - '#forge:bosses' for a tag",
                         " - you can also use regex for example: '/^minecraft:(zombie|creeper|enderman|skeleton|spider)$/' or '/^minecraft:[a-z0-9_]+$/'")
                .defineList("entityArray",
                        List.of("minecraft:zombie",
                                "minecraft:skeleton",
                                "minecraft:husk",
                                "minecraft:stray",
                                "minecraft:vindicator",
                                "minecraft:ravager",
                                "minecraft:evoker",
                                "minecraft:pillager",
                                "minecraft:witch",
                                "minecraft:enderman",
                                "minecraft:phantom",
                                "minecraft:slime",
                                "minecraft:magma_cube",
                                "minecraft:vex",
                                "minecraft:wither_skeleton",
                                "minecraft:blaze",
                                "minecraft:zombie_villager",
                                "minecraft:guardian",
                                "minecraft:silverfish",
                                "minecraft:illusioner"), o -> o instanceof String);
        BUILDER.pop();

        BUILDER.push("GermoniumXPMultiplier");
        // Floor of 1.0, no ceiling. The defaults of 40 and 80 multiply dropped XP.
        INFERNIUM_XP_MULTIPLIER = BUILDER.comment("The multiplier for Germonium Inferniums XP. If value is 1 it will not mutiply any XP dropped.")
                .defineInRange("infernium_xp_multiplier", 40.0, 1.0, Double.MAX_VALUE);
        CELESTIUM_XP_MULTIPLIER = BUILDER.comment("The multiplier for Germonium Celestiums XP. If value is 1 it will not mutiply any XP dropped.")
                .defineInRange("celestium_xp_multiplier", 80.0, 1.0, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("GermoniumReflectDamage");
        // The chances are 0 to 100. The reflect percentage and cap both have a floor of 1 and no
        // ceiling.
        INFERNIUM_REFLECT_CHANCE = BUILDER.comment("The % for Germonium Inferniums to reflect damage back. If % is 0 it will never reflect any damage back.")
                .defineInRange("infernium_reflect_chance", 30.0, 0.0, 100.0);
        CELESTIUM_REFLECT_CHANCE = BUILDER.comment("The % for Germonium Celestiums to reflect damage back. If % is 0 it will never reflect any damage back.")
                .defineInRange("celestium_reflect_chance", 50.0, 0.0, 100.0);
        INFERNIUM_REFLECT_DAMAGE = BUILDER.comment("The % of damage reflected by Germonium Inferniums. If % is 30 it will only reflect 30% of the damage back.")
                .defineInRange("infernium_reflect_damage", 30.0, 1.0, Double.MAX_VALUE);
        CELESTIUM_REFLECT_DAMAGE = BUILDER.comment("The % of damage reflected by Germonium Celestiums. If % is 50 it will only reflect 50% of the damage back.")
                .defineInRange("celestium_reflect_damage", 50.0, 1.0, Double.MAX_VALUE);
        INFERNIUM_REFLECT_DAMAGE_CAP = BUILDER.comment("The cap of damage a Germonium Infernium can reflect. For example if the value is 25, only a max of 25 damage can be reflected.")
                .defineInRange("infernium_reflect_damage_cap", 30.0, 1.0, Double.MAX_VALUE);
        CELESTIUM_REFLECT_DAMAGE_CAP = BUILDER.comment("The cap of damage a Germonium Celestium can reflect. For example if the value is 50, only a max of 50 damage can be reflected.")
                .defineInRange("celestium_reflect_damage_cap", 50.0, 1.0, Double.MAX_VALUE);
        BUILDER.pop();

        // The bullet section holds counts, cooldowns, damage, hit tolerance, effects, explosions
        // and block breaking for both variants.
        BUILDER.push("ShulkerBullets");
        ENABLE_SHULKER_BULLETS = BUILDER.comment("Whether the Germonium variants should or should not shoot shulker bullets")
                .define("enable_shulker_bullets", true);
        INFERNIUM_BULLET_AMOUNT = BUILDER.comment("The amount of shulker bullets a Germonium Infernium can shoot at the same time. If 0 no bullets are gonna be shot.")
                .defineInRange("infernium_bullets", 2, 0, Integer.MAX_VALUE);
        CELESTIUM_BULLET_AMOUNT = BUILDER.comment("The amount of shulker bullets a Germonium Celestium can shoot at the same time. If 0 no bullets are gonna be shot.")
                .defineInRange("celestium_bullets", 4, 0, Integer.MAX_VALUE);

        SHULKER_MIN_COOLDOWN = BUILDER.comment("Minimum shulker bullet ability cooldown time (in ticks).")
                .defineInRange("shulker_min_cooldown", 200, 0, Integer.MAX_VALUE);
        SHULKER_MAX_COOLDOWN = BUILDER.comment("Maximum shulker bullet ability cooldown time (in ticks).")
                .defineInRange("shulker_max_cooldown", 400, 0, Integer.MAX_VALUE);

        GERMONIUM_BULLET_DAMAGE = BUILDER.comment("The Damage of the shulker bullet shot from Germonium variants. If Damage is 0, the bullet will not deal any damage.")
                .defineInRange("germonium_bullet_damage", 8.0, 0.0, Double.MAX_VALUE);
        // Floor of 1, which per its description behaves like a normal bullet. The default needs 3
        // hits.
        GERMONIUM_BULLET_HIT_TOLERANCE = BUILDER.comment("The amount of hits required to 'Pop' a shulker bullet from a Germonium Mob. If the value is 1 it will act as regular shulker bullets.")
                .defineInRange("germonium_bullet_hit_tolerance", 3, 1, Integer.MAX_VALUE);
        GERMONIUM_BULLET_PARTICLES = BUILDER.comment("If true shulker bullets from Germonium Mobs will emit particles when destroyed.")
                .define("enable_shulker_bullets_particles", true);
        GERMONIUM_BULLET_SOUND = BUILDER.comment("If true shulker bullets from Germonium Mobs will emit a sound when destroyed.")
                .define("enable_shulker_bullets_sound", true);
        INFERNIUM_BULLET_DESTROYS_BLOCKS = BUILDER.comment("If the shulker bullets from Germonium Inferniums should destroy blocks.")
                .define("infernium_shulker_bullets_destroy", false);
        CELESTIUM_BULLET_DESTROYS_BLOCKS = BUILDER.comment("If the shulker bullets from Germonium Celestiums should destroy blocks.")
                .define("celestium_shulker_bullets_destroy", true);

        INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE = BUILDER.comment("The % for a shulker bullet from a Germonium Infernium to apply a negative effect (Wither, Instant Damage, etc).")
                .defineInRange("infernium_bullet_effect_chance", 30.0, 0.0, 100.0);
        CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE = BUILDER.comment("The % for a shulker bullet from a Germonium Celestium to apply a negative effect (Wither, Instant Damage, etc).")
                .defineInRange("celestium_bullet_effect_chance", 50.0, 0.0, 100.0);

        // The Infernium defaults last 200 ticks. The Celestium list uses 300 ticks and higher
        // amplifiers for the same five effects.
        INFERNIUM_BULLET_EFFECTS = BUILDER.comment("List of effects applied by Infernium bullets in format effect:duration:amplifier")
                .defineList("inferniumEffects",
                        List.of(
                                "wither:200:2",
                                "instant_damage:1:2",
                                "slowness:200:3",
                                "weakness:200:1",
                                "mining_fatigue:200:3"
                        ), o -> o instanceof String);

        CELESTIUM_BULLET_EFFECTS = BUILDER.comment("List of effects applied by Celestium bullets in format effect:duration:amplifier")
                .defineList("celestiumEffects",
                        List.of(
                                "wither:300:4",
                                "instant_damage:1:3",
                                "slowness:300:4",
                                "weakness:300:3",
                                "mining_fatigue:300:4"
                        ), o -> o instanceof String);

        // The explosion chances are percentages. The radii default to 4.0 and 6.0 with no upper
        // bound.
        INFERNIUM_BULLET_EXPLOSION_CHANCE = BUILDER.comment("The % for a shulker bullet from a Germonium Infernium to explode on impact.")
                .defineInRange("infernium_bullet_explosion_chance", 30.0, 0.0, 100.0);
        CELESTIUM_BULLET_EXPLOSION_CHANCE = BUILDER.comment("The % for a shulker bullet from a Germonium Celestium to explode on impact.")
                .defineInRange("celestium_bullet_explosion_chance", 50.0, 0.0, 100.0);
        INFERNIUM_BULLET_EXPLOSION_RADIUS = BUILDER.comment("The value of the explosion from a Germonium Infernium shulker bullet.")
                .defineInRange("infernium_bullet_explosion_radius", 4.0, 0.0, Double.MAX_VALUE);
        CELESTIUM_BULLET_EXPLOSION_RADIUS = BUILDER.comment("The value of the explosion from a Germonium Infernium shulker bullet.")
                .defineInRange("celestium_bullet_explosion_radius", 6.0, 0.0, Double.MAX_VALUE);
        BUILDER.pop();

        // Defined after the bullet subsection is closed, so this key sits directly in
        // GermoniumAbilities.
        GERMONIUM_RAINBOW_PARTICLES = BUILDER.comment("Whether the Germonium variants should or should not emit rainbow particles.")
                .define("GermoniumRainbowParticles", true);

        // Closes GermoniumAbilities, leaving the builder back at the top level with every push
        // matched.
        BUILDER.pop();

        // Builds the spec from everything defined above. A key defined after this call would not
        // be part of SPEC.
        SPEC = BUILDER.build();

    }

}
