/*
 * Builds the common config spec in one static pass over a shared builder, section by section:
 * locks, mod_ids, passives, sub_jobs, then weapon_damage. The builder is a stack of sections, so
 * each static block pops the current section and pushes the next, and every field between two
 * blocks lands in the section opened before it. Java runs these initializers top to bottom, so
 * moving a field past a static block moves its key into another section of the file. The
 * weapon_damage section is generated from OFWeaponItems.DEFINITIONS, and damageFor reads it back
 * by weapon id.
 */
package zennorio.fronteira.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

import zennorio.fronteira.init.OFWeaponItems;
import zennorio.fronteira.item.WeaponDefinition;

/**
 * Common settings, saved as zennorio_fronteira-common.toml: the sub-job locks, the mod ids each lock
 * adds, the passives and each weapon's damage.
 */
public final class OFWeaponsConfig {
    /**
     * The builder is opened already inside "locks", so the fields up to the next static block are
     * locks.* keys.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder().push("locks");

    /**
     * All nine locks default to on; a server turns one off by setting its key to false.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_FERREIRO_CRAFT_LOCK = BUILDER.define("enable_ferreiro_craft_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_JOALHEIRO_USE_LOCK = BUILDER.define("enable_joalheiro_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_JOALHEIRO_CRAFT_LOCK = BUILDER.define("enable_joalheiro_craft_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_COZINHEIRO_USE_LOCK = BUILDER.define("enable_cozinheiro_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_MINEIRO_USE_LOCK = BUILDER.define("enable_mineiro_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_EXPLORADOR_USE_LOCK = BUILDER.define("enable_explorador_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_PESCADOR_USE_LOCK = BUILDER.define("enable_pescador_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_CACADOR_USE_LOCK = BUILDER.define("enable_cacador_use_lock", true);
    public static final ModConfigSpec.BooleanValue ENABLE_MAGO_OCULTISTA_USE_LOCK = BUILDER.define("enable_mago_ocultista_use_lock", true);

    static {
        // Closes locks and opens mod_ids for the list settings below.
        BUILDER.pop().push("mod_ids");
    }

    /**
     * Every item and block of these namespaces is locked to Ferreiros.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS = modIds("extra_ferreiro_only_craft_modwide_modids", List.of());
    /**
     * Each list is empty by default except the Joalheiro craft list.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_JOALHEIRO_ONLY_MODIDS = modIds("extra_joalheiro_only_modids", List.of());
    /**
     * Defaults to Iron's Jewelry, whose workbench the Joalheiro craft message names.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_JOALHEIRO_ONLY_CRAFT_MODIDS = modIds("extra_joalheiro_only_craft_modids", List.of("irons_jewelry"));
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_COZINHEIRO_ONLY_MODIDS = modIds("extra_cozinheiro_only_modids", List.of());
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_MINEIRO_ARTIFACT_MODIDS = modIds("extra_mineiro_artifact_modids", List.of());
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_EXPLORADOR_ONLY_MODIDS = modIds("extra_explorador_only_modids", List.of());
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_PESCADOR_ONLY_MODIDS = modIds("extra_pescador_only_modids", List.of());
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_CACADOR_ONLY_MODIDS = modIds("extra_cacador_only_modids", List.of());
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_MAGO_OCULTISTA_MODIDS = modIds("extra_mago_ocultista_modids", List.of());

    static {
        // Closes mod_ids and opens passives; the values below, including the damage and health
        // amounts, are under passives.
        BUILDER.pop().push("passives");
    }

    public static final ModConfigSpec.BooleanValue ENABLE_PASSIVE_BERSERKER_LIFESTEAL = BUILDER.define("enable_passive_berserker_lifesteal", true);
    public static final ModConfigSpec.BooleanValue ENABLE_PASSIVE_CALAMITY_AOE = BUILDER.define("enable_passive_calamity_aoe", true);
    public static final ModConfigSpec.BooleanValue ENABLE_PASSIVE_KATANA_IAIJUTSU = BUILDER.define("enable_passive_katana_iaijutsu", true);
    public static final ModConfigSpec.BooleanValue ENABLE_PASSIVE_SOUL_EDGE_HUNGER = BUILDER.define("enable_passive_soul_edge_hunger", true);
    public static final ModConfigSpec.BooleanValue ENABLE_PASSIVE_ZENITH_LIGHTNING = BUILDER.define("enable_passive_zenith_lightning", true);

    /** Health healed per Frenesi hit. */
    public static final ModConfigSpec.DoubleValue BERSERKER_LIFESTEAL_HP = BUILDER.defineInRange("berserker_lifesteal_hp", 1.0D, 0.0D, 20.0D);
    /** Health healed per Sede de Sangue hit. */
    public static final ModConfigSpec.DoubleValue CRIMSON_CLEAVER_LIFESTEAL = BUILDER.defineInRange("crimson_cleaver_lifesteal", 1.0D, 0.0D, 20.0D);
    /** Blocks around the Calamidade target that the splash reaches. */
    public static final ModConfigSpec.DoubleValue CALAMITY_AOE_RADIUS = BUILDER.defineInRange("calamity_aoe_radius", 3.0D, 0.0D, 16.0D);
    /**
     * Health the Sacrifício passive costs, from 0 to 20.
     */
    public static final ModConfigSpec.DoubleValue SACRIFICIAL_COST_HP = BUILDER.defineInRange("sacrificial_cost_hp", 2.0D, 0.0D, 20.0D);
    /**
     * Extra damage paired with that cost, from 0 to 100.
     */
    public static final ModConfigSpec.DoubleValue SACRIFICIAL_BONUS_DAMAGE = BUILDER.defineInRange("sacrificial_bonus_damage", 4.0D, 0.0D, 100.0D);
    /**
     * Extra damage for Iaijutsu, from 0 to 100.
     */
    public static final ModConfigSpec.DoubleValue KATANA_IAIJUTSU_BONUS = BUILDER.defineInRange("katana_iaijutsu_bonus", 6.0D, 0.0D, 100.0D);
    /** Health the Pacto right-click costs. */
    public static final ModConfigSpec.DoubleValue DEMONIC_COST_HP = BUILDER.defineInRange("demonic_cost_hp", 4.0D, 0.0D, 20.0D);
    /**
     * Extra damage paired with the Pacto health cost.
     */
    public static final ModConfigSpec.DoubleValue DEMONIC_BONUS_DAMAGE = BUILDER.defineInRange("demonic_bonus_damage", 10.0D, 0.0D, 100.0D);
    /** Extra damage against undead and illagers. */
    public static final ModConfigSpec.DoubleValue LYCANBANE_BONUS = BUILDER.defineInRange("lycanbane_bonus", 4.0D, 0.0D, 100.0D);
    /** Chance per hit, from 0 to 1, that Ápice calls lightning. */
    public static final ModConfigSpec.DoubleValue ZENITH_LIGHTNING_CHANCE = BUILDER.defineInRange("zenith_lightning_chance", 0.15D, 0.0D, 1.0D);

