// Stand-in for the Minecraft server. It starts the mod as Fabric Loader does, then runs
// console lines "<player> <command>" ("Server" is the console) and "<player> leave".
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayer.ServerGamePacketListenerImpl;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {

	public final HashMap<String, ServerPlayer> players = new HashMap<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>(null, null);
	private final Path world;
	private final List<String> operators;

	public MinecraftServer(String world, String... operators) throws Exception {
		this.world = Path.of(world);
		this.operators = List.of(operators);
		String mod = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (var entrypoint : JsonParser.parseString(mod).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
	}

	public Path getWorldPath(LevelResource resource) { return world.resolve(resource.id()); }

	public int run(String line) {
		String name = line.split(" ")[0], command = line.substring(name.length()).trim();
		ServerPlayer player = name.equals("Server") ? null : players.computeIfAbsent(name, ServerPlayer::new);
		try {
			// Every listed operator gets level 4 here, while Minecraft gives each operator the
			// level set for them in its ops list.
			if (!command.equals("leave")) return dispatcher.execute(command, new CommandSourceStack(this, player, player == null || operators.contains(name) ? 4 : 0));
			// Fires the disconnect listeners but keeps the player in players, so a later line by
			// the same name reuses the same object. Minecraft removes a player who leaves.
			ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.onPlayDisconnect(new ServerGamePacketListenerImpl(player), this));
			return 1;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			return 0;
		}
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(args[0], Arrays.copyOfRange(args, 1, args.length));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.run(in.nextLine());
	}
}
