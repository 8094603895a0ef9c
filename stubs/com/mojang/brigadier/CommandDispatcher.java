// Stand-in for Brigadier's dispatcher, also its tree node and builder, context and error.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

public class CommandDispatcher<S> {

	public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
	public record CommandContext<S>(S getSource, HashMap<String, String> words) {}
	public static class CommandSyntaxException extends Exception { public CommandSyntaxException(String message) { super(message); } }

	private final String name;
	private final Object argumentType;
	private final List<CommandDispatcher<S>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;
	public CommandDispatcher(String name, Object argumentType) { this.name = name; this.argumentType = argumentType; }
	public CommandDispatcher<S> then(CommandDispatcher<S> child) { children.add(child); return this; }
	public CommandDispatcher<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
	public CommandDispatcher<S> executes(Command<S> command) { this.command = command; return this; }
	public void register(CommandDispatcher<S> literal) { then(literal); }

	public int execute(String line, S source) throws CommandSyntaxException {
		CommandDispatcher<S> node = this;
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		for (String word : line.split(" ")) {
			// Brigadier prefers a literal that matches the word and parses arguments by their
			// type. This stub instead takes the first permitted child in registration order, and
			// an argument node accepts any word.
			node = node.children.stream().filter(child -> child.requirement.test(source)
					&& (child.argumentType != null || child.name.equals(word))).findFirst().orElse(null);
			if (node == null) break;
			context.words().put(node.name, word);
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(context);
	}
}
