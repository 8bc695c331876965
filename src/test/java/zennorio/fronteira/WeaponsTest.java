/*
 * Tests the weapons end to end in the shared game. Fresh players hold a weapon through Game.hold
 * and hit zombies of 100 health placed one block ahead. The tests compare attributes, damage,
 * health, effects, chat, tooltips and arrow damage with expected numbers. Weapon damage changes by
 * loading an in-memory config into the mod's spec, and a finally block always sets it back.
 * Toggles go through Game.with.
 */
package zennorio.fronteira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zennorio.fronteira.Game.hold;
import static zennorio.fronteira.Game.messages;
import static zennorio.fronteira.Game.stack;
import static zennorio.fronteira.Game.zombie;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.electronwill.nightconfig.core.Config;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

import zennorio.fronteira.classsystem.ZennorioClass;
import zennorio.fronteira.classsystem.ZennorioSubJob;
import zennorio.fronteira.config.OFWeaponsConfig;

class WeaponsTest {
    private static ServerPlayer player() {
        return Game.player(ZennorioClass.NONE, ZennorioSubJob.NONE);
    }

    /** As a server owner's config file would set it. */
    private static void setDamage(String weapon, double damage) {
        Config config = Config.inMemory();
        // Keys are dotted paths: the weapon_damage section, then an entry named after the weapon.
        config.set("weapon_damage." + weapon, damage);
        OFWeaponsConfig.SPEC.acceptConfig(config);
    }

    /** Waits out the target's hurt cooldown from the last hit, then hits it. */
    private static float hit(ServerPlayer player, Zombie target) {
        Game.tick(10);
        float before = target.getHealth();
        player.attack(target);
        // Damage is read as lost health, so every bonus or cut applied on the hit counts.
        return before - target.getHealth();
    }

    private static ItemStack withKills(String weapon, int kills) {
        ItemStack stack = stack(weapon);
        // Kills are stored as an int under SoulCollectorKills in the stack's custom data.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("SoulCollectorKills", kills));
        return stack;
    }

    @Test
    void meleeDamageAndSpeedComeFromTheDefinitionAndTheConfig() {
        ServerPlayer player = player();
        hold(player, stack("broadsword"));
        // Player base 1 + iron bonus 2 + broadsword 4; speed 4 - 2.8.
        assertEquals(7.0D, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-6);
        assertEquals(1.2D, player.getAttributeValue(Attributes.ATTACK_SPEED), 1.0E-6);
        // One hit removes the full 7 attack damage.
        assertEquals(7.0F, hit(player, zombie(player, 1)));
        setDamage("broadsword", 10.0D);
        try {
            // Emptying the hand and then holding a new stack makes the modifiers be rebuilt with
            // the new value: 1 + 2 + 10 = 13.
            hold(player, ItemStack.EMPTY);
            hold(player, stack("broadsword"));
            assertEquals(13.0F, hit(player, zombie(player, 1)));
        } finally {
            // Sets 4 back so later tests see the broadsword's usual damage.
            setDamage("broadsword", 4.0D);
        }
    }

