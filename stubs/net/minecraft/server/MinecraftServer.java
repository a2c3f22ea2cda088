// Stand-in for the game's server: a tick moves world time on and fires the end-tick event.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();

    public Iterable<class_3218> method_3738() { return worlds; }

    public void tick() {
        worlds.forEach(world -> world.time++);
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
    }
}
