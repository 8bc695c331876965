/*
 * Lists every weapon passive as a constant with a display name and a description text, both in
 * Portuguese, held in public final fields. OFWeaponItem compares a definition's passive against
 * PACTO to choose its right-click behavior.
 */
package zennorio.fronteira.item;

public enum PassiveType {
    /**
     * NONE carries an empty description string, unlike every other constant.
     */
    NONE("Nenhuma", ""), IMPETO("Ímpeto", "Cada 3 acertos consecutivos aplica Lentidão II por 2s."),
    FRENESI("Frenesi", "Abaixo de 6 corações, cada acerto regenera vida."),
    SANGRAMENTO("Sangramento", "Aplica dano periódico que ignora armadura."),
    ROMPER("Romper", "Chance de causar dano extra contra alvos blindados."),
    SEDE_DE_SANGUE("Sede de Sangue", "Acertos restauram parte da vida perdida."),
    ALCANCE("Alcance", "Enquanto empunhada, aumenta o alcance em 1 bloco."),
    CONCUSSAO("Concussão", "Chance de aplicar Fadiga de Mineração."),
    CALAMIDADE("Calamidade", "Espalha dano em área ao redor do alvo."),
    GUARDA_REAL("Guarda Real", "Enquanto segurada, concede armadura extra."),
    ESCAMAS_DO_DRAGAO("Escamas do Dragão", "Acertos colocam o alvo em chamas."),
    SACRIFICIO("Sacrifício", "Consome sua vida para amplificar o golpe."),
    SOLIDEZ("Solidez", "Enquanto empunhada, reduz knockback recebido."),
    LUZ_LUNAR("Luz Lunar", "À noite, aumenta a velocidade de ataque."),
    DRENAGEM_DE_ALMA("Drenagem de Alma", "Abates restauram fome."),
    OLHO_ARCANO("Olho Arcano", "Alvos acertados ficam revelados."),
    CORTE_ELFICO("Corte Élfico", "Golpes por trás sempre saem críticos."),
    CREPUSCULO("Crepúsculo", "Acertos aplicam Cegueira."),
    IAIJUTSU("Iaijutsu", "Primeiro golpe após ficar parado causa dano extra."),
    CEIFAR("Ceifar", "Chance de aplicar Wither."),
    VITALIDADE("Vitalidade", "Golpes curam se o alvo estiver envenenado."),
    /**
     * OFWeaponItem checks for this constant, and a main-hand right-click then spends health to arm
     * the pact on the stack.
     */
    PACTO("Pacto", "Consome vida para preparar um próximo golpe devastador."),
    PERMAFROST("Permafrost", "Acertos desaceleram intensamente o alvo."),
    BANE_DO_LOBISOMEM("Bane do Lobisomem", "Causa dano extra a undead e illagers."),
    APICE("Ápice", "Chance de invocar um raio sem fogo."),
    /**
     * The level 10 in this text is written by hand to match SoulCollectorProgression.MAX_LEVEL, so
     * changing one means changing the other.
     */
    COLETOR_DE_ALMAS("Coletor de Almas",
            "Cada abate aumenta seu roubo de vida permanentemente, até o nível 10.");

    public final String displayName;
    public final String description;

    /**
     * Runs once per constant with the two strings given above.
     */
    PassiveType(String displayName, String description) {
        this.displayName = displayName;
        this.description = description;
    }
}
