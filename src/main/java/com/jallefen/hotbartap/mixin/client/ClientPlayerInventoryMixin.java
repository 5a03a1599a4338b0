/*
 * Mixes into class_1661 to log its activity: a line when each updateItems call returns and a line
 * at the start of each markDirty call. It also adds a public hotbartap_rotateRows that logs and
 * then calls method_5431, which fires the markDirty log line as well.
 */
package com.jallefen.hotbartap.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1661.class)
public class ClientPlayerInventoryMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("HotbarTap");

    // Логика ротации здесь не выполняется:
    // метод только логирует вызов и помечает инвентарь как измененный
    public void hotbartap_rotateRows() {
        LOGGER.info("[HotbarTap-Mixin] Метод hotbartap_rotateRows вызван, но основная логика теперь в InventoryRotator");

        // Стандартный вызов markDirty
        class_1661 inventory = (class_1661) (Object) this;
        inventory.method_5431();
    }

    // Логирование updateItems
    @Inject(method = "updateItems", at = @At("RETURN"))
    private void onUpdateItems(CallbackInfo ci) {
        LOGGER.info("[HotbarTap-Mixin] Обновление предметов инвентаря (updateItems)");
    }

    // Перехват markDirty
    @Inject(method = "markDirty", at = @At("HEAD"))
    private void onMarkDirty(CallbackInfo ci) {
        LOGGER.info("[HotbarTap-Mixin] Инвентарь помечен как измененный (markDirty)");
    }
}
