/*
 * Listens to NeoForge player events on the server and, at each point where a held or used item
 * could take effect (use in progress, attack, use start, right clicks on air, blocks and entities,
 * equipment changes), asks isUseRestricted whether the player's class or any sub-job forbids that
 * stack. Forbidden actions are cancelled, with FAIL as the result where the event takes one, and
 * any use in progress is stopped. Forbidden equipment is moved back to the inventory in a later
 * server task. Every handler reports through sendRestrictionMessage, which throttles messages with
 * a tick kept in PlayerClassData. Picking up and carrying an item is never blocked here.
 */
package zennorio.fronteira.handler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import zennorio.fronteira.classsystem.ClassRestrictions;
import zennorio.fronteira.classsystem.JobRestrictions;
import zennorio.fronteira.classsystem.PlayerClassData;

/**
 * Impede que o jogador use ("aperte o botão direito") itens fora da hierarquia da sua classe.
 * A pessoa consegue PEGAR o item do chão e guardá-lo no inventário — mas NÃO pode
 * usá-lo nem mantê-lo equipado. O handler checa continuamente todos os pontos de uso.
 */
@EventBusSubscriber(modid = "zennorio_fronteira")
public final class ClassRestrictionHandler {

    private ClassRestrictionHandler() {}

    // ── Helpers ──────────────────────────────────────────────────────────────

    private static boolean isUseRestricted(ServerPlayer player, ItemStack stack) {
        // A stack is blocked when either the class check or any sub-job check rejects it; the
        // handlers here test no other condition.
        return ClassRestrictions.isRestricted(player, stack)
                || JobRestrictions.isUseRestrictedByAnySubJob(player, stack);
    }

    private static void sendRestrictionMessage(ServerPlayer player, ItemStack triggerItem) {
        PlayerClassData data = PlayerClassData.readRoot(player);
        long now = player.level().getGameTime();
        // At most one message per 20 game ticks, one second at normal tick rate: with the last
        // message at tick 100, a block at tick 115 stays silent and one at tick 120 is announced.
        // CraftRestrictionHandler.sendMessage reads and writes the same stored tick, so both
        // handlers share this cooldown.
        if (now - data.getLastRestrictionMessageTick() >= 20L) {
            // The sub-job message is chosen only for a real, non-empty item that a sub-job
            // restricts; a null or empty trigger, or an item blocked by the class alone, gets the
            // class message.
            if (triggerItem != null && !triggerItem.isEmpty() && JobRestrictions.isUseRestrictedByAnySubJob(triggerItem, data)) {
                player.sendSystemMessage(JobRestrictions.restrictionMessageForItem(triggerItem, data));
            } else {
                player.sendSystemMessage(ClassRestrictions.restrictionMessage(data));
            }
            data.setLastRestrictionMessageTick(now);
            // Saves the updated tick with copyTo, the same step the other handlers run after
            // changing PlayerClassData.
            data.copyTo(player);
        }
    }

    private static void sendRestrictionMessage(ServerPlayer player) {
        sendRestrictionMessage(player, null);
    }

    // ── 1) Player tick – verifica se o usuário está usando algum item ────────
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // The tick event also runs for client players; only the server player is checked.
        if (!(player instanceof ServerPlayer serverPlayer) || serverPlayer.level().isClientSide) return;

