/*
 * Adds the /sethome and /home commands. sethome stores the caller's current coordinates under
 * their UUID through HomeManager, and home reads them back and teleports the caller there. Both
 * need a player as the source, because getPlayerOrException throws for the console. Each handler
 * returns 1 on success or 0 on failure as the command result.
 */
package com.lorsanex.andyk1970essentials.command;

import com.lorsanex.andyk1970essentials.data.HomeManager;
import com.lorsanex.andyk1970essentials.data.LocationData;
import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class HomeCommands {

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("sethome").executes(ctx -> setHome(ctx.getSource(), ctx.getSource().getPlayerOrException())));
		dispatcher.register(Commands.literal("home").executes(ctx -> home(ctx.getSource(), ctx.getSource().getPlayerOrException())));
	}

	private static int setHome(CommandSourceStack source, ServerPlayer player) {
		try {
			// Saving can fail with IOException. The exception text then goes back to the caller,
			// and the command returns 0 without the success message.
			HomeManager.saveHome(source.getServer(), player.getUUID(), new LocationData(player));
		} catch (IOException e) {
			source.sendFailure(Component.literal(e.toString()));
			return 0;
		}
		source.sendSuccess(() -> Component.literal("Home set."), false);
		return 1;
	}

	private static int home(CommandSourceStack source, ServerPlayer player) {
		// A null result is taken to mean that no home is stored for this UUID.
		LocationData home = HomeManager.loadHome(source.getServer(), player.getUUID());
		if (home == null) {
			source.sendFailure(Component.literal("No home set."));
			return 0;
		}
		home.teleport(player);
		source.sendSuccess(() -> Component.literal("Teleported home."), false);
		return 1;
	}
}
