// Stand-in for the game's LivingEntity and mob: damage fires the damage and death events.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_1324 maxHealth;
    private float health;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);

    public class_1309(class_1937 world, String name, float maxHealth) {
        super(world, name);
        this.maxHealth = new class_1324(maxHealth);
        health = maxHealth;
    }

    public class_1324 method_5996(Object attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() { return health; }
    /**
     * No clamping here; the game's setHealth keeps health between zero and max.
     */
    public void method_6033(float health) { this.health = health; }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public boolean damage(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.listeners.stream().allMatch(l -> l.allowDamage(this, source, amount))) {
            return false;
        }
        health -= amount;
        // No dead check, so every later hit fires AFTER_DEATH again; the game ignores damage to
        // dead entities.
        if (health <= 0) {
            ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach(l -> l.afterDeath(this, source));
        }
        return true;
    }
}
