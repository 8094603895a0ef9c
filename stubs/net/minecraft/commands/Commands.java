// Stand-in for Minecraft's command helpers.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;

public class Commands {

	public interface PermissionCheck { boolean check(int level); }
	public static final PermissionCheck LEVEL_GAMEMASTERS = level -> level >= 2;
	public static CommandDispatcher<CommandSourceStack> literal(String name) { return new CommandDispatcher<>(name, null); }
	/**
	 * The type is kept only as a marker that the stub dispatcher never parses with, unlike
	 * Minecraft's argument builder.
	 */
	public static CommandDispatcher<CommandSourceStack> argument(String name, Object type) { return new CommandDispatcher<>(name, type); }
}
