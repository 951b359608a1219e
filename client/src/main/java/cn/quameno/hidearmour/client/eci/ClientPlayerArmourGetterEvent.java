package cn.quameno.hidearmour.client.eci;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1304;
import net.minecraft.class_1799;

/**
 * This is event whether is call only {@code abstractClientPlayerEntity.getEquippedStack(slot)}
 *
 * @see ClientPlayerChestGetterEvent  ClientPlayerChestGetterEvent
 */
@Environment(EnvType.CLIENT)
public interface ClientPlayerArmourGetterEvent {
    /**
     * Listeners run in registration order; the first one returning a different object wins and the
     * rest are skipped.
     */
    Event<ClientPlayerArmourGetterEvent> EVENT = EventFactory.createArrayBacked(ClientPlayerArmourGetterEvent.class, listeners -> (equipmentSlot, originalGet) -> {
        for (ClientPlayerArmourGetterEvent listener : listeners) {
            class_1799 itemStack = listener.onClientPlayerEquipmentGet(equipmentSlot, originalGet);
            // Identity check, not equals: an equal but separate copy still counts as a
            // replacement.
            if (itemStack != originalGet) {
                return itemStack;
            }
        }
        // With no listeners, or none replacing, the passed value comes back unchanged.
        return originalGet;
    });

    /**
     * ASM point
     *
     * @param equipmentSlot old slot
     * @param originalGet original get
     * @return new value, if identity compare equals originalGet, next event
     */
    class_1799 onClientPlayerEquipmentGet(class_1304 equipmentSlot, class_1799 originalGet);
}
