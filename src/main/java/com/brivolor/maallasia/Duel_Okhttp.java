/*
 * Sends HTTP requests with OkHttp for the shared duel object and writes the server's plain-text
 * replies back into duel's fields, saving them with duel.grabar and showing localized dialogs
 * through duel.runOnUiThread. Only agregarpeticionv blocks. Every other method enqueues its call
 * and handles the reply on an OkHttp callback thread. The GET methods that retry after a network
 * failure all share the reintentar counter, so attempts made by one method count against another.
 * Flags on duel (reenviar1, esperd) act as busy markers: while one is 1, a second send or poll is
 * skipped until something resets it to 0.
 */
package com.brivolor.maallasia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements FOkhttp through agregarpeticionv and agregarpeticionvEN; the other methods are
 * package-private and take the URL or the form from their caller.
 */
public class Duel_Okhttp implements FOkhttp{

    /**
     * Retry count shared by every retrying callback in this class. A failure with the count below
     * 3 raises it and re-sends; the next failure at 3 resets it to 0 and stops. Example: from 0,
     * failures take it to 1, 2 and 3 with a re-send each time, and a fourth failure resets it, so
     * there are four attempts in all. No onResponse touches it, so a later failure starts from
     * whatever count is left.
     */
    int reintentar = 0;

    /**
     * Owner of every field read to build URLs and every field the callbacks overwrite. Callbacks
     * reach it from OkHttp's background thread, so dialogs are always posted with
     * duel.runOnUiThread.
     */
    BrivoLor duel;

    public Duel_Okhttp(BrivoLor duel) {

        this.duel = duel;

    }

