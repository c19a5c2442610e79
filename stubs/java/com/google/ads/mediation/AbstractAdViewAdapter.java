// Stand-in (stubs/): the ads SDK's mediation adapter base; the game only names its type.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