    @Test
    void heldModifiersComeWithTheWeaponAndGoWithoutIt() {
        ServerPlayer player = player();
        hold(player, stack("grand_claymore"));
        // The claymore adds 2 armour. Switching to the halberd removes it and gives an interaction
        // range of 4.
        assertEquals(2.0D, player.getAttributeValue(Attributes.ARMOR));
        hold(player, stack("halberd"));
        assertEquals(0.0D, player.getAttributeValue(Attributes.ARMOR));
        assertEquals(4.0D, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        hold(player, stack("broadsword"));
        assertEquals(0.5D, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        // Moonlight's attack speed follows the time of day: 1.6 at 6000 and 1.92 at 18000, which
        // is 20% more. The lone tick applies the change without a new stack.
        Game.level().setDayTime(6000L);
        hold(player, stack("moonlight"));
        assertEquals(1.6D, player.getAttributeValue(Attributes.ATTACK_SPEED), 1.0E-6);
        Game.level().setDayTime(18000L);
        Game.tick(1);
        assertEquals(1.92D, player.getAttributeValue(Attributes.ATTACK_SPEED), 1.0E-6);
        hold(player, ItemStack.EMPTY);
        // With nothing held every modifier is gone, and attack speed returns to the player's base
        // 4.
        assertEquals(4.0D, player.getAttributeValue(Attributes.ATTACK_SPEED), 1.0E-6);
        assertEquals(0.0D, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        // Sets day time back to 0 so other tests start from it.
        Game.level().setDayTime(0L);
    }

    @Test
    void iaijutsuNeedsTwoSecondsWithoutMoving() {
        ServerPlayer player = player();
        hold(player, stack("katana"));
        // A client moves its player by position: the server's velocity for it stays zero.
        for (int i = 0; i < 40; i++) {
            // Moving 0.2 each tick for 40 ticks keeps resetting the stand-still count, so the
            // first hit is a plain 7.
            player.moveTo(player.getX() + 0.2D, player.getY(), player.getZ());
            Game.tick(1);
        }
        assertEquals(7.0F, hit(player, zombie(player, 1)));
        // Forty more still ticks, plus the 10 that hit waits, arm it: 13, which is 6 over the
        // plain 7, and an Iaijutsu! message.
        Game.tick(40);
        assertEquals(13.0F, hit(player, zombie(player, 1)));
        assertTrue(messages(player).contains("Iaijutsu!"));
    }

    @Test
    void conditionalHitBonuses() {
        ServerPlayer player = player();
        Zombie zombie = zombie(player, 1);
        hold(player, stack("berserker"));
        // A Berserker hit at 12 health raises the player to 13, and a second hit at 13 adds
        // nothing.
        player.setHealth(12.0F);
        hit(player, zombie);
        assertEquals(13.0F, player.getHealth());
        hit(player, zombie);
        assertEquals(13.0F, player.getHealth());

        hold(player, stack("sacrificial"));
        player.setHealth(20.0F);
        // At 20 health a Sacrificial hit deals 11 and costs 2 health. At 2 health nothing is taken
        // and the hit falls to the plain 7.
        assertEquals(11.0F, hit(player, zombie));
        assertEquals(18.0F, player.getHealth());
        player.setHealth(2.0F);
        assertEquals(7.0F, hit(player, zombie));
        assertEquals(2.0F, player.getHealth());

        // The zombie looks along +z, away from the player behind it.
        hold(player, stack("elven_blade"));
        // From behind, the elven blade deals 9. Turned to yaw 180, the zombie takes 6.
        assertEquals(9.0F, hit(player, zombie));
        zombie.setYRot(180.0F);
        assertEquals(6.0F, hit(player, zombie));

        hold(player, stack("lycanbane"));
        // Lycanbane deals 10 to the zombie but only 6 to a player, who drops from 20 to 14.
        assertEquals(10.0F, hit(player, zombie));
        ServerPlayer living = player();
        player.attack(living);
        assertEquals(14.0F, living.getHealth());
    }

    @Test
    void hitEffectsAndExtraDamage() {
        ServerPlayer player = player();
        Zombie zombie = zombie(player, 1);
        hold(player, stack("warhammer"));
        hit(player, zombie);
        hit(player, zombie);
        assertFalse(zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        hit(player, zombie);
        // The warhammer applies no slowness on its first two hits. The third applies it at
        // amplifier 1.
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());

        hold(player, stack("calamity"));
        Zombie near = zombie(player, 3);
        hit(player, zombie);
        // Calamity costs a zombie 3 blocks away 4.5. With the AOE setting off, a further hit
        // leaves it at 95.5.
        assertEquals(95.5F, near.getHealth());
        Game.with(OFWeaponsConfig.ENABLE_PASSIVE_CALAMITY_AOE, false, () -> hit(player, zombie));
        assertEquals(95.5F, near.getHealth());

        hold(player, stack("zenith"));
        // A chance of 1 makes the strike certain: 13 damage and exactly one visual-only bolt by
        // the zombie.
        Game.with(OFWeaponsConfig.ZENITH_LIGHTNING_CHANCE, 1.0D, () -> assertEquals(13.0F, hit(player, zombie)));
        List<LightningBolt> bolts = Game.level().getEntitiesOfClass(LightningBolt.class, zombie.getBoundingBox().inflate(1.0D), bolt -> true);
        assertEquals(1, bolts.size());
        assertTrue(bolts.getFirst().isVisualOnly());
    }

    @Test
    void killsFeedTheSoulWeapons() {
        ServerPlayer player = player();
        hold(player, stack("soul_edge"));
        player.getFoodData().setFoodLevel(10);
        Zombie zombie = zombie(player, 1);
        zombie.setHealth(1.0F);
        player.attack(zombie);
        // A soul_edge kill at food 10 raises food to 12.
        assertEquals(12, player.getFoodData().getFoodLevel());

        hold(player, withKills("soul_collector", 4_998));
        zombie = zombie(player, 1);
        zombie.setHealth(1.0F);
        player.attack(zombie);
        // Kill 4,999 sends no level message. The next, the 5,000th, announces level 2 of 10 and
        // plays the level-up sound.
        assertEquals(4_999, player.getMainHandItem().get(DataComponents.CUSTOM_DATA).getUnsafe().getInt("SoulCollectorKills"));
        assertFalse(messages(player).contains("Soul Collector subiu para o nível 2/10!"));
        zombie = zombie(player, 1);
        zombie.setHealth(1.0F);
        player.attack(zombie);
        assertTrue(messages(player).contains("Soul Collector subiu para o nível 2/10!"));
        assertEquals(SoundEvents.PLAYER_LEVELUP, Game.level().getPlayedSounds().getLast());
    }

    @Test
    void pactoRightClickArmsTheNextHitOnly() {
        ServerPlayer player = player();
        ItemStack demonic = stack("demonic");
        hold(player, demonic);
        demonic.use(Game.level(), player, InteractionHand.MAIN_HAND);
        // Arming the pact costs 4 health, from 20 to 16. Only the next hit gets its bonus: 19
        // against the plain 9.
        assertEquals(16.0F, player.getHealth());
        assertEquals("O pacto foi armado.", messages(player).getLast());
        Zombie zombie = zombie(player, 1);
        assertEquals(19.0F, hit(player, zombie));
        assertEquals(9.0F, hit(player, zombie));
        player.setHealth(4.0F);
        demonic.use(Game.level(), player, InteractionHand.MAIN_HAND);
        // At 4 health the pact is refused. Health stays the same, a message follows, and the next
        // hit is still 9.
        assertEquals(4.0F, player.getHealth());
        assertEquals("Vida insuficiente para ativar o pacto.", messages(player).getLast());
        assertEquals(9.0F, hit(player, zombie));
    }

    @Test
    void tooltipsShowThePassiveAndTheSoulCollectorProgress() {
        assertEquals(List.of("item.zennorio_fronteira.katana", "Passiva: Iaijutsu", "Primeiro golpe após ficar parado causa dano extra."),
                tooltip(stack("katana")));
        List<String> lines = tooltip(withKills("soul_collector", 15_000));
        // With 15,000 kills the tooltip shows level 3, 10 of 20 bars filled and 20,000 as the next
        // mark. Thousands are written with a dot.
        assertEquals(List.of("✦ Nível 3/10  —  Roubo de Vida: +4.17%", "  ▊▊▊▊▊▊▊▊▊▊▁▁▁▁▁▁▁▁▁▁", "  15.000 / 20.000 abates"),
                lines.subList(3, 6));
    }

    private static List<String> tooltip(ItemStack stack) {
        // Tooltip lines as plain strings, with an empty context, no player and the normal flag.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void bowArrowsTakeTheConfiguredDamage() {
        ServerPlayer player = player();
        hold(player, stack("arcane_bow"));
        // The arcane bow's arrows start at base damage 3, and the config value 7 replaces it.
        assertEquals(3.0D, shoot(player).getBaseDamage());
        setDamage("arcane_bow", 7.0D);
        try {
            assertEquals(7.0D, shoot(player).getBaseDamage());
        } finally {
            setDamage("arcane_bow", 3.0D);
        }
    }

    /**
     * Draws for 20 ticks, releases, and returns the last arrow listed within 2 blocks of the
     * player.
     */
    private static AbstractArrow shoot(ServerPlayer player) {
        player.getMainHandItem().use(Game.level(), player, InteractionHand.MAIN_HAND);
        Game.tick(20);
        player.releaseUsingItem();
        return Game.level().getEntitiesOfClass(AbstractArrow.class, player.getBoundingBox().inflate(2.0D), arrow -> true).getLast();
    }
}
