/*
 * Routes events to handlers by their exact event class, running each handler on its own executor,
 * which defaults to the one given at construction. Until flushPendingEvents runs, publish only
 * queues events; the flush swaps the queue out under the lock and republishes each event, so
 * events arriving later go straight to handlers. The outer map is guarded by the instance lock,
 * while each per-type handler map is concurrent so delivery can iterate it outside the lock.
 */
package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    /**
     * A handler subscribed twice to one type keeps only its latest executor, because it is the map
     * key.
     */
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribersByType = new HashMap<>();
    // Events are queued here until flushPendingEvents() runs; afterwards they are delivered directly.
    @GuardedBy("this")
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
    private final Executor executor;

    EventBus(Executor defaultExecutor) {
        this.executor = defaultExecutor;
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        // The null check and the enqueue happen under the lock, so each event is either queued
        // before the flush swaps the queue out or delivered directly afterwards.
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Delivery runs outside the lock over the live entry set of a ConcurrentHashMap, which
        // tolerates concurrent subscribe and unsubscribe; subscribers to supertypes are not
        // matched.
        for (Map.Entry<EventHandler<Object>, Executor> handlerEntry : getSubscribers(event)) {
            handlerEntry.getValue().execute(() -> handlerEntry.getKey().handle((Event<Object>) event));
        }
    }

    final void flushPendingEvents() {
        Queue<Event<?>> pending;
        synchronized (this) {
            if (this.pendingEvents != null) {
                pending = this.pendingEvents;
                // Setting the queue to null switches the bus to direct delivery, and any later
                // flush finds null and does nothing.
                this.pendingEvents = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            // Events are replayed in the order they were queued, and each now takes the direct
            // path because pendingEvents is null.
            for (Event<?> event : pending) {
                publish(event);
            }
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> allSubscribers = this.subscribersByType.get(event.getType());
        if (allSubscribers == null) {
            return Collections.emptySet();
        }
        return allSubscribers.entrySet();
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        // Inner maps are created lazily on the first subscription for a type.
        if (!this.subscribersByType.containsKey(type)) {
            this.subscribersByType.put(type, new ConcurrentHashMap<>());
        }
        this.subscribersByType.get(type).put((EventHandler<Object>) handler, executor);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        // Falls back to the executor passed to the constructor.
        subscribe(type, this.executor, handler);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        if (this.subscribersByType.containsKey(type)) {
            ConcurrentHashMap<EventHandler<Object>, Executor> handlers = this.subscribersByType.get(type);
            handlers.remove(handler);
            // Empty per-type maps are dropped so getSubscribers returns the empty set for that
            // type.
            if (handlers.isEmpty()) {
                this.subscribersByType.remove(type);
            }
        }
    }
}
