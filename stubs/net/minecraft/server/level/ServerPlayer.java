// Stand-in for Minecraft's player on the server, with its abilities and connection.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public class ServerPlayer {

	public static class Abilities { public boolean mayfly, flying; }
	public static class ServerGamePacketListenerImpl { public final ServerPlayer player; public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; } }

	private final String name;
	private final Abilities abilities = new Abilities();
	public boolean invulnerable;
	private double x, y, z;
	/**
	 * Starts away from world spawn, at an x taken from the name's hash and y and z of 0.
	 */
	public ServerPlayer(String name) { this.name = name; x = name.hashCode() % 100; }
	public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public Component getName() { return Component.literal(name); }
	public Abilities getAbilities() { return abilities; }
	/**
	 * Empty here; Minecraft sends the changed abilities to the client.
	 */
	public void onUpdateAbilities() {}
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
