/*
 * Immutable value type bundling a Properties, a Geometry and a bounds list, with value equality
 * over all three, a matching hash and a debug string.
 */
package app.registration;

import java.util.List;

public final class Feature2 {

    public final Properties properties;

    public final Geometry geometry;

    public final List bounds;

    public Feature2(Properties properties, Geometry bVar, List list) {

        this.properties = properties;

        this.geometry = bVar;

        this.bounds = list;

    }

    @Override

    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof Feature2) {

                Feature2 feature = (Feature2) obj;

                // Every field is dereferenced here, so equality requires non-null properties and
                // geometry on this side; the bounds comparison is element-wise and
                // order-sensitive.
                if (this.properties.equals(feature.properties)) {

                    if (this.geometry.equals(feature.geometry) && this.bounds.equals(feature.bounds)) {

                        return true;

                    }

                }

            }

            return false;

        }

        return true;

    }

    @Override

    public final int hashCode() {

        // Computed as bounds hash + 31 * (geometry hash + 31 * constant + isoCode hash); features
        // that are equal share an isoCode, so their hashes match.
        return this.bounds.hashCode() + ((this.geometry.hashCode() + (-226015254 * 31 + java.util.Objects.hashCode(this.properties.isoCode))) * 31);

    }

    @Override

    public final String toString() {

        return "Feature(type=Feature, properties=" + this.properties + ", geometry=" + this.geometry + ", bounds=" + this.bounds + ")";

    }

}
