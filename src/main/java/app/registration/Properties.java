/*
 * Wraps one isoCode string; equality and hash depend only on it, and the string form labels it
 * iso_a2_eh.
 */
package app.registration;

public final class Properties {

    public final String isoCode;

    public Properties(String str) {
        this.isoCode = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Properties) {
                // Dereferencing isoCode means equality and hashing require a non-null code.
                if (this.isoCode.equals(((Properties) obj).isoCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isoCode.hashCode();
    }

    @Override
    public final String toString() {
        return "Properties(iso_a2_eh=" + this.isoCode + ")";
    }
}
