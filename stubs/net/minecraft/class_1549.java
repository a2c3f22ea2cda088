// Stand-in for the game's cave spider.
package net.minecraft;

public class class_1549 extends class_1309 {
    public class_1549(class_1299<class_1549> type, class_1937 world) {
        super(world, "Cave Spider", 12);
    }
}
