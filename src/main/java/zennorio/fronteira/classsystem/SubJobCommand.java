/*
 * Registers the player command /subtrabalho, which takes one word, turns it into a ZennorioSubJob
 * and stores it in the caller's class data. An unknown id is refused before any player data is
 * read; otherwise the data is read, the sub-job set and the data written back in one call.
 */
package zennorio.fronteira.classsystem;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /subtrabalho <id>: the command every restriction message points to. It sets the player's own
 * sub-job.
 */
@EventBusSubscriber(modid = "zennorio_fronteira")
public final class SubJobCommand {

    private SubJobCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // StringArgumentType.word() takes one unquoted word, so an id containing spaces cannot be
        // typed.
        event.getDispatcher().register(Commands.literal("subtrabalho")
                .then(Commands.argument("id", StringArgumentType.word())
                        .executes(context -> choose(context.getSource(), StringArgumentType.getString(context, "id")))));
    }

    /**
     * fromId gives NONE for an unknown id, and NONE is never chosen, so it is refused.
     */
    private static int choose(CommandSourceStack source, String id) throws CommandSyntaxException {
        ZennorioSubJob subJob = ZennorioSubJob.fromId(id);
        // Checked first, so a bad id is reported even when the source is not a player.
        if (!subJob.isChosen()) {
            source.sendFailure(Component.literal("Subtrabalho desconhecido: " + id + "."));
            return 0;
        }
        // Throws CommandSyntaxException when the source is not a player, such as the server
        // console; Brigadier shows it as the command's error.
        ServerPlayer player = source.getPlayerOrException();
        PlayerClassData data = PlayerClassData.readRoot(player);
        data.setSubJob(subJob);
        data.copyTo(player);
        // false keeps the success message from being broadcast to operators.
        source.sendSuccess(() -> Component.literal("Subtrabalho definido: " + subJob.displayName + ".")
                .withStyle(ChatFormatting.GREEN), false);
        // A return of 0 above marks failure; SINGLE_SUCCESS (1) marks success.
        return Command.SINGLE_SUCCESS;
    }
}
