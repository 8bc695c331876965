/*
 * Drives the class and sub-job restrictions in the shared game. Each test makes fresh players
 * through Game.player, posts NeoForge events or runs commands, and then checks whether the event
 * was cancelled. It also checks the chat the player got and any changes to slots, menus,
 * attributes or stored class data. Config values change only inside Game.with, which restores them
 * afterwards. Refusal messages are rate-limited per player, so a test that expects a repeat ticks
 * 20 first.
 */
package zennorio.fronteira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zennorio.fronteira.Game.messages;
import static zennorio.fronteira.Game.player;
import static zennorio.fronteira.Game.stack;
import static zennorio.fronteira.classsystem.ZennorioClass.ADM;
import static zennorio.fronteira.classsystem.ZennorioClass.ARCANO;
import static zennorio.fronteira.classsystem.ZennorioClass.GUERREIRO;
import static zennorio.fronteira.classsystem.ZennorioClass.NONE;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import zennorio.fronteira.classsystem.ClassRestrictions;
import zennorio.fronteira.classsystem.JobRestrictions;
import zennorio.fronteira.classsystem.PlayerClassData;
import zennorio.fronteira.classsystem.ZennorioClass;
import zennorio.fronteira.classsystem.ZennorioSubJob;
import zennorio.fronteira.config.OFWeaponsConfig;
import zennorio.fronteira.ores.OreBlocks;

class ClassSystemTest {
    /**
     * The exact chat text for an Arcano refused a class-locked item. Accents included, it must
     * match character for character.
     */
    private static final String CLASS_MESSAGE = "Sua classe (Arcano) não pode usar este item!";

    /**
     * Posts the event and reports whether any listener cancelled it. The bound admits only
     * cancellable events.
     */
    private static <E extends Event & ICancellableEvent> boolean cancelled(E event) {
        return NeoForge.EVENT_BUS.post(event).isCanceled();
    }

    /**
     * Sets the block at the player's own position and returns that position, so a block event can
     * target it without moving anyone.
     */
    private static BlockPos place(ServerPlayer player, BlockState state) {
        BlockPos pos = player.blockPosition();
        Game.level().setBlockAndUpdate(pos, state);
        return pos;
    }

