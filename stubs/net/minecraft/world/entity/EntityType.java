// Minecraft stand-in, not the real game: an entity type with its size, its tags and how to create
// it.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F, Set.of());
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F, Set.of(EntityTypeTags.UNDEAD));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, 0.0F, 0.0F, Set.of());
    /**
     * No factory, so create gives null, while Minecraft creates item entities from this type.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F, Set.of());
    public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, 0.5F, 0.5F, Set.of());

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final Set<TagKey<EntityType<?>>> tags;

    private EntityType(EntityFactory<T> factory, float width, float height, Set<TagKey<EntityType<?>>> tags) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.tags = tags;
    }

    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        // Reads a fixed set, not datapack tags, so no type here is ever in ILLAGER.
        return tags.contains(tag);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
