package cn.quameno.hidearmour.client.eci;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;

/**
 * This is event whether is call only for the chest stack the cape renderer reads
 *
 * @see ClientPlayerArmourGetterEvent  ClientPlayerArmourGetterEvent
 */
@Environment(EnvType.CLIENT)
public interface ClientPlayerChestGetterEvent {
    /**
     * Listeners run in registration order; the first one returning a different object wins.
     */
    Event<ClientPlayerChestGetterEvent> EVENT = EventFactory.createArrayBacked(ClientPlayerChestGetterEvent.class, listeners -> originalGet -> {
        // Listeners run in the order they were registered, and each sees the caller's original
        // stack, not an earlier listener's result.
        for (ClientPlayerChestGetterEvent listener : listeners) {
            class_1799 itemStack = listener.onClientPlayerChestGet(originalGet);
            // This is an identity check, not equals. An equal but distinct stack still counts as a
            // replacement and ends the loop.
            if (itemStack != originalGet) {
                return itemStack;
            }
        }
        // With no listeners, or none replacing, the caller's stack is returned as given.
        return originalGet;
    });

    /**
     * ASM point
     *
     * @param originalGet original get
     * @return new value, if identity compare equals originalGet, next event
     */
    class_1799 onClientPlayerChestGet(class_1799 originalGet);
}
