// Stand-in for the game's server world: spawning fires the entity load event.
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 {
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(l -> l.onLoad(entity, this));
        // Always true, even where the game rejects a duplicate UUID.
        return true;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).collect(Collectors.toList());
    }
}
