/*
 * Wraps a coroutine dispatcher so its work can run either unconfined or on the wrapped delegate,
 * depending on a shared integer state. Every overridden call first asks currentDispatcher, which
 * reads the state at that moment, so a change made by setAwaitingResults takes effect on the next
 * call. The state starts at 1, so work runs unconfined until setAwaitingResults(false) stores 0.
 * From then on, dispatch, yield and dispatch-needed checks all go to the delegate.
 */
package dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DeferredDispatcher extends CoroutineDispatcher {
    /**
     * newUpdater needs c to be a volatile int, so changing its type or modifiers fails at class
     * initialization.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "c");

    public final CoroutineDispatcher delegate;

    // Read through STATE_UPDATER, which looks this field up by name.
    public volatile int c;

    public DeferredDispatcher(CoroutineDispatcher delegateDispatcher) {
        this.delegate = delegateDispatcher;
        this.c = 1;
    }

    public static final AtomicIntegerFieldUpdater getUpdater() {
        return STATE_UPDATER;
    }

    public final CoroutineDispatcher currentDispatcher() {
        // State 1, which the constructor sets, routes to Dispatchers.Unconfined; any other value routes to the
        // wrapped delegate.
        return getUpdater().get(this) == 1 ? Dispatchers.getUnconfined() : this.delegate;
    }

    /**
     * true stores 1 (unconfined) and false stores 0 (delegate); the volatile write is seen by the
     * updater's reads on other threads.
     */
    public final void setAwaitingResults(boolean awaitingResults) {
        this.c = awaitingResults ? 1 : 0;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        currentDispatcher().dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        currentDispatcher().dispatchYield(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return currentDispatcher().isDispatchNeeded(context);
    }

    /**
     * The limited view comes from whichever dispatcher is current at this call, so it stays bound
     * to that dispatcher after the state changes.
     */
    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String debugName) {
        return currentDispatcher().limitedParallelism(parallelism, debugName);
    }

    @Override
    public String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
