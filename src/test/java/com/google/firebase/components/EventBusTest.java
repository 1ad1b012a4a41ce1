/*
 * Plain JUnit tests of EventBus with no Android runtime. Events published before the first
 * flushPendingEvents are held and delivered in order at that flush; handlers get only events of
 * the exact class they subscribed to, each on its own executor. The queue executor only stores its
 * Runnables, so a test can see a delivery waiting before running it.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBusTest {

    private final List<Object> received = new ArrayList<>();
    private final EventHandler<Object> handler = event -> received.add(event.getPayload());
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor queue = queued::add;

    @Test
    public void heldEventsAreDeliveredInOrderOnFirstFlushOnly() {
        // Runnable::run delivers on the calling thread, so received fills at once.
        EventBus bus = new EventBus(Runnable::run);
        bus.subscribe(String.class, handler);
        bus.publish(new Event<>(String.class, "a"));
        bus.publish(new Event<>(String.class, "b"));
        assertEquals(0, received.size());
        bus.flushPendingEvents();
        // The second flush finds nothing held and delivers nothing again.
        bus.flushPendingEvents();
        assertEquals(List.of("a", "b"), received);
    }

    @Test
    public void handlerGetsOnlyItsExactTypeOnItsExecutor() {
        EventBus bus = new EventBus(Runnable::run);
        // Flushing first ends the holding phase, so later events go straight out.
        bus.flushPendingEvents();
        bus.subscribe(CharSequence.class, handler);
        bus.subscribe(String.class, queue, handler);
        bus.publish(new Event<>(String.class, "s"));
        assertEquals(0, received.size());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals(List.of("s"), received);
    }

    @Test
    public void unsubscribeStopsDelivery() {
        EventBus bus = new EventBus(Runnable::run);
        bus.flushPendingEvents();
        bus.subscribe(String.class, handler);
        bus.unsubscribe(String.class, handler);
        bus.publish(new Event<>(String.class, "x"));
        assertEquals(0, received.size());
    }
}
