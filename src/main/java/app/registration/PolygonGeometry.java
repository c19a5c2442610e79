/*
 * Geometry subtype holding a single coordinate list, with equality, hash and string form all taken
 * from that list.
 */
package app.registration;

import java.util.ArrayList;

public final class PolygonGeometry extends Geometry {

    public final ArrayList coordinates;

    public PolygonGeometry(ArrayList arrayList) {

        // The caller's list is kept by reference, so mutating it afterwards alters equality and
        // hashing.
        this.coordinates = arrayList;

    }

    @Override

    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof PolygonGeometry) {

                PolygonGeometry polygonGeometry = (PolygonGeometry) obj;

                if (this.coordinates.equals(polygonGeometry.coordinates)) {

                    return true;

                }

            }

            return false;

        }

        return true;

    }

    @Override

    public final int hashCode() {

        // Delegating to the list hash keeps equal polygons hashing alike.
        return this.coordinates.hashCode();

    }

    @Override

    public final String toString() {

        return "PolygonGeometry(coordinates=" + this.coordinates + ")";

    }

}
