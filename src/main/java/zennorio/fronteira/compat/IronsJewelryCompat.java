package zennorio.fronteira.compat;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/**
 * Compatibility layer for Iron's Jewelry: detects whether the mod is installed
 * and logs how the gems of the "Gems Vol. 1" addon are handled.
 */
public final class IronsJewelryCompat {

    /**
     * Must match the mod id Iron's Jewelry declares, since ModList compares ids exactly.
     */
    private static final String IRONS_JEWELRY_MODID = "irons_jewelry";
    private static final Logger LOGGER = LogUtils.getLogger();

    private IronsJewelryCompat() {}

    /** Returns true when Iron's Jewelry is installed. */
    public static boolean isLoaded() {
        return ModList.get().isLoaded(IRONS_JEWELRY_MODID);
    }

    /**
     * Logging only; nothing here changes how the gems behave.
     */
    public static void logStatus() {
        if (isLoaded()) {
            LOGGER.info("[Zennorio Fronteira] Iron's Jewelry detectado — gemas do addon Gems Vol.1 disponíveis como materiais.");
        } else {
            LOGGER.info("[Zennorio Fronteira] Iron's Jewelry não encontrado — gemas do addon Gems Vol.1 continuam existindo como itens comuns.");
        }
    }
}
