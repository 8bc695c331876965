/*
 * Server-side weapon passives for the mod's items, driven by four event handlers. The attribute
 * handler rewrites the attack damage and speed of melee-kind items from config and tier. Each
 * player tick records the last horizontal move and switches four transient attribute modifiers on
 * or off from the main-hand passive. The damage handler picks a per-passive effect from the
 * attacker's main-hand item, and the death handler grants hunger or Soul Collector progress. State
 * passes between calls through PlayerClassData, where the tick writes the last-move tick that
 * Iaijutsu reads, and through counters and flags kept in the weapon stack's custom data.
 */
package zennorio.fronteira.handler;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import zennorio.fronteira.classsystem.PlayerClassData;
import zennorio.fronteira.config.OFWeaponsConfig;
import zennorio.fronteira.init.OFWeaponItems;
import zennorio.fronteira.item.OFBowItem;
import zennorio.fronteira.item.OFCrossbowItem;
import zennorio.fronteira.item.OFDefinedItem;
import zennorio.fronteira.item.OFWeaponItem;
import zennorio.fronteira.item.PassiveType;
import zennorio.fronteira.item.SoulCollectorProgression;
import zennorio.fronteira.item.WeaponDefinition;
import zennorio.fronteira.item.WeaponKind;

@EventBusSubscriber(modid = "zennorio_fronteira")
public final class WeaponPassiveHandler {

