package ovh.karewan.knhttp.common;

/**
 * Holds one boolean, fixed at construction.
 */
public final class d_2 {
    public final boolean enabled;

    public d_2(boolean enabled) {
        this.enabled = enabled;
    }
}
