/*
 * Runnable whose mode chooses the task: mode 0 may show a short localized diamond-reward toast,
 * and every other mode makes BrivoLor's lay3 view visible.
 */
package com.brivolor.maallasia;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

public final class RewardToastRunnable implements Runnable {
    public final int mode;
    public final BrivoLor brivoLor;

    public RewardToastRunnable(int mode, BrivoLor brivoLor) {
        this.mode = mode;
        this.brivoLor = brivoLor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The conditions come from the BrivoLor behind getDuelFragment6(), not from brivoLor
                // itself. The toast appears only when bestScore is 1 and either actionCount2 is 7
                // or cursor is 4.
                BrivoLor owner = brivoLor.getDuelFragment6().duel;
                if (owner.bestScore == 1 && (owner.actionCount2 == 7 || owner.cursor == 4)) {
                    // getLanguage is called with "Español" as its argument for each comparison;
                    // the text is Spanish for "Español", Portuguese for "Portugues", and English
                    // for any other value.
                    if (owner.getLanguage("Español").equals("Español")) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(owner, "Ganaste tus 2 Diamantes !", 0).show();
                    } else if (owner.getLanguage("Español").equals("Portugues")) {
                        Toast.makeText(owner, "Você ganhou suas 2 Diamantes  !", 0).show();
                    } else {
                        Toast.makeText(owner, "You earned your 2 Diamonds !", 0).show();
                    }
                }
                return;
            }
            case 1: {
                View view = brivoLor.lay3;
                // Throws NullPointerException before setVisibility when lay3 is null; visibility 0
                // is View.VISIBLE.
                Objects.requireNonNull(view);
                view.setVisibility(0);
                return;
            }
            // Mode 2 and all higher modes do exactly what mode 1 does.
            case 2: {
                View view = brivoLor.lay3;
                Objects.requireNonNull(view);
                view.setVisibility(0);
                return;
            }
            default: {
                View view = brivoLor.lay3;
                Objects.requireNonNull(view);
                view.setVisibility(0);
                return;
            }
        }
    }
}
