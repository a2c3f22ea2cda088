// Stand-in for the game's Entity, with no AI or physics.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final String name;
    public double x, y, z;
    public float yaw;
    /**
     * Null until set here; the game's Entity starts at a zero vector.
     */
    public class_243 velocity;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public float method_36454() { return yaw; }
    public class_1937 method_37908() { return world; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }
}
