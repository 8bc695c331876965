// Example start that plays FML's part (not the real loader): builds the mod bus, constructs the mod
// named in META-INF/neoforge.mods.toml, registers its @EventBusSubscriber classes on the game bus,
// fires the registration, key-mapping, payload and command events, and runs the physical client
// with its integrated server and one logged-in player. main prints what was registered, then runs
// each line of standard input as that player's command and prints the messages the player receives.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLauncher {
    private static ModLauncher running;
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final MinecraftServer server;
    public final ServerPlayer player;

    private ModLauncher() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        URL modsToml = ModLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Set<String> modIds = new HashSet<>(Set.of("minecraft", "neoforge"));
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            mods.forEach(mod -> modIds.add(mod.get("modId")));
        }
        ModList.of(modIds);

        // Scans every .class file under the folder two levels above the TOML and loads each
        // without initialising it; FML finds mods through its jar and folder locators instead.
        for (Class<?> type : modClasses(Path.of(modsToml.toURI()).getParent().getParent())) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                // Requires a public constructor taking exactly (IEventBus, ModContainer); FML also
                // accepts other orders and subsets of its injectable parameters, such as Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.value()));
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid())) NeoForge.EVENT_BUS.register(type);
        }

        // Posts RegisterEvent for these three registries only; NeoForge posts one for every
        // registry.
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().keyMappings));
        modBus.post(new RegisterPayloadHandlersEvent());

        server = new MinecraftServer();
        Minecraft.getInstance().setSingleplayerServer(server);
        player = new ServerPlayer(server.overworld(), "Dev");
        Minecraft.getInstance().player = new LocalPlayer(server.overworld(), "Dev");
        server.getPlayerList().placeNewPlayer(player);
    }

    public static synchronized ModLauncher get() throws Exception {
        if (running == null) running = new ModLauncher();
        return running;
    }

    private static List<Class<?>> modClasses(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> file.toString().endsWith(".class"))
                    .map(file -> root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), "."))
                    .map(name -> name.substring(0, name.length() - ".class".length()))
                    .<Class<?>>map(ModLauncher::load)
                    .toList();
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ModLauncher.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs one client tick, then one server tick, on the calling thread; in the game the
     * integrated server ticks on its own thread.
     */
    public void tick() {
        Minecraft.getInstance().tick();
        server.tickServer();
    }

    public static void main(String[] args) throws Exception {
        ModLauncher game = get();
        print("Items", BuiltInRegistries.ITEM);
        print("Blocks", BuiltInRegistries.BLOCK);
        System.out.println("Creative tabs:");
        for (CreativeModeTab tab : CreativeModeTabRegistry.getSortedCreativeModeTabs()) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("  " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName().getString()
                    + "\": " + tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            int seen = game.player.getReceivedMessages().size();
            System.out.println("> " + line);
            game.server.getCommands().performPrefixedCommand(game.player.createCommandSourceStack(), line);
            game.tick();
            List<Component> messages = game.player.getReceivedMessages();
            messages.subList(seen, messages.size()).forEach(message -> System.out.println("  " + message.getString()));
        }
    }

    private static <T> void print(String title, Registry<T> registry) {
        List<String> ids = new ArrayList<>();
        for (T value : registry) {
            String id = registry.getKey(value).toString();
            if (!id.startsWith("minecraft:")) ids.add(id);
        }
        System.out.println(title + " (" + ids.size() + "): " + ids);
    }
}
