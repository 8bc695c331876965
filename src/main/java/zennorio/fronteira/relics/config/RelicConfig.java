/*
 * Builds the relics config spec from one builder, with both values under the relics section.
 */
package zennorio.fronteira.relics.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Relic settings, saved as zennorio_fronteira-relics.toml. Both are in seconds.
 */
public final class RelicConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder().push("relics");

    /**
     * From 1 to 3600; RelicItem multiplies by 20 to get ticks, so the default 30 gives 600 ticks.
     */
    public static final ModConfigSpec.IntValue EFFECT_DURATION_SECONDS = BUILDER.defineInRange("effect_duration_seconds", 30, 1, 3600);
    /**
     * From 0 to 86400; the default 120 becomes a 2400-tick cooldown, and 0 gives a cooldown of
     * zero ticks.
     */
    public static final ModConfigSpec.IntValue COOLDOWN_SECONDS = BUILDER.defineInRange("cooldown_seconds", 120, 0, 86400);

    /**
     * Pops relics before building, so both keys are inside that section.
     */
    public static final ModConfigSpec SPEC = BUILDER.pop().build();

    private RelicConfig() {}
}
