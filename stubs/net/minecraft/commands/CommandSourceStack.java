// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer getServer, ServerPlayer getPlayer, int permissions) {

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (getPlayer == null) throw new CommandSyntaxException("A player is required to run this command here");
		return getPlayer;
	}
	/**
	 * Prints to standard output and ignores broadcast, where Minecraft messages the source and,
	 * when broadcast is true, operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().getString()); }
	public void sendFailure(Component message) { System.out.println(message.getString()); }
}
