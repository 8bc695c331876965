// Minecraft stand-in, not the real game.
package net.minecraft.world.level.material;

/**
 * Holds four of the game's map colours; unlike the game, the constructor neither rejects an id
 * outside 0 to 63 nor records each colour in a table by id.
 */
public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor METAL = new MapColor(6, 10987431);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor DEEPSLATE = new MapColor(59, 6579300);

    public final int id;
    public final int col;

    public MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
