/*
 * Every static method ends in a throw. Messages are built as a prefix followed by the values in
 * order. As an instance, apply maps a list through WorkSpec.WORK_INFO_MAPPER, and a calls one
 * method on its first argument, chosen by the mode fixed in the constructor. rethrowUnchecked lets
 * two of the helpers raise checked exceptions without declaring them.
 */
package compat.system;

import android.os.RemoteException;

import androidx.arch.core.util.Function;
import androidx.fragment.app.b1;
import androidx.fragment.app.t_2;
import androidx.transition.k_2;
import androidx.transition.l_2;
import androidx.transition.m;
import androidx.work.impl.model.WorkSpec;

import com.alibaba.fastjson.d_2;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Helpers that build a message and throw immediately; the instance dispatches a transition
 * callback by mode and maps a work spec list.
 */
public final class ExceptionThrowers implements l_2, Function {

  @Override
  public Object apply(Object p_2) {
    // The argument is cast to List, so any other type fails with ClassCastException before the
    // mapper runs.
    return WorkSpec.WORK_INFO_MAPPER.apply((List) p_2);
  }

  public final int mode;
  public ExceptionThrowers(int x) {
    this.mode = x;
  }
  @Override
  public void a(k_2 backward, m forward) {
    // Modes 16 to 18 pass forward to c, e or f; mode 19 calls a() and ignores forward; any other
    // mode, such as 0 or 20, calls g().
    switch (mode) {
      case 16:
        backward.c(forward);
        return;
      case 17:
        backward.e(forward);
        return;
      case 18:
        backward.f(forward);
        return;
      case 19:
        backward.a();
        return;
      default:
        backward.g();
        return;
    }
  }
  public static void throwClassCast() {
    throw new ClassCastException();
  }

  public static void throwFragmentException(final Object id, final Object tag) {
    throw new b1("Fragment " + id + tag);
  }

  public static void throwIllegalStateWithCause(final Object k, final Object v, final Object extra, final Throwable cause) {
    // The leading empty string makes all three values concatenate as text, with a null shown as
    // null: k "a", v 1 and extra null give "a1null".
    throw new IllegalStateException("" + k + v + extra, cause);
  }

  /**
   * The value comes first in the parameters but last in the message: v 5 and k "id=" give "id=5".
   * A null k makes the StringBuilder constructor throw NullPointerException instead.
   */
  public static void throwRuntimeWithPrefix(final Object v, final String k) {
    throw new RuntimeException(new StringBuilder(k).append(v).toString());
  }

  public static void throwIllegalArgument(final String message) {
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalStateWithTwo(final String k, final Object v1, final Object v2) {
    throw new IllegalStateException(new StringBuilder(k).append(v1).append(v2).toString());
  }

  public static void throwIllegalStateWithThree(final String k, final Object v1, final Object v2, final Object v3) {
    throw new IllegalStateException(new StringBuilder(k).append(v1).append(v2).append(v3).toString());
  }

  public static void throwIllegalArgumentWithFour(final String k, final Object v1, final Object v2, final Object v3, final Object v4) {
    throw new IllegalArgumentException(new StringBuilder(k).append(v1).append(v2).append(v3).append(v4).toString());
  }

  public static void throwRuntimeWithCause(final String message, final Throwable cause) {
    throw new RuntimeException(message, cause);
  }

  public static void throwIllegalStateFromBuilder(final StringBuilder sb, final Object suffix) {
    // The suffix is appended to the caller's own builder, so that builder keeps it after the
    // throw.
    sb.append(suffix);
    throw new IllegalStateException(sb.toString());
  }

  public static void throwIllegalArgumentFromBuilder(final StringBuilder sb, final Object v1, final Object v2) {
    sb.append(v1);
    sb.append(v2);
    throw new IllegalArgumentException(sb.toString());
  }

  public static void throwWrapped(final Throwable cause) {
    throw new t_2(cause);
  }

  public static void throwRemoteException() {
    // RemoteException is checked, but rethrowUnchecked raises it itself. The throw keyword only
    // satisfies the compiler, so this method needs no throws clause.
    throw rethrowUnchecked(new RemoteException());
  }

  public static void throwIllegalStateWithPrefix(final Object v, final String k) {
    throw new IllegalStateException(new StringBuilder(k).append(v).toString());
  }

  public static void throwIllegalState(final String message) {
    throw new IllegalStateException(message);
  }

  public static void throwIllegalArgumentWithFormat(final String k, final Object v1, final Object v2) {
    throw new IllegalArgumentException(new StringBuilder(k).append(v1).append(v2).toString());
  }

  public static void throwJsonWithThree(final String k, final Object v1, final Object v2, final Object v3) {
    throw new d_2(new StringBuilder(k).append(v1).append(v2).append(v3).toString(), 0);
  }

  public static void throwJsonWithPrefix(final Object v, final String k) {
    throw new d_2(new StringBuilder(k).append(v).toString(), 0);
  }

  public static void throwJson(final String message) {
    throw new d_2(message, 0);
  }

  public static void throwIllegalArgumentWithPair(final String k, final Object v1, final Object v2) {
    throw new IllegalArgumentException(new StringBuilder(k).append(v1).append(v2).toString());
  }

  public static void throwSecurityException(final String message) {
    throw rethrowUnchecked(new GeneralSecurityException(message));
  }

  /** Throws a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
    // T is erased, so the cast does no runtime check and the given throwable leaves unchanged. At
    // call sites T is inferred as RuntimeException, so callers declare nothing, and the return
    // type exists only so callers can write throw.
    throw (T) t;
  }
}
