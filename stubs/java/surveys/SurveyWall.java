// Stand-in (stubs/): the survey ad SDK that the earn-coins dialog opens by a key (showpollfish). The SDK
// and its service can't be had here: no survey is ever available, so nothing is shown and no coins are paid.
package surveys;

import android.app.Activity;

public final class SurveyWall {
    private SurveyWall() {
    }

    /** Asks for a survey under the key; the stand-in has none, and says so in the log. */
    public static void show(Activity activity, String key) {
        System.out.println("SurveyWall: no survey available for " + key);
    }
}
