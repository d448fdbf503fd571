/*
 * Base continuation that accepts a completion only when that completion's context is
 * EmptyCoroutineContext, and that always reports EmptyCoroutineContext as its own context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation completion) {
        super(completion);
        // This is a reference comparison with the singleton. A null completion skips the check; a
        // completion with any other context object throws IllegalArgumentException.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        // The result does not depend on the completion, and the constructor has already required a
        // non-null completion to have this same context.
        return EmptyCoroutineContext.INSTANCE;
    }
}
