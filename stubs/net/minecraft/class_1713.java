// Stand-in for Minecraft's SlotActionType; field_7791 is SWAP.
package net.minecraft;

public enum class_1713 {
    field_7791
}
