// Stand-in for the game's enchantment.
package net.minecraft;

public record class_1887(String name) {}
