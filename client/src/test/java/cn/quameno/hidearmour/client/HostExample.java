/*
 * Plays the game's side for the two mixins: it calls each handler as a render pass would and shows
 * whether the drawn stack is the caller's original or a listener's. The tests use the two helpers;
 * main registers one listener per event and prints the outcome for the local player and for
 * another one.
 */
package cn.quameno.hidearmour.client;

import cn.quameno.hidearmour.client.eci.ClientPlayerArmourGetterEvent;
import cn.quameno.hidearmour.client.eci.ClientPlayerChestGetterEvent;
import cn.quameno.hidearmour.client.mixin.MixinBipedEntityRenderer;
import cn.quameno.hidearmour.client.mixin.MixinCapeFeatureRenderer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Does the game's part: sets the local player, registers listeners and calls the mixin handlers.
 */
public class HostExample {
    static class_1799 drawnEquipment(class_1309 entity, class_1304 slot, class_1799 original) {
        // Cancellable and preset to original, so a handler that leaves it alone yields original.
        var cir = new CallbackInfoReturnable<class_1799>("method_65568", true, original);
        try {
            // Invoked reflectively with a null target, as a static handler; checked failures are
            // rethrown unchecked so the helper fits a Function.
            var handler = MixinBipedEntityRenderer.class.getDeclaredMethod("getEquippedStack", class_1309.class, class_1304.class, CallbackInfoReturnable.class);
            handler.setAccessible(true);
            handler.invoke(null, entity, slot, cir);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return cir.getReturnValue();
    }

    static class_1799 drawnCapeChest(class_742 player, class_1799 original) {
        var renderer = new MixinCapeFeatureRenderer();
        // Only the player argument is real, and it is captured before overwriteChestGet is asked
        // for the chest stack.
        renderer.captureClientPlayer(null, null, 0, player, 0, 0, 0, 0, 0, 0, null);
        return renderer.overwriteChestGet(original);
    }

    public static void main(String[] args) {
        var localPlayer = class_310.method_1551().field_1724 = new class_742();
        ClientPlayerArmourGetterEvent.EVENT.register((slot, stack) -> slot == class_1304.field_6174 ? new class_1799() : stack);
        ClientPlayerChestGetterEvent.EVENT.register(stack -> new class_1799());
        class_1799 original = new class_1799();
        for (class_742 player : new class_742[]{localPlayer, new class_742()}) {
            var who = player == localPlayer ? "local player " : "other player ";
            for (class_1304 slot : class_1304.values()) {
                // Compares identity, not equality, so any new stack from a listener counts as the
                // listener's.
                System.out.println(who + slot + ": " + (drawnEquipment(player, slot, original) == original ? "original" : "listener's"));
            }
            System.out.println(who + "cape chest: " + (drawnCapeChest(player, original) == original ? "original" : "listener's"));
        }
    }
}
