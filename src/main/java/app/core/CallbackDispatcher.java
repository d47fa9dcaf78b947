/*
 * Packs many small callbacks into one Function1: the constructor stores a kind and two payload
 * objects, and invoke switches on kind. Each case casts first and second to the types it needs and
 * treats its own argument as that case's input, such as a draw scope, placement scope, database
 * connection, cookie, resolved network service or Result. dispatch only forwards a kotlin.Result
 * to invoke. Most cases return kotlin.Unit.INSTANCE, but kinds 8 and 9 return a new F.Y_2, kind 15
 * returns t(connection) and kind 21 returns a Boolean. Any throwable from a case leaves invoke
 * unchanged through rethrow, including a ClassCastException when kind and payloads don't match.
 */
package app.core;

import C.L0_2;
import C.O0_2;
import C.o1_2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.CancellationSignal;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class CallbackDispatcher implements kotlin.jvm.functions.Function1<Object, Object> {

    /**
     * Selects the case in invoke. Kinds 0 to 28 have their own cases, and any other value falls to
     * the default FileHasher case.
     */
    public final int kind;
    /**
     * The payload types depend on kind. Nothing checks them here, so a mismatch shows up only as a
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kotlin callers hand over a kotlin.Result; it reaches invoke boxed.
    public final void dispatch(kotlin.Result<Object> result) {
        invoke(result);
    }

    /**
     * The argument's type also depends on kind: for example a draw scope for 0 and 1, a placement
     * scope for 6 and 7, a connection for 11 to 18, and a Long for 5.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // Kinds 0 and 1 differ only in where the image comes from: first itself here, or
                // field e of the holder in case 1. In both, b() on the scope runs before the draw.
                case 0: {
                    v0.g_2 image = (v0.g_2) this.first;
                    v0.B_2 brush = (v0.B_2) this.second;
                    N0.J_2 drawScope = (N0.J_2) obj;
                    drawScope.b();
                    x0.d_2.w(drawScope, image, brush, 0.0f, null, 60);
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    v0.w_2 imageHolder = (v0.w_2) this.first;
                    v0.B_2 brush = (v0.B_2) this.second;
                    N0.J_2 drawScope = (N0.J_2) obj;
                    drawScope.b();
                    x0.d_2.w(drawScope, imageHolder.e, brush, 0.0f, null, 60);
                    return kotlin.Unit.INSTANCE;
                }
                case 2:
                    ((D.k) this.first).b((D.j_2) this.second);
                    return kotlin.Unit.INSTANCE;
                case 3:
                    ((e0.e_2) ((A6.i_2) this.first).z).k((C.f) this.second);
                    return kotlin.Unit.INSTANCE;
                // Delta is the packed long in field a of the argument. The owner's orientation
                // picks the last argument to u0.b_2.a, 1 when Horizontal and 2 otherwise, and the
                // result goes to receiver.a with 1.
                case 4: {
                    L0_2 receiver = (L0_2) this.first;
                    O0_2 owner = (O0_2) this.second;
                    long delta = ((C.s_2) obj).a;
                    receiver.a(1, owner.d == C.j0_2.Horizontal ? u0.b_2.a(delta, 0.0f, 1) : u0.b_2.a(delta, 0.0f, 2));
                    return kotlin.Unit.INSTANCE;
                }
                // The Long argument is unboxed but not otherwise used, so a non-Long argument
                // still fails the cast.
                case 5: {
                    ((Long) obj).longValue();
                    o1_2 accumulator = (o1_2) this.first;
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.second;
                    // Field e is read and zeroed before the callback runs, so each total is
                    // delivered once. For example, with e at 3.5 the callback gets 3.5 while e is
                    // already 0.0, so anything added during the callback starts the next total.
                    float total = accumulator.e;
                    accumulator.e = 0.0f;
                    callback.invoke(Float.valueOf(total));
                    return kotlin.Unit.INSTANCE;
                }
                case 6: {
                    F.I_2 offsetNode = (F.I_2) this.first;
                    L0.X placeable = (L0.X) this.second;
                    L0.W_2 placementScope = (L0.W_2) obj;
                    // The node's function M maps the placement scope to an l1.j_2 whose field a
                    // packs both coordinates.
                    long offset = ((l1.j_2) offsetNode.M.invoke(placementScope)).a;

                    // x sits in the upper 32 bits and y in the lower 32. For (5L << 32) | 7 this
                    // gives x 5 and y 7, and the int cast of the low half makes low bits
                    // 0xFFFFFFFF read as -1.
                    int offsetX = (int) (offset >> 32);
                    int offsetY = (int) (offset & 4294967295L);
                    // Flag N chooses which placement call on L0.W_2 receives the offset.
                    if (offsetNode.N) {
                        L0.W_2.k(placementScope, placeable, offsetX, offsetY);
                    } else {
                        L0.W_2.l(placementScope, placeable, offsetX, offsetY, null, 12);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 7: {
                    F.J_2 paddingNode = (F.J_2) this.first;
                    L0.X placeable = (L0.X) this.second;
                    L0.W_2 placementScope = (L0.W_2) obj;
                    // The padding values M and N are turned into ints through the scope's b0, and
                    // flag Q then chooses between the j and g placement calls.
                    int left = placementScope.b0(paddingNode.M);
                    int top = placementScope.b0(paddingNode.N);
                    if (paddingNode.Q) {
                        L0.W_2.j(placementScope, placeable, left, top);
                    } else {
                        L0.W_2.g(placementScope, placeable, left, top);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 8: {
                    F.Z_2 insetsHolder = (F.Z_2) this.first;
                    View view = (View) this.second;
                    c0.I_2 scope = (c0.I_2) obj;
                    // The holder's counter s tracks how many callers use listener t. For example,
                    // the first call sees 0, installs the listener and leaves s at 1, and a second
                    // call only raises s to 2.
                    F.z_2 listener = insetsHolder.t;
                    int count = insetsHolder.s;
                    // Only the first user attaches the listener to the view
                    if (count == 0) {
                        N1.H_2.c(view, listener);
                        // Only a view already attached to a window gets requestApplyInsets here. A
                        // detached view still gets the attach-state listener added next.
                        if (view.isAttachedToWindow()) {
                            view.requestApplyInsets();
                        }
                        view.addOnAttachStateChangeListener(listener);
                        N1.P_2.o(view, listener);
                    }
                    insetsHolder.s = count + 1;
                    // The returned F.Y_2 of kind 0 keeps the same holder and view this call used.
                    return new F.Y_2(0, insetsHolder, view);
                }
                case 9:
                    // Ignores its argument and packs both payloads into an F.Y_2 of kind 1.
                    return new F.Y_2(1, (c0.a0_2) this.first, (D.k) this.second);
                case 10: {
                    // The job in first gets e(null) before the argument reaches n on the channel
                    // in second.
                    d9.m0_2 job = (d9.t0_2) this.first;
                    job.e(null);
                    f9.r_2 channel = (f9.r_2) ((f9.s_2) this.second);
                    channel.n((N4.c_2) obj);
                    return kotlin.Unit.INSTANCE;
                }
                case 11: {
                    // Kinds 11 to 14, 16 and 18 share one shape. The null check rejects a missing
                    // connection, then field b of the object in first runs c with that connection
                    // and the entity in second.
                    R4.a_2 entity = (R4.a_2) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.d_2) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 12: {
                    R4.e_2 entity = (R4.e_2) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.f) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    R4.h_2 entity = (R4.h_2) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.j_2) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 14: {
                    R4.l entity = (R4.l) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.m_2) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 15: {
                    work.WorkState newState = (work.WorkState) this.first;
                    String id = (String) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The statement is closed in finally, whether binding, execution or t throws
                    // or not.
                    q4.c_2 statement = connection.N("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // Index 1 gets the state converted to an int by stateToInt, and index 2
                        // gets the id. L then runs the update.
                        statement.a(1, app.platform.PlatformUtils.Companion.stateToInt(newState));
                        statement.r(2, id);
                        statement.L();
                        // Unlike the other cases, this returns the result of t(connection) rather
                        // than kotlin.Unit.INSTANCE.
                        return androidx.glance.appwidget.protobuf.a0_2.t(connection);
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    R4.q_2 entity = (R4.q_2) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.v_2) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 17: {
                    J4.j_2 output = (J4.j_2) this.first;
                    String id = (String) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Same shape as kind 15, except that index 1 binds the output converted by d0
                    // and the case returns kotlin.Unit.INSTANCE.
                    q4.c_2 statement = connection.N("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        statement.c(1, com.bumptech.glide.c_2.d0(output));
                        statement.r(2, id);
                        statement.L();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    R4.w_2 entity = (R4.w_2) this.second;
                    q4.a_2 connection = (q4.a_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    ((R4.x_2) this.first).b.c(connection, entity);
                    return kotlin.Unit.INSTANCE;
                }
                case 19: {
                    ((kotlin.jvm.functions.Function0) this.first).invoke();
                    kotlin.jvm.functions.Function0 shouldClose = (kotlin.jvm.functions.Function0) this.second;
                    // A null second counts as true, so the argument is closed; it stays open only
                    // when second returns false. For example, with second null the close runs
                    // right after first.
                    if (!(shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    ((N.g_2) obj).close();
                    return kotlin.Unit.INSTANCE;
                }
                case 20: {
                    Executor executor = (Executor) this.first;
                    S1.i_2 consumer = (S1.i_2) this.second;
                    T1.h_2 event = (T1.h_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "e");
                    // The consumer and event are wrapped in a Y1.d_2 and handed to the executor,
                    // so which thread runs it is up to the executor.
                    executor.execute(new Y1.d_2(consumer, event, 0));
                    return kotlin.Unit.INSTANCE;
                }
                case 21: {
                    Cookie cookie = (Cookie) this.first;
                    HttpUrl httpUrl = (HttpUrl) this.second;
                    Cookie candidate = (Cookie) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidate, "it");
                    // Matches only when the candidate's name equals the name of the cookie in
                    // first and the candidate's domain equals the URL's host; either difference
                    // gives false.
                    return kotlin.jvm.internal.Intrinsics.areEqual(candidate.name(), cookie.name()) && kotlin.jvm.internal.Intrinsics.areEqual(candidate.domain(), httpUrl.host());
                }
                case 22: {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                    Z1.c_2 controller = (Z1.c_2) this.second;
                    // The controller's context both builds the intent and starts the activity.
                    Context context = controller.d;
                    e6.f result = (e6.f) obj;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    // Nothing starts once X1.e_2.a reports the signal as cancelled.
                    if (!X1.e_2.a(cancellationSignal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        Y1.b_2.a(controller.h, intent, "BEGIN_SIGN_IN");
                        // The pending intent from field y of the result goes in under
                        // EXTRA_FLOW_PENDING_INTENT, after Y1.b_2.a has applied controller.h and
                        // BEGIN_SIGN_IN to the intent.
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.y);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            // After a failed start, cancellation is checked again before
                            // DispatchRunnable of kind 16 is posted on the executor from e(). If
                            // the signal is cancelled by then, the exception is dropped with no
                            // further action.
                            if (!X1.e_2.a(cancellationSignal)) {
                                controller.e().execute(new ui.compat.DispatchRunnable(16, controller));
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 23: {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.first;
                    a2.e_2 controller = (a2.e_2) this.second;
                    Context context = controller.d;
                    PendingIntent pendingIntent = (PendingIntent) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "result");
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    // Same flow as kind 22 for CREATE_PUBLIC_KEY_CREDENTIAL. Here the pending
                    // intent is the argument itself, which must not be null.
                    if (!X1.e_2.a(cancellationSignal)) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        Y1.b_2.a(controller.h, intent, "CREATE_PUBLIC_KEY_CREDENTIAL");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!X1.e_2.a(cancellationSignal)) {
                                Executor executor = controller.f_2;
                                // A null executor ends in throwUninitializedPropertyAccessException
                                // with the name executor and a throw; this path is reached only
                                // after a failed start.
                                if (executor != null) {
                                    executor.execute(new a2.c_2(controller, 0));
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("executor");
                                    throw null;
                                }
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kinds 24 and 25 run the same call: f on the b5.e_2 in first, with the Y4.r_2 in
                // second and the argument.
                case 24:
                    ((b5.e_2) this.first).f((Y4.r_2) this.second, (D8.j_2) obj);
                    return kotlin.Unit.INSTANCE;
                case 25:
                    ((b5.e_2) this.first).f((Y4.r_2) this.second, (D8.j_2) obj);
                    return kotlin.Unit.INSTANCE;
                case 26: {
                    Z7.c_2 service = (Z7.c_2) this.first;
                    b8.c_2 handler = (b8.c_2) this.second;
                    NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nsdServiceInfo, "resolvedService");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nsdServiceInfo.getServiceName(), "getServiceName(...)");
                    String serviceType = nsdServiceInfo.getServiceType();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serviceType, "getServiceType(...)");
                    // When the type ends with ".", its last character is cut, e.g.
                    // "_http._tcp." becomes "_http._tcp".
                    if (kotlin.text.StringsKt.endsWith(serviceType, ".", false)) {
                        String fullType = nsdServiceInfo.getServiceType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fullType, "getServiceType(...)");
                        serviceType = fullType.substring(0, nsdServiceInfo.getServiceType().length() - 1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serviceType, "substring(...)");
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(serviceType);
                    int port = nsdServiceInfo.getPort();
                    InetAddress host = nsdServiceInfo.getHost();
                    // The host address stays null when the resolved info has no host.
                    String hostAddress = host != null ? host.getHostAddress() : null;
                    HashMap map = new HashMap();
                    for (Map.Entry<String, byte[]> entry : nsdServiceInfo.getAttributes().entrySet()) {
                        // Attributes with a null value map to an empty string; others are decoded
                        // with the charset kotlin.text.Charsets.UTF_8.
                        map.put(entry.getKey(), entry.getValue() == null ? "" : new String(entry.getValue(), kotlin.text.Charsets.UTF_8));
                    }
                    // The address, port and attribute map replace fields d, c and e on the service
                    // in first before it is reported under discoveryServiceResolved.
                    service.d = hostAddress;
                    service.c = port;
                    service.e = map;
                    Z7.a_2.f(handler, "discoveryServiceResolved", service, null, 12);
                    // Resolve the next queued request, if any
                    kotlin.Pair next = (kotlin.Pair) b8.c_2.J.poll();
                    if (next == null) {
                        b8.c_2.I.set(false);
                    } else {
                        Z7.c_2 nextService = (Z7.c_2) next.getFirst();
                        b8.a_2 resolveListener = (b8.a_2) next.getSecond();
                        NsdManager nsdManager = handler.D;
                        // The next request starts from a fresh NsdServiceInfo holding only the
                        // queued service's name a and type b, and it is resolved with the listener
                        // queued alongside it.
                        NsdServiceInfo nextInfo = new NsdServiceInfo();
                        nextInfo.setServiceName(nextService.a);
                        nextInfo.setServiceType(nextService.b);
                        nsdManager.resolveService(nextInfo, resolveListener);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 27: {
                    c0.x_2 target = (c0.x_2) this.first;
                    v.G_2 listener = (v.G_2) this.second;
                    // The target's z always gets the argument, and the optional listener gets the
                    // same argument afterwards.
                    target.z(obj);
                    if (listener != null) {
                        listener.a(obj);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 28: {
                    c0.y0_2 owner = (c0.y0_2) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable error = (Throwable) obj;
                    // Everything below holds the lock on owner.c, so setting e and moving the flow
                    // to ShutDown happen under one lock.
                    synchronized (owner.c) {
                        // With a cause present, a non-cancellation error is passed with it to
                        // u6.d_2.f. With no cause, e becomes null whatever the error is. For
                        // example, a cause plus a CancellationException leaves the cause as it
                        // was.
                        if (cause != null) {
                            if (error != null) {
                                // Cancellation is not recorded as a suppressed error
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    u6.d_2.f(cause, error);
                                }
                            }
                        } else {
                            cause = null;
                        }
                        owner.e = cause;
                        g9.Z_2 stateFlow = owner.u_2;
                        // The flow in u_2 gets j(null, ShutDown) only after e is set.
                        stateFlow.j(null, c0.s0_2.ShutDown);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    // Any kind outside 0 to 28 lands here and passes the request in second and the
                    // Result argument to f of the worker in first.
                    app.media.hash.FileHasher worker = (app.media.hash.FileHasher) this.first;
                    app.channel.ResultWrapper request = (app.channel.ResultWrapper) this.second;
                    kotlin.Result result = (kotlin.Result) obj;
                    worker.f(request, result);
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every case, and rethrow throws the same throwable object, so
            // callers see its original type rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions leave invoke undeclared. The return type only
        // allows the throw rethrow(...) form, since this method never returns.
        throw (T) thrown;
    }
}
