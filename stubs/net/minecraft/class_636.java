// Stand-in for Minecraft's ClientPlayerInteractionManager: slot clicks on the player's own screen.
package net.minecraft;

public class class_636 {
    // SWAP swaps screen slot slotId (9-35 the rows, 36-44 the hotbar) with hotbar slot button.
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (actionType != class_1713.field_7791 || button < 0 || button > 8 || slotId < 9 || slotId > 44) {
            return;
        }
        class_1661 inventory = player.method_31548();
        int slot = slotId < 36 ? slotId : slotId - 36;
        class_1799 stack = inventory.main[slot];
        inventory.main[slot] = inventory.main[button];
        inventory.main[button] = stack;
        inventory.method_5431();
    }
}
