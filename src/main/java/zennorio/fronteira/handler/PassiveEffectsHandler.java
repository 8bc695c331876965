/*
 * Keeps vanilla attribute modifiers in step with the player's sub-job: every 40 game ticks and at
 * login, syncAll reads the sub-job from PlayerClassData, works out for four sub-jobs whether
 * grantsAccessTo holds, and adds or removes one fixed-id modifier per bonus. Each sync also sends
 * the sub-job id to the client as a SubJobPayload, which MiningSpeedHandler uses for the Mineiro
 * bonus. Modifiers are flat ADD_VALUE amounts identified by ResourceLocation, and sync adds one
 * only when its id is absent, so repeated syncs never stack.
 */
package zennorio.fronteira.handler;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import zennorio.fronteira.classsystem.ZennorioSubJob;
import zennorio.fronteira.classsystem.PlayerClassData;

// ===========================================================================
//  Efeitos passivos por sub-job — ativos enquanto mantém o sub-job
// ===========================================================================

/**
 * Efeitos passivos por sub-job que usam atributos vanilla (aplicados 100% server-side).
 *
 * <ul>
 *   <li><b>Mineiro</b>: -0.5 atk knockback, +0.5 luck</li>
 *   <li><b>Explorador</b>: +0.03 movement speed, +1.0 luck</li>
 *   <li><b>Cozinheiro</b>: +4 max health, +0.01 movement speed</li>
 *   <li><b>Pescador</b>: +1.5 luck, -0.01 movement speed</li>
 * </ul>
 */
@EventBusSubscriber(modid = "zennorio_fronteira")
public final class PassiveEffectsHandler {

    /**
     * A sub-job change shows up within 40 ticks, two seconds at normal tick rate, or at once on
     * login.
     */
    private static final int CHECK_INTERVAL = 40;

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", path);
    }

    /**
     * Each bonus has its own id, so a sub-job that grants access to several of these gets each
     * one; luck modifiers of 0.5 and 1.0 together add 1.5.
     */
    private static final ResourceLocation MINEIRO_LUCK_ID  = id("mineiro_luck");
    private static final ResourceLocation MINEIRO_KB_ID    = id("mineiro_knockback");
    private static final ResourceLocation EXPL_LUCK_ID     = id("explorador_luck");
    private static final ResourceLocation EXPL_SPEED_ID    = id("explorador_speed");
    private static final ResourceLocation COZ_HEALTH_ID    = id("cozinheiro_health");
    private static final ResourceLocation COZ_SPEED_ID     = id("cozinheiro_speed");
    private static final ResourceLocation PESC_LUCK_ID     = id("pescador_luck");
    private static final ResourceLocation PESC_SPEED_ID    = id("pescador_speed");

    private PassiveEffectsHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!(player instanceof ServerPlayer sp) || sp.level().isClientSide) return;
        long tick = sp.level().getGameTime();
        // Example: the sync runs at game time 80 and 120 and is skipped from 81 to 119.
        if (tick % CHECK_INTERVAL != 0L) return;
        syncAll(sp);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        // Login syncs at once instead of waiting for the next multiple of 40, and so also gives
        // the client its sub-job right away.
        syncAll(sp);
    }

    private static void syncAll(ServerPlayer sp) {
        PlayerClassData data = PlayerClassData.readRoot(sp);
        ZennorioSubJob sj = data.getSubJob();

        // grantsAccessTo is used rather than equality, so one sub-job can pass several of these
        // checks.
        boolean isMineiro     = sj.grantsAccessTo(ZennorioSubJob.MINEIRO);
        boolean isExplorador  = sj.grantsAccessTo(ZennorioSubJob.EXPLORADOR);
        boolean isCozinheiro  = sj.grantsAccessTo(ZennorioSubJob.COZINHEIRO);
        boolean isPescador    = sj.grantsAccessTo(ZennorioSubJob.PESCADOR);

        // Mineiro: sorte e knockback
        sync(sp, Attributes.LUCK, MINEIRO_LUCK_ID, 0.5, isMineiro);
        sync(sp, Attributes.ATTACK_KNOCKBACK, MINEIRO_KB_ID, -0.5, isMineiro);

        // Explorador: velocidade e sorte
        sync(sp, Attributes.LUCK,           EXPL_LUCK_ID,  1.0, isExplorador);
        sync(sp, Attributes.MOVEMENT_SPEED, EXPL_SPEED_ID, 0.03, isExplorador);

        // Cozinheiro: vida e velocidade
        sync(sp, Attributes.MAX_HEALTH,     COZ_HEALTH_ID, 4.0, isCozinheiro);
        sync(sp, Attributes.MOVEMENT_SPEED, COZ_SPEED_ID,  0.01, isCozinheiro);

        // Pescador: sorte e velocidade
        sync(sp, Attributes.LUCK,           PESC_LUCK_ID,  1.5, isPescador);
        sync(sp, Attributes.MOVEMENT_SPEED, PESC_SPEED_ID, -0.01, isPescador);

        // The client times block breaking, so it gets the sub-job for the Mineiro bonus.
        PacketDistributor.sendToPlayer(sp, new MiningSpeedHandler.SubJobPayload(sj.id));
    }

    /**
     * Only presence is compared: an existing modifier with this id is kept whatever its amount,
     * and a missing one is added.
     */
    private static void sync(ServerPlayer player, Holder<Attribute> attributeHolder,
                             ResourceLocation id, double value, boolean shouldHave) {
        AttributeInstance instance = player.getAttribute(attributeHolder);
        // An attribute the player lacks is skipped, with nothing added or removed.
        if (instance == null) return;
        boolean hasIt = instance.getModifier(id) != null;

        if (shouldHave && !hasIt) {
            // Permanent modifiers are saved with the player; ADD_VALUE adds the amount to the
            // attribute's base, so +4 max health is two extra hearts.
            instance.addPermanentModifier(new AttributeModifier(
                    id, value, AttributeModifier.Operation.ADD_VALUE));
        } else if (!shouldHave && hasIt) {
            instance.removeModifier(id);
        }
    }

}
