// Stand-in for the game's item component types: unbreakable.
package net.minecraft;

public final class class_9334 {
    public static final Object field_49630 = "unbreakable";
}
