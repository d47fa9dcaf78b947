/*
 * Runs one PermissionApi method on PermissionHandler per instance, picked by kind, and never reads
 * the message. The result goes to reply.g as a one-element list, which holds null for the void
 * method.
 */
package permission;

import java.util.Collections;

/**
 * PermissionApi methods: 0 isIgnoringBatteryOptimizations, 1 hasManageMediaPermission,
 * 2 requestManageMediaPermission, 3 manageMediaPermission.
 */
public final class PermissionCallback implements p8.b_2 {
    private final PermissionHandler handler;
    private final int kind;

    public PermissionCallback(PermissionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void h(Object message, o3.s_2 reply) {
        Object result;
        try {
            switch (kind) {
                case 0:
                    result = Collections.singletonList(handler.isIgnoringBatteryOptimizations());
                    break;
                case 1:
                    result = Collections.singletonList(handler.hasManageMediaPermission());
                    break;
                case 2:
                    result = Collections.singletonList(handler.requestManageMediaPermission());
                    break;
                // Every kind other than 0, 1 or 2 lands here.
                default:
                    handler.manageMediaPermission();
                    result = Collections.singletonList(null);
                    break;
            }
        } catch (Throwable e) {
            // Catching Throwable sends errors as well through ResultWrapper.wrapError as the
            // reply, instead of letting them escape h.
            result = app.channel.ResultWrapper.wrapError(e);
        }
        reply.g(result);
    }
}
