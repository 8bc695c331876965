/*
 * Defines the selectable sub jobs, each with a lowercase id used for parsing and a display name,
 * and the rule for which sub job meets a requirement.
 */
package zennorio.fronteira.classsystem;

import java.util.Locale;

public enum ZennorioSubJob {
    NONE("none", "Sem Subtrabalho"),
    MAGO_OCULTISTA("mago_ocultista", "Mago Ocultista"),
    FERREIRO("ferreiro", "Ferreiro"),
    COZINHEIRO("cozinheiro", "Cozinheiro"),
    MINEIRO("mineiro", "Mineiro"),
    EXPLORADOR("explorador", "Explorador"),
    PESCADOR("pescador", "Pescador"),
    JOALHEIRO("joalheiro", "Joalheiro"),
    CACADOR("cacador", "Caçador");

    public final String id;
    public final String displayName;

    ZennorioSubJob(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public boolean isChosen() {
        return this != NONE;
    }

    public boolean isMasterJob() {
        return this == MAGO_OCULTISTA || this == CACADOR;
    }


    /**
     * A requirement of NONE is never met, not even by a master job. For example,
     * CACADOR.grantsAccessTo(FERREIRO) is true, while FERREIRO.grantsAccessTo(COZINHEIRO) is
     * false.
     */
    public boolean grantsAccessTo(ZennorioSubJob required) {
        if (required == NONE) return false;
        if (this == required) return true;
        // Master jobs grant access to every other sub job
        return this.isMasterJob();
    }

    /**
     * Lowercases with Locale.ROOT but doesn't trim. Null, blank, " ferreiro" and unknown ids all
     * fall back to NONE, and only id is matched, not displayName.
     */
    public static ZennorioSubJob fromId(String value) {
        if (value == null || value.isBlank()) return NONE;
        String normalized = value.toLowerCase(Locale.ROOT);
        for (ZennorioSubJob sj : values()) {
            if (sj.id.equals(normalized)) return sj;
        }
        return NONE;
    }
}
