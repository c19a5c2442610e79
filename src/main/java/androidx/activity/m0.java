/*
 * Packs several small lazy factories into one Function0: the constructor stores a kind and a
 * target, and invoke() switches on the kind to cast the target and build or fetch a value. Kinds 0
 * to 9 each have a branch, and any other value reaches the SerialDescriptorImpl branch, so a kind
 * that does not match the target's type fails with ClassCastException.
 */
package androidx.activity;

import android.app.Application;

import androidx.lifecycle.n1;

import com.ixdatra.AppDependencies;
import com.ixdatra.consent.dialog.ConsentDialog;
import com.ixdatra.consent.iab.models.TcfString;
import com.ixdatra.net.impl.NetworkInfoMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

public final class m0 implements Function0 {

    public final int a;

    public final Object b_3;

    public m0(int kind, Object target) {
        this.a = kind;
        this.b_3 = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b_3;
        switch (kind) {
            case 0:
                return new p0((s0) target);
            case 1:
                return androidx.lifecycle.u0.d((n1) target);
            case 2:
                androidx.savedstate.g_2 owner = (androidx.savedstate.g_2) target;
                // Adds an observer built from the owner to the owner's own lifecycle and returns
                // Unit, since no value is produced.
                owner.getLifecycle().a(new androidx.savedstate.b(owner));
                return Unit.INSTANCE;
            case 3:
                return AppDependencies.fromApplication((Application) target);
            case 4:
                return ConsentDialog.inflaterOf((ConsentDialog) target);
            case 5:
                return TcfString.lazyValue((TcfString) target);
            case 6:
                return NetworkInfoMonitor.activeNetworkInfoOf((NetworkInfoMonitor) target);
            case 7:
                Object[] items = (Object[]) target;
                return new androidx.core.view.v0(items);
            case 8:
                // A fresh iterator is created on each invoke, so every call starts from the first
                // element.
                return ((Iterable) target).iterator();
            case 9:
                return target;
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) target);
        }
    }
}
