package zennorio.fronteira;

import java.util.List;

import example.ModLauncher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

import zennorio.fronteira.classsystem.PlayerClassData;
import zennorio.fronteira.classsystem.ZennorioClass;
import zennorio.fronteira.classsystem.ZennorioSubJob;

/** The game the tests share, started once through the example loader, and ways to act in it. */
final class Game {
    static final ModLauncher LAUNCHER = start();
    private static int players;

    private Game() {}

    private static ModLauncher start() {
        try {
            ModLauncher launcher = ModLauncher.get();
            // Past the 20-tick message cooldown that a new player's 0 timestamp would still hold.
            for (int i = 0; i < 100; i++) launcher.tick();
            return launcher;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static ServerLevel level() {
        return LAUNCHER.server.overworld();
    }

    static void tick(int times) {
        for (int i = 0; i < times; i++) LAUNCHER.tick();
    }

    /** A newly logged-in player, 100 blocks from the others, of the given class and sub-job. */
    static ServerPlayer player(ZennorioClass zennorioClass, ZennorioSubJob subJob) {
        ServerPlayer player = new ServerPlayer(level(), "tester" + ++players);
        player.moveTo(players * 100, 64, 0);
        PlayerClassData data = PlayerClassData.readRoot(player);
        data.setZennorioClass(zennorioClass);
        data.setSubJob(subJob);
        data.copyTo(player);
        LAUNCHER.server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** A zombie of 100 health the given distance in front of (+z) the player, looking along +z. */
    static Zombie zombie(Player player, double distance) {
        Zombie zombie = EntityType.ZOMBIE.create(level());
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        zombie.setHealth(100.0F);
        zombie.moveTo(player.getX(), player.getY(), player.getZ() + distance);
        level().addFreshEntity(zombie);
        return zombie;
    }

    static ItemStack stack(String path) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", path)));
    }

    /** Puts the stack in the main hand and ticks once, so its attribute modifiers apply. */
    static void hold(Player player, ItemStack stack) {
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        tick(1);
    }

    static List<String> messages(Player player) {
        return player.getReceivedMessages().stream().map(Component::getString).toList();
    }

    /** Runs the body with the setting changed, then puts the old value back. */
    static <T> void with(ModConfigSpec.ConfigValue<T> value, T setting, Runnable body) {
        T old = value.get();
        value.set(setting);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }
}
