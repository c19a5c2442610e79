/*
 * A deferred action on a p_2 owner: kind 0 calls p_2.f with the owner, and every other kind calls
 * invalidateOptionsMenu on it.
 */
package androidx.activity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final p_2 owner;

    public ActivityRunnable(p_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                p_2.f(this.owner);
                return;
            default:
                this.owner.invalidateOptionsMenu();
                return;
        }
    }
}
