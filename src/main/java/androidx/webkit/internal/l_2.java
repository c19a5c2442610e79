/*
 * Holds one shared WebViewProviderFactory that is built once, when the class is first initialized.
 * A local variable lets each catch branch choose its own value before the single write to the
 * final field.
 */
package androidx.webkit.internal;

import androidx.appcompat.view.menu.p_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import kotlin.reflect.jvm.internal.w1;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.b;

public abstract class l_2 {
    public static final WebViewProviderFactory a;

    static {
        WebViewProviderFactory provider;
        try {
            // The handler from a_2.u() and b.k together produce the boundary interface that p_2
            // wraps.
            InvocationHandler createHandler = _COROUTINE.a_2.u();
            provider = new p_2(9, (WebViewProviderFactoryBoundaryInterface) b.k(WebViewProviderFactoryBoundaryInterface.class, createHandler));
        } catch (ClassNotFoundException e) {
            // The WebView glue is missing, so fall back to a stub provider.
            provider = new d_2();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // On reflection failures the exception goes to w1.p; if that returns, a stays null, so
            // readers must allow for null.
            w1.p(e);
            provider = null;
        }
        a = provider;
    }
}
