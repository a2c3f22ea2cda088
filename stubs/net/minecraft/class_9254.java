// Stand-in for the game's Bogged.
package net.minecraft;

public class class_9254 extends class_1309 {
    public class_9254(class_1937 world) {
        super(world, "Bogged", 16);
    }
}
