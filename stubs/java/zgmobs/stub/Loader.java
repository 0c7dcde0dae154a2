// Stand-in (stubs/) for the mod loader: finds the @Mod class and the @EventBusSubscriber classes, builds the mod,
// fires registration, loads its configs and runs setup, as FML does for a client with its integrated server.
package zgmobs.stub;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    /**
     * The side is fixed to CLIENT, whereas FML takes it from the running environment.
     */
    private static final Dist DIST = Dist.CLIENT;

    private Loader() {}

    /** Loads the mod whose META-INF/neoforge.mods.toml is on the class path, with its configs in configDir. */
    public static ModContainer load(Path configDir) throws Exception {
        URL modsToml = Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        Config mods;
        try (InputStream in = modsToml.openStream()) { mods = new TomlParser().parse(in); }
        // Only the first entry of the mods list is loaded, whereas FML loads every mod listed.
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");
        Language.getInstance().load(modId);

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId, modBus);
        ModList.get().add(container);
        BuiltInRegistries.ITEM.key();
        NeoForgeRegistries.ATTACHMENT_TYPES.key();

        List<String> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
        scan(Path.of(modsToml.toURI()).getParent().getParent(), modClasses, subscribers);
        for (String name : modClasses) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(DIST)) construct(modClass, modBus, container);
        }
        for (String name : subscribers) {
            Class<?> subscriber = Class.forName(name);
            EventBusSubscriber info = subscriber.getAnnotation(EventBusSubscriber.class);
            if ((info.modid().isEmpty() || info.modid().equals(modId)) && Arrays.asList(info.value()).contains(DIST))
                (info.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }

        for (Registry<?> registry : List.copyOf(Registry.ALL.values())) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeModificationEvent());
        for (ModConfig config : container.getConfigs()) System.out.println("[loader] config " + config.load(configDir).toAbsolutePath().normalize());
        modBus.post(new FMLCommonSetupEvent());
        if (DIST == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        return container;
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws Exception {
        // Takes the first public constructor, whereas FML requires exactly one and fails
        // otherwise.
        Constructor<?> constructor = modClass.getConstructors()[0];
        // Any parameter other than IEventBus or ModContainer gets null here. FML also supplies
        // Dist and its own mod container type, and fails on any other parameter type.
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : null).toArray();
        constructor.newInstance(args);
    }

    /** Reads every class file under root (without loading it) and sorts out those carrying @Mod or @EventBusSubscriber. */
    private static void scan(Path root, List<String> modClasses, List<String> subscribers) throws IOException, URISyntaxException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lnet/neoforged/fml/common/Mod;")) modClasses.add(name);
                        if (descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) subscribers.add(name);
                        return null;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
        }
    }
}
