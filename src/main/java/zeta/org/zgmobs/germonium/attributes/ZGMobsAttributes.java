/*
 * Registers nine custom attributes through a DeferredRegister, all synced to clients and limited
 * to -1024 to 1024, and adds every one of them to each living entity type. The register must be
 * attached to the mod event bus through init before registration runs, and only then can the
 * holders resolve. Most "power" attributes are plain ranged values that default to 0. The "force"
 * ones are percentage attributes that default to 1, so a value left unchanged does nothing to
 * whatever multiplies by it.
 */
package zeta.org.zgmobs.germonium.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.PercentageAttribute;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import zeta.org.zgmobs.main.ZGMobs;

@EventBusSubscriber(modid = ZGMobs.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class ZGMobsAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.ATTRIBUTE, ZGMobs.MOD_ID);

    /**
     * A flat value with default 0, so entities without a modifier are unaffected.
     */
    public static final Holder<Attribute> ARMOR_PIERCING = ATTRIBUTES.register("armor_piercing",
            () -> new RangedAttribute(
                    "attribute.zgmobs.armor_piercing",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    /**
     * A percentage attribute, but its default is 0, unlike the "force" attributes that default to
     * 1.
     */
    public static final Holder<Attribute> ARMOR_PENETRATION = ATTRIBUTES.register("armor_penetration",
            () -> new PercentageAttribute(
                    "attribute.zgmobs.armor_penetration",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> PROJECTILE_DAMAGE_POWER = ATTRIBUTES.register("projectile_damage_power",
            () -> new RangedAttribute(
                    "attribute.zgmobs.projectile_damage_power",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    /**
     * Defaults to 1, so an entity without modifiers keeps its projectile damage scale unchanged.
     */
    public static final Holder<Attribute> PROJECTILE_DAMAGE_FORCE = ATTRIBUTES.register("projectile_damage_force",
            () -> new PercentageAttribute(
                    "attribute.zgmobs.projectile_damage_force",
                    1d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> MAGIC_DAMAGE_POWER = ATTRIBUTES.register("magic_damage_power",
            () -> new RangedAttribute(
                    "attribute.zgmobs.magic_damage_power",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> MAGIC_DAMAGE_FORCE = ATTRIBUTES.register("magic_damage_force",
            () -> new PercentageAttribute(
                    "attribute.zgmobs.magic_damage_force",
                    1d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> HEALING_POWER = ATTRIBUTES.register("healing_power",
            () -> new RangedAttribute(
                    "attribute.zgmobs.healing_power",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> HEALING_FORCE = ATTRIBUTES.register("healing_force",
            () -> new PercentageAttribute(
                    "attribute.zgmobs.healing_force",
                    1d,
                    -1024d,
                    1024d
            ).setSyncable(true));
    public static final Holder<Attribute> REGENERATION = ATTRIBUTES.register("regeneration",
            () -> new RangedAttribute(
                    "attribute.zgmobs.regeneration",
                    0d,
                    -1024d,
                    1024d
            ).setSyncable(true));

    /**
     * Must be called with the mod bus during mod construction, or none of the holders above get
     * registered.
     */
    public static void init(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
    }

    /**
     * Every living entity type, players included, gets all of these at their defaults, so the handlers that read
     * them work for any entity.
     */
    @SubscribeEvent
    public static void addToEveryEntity(EntityAttributeModificationEvent event) {
        // The types come from the event, and each one receives every entry of this register at its
        // default. Registering a new attribute above attaches it to all living entities with no
        // further code.
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            for (Holder<Attribute> attribute : ATTRIBUTES.getEntries()) event.add(type, attribute);
        }
    }
}
