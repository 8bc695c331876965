// Stand-in for FML's ModContainer (not the real loader).
package net.neoforged.fml;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        Path file = Path.of(System.getProperty("fml.gameDir", "."), "config", fileName);
        // A missing file leaves every value at its default and no file is created, unlike FML,
        // which writes one with the defaults.
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            spec.acceptConfig(new TomlParser().parse(reader));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read the " + type + " config of " + modId + ": " + file, e);
        }
    }
}
