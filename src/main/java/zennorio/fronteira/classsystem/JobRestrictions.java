/*
 * Decides whether a player may craft, use or interact with an item or block that is locked behind
 * a sub job, and builds the red chat messages shown when they can't. Every lock check runs in the
 * same order. It returns false when its config toggle is off, then lets the ADM class through,
 * then any qualifying sub job via grantsAccessTo, and only then tests the item or block against a
 * tag or a configured list of mod namespaces. Each check has a PlayerClassData form and a
 * ServerPlayer form that reads the data with PlayerClassData.readRoot and delegates. Config values
 * are read on every call; nothing is cached here.
 */
package zennorio.fronteira.classsystem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import zennorio.fronteira.ZennorioFronteiraWeaponsMod;
import zennorio.fronteira.config.OFWeaponsConfig;

public final class JobRestrictions {
    private JobRestrictions() {}

    /**
     * Item tags in the mod's own namespace; what they contain comes from data packs, so stack.is
     * checks the tag contents loaded at runtime.
     */
    public static final TagKey<Item> FERREIRO_ONLY_CRAFT = tag("ferreiro_only_craft");
    public static final TagKey<Item> MINEIRO_ARTIFACT_ONLY = tag("mineiro_artifact_only");

    /**
     * Appended to most messages because grantsAccessTo lets MAGO_OCULTISTA and CACADOR satisfy any
     * sub job test. The Caçador and Mago Ocultista messages leave it out because those checks also
     * require a class.
     */
    private static final String MASTER_JOBS_HINT =
            " (Mago Ocultista ou Caçador também servem, além do subtrabalho específico.)";

    private static TagKey<Item> tag(String path) {
        return TagKey.create(
                Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath(ZennorioFronteiraWeaponsMod.MODID, path)
        );
    }

    private static boolean isAdm(PlayerClassData data) {
        return data.getZennorioClass() == ZennorioClass.ADM;
    }

    /**
     * Because this goes through grantsAccessTo, a player whose sub job is MAGO_OCULTISTA or
     * CACADOR passes every test here, and NONE passes none.
     */
    private static boolean hasSubJob(PlayerClassData data, ZennorioSubJob sj) {
        return data.getSubJob().grantsAccessTo(sj);
    }