    /**
     * Fixed ids let the tick handler update a modifier in place and remove it by the same id, so a
     * held passive never stacks a second copy.
     */
    private static final ResourceLocation MOONLIGHT_SPEED_ID = ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "moonlight_speed");
    private static final ResourceLocation GRAND_CLAYMORE_ARMOR_ID = ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "grand_claymore_armor");
    private static final ResourceLocation HALBERD_RANGE_ID = ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "halberd_range");
    private static final ResourceLocation BROADSWORD_KB_ID = ResourceLocation.fromNamespaceAndPath("zennorio_fronteira", "broadsword_knockback_resist");

    private WeaponPassiveHandler() {
    }

    @SubscribeEvent
    public static void onAttributes(ItemAttributeModifierEvent event) {
        // Non-mod items have no definition and are left alone; only MELEE-kind definitions get
        // their modifiers rewritten.
        WeaponDefinition definition = OFWeaponItems.definition(event.getItemStack());
        if (definition == null || definition.kind() != WeaponKind.MELEE) {
            return;
        }

        // The item's own configured damage is used when its class supplies one; any other item
        // class falls back to the config lookup by definition.
        float configuredDamage = switch (event.getItemStack().getItem()) {
            case OFWeaponItem weaponItem -> weaponItem.configuredDamage();
            case OFBowItem bowItem -> bowItem.configuredDamage();
            case OFCrossbowItem crossbowItem -> crossbowItem.configuredDamage();
            default -> OFWeaponsConfig.damageFor(definition);
        };

        // Reusing the vanilla base ids replaces the item's default attack entries rather than
        // adding beside them; for example, a tier bonus of 2 plus a configured 5 adds 7 to the
        // player's base damage of 1, giving 8.
        event.replaceModifier(Attributes.ATTACK_DAMAGE, new AttributeModifier(
                Item.BASE_ATTACK_DAMAGE_ID,
                definition.tier().getAttackDamageBonus() + configuredDamage,
                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        // Added to the player's base attack speed of 4, so an attackSpeed of -2.4 yields 1.6.
        event.replaceModifier(Attributes.ATTACK_SPEED, new AttributeModifier(
                Item.BASE_ATTACK_SPEED_ID,
                definition.attackSpeed(),
                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide()) {
            return;
        }

        // Track the last tick with horizontal movement (used by the Iaijutsu passive). A client
        // moves its player by position, and the server's velocity for it stays near zero, so the
        // position is compared with the one of the last move.
        PlayerClassData data = PlayerClassData.readRoot(player);
        // The player's own Y is substituted, so the vertical part of the offset is always zero and
        // only X and Z are tested.
        Vec3 offset = player.position().subtract(new Vec3(data.getLastMoveX(), player.getY(), data.getLastMoveZ()));
        boolean moved = false;
        // Only a horizontal change above 0.01 counts as moving. Jumping or falling in place
        // does not reset the Iaijutsu timer.
        if (Math.abs(offset.x) > 0.01D || Math.abs(offset.z) > 0.01D) {
            // Game time stored here is what Iaijutsu later subtracts from the current game time.
            data.setLastMoveTick(player.level().getGameTime());
            data.setLastMoveX(player.getX());
            data.setLastMoveZ(player.getZ());
            moved = true;
        }

        // Recomputed every tick, so switching weapons or daybreak drops a modifier within one
        // tick.
        PassiveType heldPassive = getHeldPassive(player);
        // ADD_MULTIPLIED_TOTAL scales the final value, for example 1.6 attack speed becomes 1.92
        // while held at night.
        applyHeldModifier(player, Attributes.ATTACK_SPEED, MOONLIGHT_SPEED_ID, 0.20D,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                heldPassive == PassiveType.LUZ_LUNAR && player.level().isNight());
        applyHeldModifier(player, Attributes.ARMOR, GRAND_CLAYMORE_ARMOR_ID, 2.0D,
                AttributeModifier.Operation.ADD_VALUE, heldPassive == PassiveType.GUARDA_REAL);
        applyHeldModifier(player, Attributes.ENTITY_INTERACTION_RANGE, HALBERD_RANGE_ID, 1.0D,
                AttributeModifier.Operation.ADD_VALUE, heldPassive == PassiveType.ALCANCE);
        applyHeldModifier(player, Attributes.KNOCKBACK_RESISTANCE, BROADSWORD_KB_ID, 0.5D,
                AttributeModifier.Operation.ADD_VALUE, heldPassive == PassiveType.SOLIDEZ);
        if (moved) {
            // Player data is written back only on ticks with movement, since the last move's tick
            // and position are the only changes made here.
            data.copyTo(player);
        }
    }

    /**
     * getEntity gives the responsible entity, which is the shooter for projectiles, so the passive
     * comes from whatever is in the main hand when damage lands, not necessarily from the item
     * that struck.
     */
    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Pre event) {
        Entity source = event.getSource().getEntity();
        if (!(source instanceof Player player)) {
            return;
        }

        ItemStack weaponStack = player.getMainHandItem();
        if (!(weaponStack.getItem() instanceof OFDefinedItem definedItem)) {
            return;
        }

        LivingEntity target = event.getEntity();
        WeaponDefinition definition = definedItem.definition();
        switch (definition.passive()) {
            case IMPETO -> handleImpeto(weaponStack, target);
            case FRENESI -> {
                // Heals a fixed configured amount, but only while the player is at 12 health or
                // less.
                if (OFWeaponsConfig.ENABLE_PASSIVE_BERSERKER_LIFESTEAL.get()
                        && player.getHealth() <= 12.0F) {
                    player.heal(OFWeaponsConfig.BERSERKER_LIFESTEAL_HP.get().floatValue());
                }
            }
            case SANGRAMENTO -> target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
            case ROMPER -> {
                if (player.getRandom().nextFloat() < 0.20F) {
                    // A 20% chance adds a quarter of the target's armor, capped at 6: armor 20
                    // adds 5, while armor 30 would add 7.5 and is held at 6.
                    event.setNewDamage(event.getNewDamage() + Math.min(target.getArmorValue() * 0.25F, 6.0F));
                }
            }
            case SEDE_DE_SANGUE -> player.heal(OFWeaponsConfig.CRIMSON_CLEAVER_LIFESTEAL.get().floatValue());
            case COLETOR_DE_ALMAS -> {
                // The stored percent becomes a fraction, so 10 heals 0.8 from 8 damage; at 0 no
                // heal is attempted.
                double pct = SoulCollectorProgression.getLifestealPercent(weaponStack) / 100D;
                if (pct > 0D) {
                    player.heal((float) (event.getNewDamage() * pct));
                }
            }
            case CONCUSSAO -> {
                if (player.getRandom().nextFloat() < 0.25F) {
                    target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 60, 0));
                }
            }
            case CALAMIDADE -> {
                // Magic splash has no attacking entity, so hurting the neighbours does not
                // re-enter this handler through the Player check above.
                if (OFWeaponsConfig.ENABLE_PASSIVE_CALAMITY_AOE.get()) {
                    splashAreaDamage(player, target, event.getNewDamage() * 0.5F,
                            OFWeaponsConfig.CALAMITY_AOE_RADIUS.get().floatValue());
                }
            }
            // Sets the target on fire for five seconds on every hit.
            case ESCAMAS_DO_DRAGAO -> target.igniteForSeconds(5.0F);
            case SACRIFICIO -> {
                float cost = OFWeaponsConfig.SACRIFICIAL_COST_HP.get().floatValue();
                if (player.getHealth() > cost) {
                    // Magic self-damage has no attacking entity either, so it does not re-enter
                    // this handler. The strict check above means the cost alone never takes the
                    // player to zero health. In the hurt cooldown of a recent hit the cost is
                    // refused, and so is the bonus.
                    if (player.hurt(player.damageSources().magic(), cost)) {
                        event.setNewDamage(event.getNewDamage() + OFWeaponsConfig.SACRIFICIAL_BONUS_DAMAGE.get().floatValue());
                    }
                }
            }
            case OLHO_ARCANO -> target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0));
            case CORTE_ELFICO -> {
                if (isBehind(player, target)) {
                    event.setNewDamage(event.getNewDamage() * 1.5F);
                }
            }
            case CREPUSCULO -> target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0));
            case IAIJUTSU -> {
                // The last-move tick is read from server player data, so non-server players get no
                // bonus. Example: a last move at 1000 qualifies from tick 1040 on, which is two
                // seconds without horizontal movement.
                if (OFWeaponsConfig.ENABLE_PASSIVE_KATANA_IAIJUTSU.get() && player instanceof ServerPlayer serverPlayer) {
                    long lastMove = PlayerClassData.readRoot(serverPlayer).getLastMoveTick();
                    if (player.level().getGameTime() - lastMove >= 40L) {
                        event.setNewDamage(event.getNewDamage() + OFWeaponsConfig.KATANA_IAIJUTSU_BONUS.get().floatValue());
                        player.sendSystemMessage(Component.literal("Iaijutsu!").withStyle(ChatFormatting.GOLD));
                    }
                }
            }
            case CEIFAR -> {
                if (player.getRandom().nextFloat() < 0.15F) {
                    target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
                }
            }
            case VITALIDADE -> {
                if (target.hasEffect(MobEffects.POISON)) {
                    player.heal(0.5F);
                }
            }
            case PACTO -> {
                // The flag is cleared by the first hit that finds it set, so each arming gives
                // exactly one bonus.
                if (consumeBoolean(weaponStack, "DemonicPactArmed")) {
                    event.setNewDamage(event.getNewDamage() + OFWeaponsConfig.DEMONIC_BONUS_DAMAGE.get().floatValue());
                }
            }
            case PERMAFROST -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 2));
            case BANE_DO_LOBISOMEM -> {
                // Either entity tag qualifies; other targets take normal damage.
                if (target.getType().is(EntityTypeTags.UNDEAD) || target.getType().is(EntityTypeTags.ILLAGER)) {
                    event.setNewDamage(event.getNewDamage() + OFWeaponsConfig.LYCANBANE_BONUS.get().floatValue());
                }
            }
            case APICE -> {
                // nextDouble is in [0, 1), so a configured chance of 0.1 strikes on about 10% of
                // hits.
                if (OFWeaponsConfig.ENABLE_PASSIVE_ZENITH_LIGHTNING.get()
                        && player.getRandom().nextDouble() < OFWeaponsConfig.ZENITH_LIGHTNING_CHANCE.get()) {
                    strikeLightning(player, target);
                }
            }
            default -> {
            }
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Same attacker resolution as onDamage: credit goes to the player whose main-hand item is
        // checked at the moment of death.
        Entity source = event.getSource().getEntity();
        if (!(source instanceof Player player)) {
            return;
        }

        ItemStack weaponStack = player.getMainHandItem();
        if (!(weaponStack.getItem() instanceof OFDefinedItem definedItem)) {
            return;
        }

        WeaponDefinition definition = definedItem.definition();
        if (definition.passive() == PassiveType.DRENAGEM_DE_ALMA && OFWeaponsConfig.ENABLE_PASSIVE_SOUL_EDGE_HUNGER.get()) {
            // Adds 2 hunger and, as FoodData computes it, 2 × 0.25 × 2 = 1.0 saturation.
            player.getFoodData().eat(2, 0.25F);
        }

        if (definition.passive() == PassiveType.COLETOR_DE_ALMAS && player instanceof ServerPlayer serverPlayer) {
            // registerKill returns true only on kills that raise the weapon's level, so most kills
            // stay silent.
            boolean leveledUp = SoulCollectorProgression.registerKill(weaponStack);
            if (leveledUp) {
                announceSoulCollectorLevelUp(serverPlayer, weaponStack);
            }
        }
    }

    private static void announceSoulCollectorLevelUp(ServerPlayer player, ItemStack weaponStack) {
        int level = SoulCollectorProgression.getLevel(weaponStack);
        boolean maxed = SoulCollectorProgression.isMaxLevel(weaponStack);

        // A null player in playSound excludes no one, so everyone nearby hears it; the maxed case
        // swaps the sound and lowers the pitch.
        player.level().playSound(null, player.blockPosition(),
                maxed ? SoundEvents.WITHER_DEATH : SoundEvents.PLAYER_LEVELUP,
                SoundSource.PLAYERS, 1.0F, maxed ? 0.6F : 1.3F);
        if (player.level() instanceof ServerLevel serverLevel) {
            // The particle count grows with level, so level 3 gives 24 + 6 = 30 soul particles.
            serverLevel.sendParticles(ParticleTypes.SOUL,
                    player.getX(), player.getY() + 1.0D, player.getZ(),
                    24 + level * 2, 0.4D, 0.6D, 0.4D, 0.02D);
            if (maxed) {
                serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        player.getX(), player.getY() + 1.0D, player.getZ(),
                        30, 0.4D, 0.6D, 0.4D, 0.03D);
            }
        }

        // Players see a different message at max level from the one shown on a normal level-up,
        // which reports the new level against MAX_LEVEL.
        Component message = maxed
                ? Component.literal("☠ Soul Collector ").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                .append(Component.literal("atingiu o NÍVEL MÁXIMO! ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                .append(Component.literal("Roubo de Vida: +10%").withStyle(ChatFormatting.RED))
                : Component.literal("Soul Collector ").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                .append(Component.literal("subiu para o nível " + level + "/" + SoulCollectorProgression.MAX_LEVEL + "!").withStyle(ChatFormatting.GOLD));
        player.sendSystemMessage(message);
    }

    private static PassiveType getHeldPassive(Player player) {
        WeaponDefinition definition = OFWeaponItems.definition(player.getMainHandItem());
        // NONE for unknown items makes every active check in the tick false, so all four modifiers
        // are removed.
        return definition == null ? PassiveType.NONE : definition.passive();
    }

    private static void applyHeldModifier(Player player, Holder<Attribute> attribute, ResourceLocation id,
                                          double amount, AttributeModifier.Operation operation, boolean active) {
        // Null means the player has no such attribute, so there is nothing to toggle.
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance == null) {
            return;
        }

        if (active) {
            // Transient modifiers are not saved with the player; after a reload the next tick
            // re-adds any still active.
            instance.addOrUpdateTransientModifier(new AttributeModifier(id, amount, operation));
        } else {
            instance.removeModifier(id);
        }
    }

    // Every third hit slows the target, then the counter resets
    private static void handleImpeto(ItemStack weaponStack, LivingEntity target) {
        // A missing key reads as 0, so counts run 1, 2, then 3, which applies Slowness II for two
        // seconds and stores 0 again.
        int hits = getInt(weaponStack, "ImpetoHits") + 1;
        if (hits >= 3) {
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1));
            hits = 0;
        }
        setInt(weaponStack, "ImpetoHits", hits);
    }

    private static void splashAreaDamage(Player player, LivingEntity primaryTarget, float damage, float radius) {
        Level level = player.level();
        // inflate grows every side by the radius, so the area is a box around the target, not a
        // sphere.
        AABB box = primaryTarget.getBoundingBox().inflate(radius);
        // The attacker, the primary target and dead entities are excluded, so only bystanders take
        // the splash.
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, box, entity -> entity != player && entity != primaryTarget && entity.isAlive())) {
            nearby.hurt(nearby.damageSources().magic(), damage);
        }
    }

    // True when the attacker stands roughly opposite to where the target is looking
    private static boolean isBehind(Player attacker, LivingEntity target) {
        Vec3 look = target.getViewVector(1.0F).normalize();
        Vec3 directionToAttacker = attacker.position().subtract(target.position()).normalize();
        // Both vectors are unit length, so the dot is the cosine; below -0.45 means more than
        // about 117 degrees from the target's look direction.
        return look.dot(directionToAttacker) < -0.45D;
    }

    private static void strikeLightning(Player player, LivingEntity target) {
        // create can return null, and then nothing happens, including the bonus damage.
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(player.level());
        if (lightning == null) {
            return;
        }
        lightning.moveTo(target.getX(), target.getY(), target.getZ());
        // A visual-only bolt spawns no fire and deals no damage of its own; the 4 magic damage
        // below is the only harm.
        lightning.setVisualOnly(true);
        if (player instanceof ServerPlayer serverPlayer) {
            lightning.setCause(serverPlayer);
        }
        player.level().addFreshEntity(lightning);
        // This hit has just started the target's hurt cooldown, which would refuse the 4 damage.
        target.invulnerableTime = 0;
        target.hurt(target.damageSources().magic(), 4.0F);
    }

    private static int getInt(ItemStack stack, String key) {
        // When the stack has no custom data, the empty default is read, and a missing key gives 0.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).getUnsafe().getInt(key);
    }

    private static void setInt(ItemStack stack, String key, int value) {
        // Writes the value back as the stack's custom data, keeping its other keys.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(key, value));
    }

    // Reads a boolean flag and clears it if it was set
    private static boolean consumeBoolean(ItemStack stack, String key) {
        // Absent data or key reads as false, so nothing is written unless the flag was set.
        boolean current = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).getUnsafe().getBoolean(key);
        if (current) {
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(key));
            return true;
        }
        return false;
    }
}
