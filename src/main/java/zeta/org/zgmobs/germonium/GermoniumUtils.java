package zeta.org.zgmobs.germonium;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import zeta.org.zgmobs.main.ZGMobs;

public final class GermoniumUtils
{
    /**
     * Compiled "/regex/" entries of the entity lists, keyed by their text and shared by every list.
     */
    public static final Map<String, Pattern> regexCache = new ConcurrentHashMap<>();

    private GermoniumUtils() {}

    /**
     * The variant a mob shows, read from ZGMobs.DATA_GERMONIUM so it works on both sides. Null for null or an
     * entity that is not a Mob; NORMAL for a mob not yet given one.
     */
    @Nullable
    public static Germonium getVariant(@Nullable Entity entity)
    {
        if (!(entity instanceof Mob mob)) return null;
        return Germonium.values()[mob.getEntityData().get(ZGMobs.DATA_GERMONIUM)];
    }

    /**
     * Whether an entry of an entity list names this type: a "#tag", a "/regex/" matched against the whole id, or an
     * exact id. A tag that does not parse matches nothing; an invalid regex throws PatternSyntaxException to the caller.
     */
    public static boolean matches(EntityType<?> type, String id, String entry)
    {
        if (entry.startsWith("#")) {
            ResourceLocation tagId = ResourceLocation.tryParse(entry.substring(1));
            return tagId != null && type.is(TagKey.create(Registries.ENTITY_TYPE, tagId));
        }
        if (entry.startsWith("/") && entry.endsWith("/")) {
            return regexCache.computeIfAbsent(entry.substring(1, entry.length() - 1), Pattern::compile).matcher(id).matches();
        }
        return id.equals(entry);
    }

    /**
     * Makes the mob Infernium without a roll, with the per-type extras; the caller adds the attributes.
     */
    public static void setupInfernium(Mob mob)
    {
        Germonium.INFERNIUM.setup(mob);
    }

    /**
     * A value between min and max; reversed bounds work the same way.
     */
    public static double randomMinMax(RandomSource random, double min, double max)
    {
        return min + random.nextDouble() * (max - min);
    }
}
