// Stand-in for Minecraft's player argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {

	public static EntityArgument player() { return new EntityArgument(); }
	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		// Only an exact name already in players resolves, with no selectors such as @p, unlike
		// Minecraft's player argument.
		ServerPlayer player = context.getSource().getServer().players.get(context.words().get(name));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return player;
	}
}
