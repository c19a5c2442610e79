/*
 * Immutable value pairing two int positions, before and after, with equality, hashing and text all
 * derived from both fields.
 */
package nl.adaptivity.xmlutil.serialization.structure;

public final class XmlOrderConstraint {

    public static final XmlOrderConstraintCompanion Companion = new XmlOrderConstraintCompanion();

    public final int before;
    public final int after;

    public XmlOrderConstraint(int before, int after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof XmlOrderConstraint)) {
            return false;
        }
        XmlOrderConstraint xmlOrderConstraint = (XmlOrderConstraint) other;
        // Both fields must match; a constraint and its reverse are not equal.
        if (this.before != xmlOrderConstraint.before) {
            return false;
        } else if (this.after != xmlOrderConstraint.after) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: before=2, after=5 gives 2*31+5 = 67, while before=5, after=2 gives 157, so the
        // order of the fields changes the hash.
        return (this.before * 31) + this.after;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("XmlOrderConstraint(before=").append(this.before).append(", after=").append(this.after).append(')').toString();
    }
}
