/*
 * Starts one stub server through the mod's declared entrypoints and drives it with console-style
 * lines "<player> <command>". It checks the joined per-line results and player state afterwards.
 * The tests cover fly and invulnerable being limited to operators, their removal on leave, homes
 * and warps.
 */
package com.lorsanex.andyk1970essentials;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class AndyK1970EssentialsTest {

	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	private static MinecraftServer server;

	@BeforeClass
	public static void start() throws Exception {
		// One server with Steve as its only operator, in a fresh temporary world, is shared by all
		// tests. Players, their abilities and saved warps therefore carry over from test to test.
		server = new MinecraftServer(Files.createTempDirectory("world").toString(), "Steve");
		// Standard output is captured after startup so replies can be searched; the warp test
		// looks for the list line in it.
		System.setOut(new PrintStream(OUT));
	}

	private static String run(String... lines) {
		String results = "";
		// Each line's result, 1 or 0, is appended. "01" means the first line failed and the second
		// succeeded.
		for (String line : lines) results += server.run(line);
		return results;
	}

	@Test
	public void flyTogglesForOperators() {
		assertEquals("01", run("Alex fly", "Steve fly Alex"));
		assertTrue(server.players.get("Alex").getAbilities().mayfly);
		assertEquals("10", run("Steve fly Alex", "Server fly"));
		assertFalse(server.players.get("Alex").getAbilities().mayfly);
	}

	@Test
	public void invulnerableIsForOperators() {
		assertEquals("01", run("Bea invulnerable", "Steve invulnerable Bea"));
		assertTrue(server.players.get("Bea").invulnerable);
	}

	@Test
	public void leavingTakesBackFlightAndInvulnerability() {
		run("Steve fly", "Steve invulnerable", "Steve leave");
		var steve = server.players.get("Steve");
		assertFalse(steve.getAbilities().mayfly || steve.invulnerable);
	}

	@Test
	public void homeTakesThePlayerBack() {
		// Eve's home fails before any sethome, then sethome succeeds.
		assertEquals("01", run("Eve home", "Eve sethome"));
		var eve = server.players.get("Eve");
		double x = eve.getX();
		eve.teleportTo(0, 0, 0);
		assertEquals("1", run("Eve home"));
		assertEquals(x, eve.getX(), 0);
	}

	@Test
	public void warpsAreSetListedAndDeleted() {
		assertEquals("111", run("Hal setwarp hall", "Gus warp hall", "Gus warps"));
		assertEquals(server.players.get("Hal").getX(), server.players.get("Gus").getX(), 0);
		assertTrue(OUT.toString().contains("Warps: hall"));
		assertEquals("100", run("Gus delwarp hall", "Gus warp hall", "Gus delwarp hall"));
	}
}
