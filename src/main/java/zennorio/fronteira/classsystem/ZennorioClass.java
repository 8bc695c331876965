package zennorio.fronteira.classsystem;

/**
 * The player's class. Classes are assigned outside this mod and read from the player's data; NONE
 * is a player with no class yet.
 */
public enum ZennorioClass {
    NONE("none", "Sem Classe"),
    GUERREIRO("guerreiro", "Guerreiro"),
    ARCANO("arcano", "Arcano"),
    ADM("adm", "ADM");

    public final String id;
    public final String displayName;

    ZennorioClass(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * Exact id match; anything else, including an empty value, gives NONE.
     */
    public static ZennorioClass fromId(String value) {
        for (ZennorioClass zennorioClass : values()) {
            if (zennorioClass.id.equals(value)) return zennorioClass;
        }
        return NONE;
    }
}
