/*
 * Turns a Boolean permission result into a call on ContextOperation. The permission is chosen by
 * kind: 0 means ACCESS_FINE_LOCATION, and any other value means READ_PHONE_STATE. A false result
 * forwards nothing, and Unit is returned either way.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards a granted permission result to the callback as the matching permission type. */
public final class PermissionResultAdapter implements Function1 {

  public final int kind;
  public final com.ixdatra.managers.ContextOperation callback;

  public PermissionResultAdapter(
          final com.ixdatra.managers.ContextOperation callback,
      final int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke(final Object p0) {
    final int _kind = this.kind;
    final Unit unit = Unit.INSTANCE;
    final com.ixdatra.managers.ContextOperation _callback = this.callback;
    // The argument must be a Boolean: null fails to unbox with NullPointerException, and any other
    // type fails with ClassCastException.
    boolean granted = (boolean) p0;
    switch (_kind) {
      case 0:
        if (granted) _callback.invoke(PermissionType.ACCESS_FINE_LOCATION, Boolean.TRUE);
        return unit;
      default:
        if (granted) _callback.invoke(PermissionType.READ_PHONE_STATE, Boolean.TRUE);
        return unit;
    }
  }
}
