// Stand-in for the game's status effects: the one the mod uses.
package net.minecraft;

public final class class_1294 {
    public static final Object field_5912 = "glowing";
}
