/*
 * Makes class_1661 implement InventoryRotatable, so an inventory can be cast to that interface and
 * hotbartap_rotateRows called on it. That method only writes two log lines and calls method_5431.
 * A markDirty injection logs each markDirty call, including the one made here.
 */
package com.jallefen.hotbartap.mixin.client;

import com.jallefen.hotbartap.client.InventoryRotatable;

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
public abstract class PlayerInventoryMixin implements InventoryRotatable {
    private static final Logger LOGGER = LoggerFactory.getLogger("HotbarTap");

    // Реализуем метод из интерфейса
    // Логика ротации здесь не выполняется:
    // метод только логирует вызов и помечает инвентарь как измененный
    @Override
    public void hotbartap_rotateRows() {
        LOGGER.info("[HotbarTap-InterfaceMixin] Вызвана реализация интерфейса");
        LOGGER.info("[HotbarTap-InterfaceMixin] Логика ротации теперь в InventoryRotator, отсюда она не вызывается");

        // Стандартный вызов markDirty
        class_1661 inventory = (class_1661) (Object) this;
        inventory.method_5431();
    }

    // Логирование markDirty
    @Inject(method = "markDirty", at = @At("HEAD"))
    private void onMarkDirty(CallbackInfo ci) {
        LOGGER.info("[HotbarTap-InterfaceMixin] Инвентарь помечен как измененный (markDirty)");
    }
}
