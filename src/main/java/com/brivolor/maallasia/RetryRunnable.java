/*
 * Runnable that resets the selection state of the BrivoLor held in a CardDatabase's duel field and
 * redraws it, while cycling extraCount between 0 and 5. Mode 0 then restarts the game loop and
 * shows card details; any other mode also resets the second selected index.
 */
package com.brivolor.maallasia;

public final class RetryRunnable implements Runnable {

    public final int mode;
    public final CardDatabase holder;

    public RetryRunnable(CardDatabase holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BrivoLor brivoLor = holder.duel;
                int cont = brivoLor.extraCount;
                // The counter wraps: values 0 to 4 step up by one, and 5 or more resets it to 0,
                // so starting from 0 successive runs give 1, 2, 3, 4, 5, 0.
                if (cont < 5) {
                    brivoLor.extraCount = cont + 1;
                    brivoLor.setSelectedIndex(0);
                    brivoLor.countJ = 0;
                    brivoLor.redibujar();
                } else {
                    brivoLor.extraCount = 0;
                    brivoLor.setSelectedIndex(0);
                    brivoLor.countJ = 0;
                    brivoLor.redibujar();
                }
                brivoLor.startGameLoop();
                brivoLor.showCardDetails();
                return;
            }
            default: {
                BrivoLor brivoLor = holder.duel;
                int cont = brivoLor.extraCount;
                if (cont < 5) {
                    brivoLor.extraCount = cont + 1;
                    brivoLor.setSelectedIndex(0);
                    brivoLor.setSelectedIndex2(0);
                    brivoLor.countJ = 0;
                    brivoLor.redibujar();
                } else {
                    brivoLor.extraCount = 0;
                    brivoLor.setSelectedIndex(0);
                    brivoLor.setSelectedIndex2(0);
                    brivoLor.countJ = 0;
                    brivoLor.redibujar();
                }
            }
        }
    }
}
