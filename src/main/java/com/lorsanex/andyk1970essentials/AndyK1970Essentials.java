/*
 * Sets up the mod on load: it adds the home, warp, fly and invulnerable command trees whenever
 * commands are registered, and when a player disconnects it undoes any flight or invulnerability
 * the toggle commands gave them. The two static UUID sets are the shared record of who holds those
 * grants. The command classes add and remove entries, and the disconnect handler clears them.
 */
package com.lorsanex.andyk1970essentials;

import com.lorsanex.andyk1970essentials.command.FlyCommand;
import com.lorsanex.andyk1970essentials.command.HomeCommands;
import com.lorsanex.andyk1970essentials.command.InvulnerableCommand;
import com.lorsanex.andyk1970essentials.command.WarpCommands;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndyK1970Essentials implements ModInitializer {

	public static final String MOD_ID = "andyk1970essentials";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Membership in these sets decides whether the next toggle enables or disables, so an entry
	 * and the player's live ability must always change together.
	 */
	public static final Set<UUID> FLY_PLAYERS = new HashSet<>();
	public static final Set<UUID> INVULNERABLE_PLAYERS = new HashSet<>();

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, environment) -> {
			HomeCommands.register(dispatcher);
			WarpCommands.register(dispatcher);
			FlyCommand.register(dispatcher);
			InvulnerableCommand.register(dispatcher);
		});

		// Revoke granted flight and invulnerability when the player leaves
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			ServerPlayer player = handler.player;
			UUID uuid = player.getUUID();
			// remove returns true only if the player was in the set, so players who never got
			// flight through the command keep their abilities.
			if (FLY_PLAYERS.remove(uuid)) {
				player.getAbilities().mayfly = false;
				player.getAbilities().flying = false;
				player.onUpdateAbilities();
			}
			if (INVULNERABLE_PLAYERS.remove(uuid)) {
				player.setInvulnerable(false);
			}
		});
	}
}
