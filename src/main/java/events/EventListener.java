/*
 * Declares callbacks for adding, removing and dispatching Function1 handlers keyed by a TypeKey,
 * plus hooks that take a TypeHandler for a pair of keys or for one key.
 */
package events;

import handlers.TypeHandler;
import keys.TypeKey;
import kotlin.jvm.functions.Function1;

public interface EventListener {
    void registerListener(TypeKey previousState, Function1 listener);
    void unregisterListener(TypeKey source, Function1 action);
    void dispatchEvent(TypeKey prevState, Function1 event);
    void onTransition(TypeKey sourceState, TypeKey targetState, TypeHandler fromState);
    void onFailure(TypeKey object, TypeHandler errorState);
}
