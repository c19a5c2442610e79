/*
 * Builds the app's pop-up dialogs. Each method inflates a layout, picks Spanish, Portuguese or
 * English text from the string smultiidioma("Español") returns, and wires the buttons. It then
 * returns the dialog without showing it, so the caller must call show(). The buttons do their work
 * by writing fields of the BrivoLor passed in and calling its methods, such as grabar with a
 * numeric code, cargarp, mostrarp and the duokhttp requests. Several dialogs open others through
 * duel.dudial or directly, so the deck, sign-in and password dialogs chain into one another. Click
 * listeners run on the main thread; only the online path in dialdSalir sends and waits on a
 * background thread, then posts its state reset back.
 */
package com.brivolor.maallasia;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps no fields of its own. Every method reads and writes only the BrivoLor it is given, and
 * each call builds a fresh dialog with fresh listeners, so one instance can serve any caller.
 */
public class DuelDialogos implements FDuelDialogos {

    /**
     * Builds the location-permission prompt. The first button asks for coarse location and closes;
     * the second only closes. The dialog keeps the default cancelable setting, so back also closes
     * it without any request.
     */
    Dialog dialpermisoubicacion(BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        // Inflated with a null parent and handed to setView. The same two-button layout serves all
        // four yes/no prompts at the top of this class, so its ids button1, button2 and textView
        // must stay in that layout.
        View vi = inflater.inflate(R.layout.cartelesvarios_2_opciones, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);

// Only a "Portugues" result is tested here, so any other language, Spanish included, gets English.
// The Spanish wording is built separately by dialpermisoubicaciones.
if(duel.smultiidioma("Español").equals("Portugues"))
{
  texto.setText("Você deseja conceder permissões para acessar sua localização neste aplicativo? \n Essas permissões são importantes para receber anúncios de seu interesse e melhorar o BrivoLor!");
  button.setText("Dê permissão ao aplicativo");
button2.setText("Não");

}
else
{
        texto.setText("Do you want to give permissions to access your location to this App? \n These permissions are important to receive advertisements of your interest and improve BrivoLor !");
        button.setText("Give permission to App");
button2.setText("No");
}
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runtime permission requests exist from API 23 (M) on. Below that the request is
                // skipped and the dialog just closes, since such grants are made at install time
                // on those versions.
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.M) {

                    // The answer comes back to the activity's permission-result callback tagged
                    // with duel.REQUEST_CODE, so that handler must test the same code to see this
                    // result.
                    ActivityCompat.requestPermissions(duel, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, duel.REQUEST_CODE);

                }
                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * Spanish twin of dialpermisoubicacion: same layout, same request and dismiss behaviour, with
     * fixed Spanish text and no language test. A change to the request has to be made in both
     * methods.
     */
    Dialog dialpermisoubicaciones(BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios_2_opciones, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);

