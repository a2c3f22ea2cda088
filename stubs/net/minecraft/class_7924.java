// Stand-in for the game's registry keys: the enchantment registry.
package net.minecraft;

public final class class_7924 {
    public static final Object field_41265 = "enchantment";
}
