/*
 * Registers the warp commands. setwarp stores the caller's position under a one-word name, warp
 * teleports the caller to a stored name, delwarp removes one, and warps lists every name.
 * WarpManager is keyed by server and name only, so a warp set by one player is reached by all.
 * Each handler reports through reply or failure, which give 1 or 0 as the command result.
 */
package com.lorsanex.andyk1970essentials.command;

import com.lorsanex.andyk1970essentials.data.LocationData;
import com.lorsanex.andyk1970essentials.data.WarpManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class WarpCommands {

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// StringArgumentType.word() takes a single unquoted word, so warp names cannot contain
		// spaces.
		dispatcher.register(Commands.literal("setwarp").then(Commands.argument("name", StringArgumentType.word())
				.executes(ctx -> setWarp(ctx.getSource(), ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "name")))));
		dispatcher.register(Commands.literal("warp").then(Commands.argument("name", StringArgumentType.word())
				.executes(ctx -> warp(ctx.getSource(), ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "name")))));
		// delwarp asks for no player, so the console can run it too; only the name is read.
		dispatcher.register(Commands.literal("delwarp").then(Commands.argument("name", StringArgumentType.word())
				.executes(ctx -> deleteWarp(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));
		// An empty list still succeeds, printing "Warps: " with nothing after it.
		dispatcher.register(Commands.literal("warps")
				.executes(ctx -> reply(ctx.getSource(), "Warps: " + String.join(", ", WarpManager.getWarpNames(ctx.getSource().getServer())))));
	}

	private static int setWarp(CommandSourceStack source, ServerPlayer player, String name) {
		try {
			WarpManager.saveWarp(source.getServer(), name, new LocationData(player));
		} catch (IOException e) {
			return failure(source, e.toString());
		}
		return reply(source, "Warp " + name + " set.");
	}

	private static int warp(CommandSourceStack source, ServerPlayer player, String name) {
		LocationData warp = WarpManager.getWarp(source.getServer(), name);
		if (warp == null) return failure(source, "Unknown warp " + name + ".");
		warp.teleport(player);
		return reply(source, "Warped to " + name + ".");
	}

	private static int deleteWarp(CommandSourceStack source, String name) {
		try {
			// A false result from deleteWarp is reported as an unknown name. An IOException while
			// deleting is reported with its own text instead.
			if (!WarpManager.deleteWarp(source.getServer(), name)) return failure(source, "Unknown warp " + name + ".");
		} catch (IOException e) {
			return failure(source, e.toString());
		}
		return reply(source, "Warp " + name + " deleted.");
	}

	private static int reply(CommandSourceStack source, String message) {
		source.sendSuccess(() -> Component.literal(message), false);
		return 1;
	}

	private static int failure(CommandSourceStack source, String message) {
		source.sendFailure(Component.literal(message));
		return 0;
	}
}
