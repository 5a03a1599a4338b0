package com.jallefen.hotbartap.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT) // Аннотация для интерфейса тоже пригодится
public interface InventoryRotatable {
    /**
     * Prefixed with the mod id so the added method cannot clash with an existing name on the
     * target class.
     */
    void hotbartap_rotateRows();
}
