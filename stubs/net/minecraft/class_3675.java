// Stand-in for Minecraft's InputUtil; class_307 is its key Type, field_1668 KEYSYM.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
