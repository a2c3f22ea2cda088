// Stand-in for the game's world; its enchantment registry holds the curse of vanishing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final class_5819 field_9229 = class_5819.method_43047();
    public long time;
    private final class_5455 registries = new class_5455();

    public class_1937() {
        class_2378<class_1887> enchantments = new class_2378<>();
        enchantments.put(class_1893.field_9109, new class_1887("vanishing_curse"));
        registries.put(class_7924.field_41265, enchantments);
    }

    public long method_8510() { return time; }
    public class_5455 method_30349() { return registries; }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /**
     * Matches entity positions inside the box, bounds inclusive; the game tests bounding boxes
     * that intersect it.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.x1() <= e.x && e.x <= box.x2() && box.y1() <= e.y && e.y <= box.y2()
                        && box.z1() <= e.z && e.z <= box.z2())
                .filter(filter).collect(Collectors.toList());
    }
}
