package events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;

import app.eventbus.SubscriberIndex;

/**
 * The app's one event bus. Every module hands out this instance, so a screen that registers
 * through several modules is registered once: register and unregister do nothing when already
 * done. The events go through the default bus, installed with the data center's subscriber index
 * (app.eventbus.SubscriberIndex); EventBus keeps its builder constructor to itself, so this class
 * passes every call on to that bus.
 */
public final class AppEventBus extends EventBus {

    public static final AppEventBus INSTANCE = new AppEventBus();

    private final EventBus bus;

    private AppEventBus() {
        bus = EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
    }

    @Override
    public synchronized void register(Object subscriber) {
        if (!isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    @Override
    public synchronized void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    @Override
    public synchronized boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    @Override
    public void post(Object event) {
        bus.post(event);
    }

    @Override
    public void cancelEventDelivery(Object event) {
        bus.cancelEventDelivery(event);
    }

    @Override
    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    @Override
    public <T> T getStickyEvent(Class<T> eventType) {
        return bus.getStickyEvent(eventType);
    }

    @Override
    public <T> T removeStickyEvent(Class<T> eventType) {
        return bus.removeStickyEvent(eventType);
    }

    @Override
    public boolean removeStickyEvent(Object event) {
        return bus.removeStickyEvent(event);
    }

    @Override
    public void removeAllStickyEvents() {
        bus.removeAllStickyEvents();
    }

    @Override
    public boolean hasSubscriberForEvent(Class<?> eventClass) {
        return bus.hasSubscriberForEvent(eventClass);
    }

    @Override
    public Logger getLogger() {
        return bus.getLogger();
    }

    @Override
    public String toString() {
        return "AppEventBus[" + bus + "]";
    }
}
