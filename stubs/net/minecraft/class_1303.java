// Stand-in for the game's experience orb.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;

    public class_1303(class_3218 world, double x, double y, double z, int amount) {
        // The game names an orb without its amount.
        super(world, "Experience Orb " + amount);
        method_5814(x, y, z);
        this.amount = amount;
    }
}
