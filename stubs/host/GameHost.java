// The example host: loads the mod from fabric.mod.json as the loader does, then plays one small world.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class GameHost {
    public static void loadMods() throws Exception {
        var manifest = JsonParser.parseReader(new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json")));
        // Each entry is read as a plain class name; Fabric's loader also accepts object entries
        // with an adapter and value, which getAsString rejects here.
        for (JsonElement entrypoint : manifest.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218();
        server.worlds.add(world);
        class_3222 player = new class_3222(world, "Steve");
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        class_9254 bogged = null;
        for (int i = 0; i < 5; i++) {
            bogged = new class_9254(world);
            bogged.method_5814(i * 3 - 6, 64, 10);
            world.method_8649(bogged);
        }
        show(world, bogged, "spawning a player and five bogged");
        server.tick();
        show(world, bogged, "one server tick");
        for (int hit = 1; hit <= 4; hit++) {
            bogged.damage(new class_1282(player), hit < 4 ? 1 : 100);
            show(world, bogged, hit < 4 ? "player hit " + hit : "a lethal player hit");
        }
    }

    static void show(class_3218 world, class_9254 bogged, String step) {
        System.out.println("== After " + step + ":");
        for (class_1297 e : world.entities) {
            System.out.printf("  %s at (%.1f, %.1f, %.1f)%n", e.method_5477().getString(), e.x, e.y, e.z);
        }
        System.out.println("  last bogged: health " + bogged.method_6032() + ", equipment " + bogged.equipment);
    }
}
