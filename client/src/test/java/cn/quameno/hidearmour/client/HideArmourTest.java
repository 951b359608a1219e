/*
 * Checks that both mixin handlers, reached through HostExample, run the registered listeners only
 * for the client's local player. Three listeners per event log their names into shared static
 * state, and a switch picks which one answers with a replacement, so each test sees how many ran
 * and which stack came back.
 */
package cn.quameno.hidearmour.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.quameno.hidearmour.client.eci.ClientPlayerArmourGetterEvent;
import cn.quameno.hidearmour.client.eci.ClientPlayerChestGetterEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.junit.BeforeClass;
import org.junit.Test;

public class HideArmourTest {
    private static final class_742 localPlayer = new class_742();
    private static final List<String> calls = new ArrayList<>();
    private static final class_1799 original = new class_1799();
    private static final class_1799 replacement = new class_1799();
    /**
     * Names the listener that answers with replacement; null makes every listener return its
     * input.
     */
    private static String replacer;

    @BeforeClass
    public static void registerListeners() {
        // Makes localPlayer the client's player; the helper's last check uses a distinct fresh
        // player.
        class_310.method_1551().field_1724 = localPlayer;
        for (String name : List.of("a", "b", "c")) {
            ClientPlayerArmourGetterEvent.EVENT.register((slot, stack) -> answer(name, stack));
            ClientPlayerChestGetterEvent.EVENT.register(stack -> answer(name, stack));
        }
    }

    /**
     * Logs the name, then returns a new object only for the chosen listener; by the event's
     * identity rule this stops the chain there.
     */
    private static class_1799 answer(String name, class_1799 stack) {
        calls.add(name);
        return name.equals(replacer) ? replacement : stack;
    }

    /** Local player: listeners run in order, the first replacement is drawn. Others: none run. */
    private static void assertOnlyLocalPlayerReplaced(Function<class_742, class_1799> drawn) {
        calls.clear();
        replacer = null;
        assertSame(original, drawn.apply(localPlayer));
        assertEquals(List.of("a", "b", "c"), calls);
        calls.clear();
        replacer = "b";
        assertSame(replacement, drawn.apply(localPlayer));
        assertEquals(List.of("a", "b"), calls);
        calls.clear();
        // replacer is still "b" here, so an empty log shows that no listener ran at all, not
        // merely that none replaced.
        assertSame(original, drawn.apply(new class_742()));
        assertEquals(List.of(), calls);
    }

    @Test
    public void bipedMixinFiresArmourEventForLocalPlayerOnly() {
        assertOnlyLocalPlayerReplaced(player -> HostExample.drawnEquipment(player, class_1304.field_6174, original));
    }

    @Test
    public void capeMixinFiresChestEventForLocalPlayerOnly() {
        assertOnlyLocalPlayerReplaced(player -> HostExample.drawnCapeChest(player, original));
    }
}
