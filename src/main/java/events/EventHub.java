/*
 * Exposes an EventRegistry by calling EventRegistries.create() on every getInstance call; nothing
 * is cached here.
 */
package events;

public abstract class EventHub {
    public static final EventRegistry getInstance() {
        EventRegistry result = EventRegistries.create();
        return result;
    }
}
