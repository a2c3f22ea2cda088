// Stand-in for the game's unbreakable component.
package net.minecraft;

public record class_9300(boolean showInTooltip) {}
