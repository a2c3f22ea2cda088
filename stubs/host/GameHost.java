// The example host: loads the mod from fabric.mod.json as the loader does, then plays one small world.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9254;
import net.minecraft.server.MinecraftServer;

public class GameHost {
    public static void loadMods() throws Exception {
        try (var reader = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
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
        show(world, bogged, "a player and five bogged spawned");
        server.tick();
        show(world, bogged, "one server tick");
        class_1282 hit = new class_1282(player);
        for (int i = 1; i <= 3; i++) {
            bogged.damage(hit, 1);
            show(world, bogged, "player hit " + i);
        }
        bogged.damage(hit, 100);
        show(world, bogged, "lethal player hit");
    }

    private static void show(class_3218 world, class_9254 bogged, String step) {
        System.out.println("== After " + step + ", world time " + world.method_8510() + ":");
        for (class_1297 entity : world.entities) {
            System.out.printf("  %s at (%.1f, %.1f, %.1f)%n", entity.method_5477().getString(),
                    entity.method_23317(), entity.method_23318(), entity.method_23321());
        }
        System.out.println("  last bogged: health " + bogged.method_6032() + ", equipment " + bogged.equipment);
    }
}
