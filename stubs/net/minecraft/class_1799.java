// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    // copy
    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    // isEmpty
    public boolean method_7960() {
        return item == null || count <= 0;
    }

    // getItem
    public class_1792 method_7909() {
        return item;
    }

    // getCount
    public int method_7947() {
        return count;
    }
}
