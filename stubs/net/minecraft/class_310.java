// Stand-in for Minecraft's client (MinecraftClient): one player and its interaction manager,
// played from standard input a line each. "<slot> <item> <count>" puts that stack in the
// inventory; a key's letter (G) presses that key and runs one client tick.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724 = new class_746();
    public class_636 field_1761 = new class_636();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3) {
                INSTANCE.field_1724.method_31548().main[Integer.parseInt(parts[0])] =
                        new class_1799(new class_1792(parts[1]), Integer.parseInt(parts[2]));
            } else if (parts[0].length() == 1) {
                class_304.onKeyPressed(Character.toUpperCase(parts[0].charAt(0)));
                INSTANCE.tick();
            }
        }
    }

    // One client tick: the inventory's updateItems, then END_CLIENT_TICK's listeners.
    private void tick() {
        field_1724.method_31548().method_7381();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }
}
