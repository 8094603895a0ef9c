/*
 * Defines the /invulnerable command, which works like /fly: game-master sources toggle
 * invulnerability for themselves or for a named player. The shared INVULNERABLE_PLAYERS set
 * records who holds it through this command, and toggle changes set membership and the entity's
 * invulnerable flag together.
 */
package com.lorsanex.andyk1970essentials.command;

import com.lorsanex.andyk1970essentials.AndyK1970Essentials;
import com.mojang.brigadier.CommandDispatcher;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class InvulnerableCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("invulnerable")
                .requires(source -> Commands.LEVEL_GAMEMASTERS.check(source.permissions()))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    // A non-player source has nobody to target in the bare form, so it gets a
                    // failure message and result 0.
                    if (player == null) {
                        ctx.getSource().sendFailure(Component.literal("Only players can use this command."));
                        return 0;
                    }
                    return toggle(ctx.getSource(), player);
                })
                .then(Commands.argument("player", EntityArgument.player())
                        .executes(ctx -> toggle(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))));
    }

    private static int toggle(CommandSourceStack source, ServerPlayer player) {
        UUID uuid = player.getUUID();
        // The direction comes from the set, not from the entity's current flag, so a player made
        // invulnerable some other way but not in the set is switched on here, not off.
        boolean enable = !AndyK1970Essentials.INVULNERABLE_PLAYERS.contains(uuid);

        if (enable) {
            AndyK1970Essentials.INVULNERABLE_PLAYERS.add(uuid);
            player.setInvulnerable(true);
        } else {
            AndyK1970Essentials.INVULNERABLE_PLAYERS.remove(uuid);
            player.setInvulnerable(false);
        }

        String name = player.getName().getString();
        // Passing true also lets the feedback be broadcast to other operators and logged.
        source.sendSuccess(() -> Component.literal(enable ? "Invulnerability enabled for " + name + "." : "Invulnerability disabled for " + name + "."), true);
        return 1;
    }
}
