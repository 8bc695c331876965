/*
 * Declares an empty final class whose private constructor blocks instantiation.
 */
package zennorio.fronteira.ores;

public final class OreWorldGen {
    private OreWorldGen() {}
}
