/*
 * Lets listeners swap the first item stack that the cape renderer's render method stores into
 * local slot 12, but only while it renders the local client player. The HEAD injection records
 * that check in a flag, and the STORE handler later in the same call reads the flag and passes the
 * stack through ClientPlayerChestGetterEvent.
 */
package cn.quameno.hidearmour.client.mixin;

import cn.quameno.hidearmour.client.eci.ClientPlayerChestGetterEvent;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_972;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_972.class)
public class MixinCapeFeatureRenderer {
    /**
     * Carries the HEAD check to the later STORE handler; it is overwritten on every render call,
     * so it reflects only the entity currently being rendered.
     */
    @Unique
    private boolean clientPlayer;

    @Inject(
            method = "method_4177(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_742;FFFFFF)V",
            at = @At("HEAD")
    )
    public void captureClientPlayer(
            class_4587 matrixStack,
            class_4597 vertexConsumerProvider,
            int light,
            class_742 abstractClientPlayerEntity,
            float limbAngle,
            float limbDistance,
            float tickDelta,
            float animationProgress,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        // Identity comparison against the game client's field_1724, so any other player entity
        // sets the flag false.
        clientPlayer = class_310.method_1551().field_1724 == abstractClientPlayerEntity;
    }


    /**
     * Ordinal 0 limits the change to the first store into local index 12 in that method.
     */
    @ModifyVariable(
            method = "method_4177(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_742;FFFFFF)V",
            at = @At(
                    value = "STORE",
                    ordinal = 0
            ),
            index = 12
    )
    public class_1799 overwriteChestGet(class_1799 value) {
        if (clientPlayer) return ClientPlayerChestGetterEvent.EVENT.invoker().onClientPlayerChestGet(value);
        // Stacks stored while rendering other players pass through unchanged.
        return value;
    }
}
