// Stand-in for the game's equipment slots: head, offhand, main hand.
package net.minecraft;

public enum class_1304 { field_6169, field_6171, field_6173 }