        // Rechecks the stack in use on every server tick, so a use under way while the item counts
        // as restricted is ended at once; the message cooldown keeps this from sending a message
        // on each tick.
        if (serverPlayer.isUsingItem()) {
            ItemStack usingItem = serverPlayer.getUseItem();
            if (isUseRestricted(serverPlayer, usingItem)) {
                serverPlayer.stopUsingItem();
                sendRestrictionMessage(serverPlayer, usingItem);
            }
        }
    }

    // ── 2) Ataque – cancela antes de qualquer dano ──────────────────────────
    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        // Only the main hand counts for attacks; the off-hand item plays no part here.
        ItemStack held = serverPlayer.getMainHandItem();
        if (isUseRestricted(serverPlayer, held)) {
            // Cancelling AttackEntityEvent stops the attack before any damage is dealt.
            event.setCanceled(true);
            sendRestrictionMessage(serverPlayer, held);
        }
    }

    // ── 3) Uso de itens (arcos, poções, comida, etc.) ───────────────────────
    @SubscribeEvent
    public static void onUseItem(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        ItemStack item = event.getItem();
        if (isUseRestricted(serverPlayer, item)) {
            event.setCanceled(true);
            serverPlayer.stopUsingItem();
            sendRestrictionMessage(serverPlayer, item);
        }
    }

    // ── 4) RightClickItem – cobre items sem animação de uso ────────────────
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        ItemStack stack = event.getItemStack();
        if (isUseRestricted(serverPlayer, stack)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            serverPlayer.stopUsingItem();
            sendRestrictionMessage(serverPlayer, stack);
        }
    }

    // ── 5) RightClickBlock – cobre interações com blocos ───────────────────
    // Exceção: blocos de enchant/ferreiraria/crafting são permitidos independente da classe
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock fires on both sides; only the server copy is checked.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        Block block = serverPlayer.level().getBlockState(event.getPos()).getBlock();

        // Blocks open to everyone, and Joalheiro, Ferreiro and Cozinheiro blocks, return before
        // the item check, so a restricted held item never stops a player from clicking them;
        // access to the job blocks is decided by CraftRestrictionHandler.onRightClickBlock.
        if (isEnchantingOrCraftingBlock(block)) return;

        // Blocos exclusivos de joalheiro/ferreiro/cozinheiro: não são bloqueados aqui
        if (JobRestrictions.isJoalheiroOnlyCraftBlock(block)
                || JobRestrictions.isFerreiroOnlyCraftBlock(block)
                || JobRestrictions.isCozinheiroOnlyBlock(block)) return;

        ItemStack stack = event.getItemStack();
        if (isUseRestricted(serverPlayer, stack)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            serverPlayer.stopUsingItem();
            sendRestrictionMessage(serverPlayer, stack);
        }
    }

    /**
     * Compares block identity against a fixed list of vanilla blocks; blocks from other mods never
     * match, even if they serve the same purpose.
     */
    private static boolean isEnchantingOrCraftingBlock(Block block) {
        return block == Blocks.ENCHANTING_TABLE
                || block == Blocks.ANVIL || block == Blocks.CHIPPED_ANVIL || block == Blocks.DAMAGED_ANVIL
                || block == Blocks.GRINDSTONE
                || block == Blocks.SMITHING_TABLE
                || block == Blocks.CRAFTING_TABLE
                || block == Blocks.LOOM
                || block == Blocks.CARTOGRAPHY_TABLE
                || block == Blocks.STONECUTTER;
    }

    // ── 6) Entity interactions ──────────────────────────────────────────────
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        ItemStack stack = event.getItemStack();
        if (isUseRestricted(serverPlayer, stack)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            serverPlayer.stopUsingItem();
            sendRestrictionMessage(serverPlayer, stack);
        }
    }

    /**
     * EntityInteractSpecific is the interaction at a precise spot on the entity; it gets the same
     * check as EntityInteract.
     */
    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        ItemStack stack = event.getItemStack();
        if (isUseRestricted(serverPlayer, stack)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            serverPlayer.stopUsingItem();
            sendRestrictionMessage(serverPlayer, stack);
        }
    }

    // ── 7) Equipamento proibido que chegou ao slot equipável ────────────────
    // A remoção é adiada para o próximo tick do servidor; se o item ainda
    // estiver no slot e continuar restrito, volta ao inventário (ou é dropado).
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        if (serverPlayer.level().isClientSide) return;
        ItemStack to = event.getTo();
        // Taking an item out of a slot, which leaves an empty stack, needs no check.
        if (to.isEmpty()) return;
        EquipmentSlot slot = event.getSlot();
        if (!isPlayerControlledSlot(slot)) return;
        if (isUseRestricted(serverPlayer, to)) {
            // The removal runs as a task on the server executor instead of inside the event, and
            // the slot is read again when it runs; if the player has already moved or replaced the
            // item by then, nothing is taken.
            serverPlayer.level().getServer().execute(() -> {
                ItemStack current = serverPlayer.getItemBySlot(slot);
                if (!current.isEmpty() && isUseRestricted(serverPlayer, current)) {
                    // The slot is cleared before the stack goes to the inventory, so the same
                    // stack is never in both places at once.
                    serverPlayer.setItemSlot(slot, ItemStack.EMPTY);
                    boolean added = serverPlayer.getInventory().add(current);
                    // When the inventory has no room, add returns false and the stack is dropped
                    // at the player instead.
                    if (!added) {
                        serverPlayer.drop(current, false);
                    }
                    sendRestrictionMessage(serverPlayer, current);
                }
            });
        }
    }

    private static boolean isPlayerControlledSlot(EquipmentSlot slot) {
        // Each slot named here returns true, letting the equipment check go on for it.
        return switch (slot) {
            case MAINHAND, OFFHAND, HEAD, CHEST, LEGS, FEET, BODY -> true;
        };
    }
}
