/*
 * Binder proxy that hands its binder, descriptor and code unchanged to BinderProxy.
 */
package app.auth.service;

import android.os.IBinder;

import remote.BinderProxy;

public final class CredentialBinder
extends BinderProxy {
    public CredentialBinder(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
