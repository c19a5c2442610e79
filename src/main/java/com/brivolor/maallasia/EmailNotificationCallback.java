/*
 * Sends the HTTP reply or failure for one email-notification request back to the shared
 * CardLoader. On failure, both types retry through a new BrivoLorRequestCoroutine with the saved
 * email while listener.mode is below 3, then reset mode to 0. Type 0 retries with trailing
 * argument 0, and other types with 4.
 */
package com.brivolor.maallasia;

/**
 * Handles the reply to one email-notification request. Type 0 passes the reply to a new
 * BrivoLorRequestCoroutine; other types only log it.
 */
public final class EmailNotificationCallback implements ovh.karewan.knhttp.interfaces.RequestCallback {
    public final int requestType;
    public final CardLoader listener;
    public final String email;

    public EmailNotificationCallback(CardLoader duelListener, String str, int i) {
        this.requestType = i;
        this.listener = duelListener;
        this.email = str;
    }

    @Override
    public final void n(String str) {
        switch (this.requestType) {
            case 0: {
                // The reply must be non-null; getClass throws NullPointerException before anything
                // is logged or launched.
                str.getClass();
                System.out.println("recibio str: ".concat(str));
                System.out.println("runConsultaEmailEstadoNotifica - respuesta: ".concat(str));
                this.listener.launchRequest((kotlin.jvm.functions.Function2) new BrivoLorRequestCoroutine(this.listener, str, null));
                return;
            }
            default:
                // Other types only log the reply and launch nothing; a null reply prints as "null"
                // rather than throwing.
                System.out.println("recibio str: " + str);
                System.out.println("runUpdateEmailNotifica - respuesta: " + str);
                return;
        }
    }

    @Override
    public final void p(ovh.karewan.knhttp.error.HttpException error) {
        error.getClass();
        switch (this.requestType) {
            case 0:
                System.out.println("recibio KNError err: "+error);
                // Retry up to three times before resetting the counter
                if (this.listener.mode < 3) {
                    this.listener.mode = this.listener.mode + 1;
                    this.listener.launchRequest((kotlin.jvm.functions.Function2) new BrivoLorRequestCoroutine(this.listener, this.email, null, 0));
                } else {
                    this.listener.mode = 0;
                }
                return;
            default:
                System.out.println("recibio KNError err: "+error);
                // mode is a field of the CardLoader, so failures of either type on the same
                // listener count toward one limit. Example: starting from 0, three failures raise
                // it to 3 and launch three retries, and the fourth failure resets it to 0 without
                // a retry.
                if (this.listener.mode < 3) {
                    this.listener.mode = this.listener.mode + 1;
                    this.listener.launchRequest((kotlin.jvm.functions.Function2) new BrivoLorRequestCoroutine(this.listener, this.email, null, 4));
                } else {
                    this.listener.mode = 0;
                }
                return;
        }
    }
}
