/*
 * Runs one switch on messageType. Each case calls BrivoLor.getLanguage with "Español", tests the
 * result against "Español" and then "Portugues", and otherwise falls back to English. Cases 9 and
 * 10 pass the text to showToast; every other case shows it through g_2.i(...).show(). Several
 * types share wording: 0 and 2, 3 and 5, 6 and 8, 11 and 13. Type 15 also clears the stored
 * opponent id and name, and the default case does the same and zeroes flagTotal; every other type
 * changes no state.
 */
package com.brivolor.maallasia;

import com.google.android.gms.common.g_2;

/**
 * Shows one localized status message chosen by messageType. Some types also reset opponent state
 * on the listener's BrivoLor. The language is looked up on every run, not at construction.
 */
public final class DuelMessageRunnable implements Runnable {
    /**
     * Selects the case in run: values 0 to 16 have their own text, and any other value, including
     * a negative one, falls to the duel-cancelled default.
     */
    public final int messageType;
    /**
     * Only its brivoLor field is used; every message and every state change goes to that activity.
     */
    public final CardLoader listener;

    public DuelMessageRunnable(CardLoader duelListener, int i) {
        this.messageType = i;
        this.listener = duelListener;
    }

    @Override
    public final void run() {
        // brivoLor and message are only assigned and used in cases 9 and 10, which go through
        // showToast instead of g_2.i.
        BrivoLor brivoLor;
        String message;
        // getLanguage is called afresh for each comparison, so one case may call it twice. A
        // stored value that is neither "Español" nor "Portugues", such as "English", fails both
        // tests and shows the English text. Example: a Portuguese setting fails the first equals,
        // passes the second and shows the Portuguese line.
        switch (this.messageType) {
            case 0:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    // The getClass call only dereferences apiClient, so a null apiClient throws
                    // NullPointerException here before any message shows; the same check comes
                    // before every g_2.i call in this switch.
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al cambiar el Password !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao alterar senha !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error changing Password !").show();
                }
                return;
            // Type 1 is the only password-change success; types 0 and 2 show the same failure text
            // in all three languages.
            case 1:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Password cambiado Corretamente !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Senha alterada corretamente !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Password changed Successfully !").show();
                }
                return;
            case 2:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al cambiar el Password !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao alterar senha !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error changing Password !").show();
                }
                return;
            // Types 3 and 5 share the account-creation failure text, and type 4 between them is
            // the success.
            case 3:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al Crear Cuenta !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao criar conta !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error Creating Account !").show();
                }
                return;
            case 4:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Cuenta Creada Corretamente !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Conta criada corretamente !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Account Created Successfully !").show();
                }
                return;
            case 5:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al Crear Cuenta !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao criar conta !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error Creating Account !").show();
                }
                return;
            // Types 6 and 8 show the same login-failure text; the English wording keeps only the
            // request to check account and password, while the Spanish and Portuguese texts also
            // say the login failed.
            case 6:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al iniciar Sesion, verifique sus datos(Cuenta y/o Contraseña)  !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao fazer login, verifique seus dados (Conta e/ou Senha)  !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Verify your data (Account and/or Password) !").show();
                }
                return;
            // Type 7 is the one login-success message.
            case 7:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Sesion iniciada Corretamente !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Sessão iniciada corretamente !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Session started successfully !").show();
                }
                return;
            case 8:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al iniciar Sesion, verifique sus datos(Cuenta y/o Contraseña)  !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao fazer login, verifique seus dados (Conta e/ou Senha)  !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Verify your data (Account and/or Password) !").show();
                }
                return;
            // Cases 9 and 10 hand the chosen text to BrivoLor.showToast rather than calling g_2.i
            // with it.
            case 9:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    brivoLor = this.listener.brivoLor;
                    message = "No tiene usuarios activos...";
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    brivoLor = this.listener.brivoLor;
                    message = "Não possui usuários ativos...";
                } else {
                    brivoLor = this.listener.brivoLor;
                    message = "Does not have active users...";
                }
                // showToast receives text that is already chosen, so the language choice stays in
                // this class and only the display is left to BrivoLor.
                brivoLor.showToast(message);
                return;
            case 10:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    brivoLor = this.listener.brivoLor;
                    message = "No tiene Chats nuevos, se carga lista de todos los usuarios ...";
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    brivoLor = this.listener.brivoLor;
                    message = "Não possui novos Chats, é carregada uma lista de todos os usuários...";
                } else {
                    brivoLor = this.listener.brivoLor;
                    message = "It does not have new Chats, a list of all users is loaded...";
                }
                brivoLor.showToast(message);
                return;
            // Types 11 and 13 share the password-reset failure text; type 12 is the success.
            case 11:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al reseterar el Password !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao redefinir a senha !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error resetting Password !").show();
                }
                return;
            case 12:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    // The \n sequences break the message into three lines, the last naming the
                    // subject line of the email that was sent.
                    g_2.i(this.listener.brivoLor, "Password Reseteado Correctamente, \n se le a enviado un mail con la info, \n el asunto del mail es 'Reseteo Password BrivoLor' !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Redefinição de senha corretamente,\n Um e-mail foi enviado para você com as informações,\n O assunto do e-mail é 'Restaurar senha BrivoLor' !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Password Reset Correctly, \n you have been sent an email with the info, \n the subject of the email is 'Reset Password BrivoLor' !").show();
                }
                return;
            case 13:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error al reseterar el Password !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Erro ao redefinir a senha !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Error resetting Password !").show();
                }
                return;
            // Type 14 only reports that a duel request went out and, unlike type 15, leaves the
            // opponent fields as they are.
            case 14:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "El Duelo fue solicitado ! Espera la respuesta del oponente...").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "O Duelo foi solicitado ! Espere pela resposta do oponente...").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "The Duel was requested! Wait for the opponent's response...").show();
                }
                return;
            case 15:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "El Duelo no pudo solicitarse, intenta de nuevo !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Não foi possível solicitar o duelo, tente novamente !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "The Duel could not be requested, try again !").show();
                }
                // The opponent id and name are cleared after the failure message is shown, so a
                // later message that reads nameOpponent finds an empty string; flagTotal is not
                // touched on this path.
                this.listener.brivoLor.idOpponent = "";
                this.listener.brivoLor.nameOpponent = "";
                return;
            // Type 16 reports server maintenance and leaves every BrivoLor field unchanged.
            case 16:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Servidor en Mantenimiento ! Juego online no disponible ahora !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Servidor em manutenção ! Jogo online não disponível agora !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "Server under Maintenance! Online game not available now!").show();
                }
                return;
            // Reached by every value outside 0 to 16. It reads nameOpponent into the text before
            // the fields below clear it.
            default:
                if (this.listener.brivoLor.getLanguage("Español").equals("Español")) {
                    this.listener.brivoLor.apiClient.getClass();
                    // Example: with nameOpponent set to "Rook", the Spanish text reads "El Duelo
                    // fue cancelado por Rook !"; an empty name gives "El Duelo fue cancelado por
                    // !".
                    g_2.i(this.listener.brivoLor, "El Duelo fue cancelado por " + this.listener.brivoLor.nameOpponent + " !").show();
                } else if (this.listener.brivoLor.getLanguage("Español").equals("Portugues")) {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "O duelo foi cancelado por " + this.listener.brivoLor.nameOpponent + " !").show();
                } else {
                    this.listener.brivoLor.apiClient.getClass();
                    g_2.i(this.listener.brivoLor, "The Duel was canceled by " + this.listener.brivoLor.nameOpponent + " !").show();
                }
                // The clearing comes after the message is built, so the message still names the
                // opponent; flagTotal is zeroed only on this path.
                this.listener.brivoLor.idOpponent = "";
                this.listener.brivoLor.nameOpponent = "";
                this.listener.brivoLor.flagTotal = 0;
                return;
        }
    }
}
