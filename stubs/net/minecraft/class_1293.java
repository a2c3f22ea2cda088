// Stand-in for the game's status effect instance.
package net.minecraft;

public record class_1293(Object effect, int duration, int amplifier) {}
