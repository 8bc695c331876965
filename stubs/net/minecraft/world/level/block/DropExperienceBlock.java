// Minecraft stand-in, not the real game.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The experience range is stored but no experience ever drops, unlike Minecraft, which drops it
 * when the block is broken.
 */
public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(UniformInt xpRange, BlockBehaviour.Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }
}
