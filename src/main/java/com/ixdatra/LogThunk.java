package com.ixdatra;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a message built by IxdatraLog from the held string;
 * {@code kind} selects which IxdatraLog method builds it.
 */
public final class LogThunk implements Function0 {

    public final int kind;
    public final String message;

    public LogThunk(final String message, final int kind) {
        this.kind = kind;
        this.message = message;
    }

    /**
     * The message is built only when invoke runs. Kind 0 gives debug, 1 info, 2 error and 3 warn;
     * any other value gives verbose.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IxdatraLog.debugMessage(this.message);
            case 1:
                return IxdatraLog.infoMessage(this.message);
            case 2:
                return IxdatraLog.errorMessage(this.message);
            case 3:
                return IxdatraLog.warnMessage(this.message);
            default:
                return IxdatraLog.verboseMessage(this.message);
        }
    }
}
