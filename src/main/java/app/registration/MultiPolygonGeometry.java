/*
 * Geometry subtype holding a coordinate list, with equality and hash defined only by that list.
 */
package app.registration;

import java.util.ArrayList;

public final class MultiPolygonGeometry extends Geometry {

    public final ArrayList coordinates;

    public MultiPolygonGeometry(ArrayList arrayList) {

        // The list is stored as given, so later changes to it also change equals and hashCode
        // results.
        this.coordinates = arrayList;

    }

    @Override

    public final boolean equals(Object obj) {

        if (this != obj) {

            // The exact-type check means a PolygonGeometry with identical coordinates is never
            // equal to this one.
            if (obj instanceof MultiPolygonGeometry) {

                MultiPolygonGeometry multiPolygonGeometry = (MultiPolygonGeometry) obj;

                if (this.coordinates.equals(multiPolygonGeometry.coordinates)) {

                    return true;

                }

            }

            return false;

        }

        return true;

    }

    @Override

    public final int hashCode() {

        return this.coordinates.hashCode();

    }

    @Override

    public final String toString() {

        return "MultiPolygonGeometry(coordinates=" + this.coordinates + ")";

    }

}
