/*
 * Opens DuelDialogos' menu dialogs from a running BrivoLor, acts on their views, and checks the
 * fields, intents, follow-up dialogs and saved values that result. The shown helper shows a dialog
 * and idles the main looper before any view is looked up, and radio only casts the result of
 * findViewById. Persistence is checked by starting a second activity and reading what its startup
 * loaded. A refusal is detected when ShadowAlertDialog.getLatestAlertDialog returns a dialog other
 * than the one just clicked.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu dialogs of DuelDialogos as BrivoLor makes them (dudial). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {

    private BrivoLor start() {
        return Robolectric.buildActivity(BrivoLor.class).setup().get();
    }

    /**
     * Returns the same dialog so calls can chain. Idling after show lets the work the dialog
     * posted on showing finish first.
     */
    private static AlertDialog shown(AlertDialog dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static RadioButton radio(AlertDialog d, int id) {
        return (RadioButton) d.findViewById(id);
    }

    @Test
    public void settingsAreKeptAndShownAgainAfterARestart() {
        BrivoLor game = start();
        AlertDialog config = shown(game.dudial.dialConfig(game));
        // On a fresh start, music is on.
        assertTrue(radio(config, R.id.musica_on).isChecked());
        ((EditText) config.findViewById(R.id.editText1)).setText(" ivy@example.com ");
        radio(config, R.id.recemail_off).setChecked(true);
        radio(config, R.id.musica_off).setChecked(true);
        radio(config, R.id.duelo_sindaño).setChecked(true);
        // button1 saves. The spaces around the email are expected to be trimmed, as the reopened
        // field shows.
        config.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second activity reads the settings back from storage. The reopened dialog must show
        // each choice, with duelo_sindaño checked instead of duelo_clasico.
        BrivoLor again = start();
        AlertDialog reopened = shown(again.dudial.dialConfig(again));
        assertEquals("ivy@example.com", ((EditText) reopened.findViewById(R.id.editText1)).getText().toString());
        assertTrue(radio(reopened, R.id.recemail_off).isChecked());
        assertTrue(radio(reopened, R.id.musica_off).isChecked());
        assertTrue(radio(reopened, R.id.duelo_sindaño).isChecked());
        assertFalse(radio(reopened, R.id.duelo_clasico).isChecked());
    }

    @Test
    public void duelAgainstTheComputerNeedsANetworkOrTheSubscriptionThenOpensTheLevelList() {
        BrivoLor game = start();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) game.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.Network network = cm.getActiveNetwork();
        // Empty NetworkCapabilities give the active network no transport. With setdiasp at 0,
        // button3 is then refused.
        shadowOf(cm).setNetworkCapabilities(network, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        game.setdiasp = 0;
        game.selecion = 0;

        AlertDialog duel = shown(game.dudial.crearDduelo(game));
        ((Button) duel.findViewById(R.id.button3)).performClick();
        // The refusal shows a different dialog and closes the Duel dialog, while selecion stays 0.
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, game.selecion);
        assertFalse(duel.isShowing());
        assertNotSame(duel, refused);
        assertTrue(refused.isShowing());

        // Once Wi-Fi is reported and online is 1, the same button opens selecion 2, clears online
        // and leaves l at 0.
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(network, wifi);
        game.online = 1;
        AlertDialog again = shown(game.dudial.crearDduelo(game));
        ((Button) again.findViewById(R.id.button3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, game.selecion);
        assertEquals(0, game.online);
        assertEquals(0, game.l);
        assertFalse(again.isShowing());
    }

    @Test
    public void redeemingCoinsForOneMonsterAddsItToTheTrunkAndKeepsItAfterARestart() {
        BrivoLor game = Robolectric.buildActivity(BrivoLor.class).setup().pause().get(); // no reward of the day meanwhile
        // Starts with 100 coins. Redeeming with cartas1 and monstruosn leaves 40, so this choice
        // costs 60.
        game.setCoins(100);
        int[] before = game.nt.clone();

        AlertDialog canje = shown(game.dudial.dialCanjearCoins(game));
        ((RadioButton) canje.findViewById(R.id.cartas1)).setChecked(true);
        ((RadioButton) canje.findViewById(R.id.monstruosn)).setChecked(true);
        ((Button) canje.findViewById(R.id.button3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(canje.isShowing());
        assertEquals(40, game.cantcoins);
        int nueva = -1;
        // The new card is the entry whose trunk count rose by exactly one; if several did, the
        // last such index is kept.
        for (int carta = 0; carta < before.length; carta++) if (game.nt[carta] == before[carta] + 1) nueva = carta;
        assertTrue(nueva >= 0);
        // The redeemed card's info.atri must be neither Magica nor Trampa.
        assertFalse("Magica".equals(game.info.atri[nueva]) || "Trampa".equals(game.info.atri[nueva]));

        BrivoLor again = Robolectric.buildActivity(BrivoLor.class).create().get(); // before the day's reward
        // Both the coin total and the trunk count must survive into the new activity.
        assertEquals(40, again.cantcoins);
        assertEquals(before[nueva] + 1, again.nt[nueva]);
    }

    @Test
    public void helpsTutorialOpensTheWebPageAndItsCloseButtonGoesBack() {
        BrivoLor game = start();
        // Help's button3 closes the dialog, sets webactivo to 1 and shows the web view loading a
        // local asset page whose URL starts with postn2-.
        AlertDialog help = shown(game.dudial.dialayuda(game, game));
        ((Button) help.findViewById(R.id.button3)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());
        assertEquals(1, game.webactivo);
        android.view.View web = game.vistas.get("web");
        assertEquals(android.view.View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(game.webview).getLastLoadedUrl().startsWith("file:///android_asset/postn2-"));

        // While the page shows, secondButton reads "X". Clicking it resets webactivo to 0, hides
        // the web view and shows the juego view.
        assertEquals("X", game.secondButton.getText().toString());
        game.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, game.webactivo);
        assertEquals(android.view.View.GONE, web.getVisibility());
        assertEquals(android.view.View.VISIBLE, game.vistas.get("juego").getVisibility());
    }

    @Test
    public void rateOpensTheStorePageOfTheAppAsAViewIntent() {
        BrivoLor game = start();
        AlertDialog rate = (AlertDialog) game.dudial.dialcalificar(game, game);
        shown(rate);
        ((Button) rate.findViewById(R.id.button1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rate button starts an ACTION_VIEW intent limited to one package, with this app's
        // package name as the id query parameter.
        android.content.Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("com.brivolor.maallasia", store.getData().getQueryParameter("id"));
        assertFalse(rate.isShowing());
    }

    @Test
    public void duelOnlineAsksToSignInFirstThenOpensTheLobby() {
        BrivoLor game = start();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) game.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // An empty user name and account id make the online button ask for sign-in in another
        // dialog, and selecion stays 0.
        game.usuario = "";
        game.usergoogleid = "";
        game.publiparam = 0;

        AlertDialog duel = shown(game.dudial.crearDduelo(game));
        ((Button) duel.findViewById(R.id.button7)).performClick();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, game.selecion);
        assertNotSame(duel, signIn);
        assertTrue(signIn.isShowing());

        // With both filled in, the same button opens selecion 3 and sets online and dred to 1.
        game.usuario = "Ana";
        game.usergoogleid = "ana@mail.example";
        AlertDialog again = shown(game.dudial.crearDduelo(game));
        ((Button) again.findViewById(R.id.button7)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, game.selecion);
        assertEquals(1, game.online);
        assertEquals(1, game.dred);
        assertFalse(again.isShowing());
    }

    @Test
    public void deckDialogsNameSaveAndLoadTheSecondDeck() {
        BrivoLor game = start();
        ((Button) shown(game.dudial.dialguaradarcargardeck(game)).findViewById(R.id.button3)).performClick();
        AlertDialog names = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) names.findViewById(R.id.editTextdeck2)).setText("Agua");
        ((Button) names.findViewById(R.id.button1)).performClick();
        assertEquals("Agua", game.mydecks[1].nombre);

        // Two of card 5 in the deck and none in the trunk are saved as the second deck, through
        // button1 and then the save dialog's button2, which carries the new name.
        game.nt[5] = 0;
        game.nd[5] = 2;
        ((Button) shown(game.dudial.dialguaradarcargardeck(game)).findViewById(R.id.button1)).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        Button second = (Button) save.findViewById(R.id.button2);
        assertEquals("Agua", second.getText().toString());
        second.performClick();

        // The counts are swapped before loading, so the checks show that loading restores nd[5] to
        // 2 and sets numdeck to 1, the index of mydecks[1].
        game.nd[5] = 0;
        game.nt[5] = 2;
        ((Button) shown(game.dudial.dialguaradarcargardeck(game)).findViewById(R.id.button2)).performClick();
        AlertDialog load = ShadowAlertDialog.getLatestAlertDialog();
        ((Button) load.findViewById(R.id.button2)).performClick();
        assertEquals(2, game.nd[5]);
        assertEquals(1, game.numdeck);
        assertFalse(load.isShowing());
    }
}
