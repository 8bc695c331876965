package zennorio.fronteira.classsystem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import zennorio.fronteira.ZennorioFronteiraWeaponsMod;

/**
 * Class locks: an item in the tag zennorio_fronteira:<class id>_only belongs to that class. The mod
 * ships no such tag; datapacks fill them, and a missing tag is empty.
 */
public final class ClassRestrictions {
    private ClassRestrictions() {}

    private static TagKey<Item> onlyTag(ZennorioClass zennorioClass) {
        return TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath(ZennorioFronteiraWeaponsMod.MODID, zennorioClass.id + "_only"));
    }

    /**
     * Restricted when the item belongs to any class other than the player's own. ADM is never
     * restricted.
     */
    public static boolean isRestricted(ServerPlayer player, ItemStack stack) {
        ZennorioClass own = PlayerClassData.readRoot(player).getZennorioClass();
        if (own == ZennorioClass.ADM) return false;
        for (ZennorioClass other : ZennorioClass.values()) {
            if (other != own && other != ZennorioClass.NONE && stack.is(onlyTag(other))) return true;
        }
        return false;
    }

    public static MutableComponent restrictionMessage(PlayerClassData data) {
        return Component.literal(
                "Sua classe (" + data.getZennorioClass().displayName + ") não pode usar este item!"
        ).withStyle(ChatFormatting.RED);
    }
}
