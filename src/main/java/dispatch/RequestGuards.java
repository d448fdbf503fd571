package dispatch;

import requests.Lifecycles;
import requests.Request;

public abstract class RequestGuards {
    /**
     * Rejects requests that already carry a target or a lifecycle; either one present throws
     * IllegalArgumentException.
     */
    public static final void validateRequest(Request request) {
        if (request.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }
        if (Lifecycles.lifecycleOf(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