    @Test
    void aClassItemIsRefusedOnEveryUseWithOneMessagePer20Ticks() {
        ServerPlayer player = player(ARCANO, ZennorioSubJob.NONE);
        // The main hand now maps to hotbar slot 1 rather than 0.
        player.getInventory().selected = 1;
        player.setItemSlot(EquipmentSlot.MAINHAND, stack("gem_ruby"));
        Zombie zombie = Game.zombie(player, 1);
        player.attack(zombie);
        // The attack is stopped entirely, and the zombie keeps the 100 health Game.zombie gave it.
        assertEquals(100.0F, zombie.getHealth());
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // Starting to use the item is stopped as well.
        assertFalse(player.isUsingItem());
        PlayerInteractEvent.RightClickItem click = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
        assertTrue(cancelled(click));
        // The cancelled click reports FAIL as its result.
        assertEquals(InteractionResult.FAIL, click.getCancellationResult());
        assertTrue(cancelled(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, place(player, Blocks.STONE.defaultBlockState()))));
        assertTrue(cancelled(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, zombie)));
        // A crafting table is the exception: the right-click goes through with the gem still in
        // hand.
        assertFalse(cancelled(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, place(player, Blocks.CRAFTING_TABLE.defaultBlockState()))));
        // Several refusals in the same tick sent just one message, because the rest fell inside
        // the 20-tick cooldown.
        assertEquals(List.of(CLASS_MESSAGE), messages(player));
        // The message carries red formatting.
        assertEquals(Set.of(ChatFormatting.RED), ((MutableComponent) player.getReceivedMessages().getFirst()).getStyle());
        // After 20 ticks the cooldown is over, so the next refusal sends the text a second time.
        Game.tick(20);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack("gem_ruby"));
        assertTrue(cancelled(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        assertEquals(List.of(CLASS_MESSAGE, CLASS_MESSAGE), messages(player));
    }

    @Test
    void anEquippedClassItemGoesBackToTheInventoryOnTheNextTick() {
        ServerPlayer player = player(ARCANO, ZennorioSubJob.NONE);
        player.setItemSlot(EquipmentSlot.HEAD, stack("gem_ruby"));
        // Worn items are checked a tick later, so after one tick the gem is still on the head.
        Game.tick(1);
        assertFalse(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        Game.tick(1);
        // The second tick takes it off and puts it in inventory slot 0, with one message.
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertTrue(ItemStack.matches(stack("gem_ruby"), player.getInventory().getItem(0)));
        assertEquals(List.of(CLASS_MESSAGE), messages(player));
    }

    @Test
    void aSubJobLockSendsTheSubJobMessage() {
        // A player without class or sub-job hits the Mineiro lock on gem_jade. The message names
        // the needed sub-job and the command that grants it.
        ServerPlayer player = player(NONE, ZennorioSubJob.NONE);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack("gem_jade"));
        assertTrue(cancelled(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        assertTrue(messages(player).getLast().startsWith("Apenas Mineiros podem usar este artefato! Use /subtrabalho mineiro."));
    }

    @Test
    void aFerreiroOnlyCraftIsUndoneOnTheNextTick() {
        // Runs the same craft without a sub-job and as a Ferreiro. Only the Ferreiro keeps the
        // katana and gets no message.
        for (ZennorioSubJob subJob : List.of(ZennorioSubJob.NONE, ZennorioSubJob.FERREIRO)) {
            ServerPlayer player = player(GUERREIRO, subJob);
            ItemStack crafted = stack("katana");
            // The copy lands in slot 0, as a shift-click would put it. The event carries the
            // original.
            player.getInventory().add(crafted.copy());
            NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
            // Posting the event removes nothing yet, because the undo waits for the next tick.
            assertFalse(player.getInventory().getItem(0).isEmpty());
            Game.tick(1);
            boolean ferreiro = subJob == ZennorioSubJob.FERREIRO;
            assertEquals(ferreiro, !player.getInventory().getItem(0).isEmpty());
            assertEquals(ferreiro ? List.of() : List.of(JobRestrictions.restrictionMessageFerreiro().getString()), messages(player));
        }
        // A normal click leaves the result on the cursor; the katana already in the inventory stays.
        ServerPlayer player = player(GUERREIRO, ZennorioSubJob.NONE);
        player.getInventory().add(stack("katana"));
        ItemStack crafted = stack("katana");
        player.containerMenu.setCarried(crafted);
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        Game.tick(1);
        // Only the carried stack was taken.
        assertTrue(player.containerMenu.getCarried().isEmpty());
        assertFalse(player.getInventory().getItem(0).isEmpty());
    }

    @Test
    void smithingAndAnvilMenusCloseWithoutTheSubJob() {
        ServerPlayer player = player(NONE, ZennorioSubJob.NONE);
        // Without Ferreiro, opening an anvil sends the player back to the inventory menu and a
        // message.
        assertSame(player.inventoryMenu, open(player, new AnvilMenu()));
        assertTrue(messages(player).getLast().startsWith("Você precisa ser Ferreiro"));
        AbstractContainerMenu smithing = new SmithingMenu();
        // Smithing is not locked by default, so that menu stays open.
        assertSame(smithing, open(player, smithing));
        // Listing minecraft as a Ferreiro-only craft mod makes the smithing menu close as well.
        Game.with(OFWeaponsConfig.EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS, List.of("minecraft"),
                () -> assertSame(player.inventoryMenu, open(player, new SmithingMenu())));
        AbstractContainerMenu anvil = new AnvilMenu();
        // A Ferreiro keeps the anvil open.
        assertSame(anvil, open(player(NONE, ZennorioSubJob.FERREIRO), anvil));
    }

    /**
     * Sets the menu as current and posts Open. It returns the menu the player ends up with, so a
     * closed menu shows up as player.inventoryMenu.
     */
    private static AbstractContainerMenu open(ServerPlayer player, AbstractContainerMenu menu) {
        player.containerMenu = menu;
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
        return player.containerMenu;
    }

    @Test
    void aFerreiroOnlyBlockRefusesTheRightClick() {
        // With this mod listed as Ferreiro-only, right-clicking its own ore block is refused to a
        // player without a sub-job.
        Game.with(OFWeaponsConfig.EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS, List.of("zennorio_fronteira"), () -> {
            ServerPlayer player = player(NONE, ZennorioSubJob.NONE);
            BlockPos ore = place(player, OreBlocks.BLUE_ORE.get().defaultBlockState());
            assertTrue(cancelled(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, ore)));
            assertTrue(messages(player).getLast().startsWith("Você precisa ser Ferreiro"));
            // A Joalheiro clicking the same kind of block is not refused.
            ServerPlayer joalheiro = player(NONE, ZennorioSubJob.JOALHEIRO);
            assertFalse(cancelled(new PlayerInteractEvent.RightClickBlock(joalheiro, InteractionHand.MAIN_HAND, place(joalheiro, OreBlocks.BLUE_ORE.get().defaultBlockState()))));
        });
    }

    /**
     * True when any sub-job lock keeps this class and sub-job from using the item.
     */
    private static boolean jobRestricted(ZennorioClass zennorioClass, ZennorioSubJob subJob, String item) {
        return JobRestrictions.isUseRestrictedByAnySubJob(player(zennorioClass, subJob), stack(item));
    }

    @Test
    void exemptionsAndLockFlags() {
        // ADM is exempt from class locks, and a Guerreiro may use the gem that an Arcano is
        // refused.
        assertFalse(ClassRestrictions.isRestricted(player(ADM, ZennorioSubJob.NONE), stack("gem_ruby")));
        assertFalse(ClassRestrictions.isRestricted(player(GUERREIRO, ZennorioSubJob.NONE), stack("gem_ruby")));
        // gem_jade blocks a Ferreiro, while ADM, a Mineiro and a Caçador all pass.
        assertTrue(jobRestricted(NONE, ZennorioSubJob.FERREIRO, "gem_jade"));
        assertFalse(jobRestricted(ADM, ZennorioSubJob.NONE, "gem_jade"));
        assertFalse(jobRestricted(NONE, ZennorioSubJob.MINEIRO, "gem_jade"));
        assertFalse(jobRestricted(NONE, ZennorioSubJob.CACADOR, "gem_jade"));
        // With the Mineiro use lock turned off, the Ferreiro may use gem_jade.
        Game.with(OFWeaponsConfig.ENABLE_MINEIRO_USE_LOCK, false, () -> assertFalse(jobRestricted(NONE, ZennorioSubJob.FERREIRO, "gem_jade")));
        // The id, written with spaces and capitals, still matches this mod. Even with the Caçador
        // sub-job, the result depends on the class: Arcano is refused and Guerreiro is not.
        Game.with(OFWeaponsConfig.EXTRA_CACADOR_ONLY_MODIDS, List.of(" Zennorio_Fronteira "), () -> {
            assertTrue(jobRestricted(ARCANO, ZennorioSubJob.CACADOR, "gem_agate"));
            assertFalse(jobRestricted(GUERREIRO, ZennorioSubJob.CACADOR, "gem_agate"));
        });
        // The Mago Ocultista list turns it around: Guerreiro is refused and Arcano is not.
        Game.with(OFWeaponsConfig.EXTRA_MAGO_OCULTISTA_MODIDS, List.of("zennorio_fronteira"), () -> {
            assertTrue(jobRestricted(GUERREIRO, ZennorioSubJob.MAGO_OCULTISTA, "gem_agate"));
            assertFalse(jobRestricted(ARCANO, ZennorioSubJob.MAGO_OCULTISTA, "gem_agate"));
        });
    }

    @Test
    void mineirosMineFaster() {
        // Mineiro and Caçador raise a break speed of 4 to 5, while a Ferreiro keeps 4.
        for (ZennorioSubJob subJob : List.of(ZennorioSubJob.MINEIRO, ZennorioSubJob.CACADOR, ZennorioSubJob.FERREIRO)) {
            PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player(NONE, subJob), 4.0F);
            assertEquals(subJob == ZennorioSubJob.FERREIRO ? 4.0F : 5.0F, NeoForge.EVENT_BUS.post(event).getNewSpeed());
        }
        // The client times the break, with the sub-job that the server sends it.
        ServerPlayer dev = Game.LAUNCHER.player;
        // The launcher's own player takes the Mineiro sub-job by command, and the client's player
        // is checked 40 ticks later.
        command(dev, "/subtrabalho mineiro");
        Game.tick(40);
        assertEquals(5.0F, NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(Minecraft.getInstance().player, 4.0F)).getNewSpeed());
        // Resets the shared launcher player to no sub-job, since other tests press keys with it.
        PlayerClassData data = PlayerClassData.readRoot(dev);
        data.setSubJob(ZennorioSubJob.NONE);
        data.copyTo(dev);
    }

    @Test
    void subJobAttributesFollowTheSubJobAtLoginAndEvery40Ticks() {
        ServerPlayer player = player(NONE, ZennorioSubJob.EXPLORADOR);
        // At login an Explorador has luck 1 and movement speed 0.13.
        assertEquals(1.0D, player.getAttributeValue(Attributes.LUCK));
        assertEquals(0.13D, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-9);
        command(player, "/subtrabalho pescador");
        // The command changes the stored sub-job at once, but the attributes keep their old values
        // until the 40-tick refresh.
        assertEquals(1.0D, player.getAttributeValue(Attributes.LUCK));
        Game.tick(40);
        // After that, the Pescador values apply: luck 1.5 and speed 0.09.
        assertEquals(1.5D, player.getAttributeValue(Attributes.LUCK));
        assertEquals(0.09D, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-9);
    }

    private static void command(ServerPlayer player, String line) {
        // Runs a command line, slash included, as the given player through the server's
        // dispatcher.
        Game.LAUNCHER.server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
    }

    @Test
    void subtrabalhoSetsAKnownSubJobAndRefusesAnUnknownOne() {
        ServerPlayer player = player(NONE, ZennorioSubJob.NONE);
        command(player, "/subtrabalho ferreiro");
        assertEquals(ZennorioSubJob.FERREIRO, PlayerClassData.readRoot(player).getSubJob());
        command(player, "/subtrabalho xyz");
        // An unknown name leaves Ferreiro in place, and both commands answer in chat.
        assertEquals(ZennorioSubJob.FERREIRO, PlayerClassData.readRoot(player).getSubJob());
        assertEquals(List.of("Subtrabalho definido: Ferreiro.", "Subtrabalho desconhecido: xyz."), messages(player));
    }
}
