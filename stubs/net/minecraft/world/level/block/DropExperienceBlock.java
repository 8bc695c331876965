// Stand-in for Minecraft 1.21.1 (not the real game): a block that drops experience when mined.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(UniformInt xpRange, BlockBehaviour.Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }
}
