// Stand-in for the game's enchantment keys: the curse of vanishing.
package net.minecraft;

public final class class_1893 {
    public static final Object field_9109 = "vanishing_curse";
}
