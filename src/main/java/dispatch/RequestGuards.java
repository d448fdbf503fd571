/*
 * Rejects a Coil ImageRequest that has a target or an Android lifecycle set, throwing
 * IllegalArgumentException; the target is checked first.
 */
package dispatch;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

public abstract class RequestGuards {
    public static final void validateRequest(ImageRequest request) {
        if (request.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }
        if (ImageRequests_androidKt.getLifecycle(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
