/*
 * Value type for a typed list of features, with equality, hash and string form built from the type
 * string and the feature list.
 */
package app.registration;

import java.util.ArrayList;

public final class FeatureCollection {

    public final String type;

    public final ArrayList features;

    public FeatureCollection(String str, ArrayList arrayList) {

        this.type = str;

        this.features = arrayList;

    }

    @Override

    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof FeatureCollection) {

                FeatureCollection featureCollection = (FeatureCollection) obj;

                // ArrayList equality is ordered, so the same features in a different order make
                // two collections unequal.
                if (this.type.equals(featureCollection.type)) {

                    return this.features.equals(featureCollection.features);

                }

            }

            return false;

        }

        return true;

    }

    @Override

    public final int hashCode() {

        // Standard 31-multiplier combination, for example type hash 2 and features hash 5 give 2 *
        // 31 + 5 = 67.
        return this.features.hashCode() + (this.type.hashCode() * 31);

    }

    @Override

    public final String toString() {

        return "FeatureCollection(type=" + this.type + ", features=" + this.features + ")";

    }

}