    /**
     * Blocking GET: execute() runs the request on the calling thread and string() reads the whole
     * body. Any exception, including a failed connection or a missing body, is printed and turned
     * into an empty string. The method is declared to throw IOException but in practice returns ""
     * instead, so callers cannot tell an empty reply from an error.
     */
    String run(String url) throws IOException {

        // A new client is built on each call here and in every method below; no client is kept
        // between calls.
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder();

        builder.url(url);

        Request request = builder.build();

        try {
            return client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the request or the body read threw.
        return "";
    }



    /**
     * Synchronous wrapper over run. The caller waits for the whole reply and gets either the body
     * or an empty string. The catch only matters if run itself throws, which its own catch-all
     * prevents.
     */
    @Override
    public String agregarpeticionv(final String url) {

        String str = "";
        try {
            str = run(url);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Polls the subscription status at url and maps the reply onto duel's premium state. "0"
     * clears modeMP with no dialog. "paused" or "cancelled" clear it and show a notice only while
     * setdiasp is 1. "authorized" sets it and shows a notice only while setdiasp is 0. setdiasp
     * therefore records which notice was last shown, so repeated polls with the same answer stay
     * silent.
     */
    void runConsultaSuscripcionMP(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        // enqueue returns at once. onFailure and onResponse later run on an OkHttp worker thread,
        // not on the caller's thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Retry rule described on reintentar. The counter is shared, so failures of other
                // methods may already have used up some of these retries.
                if (reintentar < 3) {
                    reintentar++;
                    try {
                        // duel.retardot(4000) is called on the callback thread before the same url
                        // is enqueued again as a new call.
                        duel.retardot(4000);
                        runConsultaSuscripcionMP(url);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    reintentar = 0;
                }
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The whole body is read as text. A reply other than "0", "paused", "cancelled" or
                // "authorized" changes nothing.
                String salir = response.body().string();

                System.out.println("runConsultaSuscripcionMP - respuesta: " + salir);

                // A plain "0" turns premium off and saves, but leaves setdiasp untouched and shows
                // no dialog.
                if (salir.equals("0")) {
                    duel.modeMP=false;  //elimino el premium
                    duel.grabar(0);
                }

                // Example: setdiasp 1 and reply "paused" set setdiasp to 0, clear modeMP, save
                // with grabar(0) and show the notice. A second "paused" reply finds setdiasp 0 and
                // does nothing.
                if ((salir.equals("paused") || salir.equals("cancelled")) && duel.setdiasp == 1) {

                    duel.setdiasp = 0; //establezco 0
                    duel.modeMP=false;  //elimino el premium
                    duel.grabar(0);

                    // The dialog is built on the UI thread because this callback runs on an OkHttp
                    // worker thread.
                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // smultiidioma("Español") is compared with "Español" and then
                                // "Portugues"; any other value falls through to English.
                                // Exceptions while showing the dialog are swallowed, so the state
                                // saved above stands either way.
                                if (duel.smultiidioma("Español").equals("Español")) {
                                    duel.dudial.cartelesvarios2("Tu Suscripcion Premium no esta Activa o esta vencida o en pausa !", duel).show();
                                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                    duel.dudial.cartelesvarios2("Sua assinatura Premium não está ativa, expirou ou está pausada !", duel).show();
                                } else {
                                    duel.dudial.cartelesvarios2("Your Premium Subscription is not Active or is expired or paused !", duel).show();
                                }

                            } catch (Exception e) {
                            }

                        }
                    });
                }

                // Mirror of the branch above: only the change of setdiasp from 0 to 1 saves and
                // announces premium, so repeated "authorized" replies are silent.
                if (salir.equals("authorized") && duel.setdiasp == 0) {

                    duel.setdiasp = 1;   //establezco en 1 este
                    duel.modeMP=true;  //activo el premium
                    duel.grabar(0);

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (duel.smultiidioma("Español").equals("Español")) {
                                    duel.dudial.cartelesvarios2("Eres Premium puedes jugar sin anuncios y ganar 500 Coins Diarios, ademas se desbloqueara cualquier nivel o funcion nueva disponible !", duel).show();
                                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                    duel.dudial.cartelesvarios2("Você é Premium, pode jogar sem anúncios e ganhar 500 Coins Daily, e qualquer nível ou nova função disponível também será desbloqueada. !", duel).show();
                                } else {
                                    duel.dudial.cartelesvarios2("You are Premium you can play without ads and earn 500 Daily Coins, In addition, any level or new function available will be unlocked !", duel).show();
                                }

                            } catch (Exception e) {
                            }

                        }
                    });
                }


            }

        });

    }


    /**
     * Checks whether the notification email is registered and chains a second request from the
     * callback. The exact reply "no" leads to runCrearEmailNotifica; any other reply, including an
     * empty one, leads to runUpdateEmailNotifica. Both follow-ups put duel.emailNotifica and
     * duel.notificaActivo in the query.
     */
    void runConsultaEmailEstadoNotifica(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Same retry rule as the subscription poll, on the same shared counter.
                if (reintentar < 3) {
                    reintentar++;
                    try {
                        duel.retardot(4000);
                        runConsultaEmailEstadoNotifica(url);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    reintentar = 0;
                }
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                System.out.println("runConsultaEmailEstadoNotifica - respuesta: " + salir);

                if (salir.equals("no")) {
                    try {
                        // duel.retardot(2000) runs on the callback thread before the follow-up.
                        // The follow-up's own retries use reintentar, which may already be above 0
                        // from this query's failures.
                        duel.retardot(2000);
                        runCrearEmailNotifica(ServerSettings.baseUrl() + "/Apps/BrivoLor5.php?accion=crear&email=" + duel.emailNotifica + "&notificacion=" + duel.notificaActivo);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    //actualizo
                    try {
                        duel.retardot(2000);
                        runUpdateEmailNotifica(ServerSettings.baseUrl() + "/Apps/BrivoLor5.php?accion=actualizarnotificacion&email=" + duel.emailNotifica + "&notificacion=" + duel.notificaActivo);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

        });

    }


    /**
     * Registers the email and notification flag. The reply is only printed, so duel's state stays
     * the same whatever the server answers.
     */
    void runCrearEmailNotifica(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (reintentar < 3) {
                    reintentar++;
                    try {
                        duel.retardot(4000);
                        runCrearEmailNotifica(url);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    reintentar = 0;
                }
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                System.out.println("runCrearEmailNotifica - respuesta: " + salir);


            }

        });

    }


    /**
     * Updates the notification flag for an existing email. As with creation, the reply is only
     * printed and nothing in duel changes.
     */
    void runUpdateEmailNotifica(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (reintentar < 3) {
                    reintentar++;
                    try {
                        duel.retardot(4000);
                        runUpdateEmailNotifica(url);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                } else {
                    reintentar = 0;
                }
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                System.out.println("runUpdateEmailNotifica - respuesta: " + salir);


            }

        });

    }


    /**
     * POSTs the form to create an account. The exact reply "si" makes the account the player's
     * identity: trimmed confemail becomes both idusuario and usergoogleid, grabar is called with
     * 0, 49 and 50, and login becomes 1. Any other reply, or a network failure, clears confemail
     * and calls grabar(50). There is no retry in either case.
     */
    void runCrearcuenta(final String url, final String form) throws IOException {

        OkHttpClient client = new OkHttpClient();

        // The form string is sent as given with content type application/x-www-form-urlencoded, so
        // it must already be in name=value&name=value shape.
        Request request = new Request.Builder().url(url).post(RequestBody.create(form, MediaType.parse("application/x-www-form-urlencoded"))).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // confemail is cleared and saved before the error dialog is posted, so the dropped
                // email does not depend on the dialog being shown.
                duel.confemail = "";
                duel.grabar(50);

                duel.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (duel.smultiidioma("Español").equals("Español")) {
                            duel.dudial.cartelesvarios2("Error al Crear Cuenta !", duel).show();
                        } else if (duel.smultiidioma("Español").equals("Portugues")) {
                            duel.dudial.cartelesvarios2("Erro ao criar conta !", duel).show();
                        } else {
                            duel.dudial.cartelesvarios2("Error Creating Account !", duel).show();
                        }

                    }
                });

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String salir = response.body().string();

                System.out.println("iniciosesion respuesta: " + salir);

                // Only the exact text "si" counts as success. Surrounding whitespace or any other
                // text takes the error branch.
                if (salir.equals("si")) {

                    // signed in, the player's id is the account's (as runVarias sets it)
                    duel.idusuario = duel.confemail.trim();
                    duel.usergoogleid = duel.confemail.trim();
                    duel.grabar(0);
                    duel.grabar(49);
                    duel.grabar(50);

                    duel.login = 1;

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Cuenta Creada Corretamente !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Conta criada corretamente !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Account Created Successfully !", duel).show();
                            }
                        }
                    });

                } else {

                    duel.confemail = "";
                    duel.grabar(50);

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Error al Crear Cuenta !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Erro ao criar conta !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Error Creating Account !", duel).show();
                            }

                        }
                    });
                }

            }

        });

    }


    /**
     * Same flow as runCrearcuenta, including the fields it sets and clears, with different dialog
     * texts. "si" adopts confemail as both ids and sets login. Any other reply or a failure clears
     * confemail and calls grabar(50).
     */
    void runIniciosesion(final String url, final String form) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).post(RequestBody.create(form, MediaType.parse("application/x-www-form-urlencoded"))).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                duel.confemail = "";
                duel.grabar(50);

                duel.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (duel.smultiidioma("Español").equals("Español")) {
                            duel.dudial.cartelesvarios2("Error al iniciar Sesion, verifique sus datos(Cuenta y/o Contraseña)  !", duel).show();
                        } else if (duel.smultiidioma("Español").equals("Portugues")) {
                            duel.dudial.cartelesvarios2("Erro ao fazer login, verifique seus dados (Conta e/ou Senha)  !", duel).show();
                        } else {
                            duel.dudial.cartelesvarios2("Verify your data (Account and/or Password) !", duel).show();
                        }

                    }
                });

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String salir = response.body().string();

                System.out.println("iniciosesion respuesta: " + salir);

                if (salir.equals("si")) {

                    // signed in, the player's id is the account's (as runVarias sets it)
                    duel.idusuario = duel.confemail.trim();
                    duel.usergoogleid = duel.confemail.trim();
                    duel.grabar(0);
                    duel.grabar(49);
                    duel.grabar(50);

                    duel.login = 1;

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Sesion iniciada Corretamente !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Sessão iniciada corretamente !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Session started successfully !", duel).show();
                            }
                        }
                    });

                } else {

                    duel.confemail = "";
                    duel.grabar(50);

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Error al iniciar Sesion, verifique sus datos(Cuenta y/o Contraseña)  !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Erro ao fazer login, verifique seus dados (Conta e/ou Senha)  !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Verify your data (Account and/or Password) !", duel).show();
                            }

                        }
                    });
                }

            }

        });

    }


    /**
     * POSTs the form and only reports the outcome. "si" shows the success dialog; any other reply
     * or a failure shows the error dialog. No field of duel is read for the request or changed by
     * the reply.
     */
    void runCambiarpass(final String url, final String form) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).post(RequestBody.create(form, MediaType.parse("application/x-www-form-urlencoded"))).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                duel.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (duel.smultiidioma("Español").equals("Español")) {
                            duel.dudial.cartelesvarios2("Error al cambiar el Password !", duel).show();
                        } else if (duel.smultiidioma("Español").equals("Portugues")) {
                            duel.dudial.cartelesvarios2("Erro ao alterar senha !", duel).show();
                        } else {
                            duel.dudial.cartelesvarios2("Error changing Password !", duel).show();
                        }

                    }
                });

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String salir = response.body().string();

                System.out.println("iniciosesion respuesta: " + salir);

                if (salir.equals("si")) {

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Password cambiado Corretamente !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Senha alterada corretamente !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Password changed Successfully !", duel).show();
                            }
                        }
                    });

                } else {

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Error al cambiar el Password !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Erro ao alterar senha !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Error changing Password !", duel).show();
                            }

                        }
                    });
                }

            }

        });

    }


    /**
     * GET counterpart of runCambiarpass with reset wording. Only the dialog depends on the reply,
     * and a failure is shown as an error without retry.
     */
    void runResetpass(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                duel.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (duel.smultiidioma("Español").equals("Español")) {
                            duel.dudial.cartelesvarios2("Error al reseterar el Password !", duel).show();
                        } else if (duel.smultiidioma("Español").equals("Portugues")) {
                            duel.dudial.cartelesvarios2("Erro ao redefinir a senha !", duel).show();
                        } else {
                            duel.dudial.cartelesvarios2("Error resetting Password !", duel).show();
                        }

                    }
                });

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String salir = response.body().string();

                System.out.println("iniciosesion respuesta: " + salir);

                if (salir.equals("si")) {

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Password Reseteado Corretamente, \n se le a enviado un mail con la info, \n el asunto del mail es 'Resteo Password BrivoLor' !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Redefinição de senha corretamente,\n Um e-mail foi enviado para você com as informações,\n O assunto do e-mail é 'Restaurar senha BrivoLor' !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Password Reset Correctly, \n you have been sent an email with the info, \n the subject of the email is 'Reset Password BrivoLor' !", duel).show();
                            }

                        }
                    });

                } else {

                    duel.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (duel.smultiidioma("Español").equals("Español")) {
                                duel.dudial.cartelesvarios2("Error al reseterar el Password !", duel).show();
                            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                                duel.dudial.cartelesvarios2("Erro ao redefinir a senha !", duel).show();
                            } else {
                                duel.dudial.cartelesvarios2("Error resetting Password !", duel).show();
                            }

                        }
                    });
                }

            }

        });

    }


    /**
     * Sends the joined pending messages. On "si" it blanks msgred[0..contador] and calls
     * duel.ordenamsj(). contador is the last filled index found by agregarpeticionvEN, so the
     * blanking covers every slot that went into the message. Example: slots 0 and 3 filled give
     * contador 3, and indices 0 through 3 are blanked. Coming from agregarpeticionvEN, contador is
     * always 0–19, so the guard passes.
     */
    void runEN(final int contador, final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // No retry here. Resetting reenviar1 lets the next agregarpeticionvEN call try the
                // send again.
                duel.reenviar1 = 0;

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                if (salir.equals("si")) {
                    if (contador < 20) {
                        for (int i = 0; i <= contador; i++) {
                            duel.msgred[i] = "";
                        }
                        duel.ordenamsj();

                        duel.reenviar1 = 0;
                    }
                } else {
                    // A reply other than "si" leaves msgred as it was, so the same messages are
                    // joined and sent on the next attempt.
                    duel.reenviar1 = 0;
                }

            }

        });

    }


    /**
     * Joins the non-empty entries of duel.msgred with "_" and sends them through runEN, using
     * reenviar1 as a lock. The lock is set to 1 here. It returns to 0 here when nothing is
     * pending, or in runEN's callback. While it is 1, further calls of this method send nothing.
     */
    @Override
    public void agregarpeticionvEN() {

        if (duel.reenviar1 == 0) {
            duel.reenviar1 = 1;
            //comprobar si hay algo que reenviar
            String queEN = "";
            // Starts at 20 and ends as the index of the last non-empty slot. runEN receives it as
            // the highest index to blank.
            int salir = 20;

            // The loop visits indices 0 to 19. The break at i > 18 fires only after index 19 is
            // handled, so it stops where the bound would.
            for (int i = 0; i < 20; i++) {
                if (!duel.msgred[i].equals("")) {
                    // Slot 0 starts the string, and each later slot is prefixed with "_" even when
                    // slot 0 was empty. Example: msgred[0]="", msgred[2]="b", msgred[5]="c" give
                    // "_b_c" and salir 5.
                    if(i==0){
                        queEN = duel.msgred[i];
                    }

                    if (i >= 1 && i <= 19) {
                        queEN = queEN + "_" + duel.msgred[i];
                        System.out.println("prepara otros: "+queEN);
                    }
                    salir = i;
                }
                if (i > 18) {
                    break; //salgo
                }

            }

            if (queEN != null) {
                // An empty result means no slot was filled. The lock is released without any
                // request.
                if (!queEN.equals("")) {
                    //envio los mensajes pendientes

                    try {
                        // Only usuario is URL-encoded, with UTF-8. idusuario, idusuario2 and the
                        // joined messages are appended as they are.
                        String url = ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=en&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&idusuario2=" + duel.idusuario2 + "&mensaje=" + queEN;
                        runEN(salir, url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    duel.reenviar1 = 0;
                }

            } else {
                duel.reenviar1 = 0;
            }

        }

    }


    /**
     * Polls for up to five incoming messages, guarded by duel.esperd so that only one poll from
     * this method is outstanding. The reply is split on "/" into slots 0–4 of msgonl, msgn is
     * zeroed, and grabar is called with 24–28. Then each non-empty slot goes to procesarminterno
     * with its index, is blanked and saved again. esperd returns to 0 when the callback ends,
     * whether the request failed or succeeded.
     */
    void runRecibir(final String url) throws IOException {

        if (duel.esperd == 0) {
            duel.esperd = 1;

            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder().url(url).build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                    duel.esperd = 0;

                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String salir = response.body().string();

                    System.out.println("recibio todos: " + salir);

                    if (salir != null && !salir.equals("")) {

                        // Five slots padded with "" so that a reply with fewer parts still fills
                        // all five msgonl entries; parts after the fifth are dropped. Example:
                        // "a/b" gives {a, b, "", "", ""}. split also drops trailing empty parts,
                        // so "a//" gives just {a}.
                        String ss[] = new String[5];

                        //limpio
                        for (int i = 0; i < 5; i++) {
                            ss[i] = "";
                        }

                        String[] separated = salir.split("/");

                        for (int i = 0; i < separated.length && i < 5; i++) {
                            ss[i] = separated[i];
                        }

                        // All five raw messages are stored and saved before any is processed. Each
                        // slot is cleared and saved again only after its own processing call
                        // returns.
                        duel.msgonl[0] = ss[0];
                        duel.msgonl[1] = ss[1];
                        duel.msgonl[2] = ss[2];
                        duel.msgonl[3] = ss[3];
                        duel.msgonl[4] = ss[4];

                        duel.msgn[0]=0;
                        duel.msgn[1]=0;
                        duel.msgn[2]=0;
                        duel.msgn[3]=0;
                        duel.msgn[4]=0;

                        duel.grabar(24);
                        duel.grabar(25);
                        duel.grabar(26);
                        duel.grabar(27);
                        duel.grabar(28);

                        if (!ss[0].equals("")) {
                            System.out.println("recibio 1: " + ss[0]);

                            // Slots are processed in order 0 to 4. The index is passed along so
                            // procesarminterno knows which slot the text came from.
                            duel.procesarminterno(ss[0], 0);
                            duel.msgonl[0] = "";

                            duel.grabar(24);
                        }

                        if (!ss[1].equals("")) {
                            System.out.println("recibio 2: " + ss[1]);
                            duel.procesarminterno(ss[1], 1);
                            duel.msgonl[1] = "";

                            duel.grabar(25);
                        }

                        if (!ss[2].equals("")) {
                            System.out.println("recibio 3: " + ss[2]);

                            duel.procesarminterno(ss[2], 2);
                            duel.msgonl[2] = "";
                            duel.grabar(26);

                        }

                        if (!ss[3].equals("")) {
                            System.out.println("recibio 4: " + ss[3]);

                            duel.procesarminterno(ss[3], 3);
                            duel.msgonl[3] = "";
                            duel.grabar(27);

                        }

                        if (!ss[4].equals("")) {
                            System.out.println("recibio 5: " + ss[4]);

                            duel.procesarminterno(ss[4], 4);
                            duel.msgonl[4] = "";
                            duel.grabar(28);

                        }

                    }

                    // Placed outside the non-empty check, so an empty reply also frees the next
                    // poll.
                    duel.esperd = 0;

                }

            });

        }


    }


    /**
     * Accepts a duel when the reply equals duel.idusuario2. All twenty msgred slots are blanked,
     * mppt and oppt are set to -1, duel.enviaracepta() is called and subsel becomes 1. Any other
     * reply, or a failure, changes nothing and is not retried.
     */
    void runDRecibir(final String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                // The null and empty checks come first, so an empty idusuario2 can never match.
                if (salir != null && !salir.equals("") && salir.equals(duel.idusuario2)) {

                    try {

                        //borrar todos los mensajes
                        for (int i = 0; i < 20; i++) {
                            duel.msgred[i] = "";
                        }

                        duel.mppt = -1;
                        duel.oppt = -1;
                        // Exceptions from the acceptance steps are swallowed. Steps already done,
                        // such as the cleared messages, stay done.
                        duel.enviaracepta(); //acepto duelo
                        duel.subsel = 1;

                    } catch (Exception e) {
                    }

                }

            }

        });


    }


    /**
     * Fetches one of two lists chosen by accion: "lista" fills duel.onlinever and "drecibirs"
     * fills duel.onlinerec. The reply holds records separated by "_sep/_", each a pair separated
     * by "_sep__" that goes to columns 0 and 1 of row i. Example: "ana_sep__7_sep/_bo_sep__9"
     * gives rows {ana, 7} and {bo, 9}. Rows beyond the reply keep their earlier values.
     */
    void runListas(final String accion, final String filtro) throws IOException {

        String url = "";

        // For "lista", a non-empty filtro adds a UTF-8-encoded filtro parameter. inicia is sent in
        // both cases.
        if (accion.equals("lista") && !"".equals(filtro)) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&inicia=" + duel.inicia + "&filtro=" + java.net.URLEncoder.encode(filtro, "UTF-8");
        } else if (accion.equals("lista")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&inicia=" + duel.inicia;
        }

        if (accion.equals("drecibirs") && filtro != "") {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&filtro=" + java.net.URLEncoder.encode(filtro, "UTF-8");
        } else if (accion.equals("drecibirs")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario;
        }

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // Retries pass 3000 to duel.retardot and call the method again with the same
                // accion and filtro. The URL is rebuilt from duel's current fields on each
                // attempt.
                if (reintentar < 3) {

                    reintentar++;

                    if (accion.equals("lista")) {
                        try {
                            duel.retardot(3000);
                            runListas("lista", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (accion.equals("drecibirs")) {
                        try {
                            duel.retardot(3000);
                            runListas("drecibirs", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }


                } else {
                    reintentar = 0;
                }

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                if (accion.equals("lista") && salir != null && !salir.equals("")) {

                    String ss[] = salir.split("_sep/_");

                    for (int i = 0; i < ss.length; i++) {

                        // Each record must contain "_sep__". Otherwise indexOf returns -1 and
                        // substring(0, -1) throws. The + 6 skips the six characters of the
                        // separator itself.
                        duel.onlinever[i][0] = ss[i].substring(0, ss[i].indexOf("_sep__"));
                        duel.onlinever[i][1] = ss[i].substring(ss[i].indexOf("_sep__") + 6, ss[i].length());

                    }

                }


                if (accion.equals("drecibirs") && salir != null && !salir.equals("")) {

                    String ss[] = salir.split("_sep/_");

                    for (int i = 0; i < ss.length; i++) {

                        duel.onlinerec[i][0] = ss[i].substring(0, ss[i].indexOf("_sep__"));
                        duel.onlinerec[i][1] = ss[i].substring(ss[i].indexOf("_sep__") + 6, ss[i].length());

                    }

                }


            }

        });

    }


    /**
     * Sends one of five queries chosen by accion and reacts to some replies. "sest" with filtro
     * "1" and reply "si" calls duel.getContenidoHTML("sfec", "1", 2). "clista" parses the reply
     * into duel.total. "duelo" with filtro "1" clears the opponent unless the reply is "si".
     * "gusuario" takes the reply as the player name. "susuario" only sends.
     */
    void runVarias(final String accion, final String filtro) throws IOException {

        String url = "";

        //con sesion iniciada el id del usuario es el de la cuenta
        if (!duel.usergoogleid.equals("")) {
            // Runs before the URL is built, so every query here, and each retry, carries the
            // account id whenever usergoogleid is set.
            duel.usuarioOnline = duel.usuario;
            duel.idusuario = duel.usergoogleid;
            duel.grabar(0);
        }

        if (accion.equals("sest")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&estado=" + filtro;
        }

        if (accion.equals("clista")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario;
        }

        if (accion.equals("duelo")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor2.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario + "&idusuario2=" + duel.idusuario2;
        }

        if (accion.equals("gusuario")) {
            // Identifies the player by usergoogleid alone, with no usuario parameter, since the
            // name is what this query returns.
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&idusuario=" + duel.usergoogleid;
        }

        if (accion.equals("susuario")) {
            url = ServerSettings.baseUrl() + "/Apps/BrivoLor1.php?accion=" + accion + "&usuario=" + java.net.URLEncoder.encode(duel.usuario, "UTF-8") + "&idusuario=" + duel.idusuario;
        }

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // Same shared retry rule, with 3000 passed to retardot. A retry runs the whole
                // method again, including the id step and grabar(0).
                if (reintentar < 3) {

                    reintentar++;

                    if (accion.equals("sest")) {
                        try {
                            duel.retardot(3000);
                            runVarias("sest", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (accion.equals("clista")) {
                        try {
                            duel.retardot(3000);
                            runVarias("clista", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (accion.equals("duelo")) {
                        try {
                            duel.retardot(3000);
                            runVarias("duelo", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }


                    if (accion.equals("gusuario")) {
                        try {
                            duel.retardot(3000);
                            runVarias("gusuario", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }


                    if (accion.equals("susuario")) {
                        try {
                            duel.retardot(3000);
                            runVarias("susuario", filtro);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                } else {
                    reintentar = 0;
                }

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String salir = response.body().string();

                // Only the call made with filtro "1" acts on the reply, and only an exact "si"
                // triggers the follow-up.
                if (accion.equals("sest") && filtro.equals("1") && salir != null && salir != "") {
                    if (salir.equals("si")) {
                        duel.getContenidoHTML("sfec", "1", 2);
                    }
                }

                if (accion.equals("clista") && salir != null && !salir.equals("")) {
                    // The reply must be a plain integer, since parseInt throws on any other text.
                    duel.total = Integer.parseInt(salir);
                }

                // With filtro "1", any reply other than "si", including an empty one, drops
                // usuario2 and idusuario2.
                if (accion.equals("duelo") && filtro.equals("1")) {
                    if (!salir.equals("si")) {
                        //limpio el contrincante
                        duel.usuario2 = "";
                        duel.idusuario2 = "";
                    }
                }

                if (accion.equals("gusuario") && salir != null && !salir.equals("")) {
                    // The trimmed reply becomes both usuario and usuarioOnline before grabar(0)
                    // saves it.
                    duel.usuario = salir.trim();
                    duel.usuarioOnline = duel.usuario;
                    duel.grabar(0);
                }

            }

        });

    }


}
