// Stand-in for the game's registry manager: a world's registries by key.
package net.minecraft;

import java.util.HashMap;

public class class_5455 extends HashMap<Object, class_2378<?>> {
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(Object key) {
        return (class_2378<T>) get(key);
    }
}
