/*
 * Invocation handler that forwards each proxy call to the held h_2. It reloads the called method's
 * declaring type through h_2's class loader, finds a method with the same name and parameter types
 * there, and invokes it on the delegate with the original arguments.
 */
package org.chromium.support_lib_boundary.util;

import androidx.webkit.internal.h_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class a_2 implements InvocationHandler {
    public final h_2 a;

    public a_2(h_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        h_2 delegate = a;
        ClassLoader classLoader = h_2.class.getClassLoader();
        try {
            // The second argument is true, so the declaring type is initialized when it is first
            // loaded.
            Class<?> declaredClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            return declaredClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the delegate's own exception, so the proxy caller sees the original
            // throwable and not the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures, such as no matching method on the reloaded type, surface
            // as an unchecked exception that names the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
