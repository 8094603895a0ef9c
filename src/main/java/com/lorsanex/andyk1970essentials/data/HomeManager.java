/*
 * Stores one home per player as a pretty-printed JSON file named by the player's UUID under the
 * world's data folder, writing the whole file on save and reading it back on load.
 */
package com.lorsanex.andyk1970essentials.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class HomeManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path homePath(MinecraftServer server, UUID uuid) {
        return server.getWorldPath(LevelResource.ROOT).resolve("data/andyk1970essentials/homes/" + uuid + ".json");
    }

    public static void saveHome(MinecraftServer server, UUID uuid, LocationData loc) throws IOException {
        Path path = homePath(server, uuid);
        // Creating any missing parent folders first lets the first save in a new world succeed.
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(loc));
    }

    public static LocationData loadHome(MinecraftServer server, UUID uuid) {
        Path path = homePath(server, uuid);
        // A missing file and a read error both give null, meaning no home, while save errors reach
        // the caller as IOException.
        if (!Files.exists(path)) return null;
        try {
            return GSON.fromJson(Files.readString(path), LocationData.class);
        } catch (IOException e) {
            return null;
        }
    }
}