    private static boolean matchesNamespace(ItemStack stack, String modid) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id != null && id.getNamespace().equalsIgnoreCase(modid);
    }

    /**
     * Compares the item's namespace case-insensitively to each trimmed entry. For example, an
     * entry " ExampleMod " matches the item examplemod:sword. An empty list yields false, so an
     * empty list locks nothing.
     */
    private static boolean isInConfiguredMod(ItemStack stack, List<? extends String> modids) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (id == null) return false;
        String ns = id.getNamespace();
        for (String m : modids) {
            if (ns.equalsIgnoreCase(m.trim())) return true;
        }
        return false;
    }

    /**
     * Applies the same namespace rule to an id that has already been resolved; the block checks
     * use it.
     */
    private static boolean isInConfiguredModId(ResourceLocation id, List<? extends String> modids) {
        if (id == null) return false;
        String ns = id.getNamespace();
        for (String m : modids) {
            if (ns.equalsIgnoreCase(m.trim())) return true;
        }
        return false;
    }


    public static boolean isFerreiroOnlyCraftItem(ItemStack stack) {
        return stack.is(FERREIRO_ONLY_CRAFT);
    }


    /**
     * Locks every item from the listed mods whether or not the item is in the tag.
     */
    public static boolean isFerreiroOnlyCraftModWideItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_FERREIRO_ONLY_CRAFT_MODWIDE_MODIDS.get());
    }


    /**
     * The decision is left to OFWeaponsConfig.isConfiguredFerreiroOnlyCraftMod; a null id returns
     * false before that call.
     */
    public static boolean isFerreiroOnlyCraftBlock(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) return false;
        return OFWeaponsConfig.isConfiguredFerreiroOnlyCraftMod(id);
    }


    /**
     * Only Ferreiro access bypasses this lock. A plain Joalheiro crafting a tagged item is
     * restricted, even though the same player may open the blocks checked below.
     */
    public static boolean isCraftRestricted(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_FERREIRO_CRAFT_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.FERREIRO)) return false;
        return isFerreiroOnlyCraftItem(stack) || isFerreiroOnlyCraftModWideItem(stack);
    }

    /**
     * Shares the Ferreiro craft toggle, but here Joalheiro also passes, so a Joalheiro can
     * interact with the configured blocks while isCraftRestricted still blocks Ferreiro-only
     * items.
     */
    public static boolean isBlockInteractionRestricted(Block block, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_FERREIRO_CRAFT_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.FERREIRO)) return false;
        if (hasSubJob(data, ZennorioSubJob.JOALHEIRO)) return false;
        return isFerreiroOnlyCraftBlock(block);
    }

    /**
     * Each ServerPlayer overload reads the player's class data afresh on every call and then
     * applies the PlayerClassData rule.
     */
    public static boolean isCraftRestricted(ServerPlayer player, ItemStack stack) {
        return isCraftRestricted(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isBlockInteractionRestricted(ServerPlayer player, Block block) {
        return isBlockInteractionRestricted(block, PlayerClassData.readRoot(player));
    }

    public static boolean isJoalheiroOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_JOALHEIRO_ONLY_MODIDS.get());
    }

    /**
     * Ferreiro is also exempt here, which matches the "Ferreiros ou Joalheiros" wording in
     * restrictionMessageForItem.
     */
    public static boolean isUseRestrictedByJoalheiro(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_JOALHEIRO_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.JOALHEIRO)) return false;
        if (hasSubJob(data, ZennorioSubJob.FERREIRO)) return false;
        return isJoalheiroOnlyItem(stack);
    }

    public static boolean isUseRestrictedByJoalheiro(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByJoalheiro(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isJoalheiroOnlyCraftItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_JOALHEIRO_ONLY_CRAFT_MODIDS.get());
    }

    /**
     * Block counterpart that uses the same mod list as the Joalheiro craft item check.
     */
    public static boolean isJoalheiroOnlyCraftBlock(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) return false;
        return isInConfiguredModId(id, OFWeaponsConfig.EXTRA_JOALHEIRO_ONLY_CRAFT_MODIDS.get());
    }

    /**
     * Unlike the Joalheiro use lock, Ferreiro does not pass here; only Joalheiro or a master job
     * does.
     */
    public static boolean isCraftRestrictedByJoalheiro(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_JOALHEIRO_CRAFT_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.JOALHEIRO)) return false;
        return isJoalheiroOnlyCraftItem(stack);
    }

    public static boolean isCraftRestrictedByJoalheiro(ServerPlayer player, ItemStack stack) {
        return isCraftRestrictedByJoalheiro(stack, PlayerClassData.readRoot(player));
    }

    /**
     * Controlled by the Joalheiro craft toggle, the same one as the item craft check.
     */
    public static boolean isBlockInteractionRestrictedByJoalheiro(Block block, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_JOALHEIRO_CRAFT_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.JOALHEIRO)) return false;
        return isJoalheiroOnlyCraftBlock(block);
    }

    public static boolean isBlockInteractionRestrictedByJoalheiro(ServerPlayer player, Block block) {
        return isBlockInteractionRestrictedByJoalheiro(block, PlayerClassData.readRoot(player));
    }

    public static boolean isCozinheiroOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_COZINHEIRO_ONLY_MODIDS.get());
    }

    /**
     * Uses the same trimmed, case-insensitive namespace match as isInConfiguredModId, over the
     * Cozinheiro list that the item check also reads.
     */
    public static boolean isCozinheiroOnlyBlock(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) return false;
        String ns = id.getNamespace();
        for (String m : OFWeaponsConfig.EXTRA_COZINHEIRO_ONLY_MODIDS.get()) {
            if (ns.equalsIgnoreCase(m.trim())) return true;
        }
        return false;
    }

    public static boolean isUseRestrictedByCozinheiro(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_COZINHEIRO_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.COZINHEIRO)) return false;
        return isCozinheiroOnlyItem(stack);
    }

    public static boolean isUseRestrictedByCozinheiro(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByCozinheiro(stack, PlayerClassData.readRoot(player));
    }

    /**
     * Uses the same toggle, bypasses and item test as isUseRestrictedByCozinheiro, so both return
     * the same answer for a given stack and data.
     */
    public static boolean isCraftRestrictedByCozinheiro(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_COZINHEIRO_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.COZINHEIRO)) return false;
        return isCozinheiroOnlyItem(stack);
    }

    public static boolean isCraftRestrictedByCozinheiro(ServerPlayer player, ItemStack stack) {
        return isCraftRestrictedByCozinheiro(stack, PlayerClassData.readRoot(player));
    }

    /**
     * Also gated by the Cozinheiro use toggle.
     */
    public static boolean isCozinheiroBlockInteractionRestricted(Block block, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_COZINHEIRO_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.COZINHEIRO)) return false;
        return isCozinheiroOnlyBlock(block);
    }

    public static boolean isCozinheiroBlockInteractionRestricted(ServerPlayer player, Block block) {
        return isCozinheiroBlockInteractionRestricted(block, PlayerClassData.readRoot(player));
    }

    /**
     * Either membership is enough: the tag is checked first, then the configured mod list.
     */
    public static boolean isMineiroArtifactOnlyItem(ItemStack stack) {
        if (stack.is(MINEIRO_ARTIFACT_ONLY)) return true;
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_MINEIRO_ARTIFACT_MODIDS.get());
    }

    public static boolean isUseRestrictedByMineiro(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_MINEIRO_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.MINEIRO)) return false;
        return isMineiroArtifactOnlyItem(stack);
    }

    public static boolean isUseRestrictedByMineiro(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByMineiro(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isExploradorOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_EXPLORADOR_ONLY_MODIDS.get());
    }

    public static boolean isUseRestrictedByExplorador(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_EXPLORADOR_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.EXPLORADOR)) return false;
        return isExploradorOnlyItem(stack);
    }

    public static boolean isUseRestrictedByExplorador(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByExplorador(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isPescadorOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_PESCADOR_ONLY_MODIDS.get());
    }

    public static boolean isUseRestrictedByPescador(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_PESCADOR_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.PESCADOR)) return false;
        return isPescadorOnlyItem(stack);
    }

    public static boolean isUseRestrictedByPescador(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByPescador(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isCacadorOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_CACADOR_ONLY_MODIDS.get());
    }

    /**
     * Needs both the GUERREIRO class and CACADOR access. Since grantsAccessTo also accepts
     * MAGO_OCULTISTA, a Guerreiro with Mago Ocultista passes. An Arcano with Caçador, or anyone
     * outside Guerreiro, is restricted.
     */
    public static boolean isUseRestrictedByCacador(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_CACADOR_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;

        if (data.getZennorioClass() == ZennorioClass.GUERREIRO && hasSubJob(data, ZennorioSubJob.CACADOR)) {
            return false;
        }
        return isCacadorOnlyItem(stack);
    }

    public static boolean isUseRestrictedByCacador(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByCacador(stack, PlayerClassData.readRoot(player));
    }

    public static boolean isMagoOcultistaOnlyItem(ItemStack stack) {
        return isInConfiguredMod(stack, OFWeaponsConfig.EXTRA_MAGO_OCULTISTA_MODIDS.get());
    }

    /**
     * Mirror of the Caçador rule: needs the ARCANO class plus MAGO_OCULTISTA access. An Arcano
     * with Caçador passes through the master job rule, while a Guerreiro with Mago Ocultista is
     * restricted.
     */
    public static boolean isUseRestrictedByMagoOcultista(ItemStack stack, PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_MAGO_OCULTISTA_USE_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (data.getZennorioClass() == ZennorioClass.ARCANO
                && hasSubJob(data, ZennorioSubJob.MAGO_OCULTISTA)) return false;
        return isMagoOcultistaOnlyItem(stack);
    }

    public static boolean isUseRestrictedByMagoOcultista(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByMagoOcultista(stack, PlayerClassData.readRoot(player));
    }

    /**
     * Short-circuits in the listed order, and each check applies its own toggle and bypasses. A
     * stack on the Caçador list held by an Arcano Mago Ocultista is therefore restricted by the
     * Caçador check alone. The Ferreiro craft and anvil locks are not part of this.
     */
    public static boolean isUseRestrictedByAnySubJob(ItemStack stack, PlayerClassData data) {
        return isUseRestrictedByCacador(stack, data)
                || isUseRestrictedByJoalheiro(stack, data)
                || isUseRestrictedByCozinheiro(stack, data)
                || isUseRestrictedByMineiro(stack, data)
                || isUseRestrictedByExplorador(stack, data)
                || isUseRestrictedByPescador(stack, data)
                || isUseRestrictedByMagoOcultista(stack, data);
    }

    public static boolean isUseRestrictedByAnySubJob(ServerPlayer player, ItemStack stack) {
        return isUseRestrictedByAnySubJob(stack, PlayerClassData.readRoot(player));
    }


    public static MutableComponent restrictionMessageCozinheiro() {
        return Component.literal(
                "Apenas Cozinheiros podem craftar ou usar isso! Use /subtrabalho cozinheiro." + MASTER_JOBS_HINT
        ).withStyle(ChatFormatting.RED);
    }

    public static MutableComponent restrictionMessageFerreiro() {
        return Component.literal(
                "Você precisa ser Ferreiro para criar ou mexer nisso! Use /subtrabalho ferreiro." + MASTER_JOBS_HINT
        ).withStyle(ChatFormatting.RED);
    }

    public static MutableComponent restrictionMessageJoalheiroCraft() {
        return Component.literal(
                "Apenas Joalheiros podem criar ou usar a bancada do Iron's Jewelry! Use /subtrabalho joalheiro." + MASTER_JOBS_HINT
        ).withStyle(ChatFormatting.RED);
    }

    public static MutableComponent restrictionMessageCacador() {
        return Component.literal(
                "Apenas Guerreiros Caçadores podem usar isso! Use /subtrabalho cacador. (Mago Ocultista também serve.)"
        ).withStyle(ChatFormatting.RED);
    }

    /**
     * Picks the text from the first list that contains the stack, in the fixed order below, and
     * ignores data. A stack on both the Joalheiro and Pescador lists gets the Joalheiro text.
     * Anything on none of these lists, such as a tagged Ferreiro item, gets the Ferreiro message.
     */
    public static MutableComponent restrictionMessageForItem(ItemStack stack, PlayerClassData data) {
        if (isCacadorOnlyItem(stack)) return restrictionMessageCacador();
        if (isJoalheiroOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Ferreiros ou Joalheiros podem usar isso! Use /subtrabalho joalheiro." + MASTER_JOBS_HINT
            ).withStyle(ChatFormatting.RED);
        }
        if (isCozinheiroOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Cozinheiros podem usar isso! Use /subtrabalho cozinheiro." + MASTER_JOBS_HINT
            ).withStyle(ChatFormatting.RED);
        }
        if (isMineiroArtifactOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Mineiros podem usar este artefato! Use /subtrabalho mineiro." + MASTER_JOBS_HINT
            ).withStyle(ChatFormatting.RED);
        }
        if (isExploradorOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Exploradores podem usar isso! Use /subtrabalho explorador." + MASTER_JOBS_HINT
            ).withStyle(ChatFormatting.RED);
        }
        if (isPescadorOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Pescadores podem usar isso! Use /subtrabalho pescador." + MASTER_JOBS_HINT
            ).withStyle(ChatFormatting.RED);
        }
        if (isMagoOcultistaOnlyItem(stack)) {
            return Component.literal(
                    "Apenas Magos Ocultistas (Arcano) podem usar isso! Use /subtrabalho mago_ocultista."
            ).withStyle(ChatFormatting.RED);
        }
        return restrictionMessageFerreiro();
    }


    /**
     * There is no item test. With the Ferreiro craft toggle on, every player who is not ADM and
     * lacks Ferreiro or Joalheiro access is restricted.
     */
    public static boolean isAnvilRestricted(PlayerClassData data) {
        if (!OFWeaponsConfig.ENABLE_FERREIRO_CRAFT_LOCK.get()) return false;
        if (isAdm(data)) return false;
        if (hasSubJob(data, ZennorioSubJob.FERREIRO)) return false;
        if (hasSubJob(data, ZennorioSubJob.JOALHEIRO)) return false;
        return true;
    }
}
