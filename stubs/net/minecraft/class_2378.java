// Stand-in for the game's registry: entries by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2378<T> extends HashMap<Object, T> {
    public Optional<T> method_40264(Object key) {
        return Optional.ofNullable(get(key));
    }
}
