// Stand-in for FML's ModConfig (not the real loader): the kinds of config file a mod registers.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {}

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