    static {
        // Closes passives and opens sub_jobs.
        BUILDER.pop().push("sub_jobs");
    }

    /** Share added to the Mineiro's mining speed: 0.25 makes it 25% faster. */
    public static final ModConfigSpec.DoubleValue MINEIRO_MINING_SPEED_BONUS = BUILDER.defineInRange("mineiro_mining_speed_bonus", 0.25D, 0.0D, 10.0D);

    /**
     * Must stay after every other setting and before SPEC: weaponDamage pops sub_jobs and pushes
     * weapon_damage, and the pop at SPEC then closes weapon_damage before build.
     */
    private static final Map<String, ModConfigSpec.DoubleValue> WEAPON_DAMAGE = weaponDamage();

    /**
     * Built last, so it holds every key defined above; the config file is registered from this
     * spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.pop().build();

    private OFWeaponsConfig() {
    }

    /**
     * Any string entry is accepted, an empty list is allowed, and "" is the value a new entry
     * starts with.
     */
    private static ModConfigSpec.ConfigValue<List<? extends String>> modIds(String path, List<String> defaults) {
        return BUILDER.defineListAllowEmpty(path, defaults, () -> "", entry -> entry instanceof String);
    }

    /**
     * One setting per weapon, under weapon_damage.<id>, starting at its definition's damage.
     */
    private static Map<String, ModConfigSpec.DoubleValue> weaponDamage() {
        // Closes sub_jobs; the per-weapon keys then sit in their own section.
        BUILDER.pop().push("weapon_damage");
        // LinkedHashMap keeps the keys in DEFINITIONS order.
        Map<String, ModConfigSpec.DoubleValue> values = new LinkedHashMap<>();
        // Reading DEFINITIONS loads OFWeaponItems, whose list must already be filled when this
        // runs.
        for (WeaponDefinition definition : OFWeaponItems.DEFINITIONS) {
            // For example the warhammer, defined with 5.0, gets weapon_damage.warhammer = 5.0,
            // allowed from 0 to 1024.
            values.put(definition.id(), BUILDER.defineInRange(definition.id(), definition.damage(), 0.0D, 1024.0D));
        }
        return values;
    }

    /**
     * The definition must be one of OFWeaponItems.DEFINITIONS, since the map has only their ids;
     * the current value is read on each call and narrowed to float.
     */
    public static float damageFor(WeaponDefinition definition) {
        return WEAPON_DAMAGE.get(definition.id()).get().floatValue();
    }

    /**
     * True when the id's namespace is listed in EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS, compared
     * case-insensitively against trimmed entries.
     */
    public static boolean isConfiguredFerreiroOnlyCraftMod(ResourceLocation id) {
        // For example the entry " Irons_Jewelry " is trimmed and matches the namespace
        // irons_jewelry regardless of case; an empty list gives false.
        for (String modid : EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS.get()) {
            if (id.getNamespace().equalsIgnoreCase(modid.trim())) return true;
        }
        return false;
    }
}
