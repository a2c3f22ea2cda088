// Stand-in for the game's persistent projectile: damage and pickup permission.
package net.minecraft;

public class class_1665 extends class_1297 {
    public double damage = 2;
    public class_1666 field_7572;

    public class_1665(class_1937 world, String name) {
        super(world, name);
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public enum class_1666 { field_7592 }
}
