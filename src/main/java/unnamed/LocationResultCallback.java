/*
 * A Play services location callback whose result handler does nothing with what it receives.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback extends LocationCallback {
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // Location results are ignored.
    }
}
