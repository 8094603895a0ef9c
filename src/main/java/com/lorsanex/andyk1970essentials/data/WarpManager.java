/*
 * Keeps all warps as one JSON object in a single file under the world's data folder, mapping each
 * name to a location. Nothing is cached: every lookup, listing, save and delete reads the whole
 * file through loadAll. Each write replaces the file with the full updated map, so every change
 * reaches disk at once.
 */
package com.lorsanex.andyk1970essentials.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class WarpManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the generic map type, so Gson builds LocationData values rather than
     * plain maps.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, LocationData>>(){}.getType();

    private static Path warpsPath(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT).resolve("data/andyk1970essentials/warps.json");
    }

    private static Map<String, LocationData> loadAll(MinecraftServer server) {
        Path path = warpsPath(server);
        if (!Files.exists(path)) return new HashMap<>();
        try {
            Map<String, LocationData> map = GSON.fromJson(Files.readString(path), MAP_TYPE);
            // Gson returns null for an empty file, and this check turns that case into an empty
            // map.
            return map != null ? map : new HashMap<>();
        } catch (IOException e) {
            // Read failures are rethrown unchecked here, so callers such as getWarp can fail even
            // though they declare no IOException.
            throw new RuntimeException(e);
        }
    }

    public static void saveWarp(MinecraftServer server, String name, LocationData loc) throws IOException {
        Path path = warpsPath(server);
        Files.createDirectories(path.getParent());
        Map<String, LocationData> warps = loadAll(server);
        // put replaces any existing warp with the same name, so saving under a name that is
        // already used overwrites it.
        warps.put(name, loc);
        Files.writeString(path, GSON.toJson(warps));
    }

    public static LocationData getWarp(MinecraftServer server, String name) {
        return loadAll(server).get(name);
    }

    public static Set<String> getWarpNames(MinecraftServer server) {
        return loadAll(server).keySet();
    }

    public static boolean deleteWarp(MinecraftServer server, String name) throws IOException {
        Map<String, LocationData> warps = loadAll(server);
        // An unknown name returns false and leaves the file untouched.
        if (!warps.containsKey(name)) return false;
        warps.remove(name);
        Path path = warpsPath(server);
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(warps));
        return true;
    }
}
