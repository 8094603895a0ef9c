/*
 * Keeps a position as three coordinates only, with no level or facing, and moves a player back to
 * it.
 */
package com.lorsanex.andyk1970essentials.data;

import net.minecraft.server.level.ServerPlayer;

public record LocationData(double x, double y, double z) {

	public LocationData(ServerPlayer player) {
		this(player.getX(), player.getY(), player.getZ());
	}

	public void teleport(ServerPlayer player) {
		player.teleportTo(x, y, z);
	}
}
