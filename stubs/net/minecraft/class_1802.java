// Stand-in for the game's items: the ones the mod uses.
package net.minecraft;

public final class class_1802 {
    public static final Object field_8743 = "iron_helmet";
    public static final Object field_8288 = "totem_of_undying";
    public static final Object field_8107 = "arrow";
    public static final Object field_8475 = "iron_axe";
    public static final Object field_8102 = "bow";
}
