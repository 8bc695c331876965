/*
 * Presses the relic key on the client with the launcher's player, then checks on the server the
 * effect the held relic gives, the cooldown refusal and its message, and that a non-relic does
 * nothing.
 */
package zennorio.fronteira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import zennorio.fronteira.relics.client.RelicKeybinds;

/** The relic key, pressed on the client; the config file in the test resources sets 10 s of effect and 5 s of cooldown. */
class RelicsTest {
    /**
     * The same launcher player serves every press. One tick lets the press reach the server and
     * act.
     */
    private static ServerPlayer pressRelicKey(ItemStack mainHand, ItemStack offHand) {
        ServerPlayer player = Game.LAUNCHER.player;
        player.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        player.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        KeyMapping.click(RelicKeybinds.USE_RELIC.getKey());
        Game.tick(1);
        return player;
    }

    @Test
    void theKeyActivatesTheHeldRelicOnTheServerThenItCoolsDown() {
        ServerPlayer player = pressRelicKey(Game.stack("relic_of_life"), ItemStack.EMPTY);
        // Ten seconds is 200 ticks, and one tick has already passed, so 199 remain.
        assertEquals(199, player.getEffect(MobEffects.REGENERATION).getDuration());
        int messages = player.getReceivedMessages().size();
        pressRelicKey(Game.stack("relic_of_life"), ItemStack.EMPTY);
        // Inside the 5 s cooldown the effect is not renewed and ticks down to 198. Exactly one
        // message is added: the cooldown notice.
        assertEquals(198, player.getEffect(MobEffects.REGENERATION).getDuration());
        assertEquals("Esta relíquia ainda está em recarga!", Game.messages(player).getLast());
        assertEquals(messages + 1, player.getReceivedMessages().size());

        // A relic in the off hand works when the main hand is empty.
        pressRelicKey(ItemStack.EMPTY, Game.stack("relic_of_strength"));
        assertTrue(player.hasEffect(MobEffects.DAMAGE_BOOST));
        // A hundred ticks is the full 5 s cooldown, so relic_of_life gives a fresh 199 again.
        Game.tick(100);
        pressRelicKey(Game.stack("relic_of_life"), ItemStack.EMPTY);
        assertEquals(199, player.getEffect(MobEffects.REGENERATION).getDuration());
    }

    @Test
    void nothingHappensWithNoRelicInHand() {
        // The first press settles any messages. The second must add none and give no speed effect.
        ServerPlayer player = pressRelicKey(Game.stack("gem_agate"), ItemStack.EMPTY);
        int messages = player.getReceivedMessages().size();
        assertFalse(pressRelicKey(Game.stack("gem_agate"), ItemStack.EMPTY).hasEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(messages, player.getReceivedMessages().size());
    }
}
