/*
 * Cronet CallbackException subtype that only hands its message and cause to the superclass.
 */
package app.net.wrappers;

import org.chromium.net.CallbackException;

public final class CallbackFailure extends CallbackException {
    public CallbackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
