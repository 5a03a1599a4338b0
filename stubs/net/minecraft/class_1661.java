// Stand-in for Minecraft's PlayerInventory: 36 stacks, 0-8 the hotbar and 9-35 the three rows.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];

    public int field_7545;

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    // markDirty
    public void method_5431() {
    }

    // updateItems
    public void method_7381() {
    }
}
