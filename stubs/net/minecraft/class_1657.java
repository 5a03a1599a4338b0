// Stand-in for Minecraft's PlayerEntity: its inventory and its own screen.
package net.minecraft;

public class class_1657 {
    private final class_1661 inventory = new class_1661();

    public final class_1723 field_7498 = new class_1723();

    public class_1661 method_31548() {
        return inventory;
    }
}
