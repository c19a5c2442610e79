/*
 * Provides one shared collector that reports StartResult.STARTED as soon as it is collected and
 * does nothing on stop.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.startup.BaseCollector;
import app.startup.StartResult;

public final class SharingStartedPolicy extends BaseCollector {
    public static final SharingStartedPolicy instance = new SharingStartedPolicy();

    @Override
    public final Object collect(Continuation continuation) {
        // Returns the result directly rather than a suspension marker, so callers resume at once.
        return StartResult.STARTED;
    }

    @Override
    public final Object onStop(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
