/*
 * Enforces sub-job crafting limits in three ways: crafted results are checked after the fact,
 * smithing and anvil menus are closed as they open, and right clicks on job blocks are cancelled.
 * The craft event itself is never cancelled; revertCraft schedules a server task that removes an
 * equal amount of matching items from the cursor and inventory, refreshes the open menu and sends
 * a message. Messages come from sendMessage, keyed by a type string, and share the 20-tick
 * cooldown stored in PlayerClassData with ClassRestrictionHandler.
 */
package zennorio.fronteira.handler;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import zennorio.fronteira.classsystem.JobRestrictions;
import zennorio.fronteira.classsystem.PlayerClassData;

/**
 * Bloqueia crafting e blocos fora da hierarquia do sub-trabalho.
 * Itens craftados indevidamente são removidos do inventário em seguida.
 */
@EventBusSubscriber(modid = "zennorio_fronteira")
public final class CraftRestrictionHandler {

    private CraftRestrictionHandler() {}

    // ── 1) ItemCrafted – itens normais (ferreiro, cozinheiro, joalheiro) ──

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // ItemCraftedEvent fires on both sides; only the server copy acts.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer) || serverPlayer.level().isClientSide) return;
        ItemStack crafted = event.getCrafting();
        if (crafted.isEmpty()) return;

        PlayerClassData data = PlayerClassData.readRoot(serverPlayer);

        // The three checks run in this order and the first match wins, so a result blocked for
        // more than one job is reverted once, with the ferreiro message.
        if (JobRestrictions.isCraftRestricted(crafted, data)) {
            revertCraft(serverPlayer, crafted, "ferreiro");
        } else if (JobRestrictions.isCraftRestrictedByCozinheiro(crafted, data)) {
            revertCraft(serverPlayer, crafted, "cozinheiro");
        } else if (JobRestrictions.isCraftRestrictedByJoalheiro(crafted, data)) {
            revertCraft(serverPlayer, crafted, "joalheiro_craft");
        }
    }

    // ── 2) ContainerOpen – ferreiraria e bigorna ───────────────────────────

    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        PlayerClassData data = PlayerClassData.readRoot(serverPlayer);

        // A SmithingMenu is judged with the same block check used for right clicks on the vanilla
        // smithing table; anvil menus use their own isAnvilRestricted check.
        if (event.getContainer() instanceof SmithingMenu
                && JobRestrictions.isBlockInteractionRestricted(Blocks.SMITHING_TABLE, data)) {
            // Closing the container right after it opens undoes the open; both menu cases report
            // with the ferreiro message.
            serverPlayer.closeContainer();
            sendMessage(serverPlayer, "ferreiro");
        } else if (event.getContainer() instanceof AnvilMenu
                && JobRestrictions.isAnvilRestricted(data)) {
            serverPlayer.closeContainer();
            sendMessage(serverPlayer, "ferreiro");
        }
    }

    // ── 3) RightClickBlock – blocos restritos ──────────────────────────────

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        BlockState state = serverPlayer.level().getBlockState(event.getPos());
        PlayerClassData data = PlayerClassData.readRoot(serverPlayer);

        // The first restricting job wins, in the order ferreiro, joalheiro, cozinheiro; when none
        // matches, the event is left untouched.
        if (JobRestrictions.isBlockInteractionRestricted(state.getBlock(), data)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            sendMessage(serverPlayer, "ferreiro");
        } else if (JobRestrictions.isBlockInteractionRestrictedByJoalheiro(state.getBlock(), data)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            sendMessage(serverPlayer, "joalheiro_craft");
        } else if (JobRestrictions.isCozinheiroBlockInteractionRestricted(state.getBlock(), data)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            sendMessage(serverPlayer, "cozinheiro");
        }
    }

    // ── Helpers ────────────────────────────────────────────────────────────

    /**
     * Remove os itens craftados do inventário no próximo tick do servidor,
     * sem cancelar o evento.
     */
    private static void revertCraft(ServerPlayer serverPlayer, ItemStack crafted, String type) {
        // The template and count are taken now, while the event's stack describes the craft; the
        // later task uses only these two values.
        ItemStack template = crafted.copy();
        int amount = crafted.getCount();
        // Instead of cancelling, the result is allowed to land first and is then taken back on the
        // server executor.
        serverPlayer.level().getServer().execute(() -> {
            removeMatchingItems(serverPlayer, template, amount);

            // Atualiza a UI do container aberto, se houver
            if (serverPlayer.containerMenu != null) {
                // broadcastFullState resends the whole menu so the client stops showing the
                // removed items.
                serverPlayer.containerMenu.broadcastFullState();
            }

            sendMessage(serverPlayer, type);
        });
    }

    /**
     * Remove `amount` itens que combinem (mesmo item + componentes) do cursor e do inventário.
     */
    private static void removeMatchingItems(ServerPlayer player, ItemStack template, int amount) {
        // Matches by item and components only. The stack on the cursor, where a normal click puts
        // the result, is taken first, then identical stacks in Inventory slot order. If fewer than
        // amount are found, only those are removed.
        int remaining = amount;
        // Example: amount 4 with 3 matching items on the cursor takes all 3, leaving remaining at
        // 1; the first matching inventory slot holding 5 then drops to 4 and the loop ends.
        ItemStack carried = player.containerMenu.getCarried();
        if (ItemStack.isSameItemSameComponents(carried, template)) {
            int take = Math.min(remaining, carried.getCount());
            carried.shrink(take);
            remaining -= take;
        }
        Inventory inv = player.getInventory();
        // The loop stops as soon as remaining reaches zero, so later matching slots are left
        // alone.
        for (int i = 0; i < inv.getContainerSize() && remaining > 0; i++) {
            ItemStack slotStack = inv.getItem(i);
            if (!slotStack.isEmpty() && ItemStack.isSameItemSameComponents(slotStack, template)) {
                int take = Math.min(remaining, slotStack.getCount());
                slotStack.shrink(take);
                remaining -= take;
            }
        }
        // Marks the inventory as modified after the in-place shrinks.
        inv.setChanged();
    }

    /**
     * Envia mensagem de restrição com cooldown, baseada no tipo.
     */
    private static void sendMessage(ServerPlayer player, String type) {
        PlayerClassData data = PlayerClassData.readRoot(player);
        long now = player.level().getGameTime();
        if (now - data.getLastRestrictionMessageTick() >= 20L) {
            // Any type other than the two named cases, "ferreiro" included, falls through to the
            // ferreiro message.
            MutableComponent message = switch (type) {
                case "cozinheiro" -> JobRestrictions.restrictionMessageCozinheiro();
                case "joalheiro_craft" -> JobRestrictions.restrictionMessageJoalheiroCraft();
                default -> JobRestrictions.restrictionMessageFerreiro();
            };
            player.sendSystemMessage(message);
            data.setLastRestrictionMessageTick(now);
            data.copyTo(player);
        }
    }
}
