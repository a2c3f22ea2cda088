// Stand-in for the game's damage source: only its attacker, which may be null.
package net.minecraft;

public record class_1282(class_1297 method_5526) {}
