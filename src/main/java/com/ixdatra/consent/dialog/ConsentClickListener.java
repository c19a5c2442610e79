package com.ixdatra.consent.dialog;

import android.view.View;

/**
 * Click listener for the consent dialog buttons; forwards to the
 * ConsentDialog handler selected by {@link #kind}.
 */
public final class ConsentClickListener implements View.OnClickListener {

    public final int kind;
    public final ConsentDialog target;

    public ConsentClickListener(final ConsentDialog target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Only kind 0 accepts; every other kind goes to the deny handler.
        switch (this.kind) {
            case 0:
                ConsentDialog.onAcceptClick(this.target, view);
                return;
            default:
                ConsentDialog.onDenyClick(this.target, view);
                return;
        }
    }
}
