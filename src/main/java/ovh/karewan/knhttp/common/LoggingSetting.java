/*
 * Immutable holder of one boolean, enabled, fixed at construction.
 */
package ovh.karewan.knhttp.common;

public final class LoggingSetting {
    public final boolean enabled;

    public LoggingSetting(boolean enabled) {
        this.enabled = enabled;
    }
}
