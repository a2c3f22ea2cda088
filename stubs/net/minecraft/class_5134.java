// Stand-in for the game's entity attributes: max health.
package net.minecraft;

public final class class_5134 {
    public static final Object field_23716 = "max_health";
}