        texto.setText("Quieres dar los permisos para acceder a tu ubicacion a esta App ? \n Estos permisos son importantes para recibir anuncios de tu interes y mejorar BrivoLor !");
        button.setText("Dar permiso a App");
        button2.setText("No");
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.M) {

                    ActivityCompat.requestPermissions(duel, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, duel.REQUEST_CODE);

                }
                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * Asks whether to rate the app. The first button opens the store listing for this package and
     * closes; the second only closes. Portuguese is the only language tested, so every other
     * result, Spanish included, gets English; dialcalificares holds the Spanish text.
     */
    Dialog dialcalificar(BrivoLor duel, Activity acti) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        final Activity activity = acti;
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios_2_opciones, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if(duel.smultiidioma("Español").equals("Portugues"))
        {
          texto.setText("Deseja avaliar este aplicativo com estrelas e, opcionalmente, escrever um comentário?");
          button.setText("Avaliar app");
          button2.setText("Não");
        }
        else
        {
        texto.setText("Do you want to rate this App with stars and \n optionally write a comment ?");
        button.setText("Rate App");
        button2.setText("No");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.brivolor.maallasia"));
                // setPackage pins the ACTION_VIEW intent to the Play Store app
                // (com.android.vending), so the listing opens in the store itself rather than in
                // whatever app would otherwise handle the link.
                intent1.setPackage("com.android.vending");
                activity.startActivity(intent1);

                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * Spanish twin of dialcalificar with the identical store intent; keep the two in step when the
     * listing target changes.
     */
    Dialog dialcalificares(BrivoLor duel, Activity acti) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        final Activity activity = acti;
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios_2_opciones, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);

        texto.setText("Quieres calificar esta App con estrellas y \n opcionalmente escribir un comentario ?");
        button.setText("Calificar App");
        button2.setText("No");
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.brivolor.maallasia"));
                intent1.setPackage("com.android.vending");
                activity.startActivity(intent1);

                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }




    /**
     * Builds the game-mode chooser. The listener variables do not follow the view ids: button2 is
     * R.id.button3 (selecion 2), button3 is R.id.button4 (selecion 7, modtor 1), button4 is
     * R.id.button5 (selecion 8, modsup 1), button5 is R.id.button7 (online 1), and button6 is
     * R.id.button6 (close). Every listener ends by dismissing the chooser, whichever branch ran.
     */
    AlertDialog crearDduelo(BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.crearduelo, null);
        optionDialog.setView(vi);
        Button button2 = (Button) vi.findViewById(R.id.button3);
        Button button3 = (Button) vi.findViewById(R.id.button4);
        Button button4 = (Button) vi.findViewById(R.id.button5);
        Button button5 = (Button) vi.findViewById(R.id.button7);
        Button button6 = (Button) vi.findViewById(R.id.button6);

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // contab counts the ways to play: Wi-Fi, mobile data and setdiasp == 1 each add
                // one, and any one is enough. Example: no network with setdiasp 1 gives contab 1,
                // so the mode still starts, as the message about playing offline with a
                // subscription says.
                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }
                if (duel.setdiasp == 1) {
                    contab = contab + 1;
                }
                if (contab > 0) {
                    // The mode is set before armarniveles runs. Then the per-duel fields are
                    // zeroed and mppt/oppt set to -1, so values from an earlier duel or online
                    // session are not left in place for this one.
                    duel.selecion = 2;
                    duel.armarniveles();
                    duel.l = 0;
                    duel.subsel = 0;
                    duel.dred = 0;
                    duel.bth = 0;
                    duel.online = 0;
                    duel.mppt = -1;
                    duel.oppt = -1;
                    duel.modtor = 0;
                    duel.modsup = 0;
                    // Order here is fields first, then grabar(22), then cargarp, so grabar(22)
                    // already sees the new selecion and mode flags.
                    duel.grabar(22);

                    duel.cargarp();

                } else if (contab == 0) {
                    // contab is never negative, so the else branch is exactly the no-network,
                    // setdiasp-not-1 case. Spanish and Portuguese are matched by name and every
                    // other result falls to English; the same three-way choice repeats in each
                    // mode below.
                    if (duel.smultiidioma("Español").equals("Español")) {

                        duel.dudial.cartelesvarios2("Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", duel).show();

                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        duel.dudial.cartelesvarios2("Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", duel).show();
                    } else {

                        duel.dudial.cartelesvarios2("Must have internet connection to play or a subscription to play offline", duel).show();
                    }
                }

                optionDialog.dismiss();
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }
                if (duel.setdiasp == 1) {
                    contab = contab + 1;
                }
                if (contab > 0) {
                    // Same start as the first mode, but with modtor 1 and the three tor slots
                    // zeroed. dialdSalir reads modtor and these slots later to decide what
                    // quitting does.
                    duel.selecion = 7;
                    duel.armarniveles();
                    duel.l = 0;
                    duel.subsel = 0;
                    duel.dred = 0;
                    duel.bth = 0;
                    duel.online = 0;
                    duel.mppt = -1;
                    duel.oppt = -1;
                    duel.modtor = 1;
                    duel.modsup = 0;
                    duel.tor1 = 0;
                    duel.tor2 = 0;
                    duel.tor3 = 0;
                    // tordeck adds up nd over every index whose totipos2 entry is not "Fusion".
                    // Example: nd {3, 2, 1} with totipos2 {"Normal", "Fusion", "Magic"} gives 3 +
                    // 1 = 4. The loop bound comes from nd.length, so totipos2 must be at least
                    // that long.
                    int contapaso = 0;
                    for (int i = 0; i <= duel.nd.length - 1; i = i + 1) {
                        if (!duel.totipos2[i].equals("Fusion")) {
                            contapaso = contapaso + duel.nd[i];
                        }
                    }
                    duel.tordeck = contapaso;
                    duel.grabar(22);

                    duel.cargarp();

                } else if (contab == 0) {
                    if (duel.smultiidioma("Español").equals("Español")) {

                        duel.dudial.cartelesvarios2("Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", duel).show();

                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        duel.dudial.cartelesvarios2("Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", duel).show();
                    } else {

                        duel.dudial.cartelesvarios2("Must have internet connection to play or a subscription to play offline", duel).show();
                    }
                }

                optionDialog.dismiss();
            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }
                if (duel.setdiasp == 1) {
                    contab = contab + 1;
                }
                if (contab > 0) {
                    // This mode does not call armarniveles. If cwins is above 0, it calls
                    // recuperar(51) instead of resetting lp2. Otherwise lp2 becomes 8000 when
                    // mododeduelo() returns 0 and 2000 for any other value, and cwins is set to 0.
                    duel.selecion = 8;
                    duel.l = 0;
                    duel.subsel = 0;
                    duel.dred = 0;
                    duel.bth = 0;
                    duel.online = 0;
                    duel.mppt = -1;
                    duel.oppt = -1;
                    if (duel.cwins > 0) {
                        duel.recuperar(51);
                    } else {
                        if (duel.mododeduelo() == 0) {
                            duel.lp2 = 8000;
                        } else {
                            duel.lp2 = 2000;
                        }
                        duel.cwins = 0;
                    }
                    duel.modtor = 0;
                    duel.modsup = 1;
                    // nivel al azar; los indices 15, 17, 19 y 21 pasan al anterior
                    int randomNum = (int) (Math.random() * ((22 - 0)));
                    // Worked example: Math.random() returning 0.70 gives 15.4, cast to 15, then
                    // moved to 14. Each odd index from 15 up lands on the even one below it, so
                    // 14, 16, 18 and 20 are each twice as likely as any index from 0 to 13, and 21
                    // is never kept.
                    if (randomNum == 15 || randomNum == 17 || randomNum == 19 || randomNum == 21) {
                        randomNum = randomNum - 1;
                    }
                    duel.l2 = randomNum;
                    // grabar(0) and then grabar(22) run only after l2, modsup, modtor and lp2 or
                    // cwins are all set.
                    duel.grabar(0);
                    duel.grabar(22);

                } else if (contab == 0) {
                    if (duel.smultiidioma("Español").equals("Español")) {

                        duel.dudial.cartelesvarios2("Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", duel).show();

                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        duel.dudial.cartelesvarios2("Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", duel).show();
                    } else {

                        duel.dudial.cartelesvarios2("Must have internet connection to play or a subscription to play offline", duel).show();
                    }
                }

                optionDialog.dismiss();
            }
        });


        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears every online buffer before any check: both 50-row, two-column tables
                // onlinever and onlinerec, msgred (20 slots), msgeven and msgnoeven (30 each), and
                // acumeven and acumnoeven (10 each). A new session therefore starts from empty
                // strings rather than old traffic.
                for (int i = 0; i <= 49; i = i + 1) {
                    duel.onlinever[i][0] = "";
                    duel.onlinever[i][1] = "";
                }
                for (int i = 0; i <= 49; i = i + 1) {
                    duel.onlinerec[i][0] = "";
                    duel.onlinerec[i][1] = "";
                }
                for (int i = 0; i < 20; i = i + 1) {
                    duel.msgred[i] = "";
                }
                for (int i = 0; i < 30; i = i + 1) {
                    duel.msgeven[i] = "";
                }
                for (int i = 0; i < 30; i = i + 1) {
                    duel.msgnoeven[i] = "";
                }
                for (int i = 0; i < 10; i = i + 1) {
                    duel.acumeven[i] = "";
                    duel.acumnoeven[i] = "";
                }

                // online 1 and the emptied usuario2 are saved with grabar(0) before the connection
                // is known, so they stay set even when a later branch only shows a message.
                duel.online = 1;
                duel.mppt = -1;
                duel.oppt = -1;
                duel.usuario2 = "";
                duel.grabar(0);
                // Unlike the other modes, setdiasp does not count here: this mode needs Wi-Fi or
                // mobile data.
                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }

                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }

                // With usuario empty and a connection, this branch wins whatever publiparam is. It
                // sets ooo to 9 and calls retardot(2000) first, then the block below asks for a
                // name through ingresarnombre when usergoogleid is set, or opens dialSignIn when
                // it is not.
                if (duel.usuario.equals("") && contab > 0) {

                    duel.ooo = 9;
                    duel.retardot(2000);

                }
                // The same test repeats so that the name-or-sign-in choice comes after ooo and
                // retardot. Because the else-if chain hangs off this test, the branches below run
                // only when usuario is set or there is no connection.
                if (duel.usuario.equals("") && contab > 0) {

                    if (!duel.usergoogleid.equals("")) {

                        duel.ingresarnombre();
                    } else {
                        duel.dudial.dialSignIn(duel).show();
                    }

                } else if (!duel.usergoogleid.equals("") && contab > 0 && duel.publiparam == 0) {
                    // Lobby entry needs usuario, usergoogleid, a connection and publiparam 0. The
                    // onlinever/onlinerec tables are cleared a second time, dred is set to 1, and
                    // subsel, l and l2 are zeroed before grabar(0).
                    for (int i = 0; i <= 49; i = i + 1) {
                        duel.onlinever[i][0] = "";
                        duel.onlinever[i][1] = "";
                        duel.onlinerec[i][0] = "";
                        duel.onlinerec[i][1] = "";
                    }
                    duel.dred = 1;
                    duel.subsel = 0;
                    duel.l = 0;
                    duel.l2 = 0;
                    duel.grabar(0);
                    duel.inicia = 0;
                    // Five msgonl text slots and five msgn counters are emptied. grabar(24)
                    // through grabar(28) follow, then acumumsj and acumumsjc are emptied with
                    // grabar(31) and grabar(32) after each.
                    duel.msgonl[0] = "";
                    duel.msgonl[1] = "";
                    duel.msgonl[2] = "";
                    duel.msgonl[3] = "";
                    duel.msgonl[4] = "";
                    duel.msgn[0] = 0;
                    duel.msgn[1] = 0;
                    duel.msgn[2] = 0;
                    duel.msgn[3] = 0;
                    duel.msgn[4] = 0;
                    duel.grabar(24);
                    duel.grabar(25);
                    duel.grabar(26);
                    duel.grabar(27);
                    duel.grabar(28);
                    duel.acumumsj = "";
                    duel.grabar(31);
                    duel.acumumsjc = "";
                    duel.grabar(32);
                    // ooo 2, online 1 and selecion 3 are set and saved by grabar(0) before the
                    // server call and cargarp, so both already see the lobby state.
                    duel.ooo = 2;
                    duel.online = 1;
                    duel.selecion = 3;
                    duel.actusa = 0;
                    duel.grabar(0);
                    // online in the lobby, as leaving it sends 0 (Duel_Timer)
                    duel.getContenidoHTML("sest", "1", 0);

                    duel.cargarp();
                } else if (contab > 0 && duel.publiparam == 0) {
                    // Connected and with publiparam 0 but no usergoogleid: sign-in is required
                    // first, and a set usuario does not bypass it.
                    duel.dudial.dialSignIn(duel).show();


                } else if (duel.publiparam == 1) {
                    // publiparam 1 shows the update prompt instead of the lobby. It is reached
                    // offline as well, because this test comes before the contab == 0 one. Any
                    // exception while building the prompt is swallowed, and the chooser still
                    // closes.
                    try {
                        if (duel.smultiidioma("Español").equals("Español")) {
                            duel.dudial.cartelactualizar("Hay una nueva version de BrivoLor, debe actualizar BrivoLor para jugar modo Online !!!", duel, duel).show();
                        } else if (duel.smultiidioma("Español").equals("Portugues")) {
                            duel.dudial.cartelactualizar("Existe uma nova versão do BrivoLor, você deve atualizar o BrivoLor para jogar no modo Online !!!", duel, duel).show();
                        } else {
                            duel.dudial.cartelactualizar("There is a new version of BrivoLor, you must update BrivoLor to play Onlien mode!!!", duel, duel).show();
                        }
                    } catch (Exception ex) {
                    }
                } else if (contab == 0) {

                    // Reached only with no network and publiparam not 1. Worked case: usuario
                    // empty, no Wi-Fi or mobile, publiparam 0. The first test fails on contab, the
                    // next two need contab > 0, and publiparam is not 1, so this message shows.
                    if (duel.smultiidioma("Español").equals("Español")) {

                        duel.dudial.cartelesvarios2("Debe tener conexion a internet para jugar modo Online", duel).show();

                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        duel.dudial.cartelesvarios2("Você deve ter uma conexão com a internet para jogar no modo Online", duel).show();
                    } else {

                        duel.dudial.cartelesvarios2("Must have internet connection to play Online Mode", duel).show();
                    }

                }
                optionDialog.dismiss();
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Builds the help menu. Variable names again differ from ids: button6 is R.id.button5
     * (cartelVersion(1)), button2 is R.id.button3 (local page in the web view), button3 and
     * button4 are R.id.button4 and R.id.button7 (external pages), and button5 is R.id.button6
     * (close).
     */
    AlertDialog dialayuda(BrivoLor duel, Activity acti) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        final Activity activity = acti;
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.ayuda, null);
        optionDialog.setView(vi);
        Button button6 = (Button) vi.findViewById(R.id.button5);
        Button button2 = (Button) vi.findViewById(R.id.button3);
        Button button3 = (Button) vi.findViewById(R.id.button4);
        Button button4 = (Button) vi.findViewById(R.id.button7);
        Button button5 = (Button) vi.findViewById(R.id.button6);

        button6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.cartelVersion(1);
                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // agregarwebview is called before loadUrl on duel.webview. Only Spanish gets the
                // -es asset; Portuguese and every other result load the -en page. tipourl 0 and
                // webactivo 1 are set in both cases and saved with grabar(0).
                duel.agregarwebview();
                if (duel.smultiidioma("Español").equals("Español")) {
                    duel.tipourl = 0;
                    duel.webview.loadUrl("file:///android_asset/postn2-es.html");
                    duel.ocultar(0, "web");
                    duel.webactivo = 1;
                    duel.grabar(0);
                } else {
                    duel.tipourl = 0;
                    duel.webview.loadUrl("file:///android_asset/postn2-en.html");
                    duel.ocultar(0, "web");
                    duel.webactivo = 1;
                    duel.grabar(0);
                }

                optionDialog.dismiss();
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A plain ACTION_VIEW with no package, so Android picks any app that handles the
                // link. The two external buttons differ only in the page fragment they open.
                Uri uri = Uri.parse("https://duelsite.example/Apps_BrivoLor.html#three");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);

                optionDialog.dismiss();
            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Uri uri = Uri.parse("https://duelsite.example/Apps_BrivoLor.html#five");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);

                optionDialog.dismiss();
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * Non-cancelable notice with caller-supplied text. Its one button requests five permissions at
     * once: fine and coarse location, accounts, contacts and phone state. The answers arrive in
     * the activity's permission-result callback under request code 100. ActivityCompat handles
     * older API levels itself, so no SDK test guards this call.
     */
    public AlertDialog cartelesvarios4(String mensaje, final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        // With setCancelable(false), back and outside taps do nothing, so the button is the only
        // way to close the dialog and the request always follows.
        optionDialog.setCancelable(false);
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        texto.setText(mensaje);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(duel, permissions, 100);
                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }


    /**
     * Non-cancelable daily-reward notice. setdiasp chooses both the label (500 or 60) and the
     * amount credited. It is read once when labelling and again at click time, so the two agree
     * unless setdiasp changes while the dialog is open.
     */
    public AlertDialog cartelesvarios3(String mensaje, final BrivoLor duel, Activity acti) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        optionDialog.setCancelable(false);
        final Activity activity = acti;
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        texto.setText(mensaje);
        if (duel.setdiasp == 1) {
            if (duel.smultiidioma("Español").equals("Español")) {
                button.setText("Recibir 500 Coins");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                button.setText("Receba 500 Coins");
            } else {
                button.setText("Receive 500 Coins");
            }

        } else {
            if (duel.smultiidioma("Español").equals("Español")) {
                button.setText("Recibir 60 Coins");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {
                button.setText("Receba 60 Coins");
            } else {
                button.setText("Receive 60 Coins");
            }

        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (duel.setdiasp == 1) {

                    duel.cantcoins = duel.cantcoins + 500;
                } else {
                    duel.cantcoins = duel.cantcoins + 60;
                }

                // tot2coins is recomputed from tapcoins plus the new cantcoins. Example: setdiasp
                // 0, cantcoins 100 and tapcoins 40 give cantcoins 160 and tot2coins 200; with
                // setdiasp 1 the same start gives 600 and 640.
                duel.tot2coins = duel.tapcoins + duel.cantcoins;
                duel.grabar(0);

                // Clicks run on the main thread, where runOnUiThread executes its action at once.
                // So msgcoinsdiarios runs after grabar(0) and before mostrarp.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        duel.msgcoinsdiarios();
                    }
                });

                duel.mostrarp();
                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * General non-cancelable message box, used throughout this class with caller-supplied text.
     * Besides closing, its button acts only when selecion is 4: it calls esquemabotones,
     * ocultar(0, ...) on "sele4" and "detallecarta", then funmen.
     */
    public AlertDialog cartelesvarios2(String mensaje, final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        optionDialog.setCancelable(false);
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        texto.setText(mensaje);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (duel.selecion == 4) {
                    duel.esquemabotones();
                    duel.ocultar(0, "sele4");
                    duel.ocultar(0, "detallecarta");
                    duel.funmen();
                }
                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }

    /**
     * Plain non-cancelable message whose button only closes it. Unlike cartelesvarios2, it never
     * touches the duel screen, whatever selecion is.
     */
    public AlertDialog cartepollfish(String mensaje, final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        optionDialog.setCancelable(false);
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        texto.setText(mensaje);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }


    /**
     * Update prompt. It labels the button by language and opens the store listing for this
     * package. No package is pinned on the intent, unlike dialcalificar, so any app that handles
     * the link may open it. The dialog keeps the default cancelable setting.
     */
    public AlertDialog cartelactualizar(String mensaje, final BrivoLor duel, Activity acti) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        final Activity activity = acti;
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cartelesvarios, null);
        optionDialog.setView(vi);
        Button button = (Button) vi.findViewById(R.id.button1);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        texto.setText(mensaje);
        if (duel.smultiidioma("Español").equals("Español")) {
            button.setText("Actualizar App");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {
            button.setText("Atualizar aplicativo");
        } else {
            button.setText("Update App");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brivolor.maallasia");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);

                optionDialog.dismiss();
            }
        });


        return optionDialog;
    }


    /**
     * Deck menu. button2 (R.id.button1) opens dialguardardeck, button3 (R.id.button2) opens
     * dialcargardeck, and button4 (R.id.button3) opens dialnombredeck. Each opens its next dialog
     * through duel.dudial and then closes this one.
     */
    public AlertDialog dialguaradarcargardeck(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.guardar_cargar, null);
        optionDialog.setView(vi);
        Button button2 = (Button) vi.findViewById(R.id.button1);
        Button button3 = (Button) vi.findViewById(R.id.button2);
        Button button4 = (Button) vi.findViewById(R.id.button3);
        if (duel.smultiidioma("Español").equals("Español")) {

            button4.setText("Dar nombre a Deck");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {
            button4.setText("Dê um nome ao Deck");

        } else {
            button4.setText("Give Deck Name");
        }
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.dudial.dialguardardeck(duel).show();

                optionDialog.dismiss();
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.dudial.dialcargardeck(duel).show();

                optionDialog.dismiss();
            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.dudial.dialnombredeck(duel).show();

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }

    /**
     * Three-slot save picker: button k calls guardardeck(k - 1) and closes. mydecks needs at least
     * three entries with non-null nombre values for the labels below.
     */
    public AlertDialog dialguardardeck(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.decks, null);
        optionDialog.setView(vi);
        Button button2 = (Button) vi.findViewById(R.id.button1);
        Button button3 = (Button) vi.findViewById(R.id.button2);
        Button button4 = (Button) vi.findViewById(R.id.button3);


        // Slot labels: a stored name of "Unnamed" or "Sin nombre" shows as "Deck N", and anything
        // else shows as stored. Example: mydecks[1].nombre "Sin nombre" labels the middle button
        // "Deck 2"; an empty name matches neither, so the label is empty.
        button2.setText(((duel.mydecks[0].nombre.equals("Unnamed") || duel.mydecks[0].nombre.equals("Sin nombre")) ? "Deck 1" : duel.mydecks[0].nombre));
        button3.setText(((duel.mydecks[1].nombre.equals("Unnamed") || duel.mydecks[1].nombre.equals("Sin nombre")) ? "Deck 2" : duel.mydecks[1].nombre));
        button4.setText(((duel.mydecks[2].nombre.equals("Unnamed") || duel.mydecks[2].nombre.equals("Sin nombre")) ? "Deck 3" : duel.mydecks[2].nombre));
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.guardardeck(0);
                optionDialog.dismiss();
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.guardardeck(1);
                optionDialog.dismiss();
            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.guardardeck(2);
                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Load counterpart of dialguardardeck with the same labelling rule: button k calls
     * cargardeck(k - 1) and closes.
     */
    public AlertDialog dialcargardeck(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.decks, null);
        optionDialog.setView(vi);
        Button button2 = (Button) vi.findViewById(R.id.button1);
        Button button3 = (Button) vi.findViewById(R.id.button2);
        Button button4 = (Button) vi.findViewById(R.id.button3);
        button2.setText(((duel.mydecks[0].nombre.equals("Unnamed") || duel.mydecks[0].nombre.equals("Sin nombre")) ? "Deck 1" : duel.mydecks[0].nombre));
        button3.setText(((duel.mydecks[1].nombre.equals("Unnamed") || duel.mydecks[1].nombre.equals("Sin nombre")) ? "Deck 2" : duel.mydecks[1].nombre));
        button4.setText(((duel.mydecks[2].nombre.equals("Unnamed") || duel.mydecks[2].nombre.equals("Sin nombre")) ? "Deck 3" : duel.mydecks[2].nombre));

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.cargardeck(0);
                optionDialog.dismiss();
            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.cargardeck(1);
                optionDialog.dismiss();
            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                duel.cargardeck(2);
                optionDialog.dismiss();
            }
        });
        return optionDialog;
    }

    /**
     * Lets the player rename the three decks. A field is prefilled only when that deck's name is
     * non-empty, so for an empty name the layout's own text or hint remains.
     */
    public AlertDialog dialnombredeck(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.nombredecks, null);
        optionDialog.setView(vi);
        Button button2 = (Button) vi.findViewById(R.id.button1);
        Button button3 = (Button) vi.findViewById(R.id.button2);
        final EditText edt1 = (EditText) vi.findViewById(R.id.editTextdeck1);
        final EditText edt2 = (EditText) vi.findViewById(R.id.editTextdeck2);
        final EditText edt3 = (EditText) vi.findViewById(R.id.editTextdeck3);
        if (!duel.mydecks[0].nombre.equals("")) {
            edt1.setText(duel.mydecks[0].nombre);
        }
        if (!duel.mydecks[1].nombre.equals("")) {
            edt2.setText(duel.mydecks[1].nombre);
        }
        if (!duel.mydecks[2].nombre.equals("")) {
            edt3.setText(duel.mydecks[2].nombre);
        }

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Blank fields are skipped, so a name can be changed here but never cleared. Each
                // changed slot is saved on its own with grabarJSON 36, 37 or 38 for decks 0, 1 and
                // 2. If one save throws, later slots are not saved, earlier ones stay, and the
                // dialog still closes.
                try {
                    if (!edt1.getText().toString().equals("")) {
                        duel.mydecks[0].nombre = edt1.getText().toString();
                        duel.grabarJSON(36);
                    }
                    if (!edt2.getText().toString().equals("")) {
                        duel.mydecks[1].nombre = edt2.getText().toString();
                        duel.grabarJSON(37);
                    }

                    if (!edt3.getText().toString().equals("")) {
                        duel.mydecks[2].nombre = edt3.getText().toString();
                        duel.grabarJSON(38);
                    }

                } catch (Exception ex) {
                    System.out.println("Error al guardar nombre de Decks");
                }

                optionDialog.dismiss();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });
        return optionDialog;
    }


    /**
     * Share list with two entries: "Compartir" as smultiidioma translates it, and "Cancelar". The
     * first entry sends a plain-text share through the system chooser, with the message picked by
     * language. Any choice, including "Cancelar", ends in dialog.cancel().
     */
    Dialog fcom(final BrivoLor duel, Activity acti) {
        final Activity activity = acti;
        final String[] items = {duel.smultiidioma("Compartir"), "Cancelar"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(duel);

        builder.setTitle(duel.smultiidioma("Compartir con amigos?"));

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The entry is matched by its translated label, not by index, so the test holds
                // only while items[0] comes from the same smultiidioma call.
                if (items[item].equals(duel.smultiidioma("Compartir"))) {


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    //indicar texto + enlace descarga app
                    if (duel.smultiidioma("Español").equals("Español")) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                "Juega BrivoLor - Duel Monters " + '\n' + " Link App:https://play.google.com/store/apps/details?id=com.brivolor.maallasia");

                        sendIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                "Jogar BrivoLor - Duel Monters " + '\n' + " Link App:https://play.google.com/store/apps/details?id=com.brivolor.maallasia");

                        sendIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    } else {
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                "Play BrivoLor - Duel Monters " + " \n Link App:https://play.google.com/store/apps/details?id=com.brivolor.maallasia");

                        sendIntent.setType("text/plain");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    }


                }


                dialog.cancel();
            }
        });

        return builder.create();
    }


    /**
     * The share button's list with the guest code (the newer fcom): share the app with one's own guest
     * code, or enter a friend's code in the codigoinvitado dialog (ShareAndInviteClickListener).
     */
    public Dialog fcominvitado(final BrivoLor duel, Activity acti) {
        final String[] items = {duel.smultiidioma("Compartir"), duel.smultiidioma("Ingresar Codigo Invitado"), "Cancelar"};
        AlertDialog.Builder builder = new AlertDialog.Builder(duel);
        builder.setTitle(duel.smultiidioma("Compartir con amigos?"));
        builder.setSingleChoiceItems(items, -1, new ShareAndInviteClickListener(items, duel, acti, duel.apiClient));
        return builder.create();
    }

    /**
     * Confirms quitting a duel. The yes button takes the first match in this order: online duel
     * (online 1 and selecion 4), modsup 1, modtor 0, then the tor slot cases. Whichever branch
     * runs, or none, leftLayout and boardLayout are removed, retardo(0) runs and the dialog closes
     * right away.
     */
    public AlertDialog dialdSalir(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.salir, null);
        optionDialog.setView(vi);
        LinearLayout lay1 = (LinearLayout) vi.findViewById(R.id.lay1);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Seguro quiere abandonar el duelo?");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Tem certeza de que deseja abandonar o duelo?");


        } else {

            texto.setText("Sure you want to quit the duel?");
        }

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The online path sends and waits on a single-thread executor, so the waits below
                // never block the main thread. The state reset is handed back to the main looper
                // through handler.
                if (duel.online == 1 && duel.selecion == 4) {
                    // se declara el hilo
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The Handler is bound to the main looper, so the Runnable posted from the
                    // worker runs on the main thread, where the view changes in the reset are
                    // made.
                    final Handler handler = new Handler(Looper.getMainLooper());

                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // enviar(51, ...) is sent with zeroes and empty strings, then the
                            // worker waits 2.5 s. If any of the 20 msgred slots is then non-empty,
                            // it waits another 2.5 s, so the reset lands 2.5 or 5 seconds after
                            // the tap.
                            duel.enviar(51, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "");
                            try {
                                Thread.sleep(2500);
                            } catch (InterruptedException e) {

                            }
                            boolean salir = false;
                            for (int i = 0; i < 20; i = i + 1) {
                                if (!duel.msgred[i].equals("")) {
                                    salir = true;

                                }
                            }

                            if (salir) {
                                try {
                                    Thread.sleep(2500);
                                } catch (InterruptedException e) {

                                }
                            }

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // online is checked again on the main thread, because other
                                    // code can run during the wait; if it is no longer 1, the
                                    // reset is skipped. Otherwise ooo becomes 3, the opponent
                                    // fields and subsel, online, dred, servicio, liscon and
                                    // selecion are cleared, and grabar, retardo, ocultar(1, ...)
                                    // and mostrarp follow.
                                    if (duel.online == 1) {
                                        duel.ooo = 3;
                                        duel.usuario2 = "";
                                        duel.idusuario2 = "";
                                        duel.subsel = 0;
                                        duel.online = 0;
                                        duel.grabar(0);
                                        duel.grabar(22);

                                        duel.dred = 0;
                                        duel.servicio = 0;
                                        duel.liscon = 0;
                                        duel.selecion = 0;

                                        duel.grabar(0);
                                        duel.retardo(0);
                                        duel.ocultar(1, "banner");
                                        duel.ocultar(1, "sele4");
                                        duel.ocultar(1, "detallecarta");
                                        duel.mostrarp();
                                    }
                                }
                            });
                        }
                    });


                    // shutdown lets the submitted task run to the end but accepts no new ones, so
                    // the worker thread stops once the reset has been posted.
                    executor.shutdown();
                } else if (duel.modsup == 1) {
                    // modsup 1: cwins is cleared before grabar(22), grabar(0) and grabar(51). A
                    // later start of that mode then finds cwins 0 and resets lp2 instead of
                    // calling recuperar(51). The path ends with rrm 0, iniciarm(0, 0) and
                    // mostrarp.
                    duel.ocultar(1, "sele4");
                    duel.ocultar(1, "detallecarta");
                    duel.selecion = 0;
                    duel.subsel = 0;
                    duel.cwins = 0;
                    duel.grabar(22);
                    duel.grabar(0);
                    duel.grabar(51);
                    duel.rrm = 0;


                    duel.iniciarm(0, 0);
                    duel.mostrarp();


                } else if (duel.modtor == 0) {
                    // modtor 0 outside an online duel: selecion goes back to 0, then rrm 0,
                    // iniciarm(0, 0) and mostrarp. This matches the modsup ending but leaves cwins
                    // untouched.
                    duel.selecion = 0;
                    duel.grabar(0);
                    duel.retardo(0);
                    duel.ocultar(1, "sele4");
                    duel.ocultar(1, "detallecarta");
                    duel.rrm = 0;

                    duel.iniciarm(0, 0);


                    duel.mostrarp();


                } else if (duel.tor1 == 0) {
                    // Tor slots: only the first matching branch acts, and each writes 2 into the
                    // first tor slot still 0. Example: tor1 0 takes this branch, sets tor1 to 2,
                    // and returns to selecion 6 through sedeck, ordenar, funmen and cart2sele1,
                    // then makes lay3 visible.
                    duel.tor1 = 2;
                    duel.selecion = 6;
                    duel.l = 0;
                    duel.ord = 0;
                    duel.dot = 0;

                    duel.esquemabotones();
                    duel.sedeck();
                    duel.grabar(0);
                    duel.grabar(22);
                    duel.menun = 0;
                    duel.ordenar();
                    duel.funmen();
                    duel.cart2sele1();

                    duel.runOnUiThread(new Runnable() {
                        public void run() {

                            duel.lay3.setVisibility(View.VISIBLE);

                        }
                    });
                } else if (duel.tor2 == 0 && duel.tor1 == 1) {
                    // tor1 of 1 or 3 with tor2 0: tor2 becomes 2 and play continues at selecion 6,
                    // exactly as in the branch above.
                    duel.tor2 = 2;

                    duel.selecion = 6;
                    duel.l = 0;
                    duel.ord = 0;
                    duel.dot = 0;

                    duel.esquemabotones();
                    duel.sedeck();
                    duel.grabar(0);
                    duel.grabar(22);
                    duel.menun = 0;
                    duel.ordenar();
                    duel.funmen();
                    duel.cart2sele1();

                    duel.runOnUiThread(new Runnable() {
                        public void run() {

                            duel.lay3.setVisibility(View.VISIBLE);

                        }
                    });
                } else if (duel.tor2 == 0 && duel.tor1 == 3) {
                    duel.tor2 = 2;
                    duel.selecion = 6;
                    duel.l = 0;
                    duel.ord = 0;
                    duel.dot = 0;

                    duel.esquemabotones();
                    duel.sedeck();
                    duel.grabar(0);
                    duel.grabar(22);
                    duel.menun = 0;
                    duel.ordenar();
                    duel.funmen();
                    duel.cart2sele1();

                    duel.runOnUiThread(new Runnable() {
                        public void run() {

                            duel.lay3.setVisibility(View.VISIBLE);

                        }
                    });
                } else if (duel.tor2 == 0 && duel.tor1 == 2) {
                    // tor1 already 2 and tor2 0: this branch shows the fixed Spanish message,
                    // resets all three slots and modtor to 0, and restores through iniciarm(0, 0)
                    // and mostrarp. Example: tor1 2 with tor2 0 skips the two branches above,
                    // since they need tor1 1 or 3.
                    duel.tor2 = 2;

                    duel.selecion = 0;

                    duel.cartelesvarios("Has perdido el Torneo !!!");
                    duel.tor1 = 0;
                    duel.tor2 = 0;
                    duel.tor3 = 0;
                    duel.modtor = 0;

                    duel.grabar(0);
                    duel.retardo(0);
                    duel.ocultar(1, "sele4");
                    duel.ocultar(1, "detallecarta");
                    duel.rrm = 0;


                    duel.iniciarm(0, 0);


                    duel.mostrarp();
                } else if (duel.tor3 == 0 && duel.tor1 == 1 && duel.tor2 == 2) {
                    // With tor3 0, a 2 in tor1 or tor2 and a 1 in the other also ends the same
                    // way. Any other combination, such as tor1 1, tor2 1, tor3 0, matches no
                    // branch, and only the steps after the chain run.
                    duel.tor3 = 2;

                    duel.selecion = 0;

                    duel.cartelesvarios("Has perdido el Torneo !!!");
                    duel.tor1 = 0;
                    duel.tor2 = 0;
                    duel.tor3 = 0;
                    duel.modtor = 0;
                    duel.grabar(0);
                    duel.retardo(0);
                    duel.ocultar(1, "sele4");
                    duel.ocultar(1, "detallecarta");
                    duel.rrm = 0;


                    duel.iniciarm(0, 0);


                    duel.mostrarp();
                } else if (duel.tor3 == 0 && duel.tor1 == 2 && duel.tor2 == 1) {
                    duel.tor3 = 2;

                    duel.selecion = 0;

                    duel.cartelesvarios("Has perdido el Torneo !!!");
                    duel.tor1 = 0;
                    duel.tor2 = 0;
                    duel.tor3 = 0;
                    duel.modtor = 0;

                    duel.grabar(0);
                    duel.retardo(0);
                    duel.ocultar(1, "sele4");
                    duel.ocultar(1, "detallecarta");
                    duel.rrm = 0;

                    duel.iniciarm(0, 0);

                    duel.mostrarp();
                }
                // The duel's card panel and option menu leave the screen, as resulmodt takes them off at a result.
                duel.rootLayout.removeView(duel.leftLayout);
                duel.rootLayout.removeView(duel.boardLayout);
                duel.retardo(0);
                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }

    /**
     * Confirms leaving the app. Yes calls fondo.terminarjuego and calls detener only when mus is
     * "Musica On". It then saves mus as "Musica Off" and primeravez 0 through grabar(0) and
     * grabar(1), and finally ends the process.
     */
    public AlertDialog dialSalir(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();
        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.salir, null);
        optionDialog.setView(vi);
        LinearLayout lay1 = (LinearLayout) vi.findViewById(R.id.lay1);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Seguro quiere abandonar el juego?");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Tem certeza de que deseja sair do jogo?");


        } else {

            texto.setText("Sure you want to quit the game?");
        }

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.fondo.terminarjuego();
                if (duel.mus.equals("Musica On")) {
                    duel.detener();
                }
                duel.mus = "Musica Off";
                duel.primeravez = 0;
                duel.grabar(0);
                duel.grabar(1);
                // grabar(4), grabar(5) and grabar(6) run only when selecion is 4 and both activa
                // and activa2 are 0; otherwise those three calls are skipped.
                if (duel.selecion == 4 && duel.activa == 0 && duel.activa2 == 0) {

                    duel.grabar(4);
                    duel.grabar(5);
                    duel.grabar(6);

                }
                // System.exit(0) ends the process and does not return, so every save has to come
                // before it.
                System.exit(0);

                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Asks for one sacrifice. Confirm sets llam[0] = cs[0], llam[1] = 1 and llamt = duel1.t, then
     * calls cargarp. Cancel calls cargarp alone, so llam and llamt keep their previous values.
     */
    public AlertDialog dialSacrificar1(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.sacrificar, null);
        optionDialog.setView(vi);
        LinearLayout lay1 = (LinearLayout) vi.findViewById(R.id.lay1);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Debes sacrificar 1 monstruo para esta convocacion:");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Você deve sacrificar 1 monstro para esta invocação:");


        } else {

            texto.setText("You must sacrifice 1 monster for this invocation:");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.llam[0] = duel.cs[0];
                duel.llam[1] = 1;
                duel.llamt = duel.duel1.t;

                duel.cargarp();
                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.cargarp();
                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }

    /**
     * Same as dialSacrificar1 except that confirm sets llam[1] to 2; keep the two methods in step.
     */
    public AlertDialog dialSacrificar2(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.sacrificar, null);
        optionDialog.setView(vi);
        LinearLayout lay1 = (LinearLayout) vi.findViewById(R.id.lay1);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Debes sacrificar 2 monstruo para esta convocacion:");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Você deve sacrificar 2 monstros para esta invocação:");


        } else {

            texto.setText("You must sacrifice 2 monster for this invocation:");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.llam[0] = duel.cs[0];
                duel.llam[1] = 2;
                duel.llamt = duel.duel1.t;

                duel.cargarp();
                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.cargarp();
                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Subscription offer. The text is filled only when tipoversion is 0; for any other value the
     * layout's own text stays.
     */
    public AlertDialog dialQuitarAds(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.sacrificar, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.tipoversion == 0) {

            if (duel.smultiidioma("Español").equals("Español")) {

                texto.setText("Accede a una suscripcion Premium para \n 1) Desbloquear Niveles Premiums ! \n 2) Jugar sin anuncios ! \n 3) Jugar sin conexion ! \n 4) Ganar 500 Coins Diarios ! \n Cuesta 2 dolares por 1 mes, quieres ?");
            } else if (duel.smultiidioma("Español").equals("Portugues")) {

                texto.setText("Acesse uma assinatura Premium para\n 1) Desbloqueie níveis premium!\n 2) Jogue sem anúncios!\n 3) Jogue off-line!\n 4) Ganhe 500 Coins diariamente!\n Custa 2 dólares por 1 mês, você quer ?");


            } else {

                texto.setText("Access a Premium subscription to \n 1) Unlock Premium Levels ! \n 2) Play without ads ! \n 3) Play offline ! \n 4) Earn 500 Daily Coins ! \n It costs 2 dollars for 1 month, do you want ?");
            }
        }


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only network counts here. No connection calls noconecion; connected with
                // tipoversion 0 calls quitarpublicidad; connected with any other tipoversion does
                // nothing but close.
                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }
                if (contab == 0) {

                    duel.noconecion();


                } else if (duel.tipoversion == 0) {

                    duel.quitarpublicidad();
                }

                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Coin shop. The text prices 1 card at 60 and 3 cards at 120, and the yes button passes the
     * matching cost and a card type to comprarCoin.
     */
    public AlertDialog dialCanjearCoins(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.canje, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button3);
        Button button2 = (Button) vi.findViewById(R.id.button6);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        final RadioButton cartas1 = (RadioButton) vi.findViewById(R.id.cartas1);
        final RadioButton monstruosn = (RadioButton) vi.findViewById(R.id.monstruosn);
        final RadioButton monstruosf = (RadioButton) vi.findViewById(R.id.monstruosf);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Compra con tus Coins: \n Seleciona la cantidad y tipo de cartas: 1 carta x 60 y 3 cartas x 120");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Compre com suas Coins:\n Selecione a quantidade e tipo de cartões: 1 cartão x 60 e 3 cartões x 120");


        } else {

            texto.setText("Buy with your Coins: \n Select the amount and type of cards: 1 card x 60 and 3 cards x 120");
        }


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // tipo comes from the radio buttons: monstruosn gives 1, monstruosf gives 2,
                // anything else gives 3, so the initial 1 is always overwritten. The cost is 60
                // when cartas1 is checked and 120 otherwise. Example: monstruosf checked and
                // cartas1 unchecked calls comprarCoin(120, 2).
                int tipo = 1;
                if (monstruosn.isChecked()) {
                    tipo = 1;
                } else if (monstruosf.isChecked()) {
                    tipo = 2;
                } else {
                    tipo = 3;
                }
                if (cartas1.isChecked()) {

                    duel.comprarCoin(60, tipo);
                } else {
                    duel.comprarCoin(120, tipo);
                }


                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Earn-coins menu. button1 calls grabacoin, then mostrarpb. button2, button3 and button5 each
     * call showpollfish with their own identifier string, and button4 only closes. Every button
     * closes the dialog.
     */
    public AlertDialog dialGanarCartas(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.premio, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button2 = (Button) vi.findViewById(R.id.button2);
        Button button3 = (Button) vi.findViewById(R.id.button3);
        Button button5 = (Button) vi.findViewById(R.id.button5);
        Button button4 = (Button) vi.findViewById(R.id.button4);
        TextView texto = (TextView) vi.findViewById(R.id.textView);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Gane Coins !!!");

        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Ganhe Coins !!!");


        } else {

            texto.setText("Earn Coins !!!");

        }


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                duel.grabacoin();

                duel.mostrarpb();
                optionDialog.dismiss();
            }
        });


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

             duel.showpollfish("YOUR_POLLFISH_ID_1");
                optionDialog.dismiss();

            }
        });


        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            duel.showpollfish("YOUR_POLLFISH_ID_2");
                optionDialog.dismiss();


            }
        });



        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            duel.showpollfish("YOUR_POLLFISH_ID_3");
              optionDialog.dismiss();
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });
        return optionDialog;
    }


    /**
     * Settings. The controls start from the current state: music radios from mus, and duel-mode
     * radios from mododuelo (0 checks duelo_clasico, anything else duelo_sindaño). The email box
     * is filled from emailNotifica when non-empty, and the notification radio shows off only when
     * notificaActivo is 2.
     */
    public AlertDialog dialConfig(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.configuracion, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.buttonp);
        Button button2 = (Button) vi.findViewById(R.id.button1);
        Button button3 = (Button) vi.findViewById(R.id.button4);
        TextView texto = (TextView) vi.findViewById(R.id.textView);

        final EditText edt1 = (EditText) vi.findViewById(R.id.editText1);


        final RadioButton recemail_On = (RadioButton) vi.findViewById(R.id.recemail_on);
        final RadioButton recemail_Off = (RadioButton) vi.findViewById(R.id.recemail_off);
        final RadioButton radio1 = (RadioButton) vi.findViewById(R.id.musica_on);
        final RadioButton radioss = (RadioButton) vi.findViewById(R.id.musica_off);
        final RadioButton radio2 = (RadioButton) vi.findViewById(R.id.duelo_clasico);
        final RadioButton radiosd = (RadioButton) vi.findViewById(R.id.duelo_sindaño);
        if (duel.mus.equals("Musica Off")) {

            radioss.setChecked(true);
        } else {
            radio1.setChecked(true);
        }
        if (duel.mododuelo == 0) {
            radio2.setChecked(true);
        } else {
            radiosd.setChecked(true);
        }
        if (!duel.emailNotifica.equals("")) {

            edt1.setText(duel.emailNotifica);
        }
        if (duel.notificaActivo == 2) {
            recemail_Off.setChecked(true);
        } else {
            recemail_On.setChecked(true);
        }
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Configura datos de perfil, Musica y el Modo Duelo vs CPU \n (Modo Clasico: Modo por Defecto) \n (Modo Sin Daño Directo: No se puede atacar directamente a los puntos de vida \n y puedes convocar sin hacer sacrificios \n y los LP son igual a 2000)");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Configure dados de perfil, música e modo duelo vs CPU\n (Modo Clássico: Modo Padrão)\n (Modo Sem Dano Direto: Você não pode atacar diretamente os pontos de vida\n e você pode convocar sem fazer sacrifícios\n e os LPs são iguais a 2.000)");


        } else {

            texto.setText("Set profile data, Music and Duel Mode VS CPU \n (Classic Mode: Default Mode) \n (No Direct Damage Mode: You can't directly attack life points \n and you can summon without making sacrifices \n and LP is equal to 2000)");
        }

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // buttonp opens dialedadygenero and closes settings without saving anything from
                // this dialog.
                duel.dialedadygenero().show();
                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // The email is trimmed and passed to grabar(52) even when empty. A failure is
                    // only printed, and the rest of the save still runs.
                    duel.emailNotifica = edt1.getText().toString();
                    duel.emailNotifica = duel.emailNotifica.trim();
                    duel.grabar(52);
                    System.out.println("Mail notifica: " + duel.emailNotifica);
                } catch (Exception ex) {
                    System.out.println("Error Mail notifica: " + duel.emailNotifica);
                }

                // notificaActivo becomes 1 or 2 from the radios and is saved with grabar(0); if
                // neither radio is checked, it keeps its value.
                if (recemail_On.isChecked()) {


                    duel.notificaActivo = 1;
                    duel.grabar(0);

                } else if (recemail_Off.isChecked()) {


                    duel.notificaActivo = 2;
                    duel.grabar(0);

                }


                // Music changes only on a real switch. Going from Off to On sets rrm 0, calls
                // grabar(1) and mostrarp. Going from On to Off calls detener first. Picking the
                // current state does nothing.
                if (radio1.isChecked() && duel.mus.equals("Musica Off")) {
                    duel.mus = "Musica On";
                    duel.rrm = 0;
                    duel.grabar(1);
                    duel.mostrarp();

                } else if (radioss.isChecked() && duel.mus.equals("Musica On")) {
                    duel.detener();
                    duel.mus = "Musica Off";
                    duel.grabar(1);
                    duel.mostrarp();
                }
                // mododuelo 1 matches the radio described as the no-direct-damage mode with 2000
                // LP; any save writes the mode with grabar(0).
                if (radio2.isChecked()) {
                    duel.mododuelo = 0;
                    duel.grabar(0);
                } else if (radiosd.isChecked()) {
                    duel.mododuelo = 1;
                    duel.grabar(0);
                }
                // The notification-status query goes out only with a non-empty email, a network
                // connection and a non-null duokhttp. The email is URL-encoded as UTF-8, so an
                // address containing "a+b" is sent as "a%2Bb" and the plus is not read as a space.
                if (!(duel.emailNotifica == null) && !duel.emailNotifica.equals("")) {
                    int contab = 0;
                    if (duel.conectadoWifi()) {
                        contab = contab + 1;
                    }
                    if (duel.conectadoRedMovil()) {
                        contab = contab + 1;
                    }


                    if (contab > 0 && !(duel.duokhttp == null)) {
                        try {
                            // The catch covers IOException because URLEncoder.encode with a
                            // charset name declares UnsupportedEncodingException, which is a
                            // subclass of IOException.
                            duel.duokhttp.runConsultaEmailEstadoNotifica(ServerSettings.baseUrl() + "/Apps/BrivoLor5.php?accion=estadonotificacion&email=" + URLEncoder.encode(duel.emailNotifica, "UTF-8"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Every save ends by calling calculardiasp, or ConsultaEmailMP instead when modeMP
                // is true, whether or not the query above was sent.
                if (!duel.modeMP) {
                    duel.calculardiasp();
                } else {
                    duel.ConsultaEmailMP();
                }
                optionDialog.dismiss();
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Password reset request. button sends the trimmed email and button4 closes. The email goes
     * into the URL query, URL-encoded like the other account requests.
     */
    public AlertDialog dialResetPass(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.resetearpassword, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button1);
        Button button4 = (Button) vi.findViewById(R.id.button4);

        TextView texto = (TextView) vi.findViewById(R.id.textView);

        final EditText edt2 = (EditText) vi.findViewById(R.id.editText2);


        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Ingrese su mail para recuperar/resetear su contraseña !!!");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Digite seu e-mail para recuperar/redefinir sua senha !!!");


        } else {

            texto.setText("Enter your email to recover/reset your password !!!");
        }


        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String mailreset = "";
                try {
                    mailreset = edt2.getText().toString();
                    mailreset = mailreset.trim();

                } catch (Exception ex) {
                    System.out.println("Error al capturar Mail");
                }

                // The dialog closes before the connection check. With no network or no duokhttp,
                // nothing is sent and no message appears.
                optionDialog.dismiss();
                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }


                if (contab > 0 && !(duel.duokhttp == null)) {
                    int mspam = 0;
                    if (duel.smultiidioma("Español").equals("Español")) {
                        mspam = 1;
                    }
                    try {
                        // espa is 1 only for Spanish; Portuguese and English both send 0.
                        duel.duokhttp.runResetpass(ServerSettings.baseUrl() + "/Apps/BrivoLor3Login.php?accion=resetearpassword&email=" + URLEncoder.encode(mailreset, "UTF-8") + "&espa=" + mspam);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }
        });


        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Password change. Only the new password is validated; the email and current password are sent
     * as typed, after trimming. On a failed rule the dialog stays open so the fields can be
     * corrected.
     */
    public AlertDialog dialCambiarPass(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.cambiarpassword, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button1);
        final Button b2 = (Button) vi.findViewById(R.id.button2);
        final Button b5 = (Button) vi.findViewById(R.id.button5);
        Button button4 = (Button) vi.findViewById(R.id.button4);

        TextView texto = (TextView) vi.findViewById(R.id.textView);

        final EditText edt2 = (EditText) vi.findViewById(R.id.editText2);
        final EditText edt3 = (EditText) vi.findViewById(R.id.editText3);
        final EditText edt4 = (EditText) vi.findViewById(R.id.editText4);

        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Ingrese su mail, contraseña actual y contraseña nueva para poder cambiar su contraseña !!!");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Digite seu e-mail, senha atual e nova senha para alterar sua senha !!!");


        } else {

            texto.setText("Enter your email, current password and new password to change your password !!!");
        }
        // Spanish and Portuguese share the "Mostrar ?" label, so the toggles below test for that
        // exact text in both languages.
        if (duel.smultiidioma("Español").equals("Español") || duel.smultiidioma("Español").equals("Portugues")) {
            b2.setText("Mostrar ?");
            b5.setText("Mostrar ?");
        } else {

            b2.setText("Show ?");
            b5.setText("Show ?");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String mailCambiar = "";
                String actualpass = "";
                String nuevapass = "";
                try {
                    mailCambiar = edt2.getText().toString();

                    mailCambiar = mailCambiar.trim();
                    actualpass = edt3.getText().toString();

                    actualpass = actualpass.trim();
                    nuevapass = edt4.getText().toString();

                    nuevapass = nuevapass.trim();

                } catch (Exception ex) {
                    System.out.println("Error al capturar Mail o password");
                }
                // The rules run in a fixed order and each is gated on cumplecon, so at most one
                // message shows. An empty new password fails with no message. Example: "Abc123" is
                // non-empty but shorter than 8, so the length message shows and esNumerico and
                // esMinuscula are not consulted.
                boolean cumplecon = true;
                if (nuevapass == null || nuevapass.equals("")) {
                    cumplecon = false;
                }
                if (cumplecon && nuevapass.length() < 8) {
                    cumplecon = false;
                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password debe tener 8 caracteres o mas !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        cartelesvarios2("A senha deve ter 8 caracteres ou mais !", duel).show();
                    } else {

                        cartelesvarios2("Password must be 8 characters or more !", duel).show();
                    }
                }

                if (cumplecon && duel.esNumerico(nuevapass)) {
                    cumplecon = false;
                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password no debe tener solo numeros !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        cartelesvarios2("A senha não deve conter apenas números !", duel).show();
                    } else {

                        cartelesvarios2("The password must not have only numbers !", duel).show();
                    }
                }
                if (cumplecon && duel.esMinuscula(nuevapass)) {
                    cumplecon = false;

                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password debe contener alguna letra mayuscula !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        cartelesvarios2("A senha deve conter alguma letra maiúscula !", duel).show();
                    } else {
                        cartelesvarios2("The password must contain some capital letter !", duel).show();
                    }

                }


                // Only a password that passes every rule closes the dialog and, given a connection
                // and duokhttp, sends the request. The email goes in the URL; both passwords go
                // URL-encoded in the second argument.
                if (cumplecon) {
                    optionDialog.dismiss();
                    int contab = 0;
                    if (duel.conectadoWifi()) {
                        contab = contab + 1;
                    }
                    if (duel.conectadoRedMovil()) {
                        contab = contab + 1;
                    }


                    if (contab > 0 && !(duel.duokhttp == null)) {

                        try {
                            duel.duokhttp.runCambiarpass(ServerSettings.baseUrl() + "/Apps/BrivoLor3Login.php?accion=cambiarpassword&email=" + URLEncoder.encode(mailCambiar, "UTF-8"), "password=" + URLEncoder.encode(actualpass, "UTF-8") + "&nuevopassword=" + URLEncoder.encode(nuevapass, "UTF-8"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });

        // Show/hide toggle for the current-password field; the button's own label is the only
        // record of its state. "Mostrar ?" or "Show ?" switches the field to plain text and
        // relabels the button; any other label restores the masked password type. The Portuguese
        // hide label here is "Disfarce ?".
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    if (b2.getText().equals("Mostrar ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Ocultar ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Mostrar ?");
                    }
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    if (b2.getText().equals("Mostrar ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Disfarce ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Mostrar ?");
                    }
                } else {
                    if (b2.getText().equals("Show ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Hide ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Show ?");
                    }
                }
            }

        });
        // The same toggle for the new-password field, driven by b5's label.
        b5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    if (b5.getText().equals("Mostrar ?")) {
                        edt4.setInputType(InputType.TYPE_CLASS_TEXT);
                        b5.setText("Ocultar ?");
                    } else {
                        edt4.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b5.setText("Mostrar ?");
                    }
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    if (b5.getText().equals("Mostrar ?")) {
                        edt4.setInputType(InputType.TYPE_CLASS_TEXT);
                        b5.setText("Disfarce ?");
                    } else {
                        edt4.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b5.setText("Mostrar ?");
                    }
                } else {
                    if (b5.getText().equals("Show ?")) {
                        edt4.setInputType(InputType.TYPE_CLASS_TEXT);
                        b5.setText("Hide ?");
                    } else {
                        edt4.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b5.setText("Show ?");
                    }
                }
            }

        });
        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


    /**
     * Sign-in. The ids differ from the names: button (R.id.button1) signs in, button2
     * (R.id.button3) creates an account, button3 (R.id.button5) opens dialCambiarPass, button4
     * (R.id.button6) opens dialResetPass, and button5 (R.id.button4) closes. The two helper
     * dialogs open on top and leave this one open.
     */
    public AlertDialog dialSignIn(final BrivoLor duel) {
        AlertDialog optionDialog = new AlertDialog.Builder(duel)
                .create();

        LayoutInflater inflater = duel.getLayoutInflater();
        View vi = inflater.inflate(R.layout.iniciosesion, null);
        optionDialog.setView(vi);


        Button button = (Button) vi.findViewById(R.id.button1);
        final Button b2 = (Button) vi.findViewById(R.id.button2);
        final Button button2 = (Button) vi.findViewById(R.id.button3);
        final Button button3 = (Button) vi.findViewById(R.id.button5);
        final Button button4 = (Button) vi.findViewById(R.id.button6);
        Button button5 = (Button) vi.findViewById(R.id.button4);

        TextView texto = (TextView) vi.findViewById(R.id.textView);

        final EditText edt2 = (EditText) vi.findViewById(R.id.editText2);
        final EditText edt3 = (EditText) vi.findViewById(R.id.editText3);
        if (duel.smultiidioma("Español").equals("Español")) {

            texto.setText("Ingrese su mail y contraseña \n para iniciar sesion. \n Esto para poder jugar online y \n guardar tus cartas !!!");
        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            texto.setText("Coloque seu email e senha\n  Entrar. \n Isto para poder jogar online e \n salve seus cartões !!!");


        } else {

            texto.setText("Enter your email and password \n to start session. \n This to be able to play online and \n save your cards !!!");
        }
        if (duel.smultiidioma("Español").equals("Español")) {

            b2.setText("Mostrar ?");

        } else if (duel.smultiidioma("Español").equals("Portugues")) {

            b2.setText("Mostrar ?");


        } else {

            b2.setText("Show ?");
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The trimmed email and password are stored on duel and grabar(50) is called
                // before any network check, so they are kept even when no request is sent.
                try {
                    duel.confemail = edt2.getText().toString();
                    duel.confemail = duel.confemail.trim();
                    duel.passwordemail = edt3.getText().toString();
                    duel.passwordemail = duel.passwordemail.trim();
                    duel.grabar(50);
                    System.out.println("Link al Mail: " + duel.confemail);
                } catch (Exception ex) {
                    System.out.println("Error Link al Mail: " + duel.confemail);
                }

                int contab = 0;
                if (duel.conectadoWifi()) {
                    contab = contab + 1;
                }
                if (duel.conectadoRedMovil()) {
                    contab = contab + 1;
                }


                // Sign-in applies none of the password rules. The request goes out whenever there
                // is a connection and a duokhttp, and the dialog closes either way.
                if (contab > 0 && !(duel.duokhttp == null)) {
                    try {
                        duel.duokhttp.runIniciosesion(ServerSettings.baseUrl() + "/Apps/BrivoLor3Login.php?accion=iniciarsesion&email=" + URLEncoder.encode(String.valueOf(duel.confemail), "UTF-8"), "password=" + URLEncoder.encode(String.valueOf(duel.passwordemail), "UTF-8"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                optionDialog.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                try {
                    duel.confemail = edt2.getText().toString();
                    duel.confemail = duel.confemail.trim();
                    duel.passwordemail = edt3.getText().toString();
                    duel.passwordemail = duel.passwordemail.trim();
                    duel.grabar(50);
                    System.out.println("Link al Mail: " + duel.confemail);
                } catch (Exception ex) {
                    System.out.println("Error Link al Mail: " + duel.confemail);
                }
                // Account creation needs a non-empty email and password; either one empty fails
                // with no message and the dialog stays open. The rules from dialCambiarPass then
                // apply in the same order: length at least 8, esNumerico false, esMinuscula false.
                boolean cumplecon = true;
                if (duel.confemail == null || duel.confemail.equals("")) {
                    cumplecon = false;
                }
                if (duel.passwordemail == null || duel.passwordemail.equals("")) {
                    cumplecon = false;
                }
                if (cumplecon && duel.passwordemail.length() < 8) {
                    cumplecon = false;
                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password debe tener 8 caracteres o mas !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        cartelesvarios2("A senha deve ter 8 caracteres ou mais !", duel).show();
                    } else {

                        cartelesvarios2("Password must be 8 characters or more !", duel).show();
                    }
                }

                if (cumplecon && duel.esNumerico(duel.passwordemail)) {
                    cumplecon = false;
                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password no debe tener solo numeros !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {

                        cartelesvarios2("A senha não deve conter apenas números !", duel).show();
                    } else {

                        cartelesvarios2("The password must not have only numbers !", duel).show();
                    }
                }
                if (cumplecon && duel.esMinuscula(duel.passwordemail)) {
                    cumplecon = false;

                    if (duel.smultiidioma("Español").equals("Español")) {
                        cartelesvarios2("El password debe contener alguna letra mayuscula !", duel).show();
                    } else if (duel.smultiidioma("Español").equals("Portugues")) {
                        cartelesvarios2("A senha deve conter alguma letra maiúscula !", duel).show();
                    } else {
                        cartelesvarios2("The password must contain some capital letter !", duel).show();
                    }

                }


                if (cumplecon) {
                    optionDialog.dismiss();
                    int contab = 0;
                    if (duel.conectadoWifi()) {
                        contab = contab + 1;
                    }
                    if (duel.conectadoRedMovil()) {
                        contab = contab + 1;
                    }


                    if (contab > 0 && !(duel.duokhttp == null)) {

                        try {
                            // Create-account request: the email goes in the URL and the password
                            // in the second argument, both URL-encoded. Without a connection or
                            // duokhttp nothing is sent, after the dialog has already closed.
                            duel.duokhttp.runCrearcuenta(ServerSettings.baseUrl() + "/Apps/BrivoLor3Login.php?accion=crearcuenta&email=" + URLEncoder.encode(duel.confemail, "UTF-8"), "password=" + URLEncoder.encode(duel.passwordemail, "UTF-8"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });


        // Password visibility toggle as in dialCambiarPass, except that the Portuguese hide label
        // here is "Ocultar ?". The label text is the only state, so each branch has to set exactly
        // the label its test looks for.
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (duel.smultiidioma("Español").equals("Español")) {
                    if (b2.getText().equals("Mostrar ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Ocultar ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Mostrar ?");
                    }
                } else if (duel.smultiidioma("Español").equals("Portugues")) {
                    if (b2.getText().equals("Mostrar ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Ocultar ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Mostrar ?");
                    }
                } else {
                    if (b2.getText().equals("Show ?")) {
                        edt3.setInputType(InputType.TYPE_CLASS_TEXT);
                        b2.setText("Hide ?");
                    } else {
                        edt3.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                        b2.setText("Show ?");
                    }
                }
            }

        });
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialCambiarPass(duel).show();

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialResetPass(duel).show();

            }
        });
        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionDialog.dismiss();
            }
        });

        return optionDialog;
    }


}
