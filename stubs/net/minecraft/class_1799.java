// Stand-in for the game's item stack: item, count, damage, components and enchantments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0);
    public final Object item;
    public final int count;
    public int damage;
    public final Map<Object, Object> components = new HashMap<>();
    public final Map<class_1887, Integer> enchantments = new HashMap<>();

    public class_1799(Object item) {
        this(item, 1);
    }

    public class_1799(Object item, int count) {
        this.item = item;
        this.count = count;
    }

    public Object method_7909() { return item; }
    public void method_7974(int damage) { this.damage = damage; }
    public void method_57379(Object type, Object value) { components.put(type, value); }
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }

    @Override
    public String toString() {
        // The game prints only count and item; damage, components and enchantments are added here.
        return count + " " + item + " damage " + damage + " " + components + " " + enchantments.values();
    }
}
