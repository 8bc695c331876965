/*
 * Wires the mod into NeoForge at construction time. It attaches each deferred registry to the mod
 * event bus and logs the jewelry compat status. It then subscribes relic keybind, relic networking
 * and mining speed setup to mod-bus events, and adds a relic key tick handler to the game bus on
 * the client only. Finally it registers two COMMON config specs.
 */
package zennorio.fronteira;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import zennorio.fronteira.compat.IronsJewelryCompat;
import zennorio.fronteira.config.OFWeaponsConfig;
import zennorio.fronteira.handler.MiningSpeedHandler;
import zennorio.fronteira.init.OFItemTabs;
import zennorio.fronteira.init.OFWeaponItems;
import zennorio.fronteira.item.gem.OFGemItems;
import zennorio.fronteira.ores.OreBlocks;
import zennorio.fronteira.ores.OreItems;
import zennorio.fronteira.relics.client.ClientRelicKeyHandler;
import zennorio.fronteira.relics.client.RelicKeybinds;
import zennorio.fronteira.relics.config.RelicConfig;
import zennorio.fronteira.relics.init.RelicItems;
import zennorio.fronteira.relics.init.RelicTab;
import zennorio.fronteira.relics.network.RelicNetworking;

import org.slf4j.Logger;

@Mod(ZennorioFronteiraWeaponsMod.MODID)
public class ZennorioFronteiraWeaponsMod {

    public static final String MODID = "zennorio_fronteira";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ZennorioFronteiraWeaponsMod(IEventBus modEventBus, ModContainer modContainer) {
        // Deferred registers must be attached to the mod bus here in the constructor so they are
        // in place before the registration events fire.
        OFWeaponItems.ITEMS.register(modEventBus);
        OFItemTabs.TABS.register(modEventBus);
        RelicItems.ITEMS.register(modEventBus);
        RelicTab.TABS.register(modEventBus);
        OreBlocks.BLOCKS.register(modEventBus);
        OreItems.ITEMS.register(modEventBus);
        OFGemItems.ITEMS.register(modEventBus);

        IronsJewelryCompat.logStatus();

        // Keybindings e networking de relíquias
        modEventBus.addListener(RelicKeybinds::registerBindings);
        modEventBus.addListener(RelicNetworking::register);
        // Sub-job do jogador para o cliente (tempo de quebra do Mineiro)
        modEventBus.addListener(MiningSpeedHandler::register);

        // The relic key tick listener is only added on the client side, so it is never registered
        // on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            NeoForge.EVENT_BUS.addListener(ClientRelicKeyHandler::onClientTick);
        }

        // Configs
        modContainer.registerConfig(ModConfig.Type.COMMON, OFWeaponsConfig.SPEC,
                MODID + "-common.toml");
        // Both specs are COMMON, so each gets its own file name to keep them in separate config
        // files.
        modContainer.registerConfig(ModConfig.Type.COMMON, RelicConfig.SPEC,
                MODID + "-relics.toml");
    }
}
