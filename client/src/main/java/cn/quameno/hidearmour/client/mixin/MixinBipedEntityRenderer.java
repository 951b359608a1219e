/*
 * Hooks the return of class_909's static method_65568 so that, for one specific entity,
 * ClientPlayerArmourGetterEvent listeners may replace the equipment stack it yields for a slot.
 */
package cn.quameno.hidearmour.client.mixin;

import cn.quameno.hidearmour.client.eci.ClientPlayerArmourGetterEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_909;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 玩家渲染时处理盔甲的渲染开关
 */
@Mixin(class_909.class)
@Environment(EnvType.CLIENT)
public abstract class MixinBipedEntityRenderer {
    /**
     * cancellable must be true, or setReturnValue below is rejected.
     */
    @Inject(
            method = "method_65568",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void getEquippedStack(class_1309 livingEntity, class_1304 equipmentSlot, CallbackInfoReturnable<class_1799> cir) {
        // Identity check: every other entity keeps the unchanged stack.
        if (livingEntity != class_310.method_1551().field_1724) return;

        // Listeners receive the slot and the original stack, and their result becomes the method's
        // return value.
        cir.setReturnValue(ClientPlayerArmourGetterEvent.EVENT.invoker().onClientPlayerEquipmentGet(equipmentSlot, cir.getReturnValue()));
    }
}
