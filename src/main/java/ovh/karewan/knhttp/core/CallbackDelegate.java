/*
 * Acts as one adapter for many unrelated callback interfaces by keeping a single target object in
 * `delegate` and having each interface method cast it to the type that method needs and forward to
 * it. The constructor that was used decides which methods can work, because a method called on a
 * delegate of the wrong type throws ClassCastException. Most methods are thin forwards, while
 * `accept`, `c`, `removeChildAt` and `o` add their own steps. `getInstance` lazily builds one
 * shared instance whose delegate is a set of thread pools.
 */
package ovh.karewan.knhttp.core;

import android.content.ClipData;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.g0;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.view.menu.z_2;
import androidx.appcompat.widget.j1;
import androidx.appcompat.widget.m;
import androidx.appcompat.widget.q;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1;
import androidx.recyclerview.widget.l0;
import androidx.recyclerview.widget.m0;

import com.obrazo.sdk.utils.location.LocationCallback;
import com.google.android.gms.ads.internal.util.client.f;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.internal.ads.a61;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.fi0;
import com.google.android.gms.internal.ads.ha;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.v71;
import com.google.android.gms.internal.ads.vm1;
import com.google.android.gms.internal.location.a0;
import com.google.android.gms.internal.location.h_2;
import com.google.android.gms.internal.location.o;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.i_2;
import com.google.android.gms.tasks.j_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.r_2;
import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.d0;

