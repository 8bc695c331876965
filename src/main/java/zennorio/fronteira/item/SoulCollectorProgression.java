package zennorio.fronteira.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Progressão do Coletor de Almas: a cada abate a arma acumula almas e, ao alcançar
 * níveis, eleva o próprio roubo de vida. O progresso é permanente —
 * armazenado como kills acumulados no CustomData do item e exibido em uma barra
 * de progresso no tooltip.
 */
public final class SoulCollectorProgression {
    public static final String WEAPON_ID = "soul_collector";
    /**
     * Renaming this key makes every existing stack read 0 kills, which is level 1.
     */
    private static final String NBT_KEY = "SoulCollectorKills";

    /**
     * Must equal the length of KILL_THRESHOLDS and LIFESTEAL_PERCENT. MAX_KILLS must equal the
     * last threshold so that the cap lands exactly on level 10.
     */
    public static final int MAX_LEVEL = 10;

    /** Abates mínimos para alcançar cada nível (índice = nível - 1). O jogo começa no nível 1 (0 abates). */
    private static final int[] KILL_THRESHOLDS = {0, 5_000, 10_000, 20_000, 30_000, 40_000, 55_000, 70_000, 85_000, 100_000};
    /** Roubo de vida aplicado por nível (índice = nível - 1), de 2.5% no 1 a 10% no máx. */
    private static final double[] LIFESTEAL_PERCENT = {2.5, 3.33, 4.17, 5.0, 5.83, 6.67, 7.5, 8.33, 9.17, 10.0};

    /** Kills máximos que o item contabiliza (teto da progressão). */
    public static final int MAX_KILLS = 100_000;
    /** Largura da barra de progresso no tooltip. */
    private static final int BAR_LENGTH = 20;

    private SoulCollectorProgression() {
    }

    public static int getKills(ItemStack stack) {
        // A stack without custom data or without the key reads as 0 kills.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).getUnsafe().getInt(NBT_KEY);
    }

    private static void setKills(ItemStack stack, int kills) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(NBT_KEY, kills));
    }

    /** Registra um abate. Teto em {@link #MAX_KILLS} (nível máximo). Retorna true se o nível subiu. */
    public static boolean registerKill(ItemStack stack) {
        int kills = getKills(stack);
        // Once capped, the stack is not written again.
        if (kills >= MAX_KILLS) {
            return false;
        }

        int oldLevel = levelForKills(kills);
        int newKills = Math.min(kills + 1, MAX_KILLS);
        setKills(stack, newKills);
        // True only when a threshold is crossed: 4,999 to 5,000 moves from level 1 to level 2.
        return levelForKills(newKills) > oldLevel;
    }

    /**
     * Scans from the highest threshold down and the first match wins, so thresholds must ascend
     * and start at 0. For example, 12,000 kills matches index 2, giving level 3. Negative counts
     * give level 1.
     */
    public static int levelForKills(int kills) {
        int level = 1;
        for (int i = KILL_THRESHOLDS.length - 1; i >= 0; i--) {
            if (kills >= KILL_THRESHOLDS[i]) {
                level = i + 1;
                break;
            }
        }
        return level;
    }

    public static int getLevel(ItemStack stack) {
        return levelForKills(getKills(stack));
    }

    /** Percentual de roubo de vida do nível atual (ex.: 5.0 = 5%). */
    public static double getLifestealPercent(ItemStack stack) {
        // levelForKills always returns 1 to 10, so level - 1 stays in range.
        return LIFESTEAL_PERCENT[getLevel(stack) - 1];
    }

    public static boolean isMaxLevel(ItemStack stack) {
        return getLevel(stack) >= MAX_LEVEL;
    }

    /** Adiciona linhas de progresso ao fim do tooltip do item. */
    public static void appendTooltip(ItemStack stack, List<Component> tooltip) {
        int kills = getKills(stack);
        int level = levelForKills(kills);
        double pct = LIFESTEAL_PERCENT[level - 1];

        tooltip.add(Component.literal("✦ Nível " + level + "/" + MAX_LEVEL + "  —  Roubo de Vida: +" + trim(pct) + "%")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));

        if (level >= MAX_LEVEL) {
            tooltip.add(bar(1.0, true));
            tooltip.add(Component.literal("  " + fmt(kills) + " almas colhidas — nível máximo")
                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        } else {
            // Progress inside the current level. At 15,000 kills (level 3), (15,000 − 10,000) /
            // (20,000 − 10,000) = 0.5. The thresholds must strictly increase, or this divides by
            // zero.
            int prevThreshold = KILL_THRESHOLDS[level - 1];
            int nextThreshold = KILL_THRESHOLDS[level];
            double progress = (double) (kills - prevThreshold) / (nextThreshold - prevThreshold);
            tooltip.add(bar(progress, false));
            tooltip.add(Component.literal("  " + fmt(kills) + " / " + fmt(nextThreshold) + " abates")
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    private static Component bar(double progress, boolean maxed) {
        // Clamped to 0–1, then rounded: 0.5 fills 10 of 20 cells.
        int filled = (int) Math.round(Math.max(0.0, Math.min(1.0, progress)) * BAR_LENGTH);
        MutableComponent line = Component.literal("  ");
        for (int i = 0; i < BAR_LENGTH; i++) {
            ChatFormatting color = maxed
                    ? ChatFormatting.GOLD
                    : i < filled ? ChatFormatting.RED : ChatFormatting.DARK_GRAY;
            // Bloco cheio para a parte preenchida, traço baixo para a vazia.
            line.append(Component.literal(i < filled || maxed ? "▊" : "▁").withStyle(color));
        }
        return line;
    }

    /** Formata inteiro com separador de milhar (Locale fixo, ponto no lugar da vírgula). */
    private static String fmt(int n) {
        // 12345 becomes "12.345".
        return String.format(Locale.ROOT, "%,d", n).replace(",", ".");
    }

    private static String trim(double v) {
        // Whole values drop the decimals, so 5.0 shows as "5". Others keep up to two places with
        // trailing zeros removed: 2.5 shows as "2.5".
        if (Math.rint(v) == v) {
            return String.valueOf((int) v);
        }
        return String.format(Locale.ROOT, "%.2f", v).replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
