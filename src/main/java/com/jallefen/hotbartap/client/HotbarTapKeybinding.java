/*
 * Holds the mod's single key binding. register builds it from the translation key, the category
 * and G as the default key, hands it to KeyBindingHelper, and stores the returned binding in
 * rotateInventoryKey for the client tick callback to poll.
 */
package com.jallefen.hotbartap.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HotbarTapKeybinding {
    public static final String CATEGORY = "key.categories.hotbartap";
    public static final String KEY_ROTATE_INVENTORY = "key.hotbartap.rotate_inventory";

    /**
     * Null until register runs.
     */
    public static class_304 rotateInventoryKey;

    public static void register() {
        // Используем KeyBindingHelper для регистрации клавиши
        rotateInventoryKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        KEY_ROTATE_INVENTORY,
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_G,
                        CATEGORY
                )
        );
    }
}
