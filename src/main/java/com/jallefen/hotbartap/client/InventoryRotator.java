/*
 * Shifts the player's main inventory up by one row on the client: afterwards the hotbar holds what
 * row 1 held, row 1 holds row 2's items, row 2 holds row 3's, and row 3 holds the old hotbar.
 * rotateInventoryRows snapshots all four rows, then sends swap clicks through the interaction
 * manager that move each column's stacks through hotbar slot i. It skips clicks for columns that
 * the snapshot shows as empty. logInventoryState dumps every row to the log before and after, so
 * the two dumps can be compared.
 */
package com.jallefen.hotbartap.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class InventoryRotator {
    private static final Logger LOGGER = LoggerFactory.getLogger("HotbarTap");

    public static void rotateInventoryRows() {
        LOGGER.info("[HotbarTap] ===== НАЧАЛО РОТАЦИИ ИНВЕНТАРЯ =====");

        class_310 client = class_310.method_1551();
        // Both objects are dereferenced below; if either is null, the method logs an error and
        // returns before any click is sent.
        if (client.field_1724 == null || client.field_1761 == null) {
            LOGGER.error("[HotbarTap] Ошибка: client.player или interactionManager равны null");
            return;
        }

        try {
            class_1661 inventory = client.field_1724.method_31548();
            // The sync id of the player's own screen handler; every click passes it, so the screen
            // slot numbers used below address that handler.
            int syncId = client.field_1724.field_7498.field_7763;

            LOGGER.info("[HotbarTap] Получен инвентарь: {}, syncId: {}", inventory, syncId);

            LOGGER.info("[HotbarTap] Исходное состояние:");
            logInventoryState(inventory);

            // Read before any click and written back at the end, so the selected hotbar index is
            // the same after the rotation as before it.
            int currentSelectedSlot = inventory.field_7545;

            // Snapshots taken before any click; the skip tests in all three loops read these and
            // not the live slots, which the swaps keep changing.
            class_1799[] hotbarItems = new class_1799[9];
            class_1799[] firstRowItems = new class_1799[9];
            class_1799[] secondRowItems = new class_1799[9];
            class_1799[] thirdRowItems = new class_1799[9];

            for (int i = 0; i < 9; i++) {
                hotbarItems[i] = inventory.method_5438(i).method_7972();
                firstRowItems[i] = inventory.method_5438(i + 9).method_7972();
                secondRowItems[i] = inventory.method_5438(i + 18).method_7972();
                thirdRowItems[i] = inventory.method_5438(i + 27).method_7972();
            }

            LOGGER.info("[HotbarTap] Выполняем ротацию через SWAP операции");

            // Each click swaps a row slot (screen slots 9-35 are inventory slots 9-35) with hotbar
            // slot i, which carries the items from row to row.
            for (int i = 0; i < 9; i++) {
                // A click is skipped when every slot it moves was empty at the start. An empty
                // column therefore sends no packets.
                if (!hotbarItems[i].method_7960() || !firstRowItems[i].method_7960()) {
                    client.field_1761.method_2906(syncId, i + 9, i, class_1713.field_7791, client.field_1724);
                }
            }

            // Trace for one column with hotbar h, row 1 a, row 2 b and row 3 c: after the first
            // loop, H=a and A=h. Swapping i+18 gives H=b and B=a, then swapping i+9 gives H=h and
            // A=b. The test names h, a and b because those are the stacks that this loop's clicks
            // move.
            for (int i = 0; i < 9; i++) {
                if (!hotbarItems[i].method_7960() || !firstRowItems[i].method_7960() || !secondRowItems[i].method_7960()) {
                    client.field_1761.method_2906(syncId, i + 18, i, class_1713.field_7791, client.field_1724);
                    client.field_1761.method_2906(syncId, i + 9, i, class_1713.field_7791, client.field_1724);
                }
            }

            // The starting row-0 contents, back in row 0 after the loop above, end in row 3.
            for (int i = 0; i < 9; i++) {
                // Continuing the trace: swapping i+27 gives H=c and C=h, then swapping i+18 gives
                // H=a and B=c. The column ends as hotbar a, row 1 b, row 2 c and row 3 h.
                if (!hotbarItems[i].method_7960() || !firstRowItems[i].method_7960() || !thirdRowItems[i].method_7960()) {
                    client.field_1761.method_2906(syncId, i + 27, i, class_1713.field_7791, client.field_1724);
                    client.field_1761.method_2906(syncId, i + 18, i, class_1713.field_7791, client.field_1724);
                }
            }

            inventory.field_7545 = currentSelectedSlot;

            LOGGER.info("[HotbarTap] Состояние после ротации:");
            logInventoryState(inventory);

        } catch (Exception e) {
            // An exception stops the remaining clicks, but those already sent are not undone, so
            // the inventory can be left partly rotated; the end marker below is still logged.
            LOGGER.error("[HotbarTap] Ошибка при ротации инвентаря: {}", e.getMessage());
            e.printStackTrace();
        }

        LOGGER.info("[HotbarTap] ===== КОНЕЦ РОТАЦИИ ИНВЕНТАРЯ =====");
    }

    /**
     * Logs one line per row, the hotbar first and then rows 1 to 3, with each entry written as
     * inventory index=item x count or the empty marker. It reads the live slots, so the calls
     * before and after the clicks show their effect.
     */
    private static void logInventoryState(class_1661 inventory) {
        StringBuilder sb = new StringBuilder();

        sb.append("[Хотбар]: ");
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            sb.append(i).append("=");
            if (stack.method_7960()) {
                sb.append("пусто");
            } else {
                sb.append(stack.method_7909().toString()).append("x").append(stack.method_7947());
            }
            sb.append(", ");
        }
        LOGGER.info(sb.toString());

        sb = new StringBuilder();
        sb.append("[Ряд 1]: ");
        for (int i = 9; i < 18; i++) {
            class_1799 stack = inventory.method_5438(i);
            sb.append(i).append("=");
            if (stack.method_7960()) {
                sb.append("пусто");
            } else {
                sb.append(stack.method_7909().toString()).append("x").append(stack.method_7947());
            }
            sb.append(", ");
        }
        LOGGER.info(sb.toString());

        sb = new StringBuilder();
        sb.append("[Ряд 2]: ");
        for (int i = 18; i < 27; i++) {
            class_1799 stack = inventory.method_5438(i);
            sb.append(i).append("=");
            if (stack.method_7960()) {
                sb.append("пусто");
            } else {
                sb.append(stack.method_7909().toString()).append("x").append(stack.method_7947());
            }
            sb.append(", ");
        }
        LOGGER.info(sb.toString());

        sb = new StringBuilder();
        sb.append("[Ряд 3]: ");
        for (int i = 27; i < 36; i++) {
            class_1799 stack = inventory.method_5438(i);
            sb.append(i).append("=");
            if (stack.method_7960()) {
                sb.append("пусто");
            } else {
                sb.append(stack.method_7909().toString()).append("x").append(stack.method_7947());
            }
            sb.append(", ");
        }
        LOGGER.info(sb.toString());
    }
}