public final class CallbackDelegate implements
        j1, z_2, q, androidx.core.view.c_2, androidx.profileinstaller.c_2, k1,
        LocationCallback,
        com.google.android.datatransport.runtime.dagger.internal.b, f, ha,
        a61,
        com.google.android.gms.common.internal.d_2, com.google.android.gms.common.internal.b,
        com.google.android.gms.common.api.internal.f, e_2,
        com.google.android.gms.tasks.d_2, com.google.android.gms.tasks.f, kotlin.reflect.jvm.internal.impl.utils.a_2
{
    /**
     * Volatile, so a thread that sees a non-null value in the double-checked `getInstance` also
     * sees the delegate assigned before it.
     */
    public static volatile CallbackDelegate instance;
    /**
     * Holds whatever the constructor was given, and every interface method casts it to its own
     * expected type.
     */
    public Object delegate;
    
    public CallbackDelegate(Object delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Picks the delegate by API level: from API 30 a `z_2` built with the view, whose field `c` is
     * also set to the view; below that a `p_2` built the same way.
     */
    public CallbackDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.z_2 viewDelegate = new androidx.core.view.z_2(4, view);
            viewDelegate.c = view;
            this.delegate = viewDelegate;
        } else this.delegate = new p_2(4, view);
    }
    
    public CallbackDelegate(com.google.android.gms.common.internal.e_2 e) {
        // Fails at construction on null, instead of later inside `a(ConnectionResult)`.
        Objects.requireNonNull(e);
        this.delegate = e;
    }
    
    public CallbackDelegate(ClipData clipData, int flags) {
        this.delegate = androidx.core.graphics.e_2.m(clipData, flags);
    }
    
    public CallbackDelegate(BottomSheetBehavior<?> behavior) {
        this.delegate = behavior;
        new androidx.appcompat.graphics.drawable.f(25, this);
    }
    
    public CallbackDelegate() {
    }
    
    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static CallbackDelegate getInstance() {
        if (instance == null) {
            synchronized (CallbackDelegate.class) {
                if (instance == null) {
                    // Publish only once the thread pools are attached
                    CallbackDelegate created = new CallbackDelegate();
                    // This is a new `ThreadPools`, not `ThreadPools.getInstance()`, so it is a
                    // separate set of pools from that class's own singleton.
                    created.delegate = new ThreadPools();
                    instance = created;
                }
            }
        }
        return instance;
    }
    
    /**
     * The delegate must be a `Location`. If `service.A(...)` reports the feature, the location
     * goes out together with a callback binder that is given the completion source. Otherwise a
     * different call sends the location alone, and the source is completed with null right away.
     */
    @Override
    public void accept(Object client, Object completion) {
        o service = (o) client;
        j_2 completionSource = (j_2) completion;
        Location location = (Location) delegate;
        // Throws NullPointerException before `service` is dereferenced.
        Objects.requireNonNull(service);
        if (service.A(com.google.android.gms.location.i_2.d)) {
            a0 locationService = (a0) service.m();
            h_2 callback = new h_2(null, completionSource);
            Parcel parcel = locationService.i0();
            com.google.android.gms.internal.location.c_2.b(parcel, location);
            parcel.writeStrongBinder(callback);
            locationService.D0(parcel, 85);
            return;
        }
        a0 fallbackService = (a0) service.m();
        Parcel parcel2 = fallbackService.i0();
        com.google.android.gms.internal.location.c_2.b(parcel2, location);
        fallbackService.D0(parcel2, 13);
        completionSource.a(null);
    }
    
    @Override
    public void h0(int cause) {
        ((com.google.android.gms.common.api.i_2) delegate).h0(cause);
    }
    
    @Override
    public void i0() {
        ((com.google.android.gms.common.api.i_2) delegate).i0();
    }
    
    /**
     * On success, `k` is called on the client with null and the client's `l()`. On failure, the
     * result goes to the listener in `p` only if one is set, and nothing else happens when there
     * is none.
     */
    @Override
    public void a(ConnectionResult connectionResult) {
        com.google.android.gms.common.internal.e_2 client = (com.google.android.gms.common.internal.e_2) delegate;
        if (connectionResult.isSuccess()) {
            client.k(null, client.l());
            return;
        }
        com.google.android.gms.common.internal.c_2 failureListener = client.p;
        if (failureListener != null) failureListener.m0(connectionResult);
    }
    
    @Override
    public void d(Object t) {
        ((com.google.android.gms.tasks.g_2) delegate).b();
    }
    
    /**
     * Nothing is done when `task.g()` is true. Otherwise the task's exception, required to be
     * non-null, fails the completion source.
     */
    @Override
    public void K(i_2 task) {
        if (!task.g()) {
            j_2 completionSource = (j_2) delegate;
            Exception exception = task.d();
            Objects.requireNonNull(exception);
            completionSource.b(exception);
        }
    }
    
    @Override
    public void E(Throwable th) {
        c70 listener = (c70) delegate;
        String message = th.getMessage();
        // Posting inside the listener's monitor keeps this message from interleaving with other
        // callers that lock the same listener.
        synchronized (listener) {
            listener.D1(new v71(message, 6));
        }
    }
    
    @Override
    public void t(Object o) {
        vm1 listener = (c70) delegate;
        com.google.android.gms.ads.nonagon.signalgeneration.r_2 signal = (com.google.android.gms.ads.nonagon.signalgeneration.r_2) o;
        synchronized (listener) {
            listener.D1(new fi0(20, signal));
        }
    }
    
    /**
     * Reads the package name from the provided Context. A null name goes to `ThrowHelper.r` with
     * the provider error message.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((javax.inject.a_2) delegate).get()).getPackageName();
        if (packageName != null) return packageName;
        okio.ThrowHelper.r("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
    
    @Override
    public void f(int code, Object o) {
        // For codes 6, 7 and 8 the payload must be a Throwable, or the cast throws
        // ClassCastException. Every code is then set as the receiver's result code.
        if (code == 6 || code == 7 || code == 8) o = (Throwable) o;
        ((ProfileInstallReceiver) delegate).setResultCode(code);
    }
    
    @Override
    public void i(Object o) {
        ((com.google.android.gms.location.b) o).onLocationResult((LocationResult) delegate);
    }
    
    @Override
    public void e(ia listener) {
        ((nv) delegate).b(listener);
    }
    
    /**
     * Each type in the collection contributes at most one entry: its classifier's `a()`, but only
     * when that is a `d0`. That entry is run through `mapper.f`, and the unmapped value is kept if
     * `f` returns null. For example, three types where one has a null classifier yield a list of
     * two.
     */
    @Override
    public Iterable<d0> c(Object o) {
        r_2 mapper = (r_2) delegate;
        Collection types = ((d0) o).j().b();
        // Throws NullPointerException right away if the collection is null.
        types.getClass();
        Iterable iterable = types;
        ArrayList arrayList = new ArrayList();
        for (kotlin.reflect.jvm.internal.impl.types.a0 type : (Iterable<kotlin.reflect.jvm.internal.impl.types.a0>) iterable) {
            g_2 classifier = type.f0().a();
            g_2 original;
            if (classifier != null) original = classifier.a();
            else original = null;
            d0 found = null;
            if (original instanceof d0) found = (d0) original;
            d0 result = null;
            if (found != null) {
                result = mapper.f(found);
                if (result == null) result = found;
            }
            if (result != null) arrayList.add(result);
        }
        return arrayList;
    }
    
    @Override
    public void j(int flags) {
        androidx.core.graphics.e_2.y((ContentInfo.Builder) delegate, flags);
    }
    
    @Override
    public void g(Uri linkUri) {
        androidx.core.graphics.e_2.z((ContentInfo.Builder) delegate, linkUri);
    }
    
    @Override
    public void setExtras(Bundle extras) {
        androidx.core.graphics.e_2.A((ContentInfo.Builder) delegate, extras);
    }
    
    @Override
    public androidx.core.view.f build() {
        return new androidx.core.view.f(new androidx.webkit.internal.h_2(((ContentInfo.Builder) delegate).build()));
    }
    
    /**
     * Returns false for the owner's own item `c`, and also when no callback is set. In every other
     * case the owner's callback decides.
     */
    @Override
    public boolean v(n_2 item) {
        m owner = (m) delegate;
        if (item != owner.c) {
            ((g0) item).A.getClass();
            z_2 callback = owner.e;
            if (callback != null) return callback.v(item);
        }
        return false;
    }
    
    @Override
    public void b(n_2 menu, boolean closing) {
        // A `g0` menu first has `c(false)` applied on its `z.k()`, and then the close is forwarded
        // to the owner's callback, if there is one.
        if (menu instanceof g0) {
            ((g0) menu).z.k().c(false);
        }
        z_2 callback = ((m) delegate).e;
        if (callback != null) callback.b(menu, closing);
    }
    
    @Override
    public int k() {
        return ((l0) delegate).E();
    }
    
    @Override
    public int p() {
        l0 layoutManager = (l0) delegate;
        // For example, `n` = 1080 and `F()` = 48 give 1032.
        return layoutManager.n - layoutManager.F();
    }
    
    /**
     * Moves the left edge outward past the inset `b.left` and the left margin. For example, left
     * 100, inset 8 and margin 16 give 76.
     */
    @Override
    public int h(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (m0) view.getLayoutParams();
        return view.getLeft() - ((m0) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }
    
    @Override
    public int u(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (m0) view.getLayoutParams();
        // Mirrors `h` on the right: for example, right 500, inset 8 and margin 16 give 524.
        return view.getRight() + ((m0) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }
    
    /**
     * Does nothing when the native ad has no `b_3`. A RemoteException from `n2` is caught, and
     * only `j_2.e()` is called.
     */
    public void notifyNativeAd() {
        rm nativeAd = ((com.google.android.gms.ads.nativead.e_2) delegate).b_3;
        if (nativeAd == null) return;
        try {
            nativeAd.n2(null);
        } catch (RemoteException e) {
            com.google.android.gms.ads.internal.util.client.j_2.e();
        }
    }
    
    /**
     * When a child exists at the index, `H` is applied to it and its animation is cleared before
     * removal. `removeViewAt` runs even when `getChildAt` returned null.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerView.H(childAt);
            androidx.recyclerview.widget.d0 adapterHelper = recyclerView.k;
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
    
    @Override
    public View s(int index) {
        return ((l0) delegate).u(index);
    }
    
    /**
     * Writes a `params` object in which the delegate bytes appear inline as Base64 (flag 0) when
     * there are fewer than 10000 of them. Otherwise the MD5 of that Base64 string is written as
     * `bodydigest`, and only if it is non-null. `bodylength` always holds the raw byte count, so
     * 12000 bytes give a digest and a length of 12000.
     */
    @Override
    public void o(JsonWriter jsonWriter) throws IOException {
        Object t = com.google.android.gms.ads.internal.util.client.g_2.b;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) delegate;
        int length = body.length;
        String str = Base64.encodeToString(body, 0b0);
        if (length < 0b10011100010000) {
            jsonWriter.name("body").value(str);
        } else {
            String md5 = com.google.android.gms.ads.internal.util.client.e_2.d(str, "MD5");
            if (md5 != null) jsonWriter.name("bodydigest").value(md5);
        }
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }
}
