/*
 * Client entry point: registers the rotate key, then checks it at the end of every client tick and
 * runs InventoryRotator.rotateInventoryRows whenever it reports a press.
 */
package com.jallefen.hotbartap.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class HotbartapClient implements ClientModInitializer {


    @Override
    public void onInitializeClient() {

        // Регистрируем клавиши
        HotbarTapKeybinding.register();

        // Используем событие END_CLIENT_TICK
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Проверяем нажатие клавиши каждый тик
            if (HotbarTapKeybinding.rotateInventoryKey.method_1436()) {
                // Вызываем логику ротации
                InventoryRotator.rotateInventoryRows();
            }
        });
    }
}
