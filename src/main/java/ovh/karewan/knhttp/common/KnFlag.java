package ovh.karewan.knhttp.common;

/**
 * Holds one boolean, fixed at construction.
 */
public final class KnFlag {
    public final boolean enabled;

    public KnFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
