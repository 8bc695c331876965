// Minecraft stand-in, not the real game: the attributes the mod reads and changes, with vanilla's
// defaults and ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor", 0.0D, 0.0D, 30.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0D, 0.0D, 5.0D);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4.0D, 0.0D, 1024.0D);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3.0D, 0.0D, 64.0D);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Holder<Attribute> LUCK = register("luck", 0.0D, -1024.0D, 1024.0D);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0D, 1.0D, 1024.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7D, 0.0D, 1024.0D);

    private Attributes() {}

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        // The attribute is wrapped in a direct holder and never registered, unlike the game, which
        // registers each attribute under its name.
        return Holder.direct(new Attribute("attribute.name.generic." + name, defaultValue, min, max));
    }
}
