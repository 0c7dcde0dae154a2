// Stand-in for FML's ModConfig, part of the plain stand-in under stubs/ (not the real NeoForge).
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.neoforge.common.ModConfigSpec;

/** One registered config of a mod: its type, spec and TOML file. */
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    private final Type type;
    private final ModConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() {
        return type;
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Reads configDir/getFileName() (written with the defaults if missing), corrects it, saves it if changed, makes it live. */
    public Path load(Path configDir) {
        Path file = configDir.resolve(getFileName());
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        config.load();
        if (spec.acceptConfig(config) > 0) config.save();
        return file;
    }
}
