// Stand-in for the game's entity type: creates an entity of that type in a world.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1549> field_6084 = new class_1299<>(world -> new class_1549(class_1299.field_6084, world));
    public static final class_1299<class_1667> field_6122 = new class_1299<>(class_1667::new);
    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        return factory.apply(world);
    }
}
