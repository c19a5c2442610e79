/*
 * Drives the started game's main menu by touches at screen fractions and checks the result each
 * button reaches. The covered paths are the diamond exchange, the daily coin banner, sign-in and
 * Share, code redemption, the help page, the premium offer and the back key in a duel. start must
 * come first in every test; earlierPlay writes save slots before start, so the new activity loads
 * them. Server tests run a GameServerStub and point ServerSettings.PROPERTY at it, clearing the
 * property in finally. Dialogs are looked up among ShadowDialog's shown dialogs, and screen draws
 * the status view into a bitmap for pixel checks.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.GameServerStub;

/** The main menu's buttons (portrait layout) reach their result: each from the started game by its touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest {
    BrivoLor game;

    /** The game started from its launcher, on the menu with its buttons, with a network. */
    private void start() {
        // The US locale makes the English texts the tests search for ("enough Diamonds", "quit the
        // game", "Premium subscription") the ones shown.
        Locale.setDefault(Locale.US);
        // androidx.startup's initializers run before the activity, as they would on a launch.
        Robolectric.setupContentProvider(InitializationProvider.class);
        game = Robolectric.buildActivity(BrivoLor.class).setup().get();
        // Touches sent before inicio is 1 and these views and tasks exist would reach no board.
        await(() -> game.inicio == 1 && game.boardView != null && game.commandTask != null && game.boardViewAlt != null);
        OnlineTest.wifi(game);
    }

    private void touch(double fx, double fy) {
        TouchTest.touch(game, fx, fy);
    }

    private void await(BooleanSupplier done) {
        // Each round advances the main looper's clock by 100 ms and sleeps 30 ms. That gives up to
        // 300 rounds, about 30 seconds of looper time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than ending the wait early.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The latest showing dialog that holds the view id. */
    private static Dialog shown(int id) {
        Dialog found = null;
        // Later shown dialogs overwrite earlier matches, so the most recently shown match is
        // returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        assertNotNull(found);
        return found;
    }

    /** The showing dialog whose text holds the words. */
    private static Dialog saying(String words) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs whose R.id.textView is a TextView are read, which keeps the cast safe
            // from a ClassCastException.
            if (d.isShowing() && d.findViewById(R.id.textView) instanceof TextView
                    && ((TextView) d.findViewById(R.id.textView)).getText().toString().contains(words)) found = d;
        }
        assertNotNull(words, found);
        return found;
    }

    /** The showing list dialog (the Share list). */
    static AlertDialog shownList() {
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) found = (AlertDialog) d;
        }
        assertNotNull(found);
        return found;
    }

    private Bitmap screen() {
        // The bitmap has the board's size (boardWidth by boardHeight2), so the fractions in at map
        // onto the drawn screen.
        Bitmap bitmap = Bitmap.createBitmap(game.boardWidth, game.boardHeight2, Bitmap.Config.ARGB_8888);
        game.status.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int at(Bitmap b, double fx, double fy) {
        // Fractions become pixel coordinates; for example, 0.5 on a 1080-pixel-wide bitmap gives x
        // 540.
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    @Test
    public void redeemDiamondsShowsTheDiamondExchangeWhoseButtonsItsTouchesMatch() {
        start();
        game.nt[5] = 1; // a card in the trunk, from an earlier play
        // The redeem-diamonds touch opens screen 10.
        touch(0.6, 0.42);
        assertEquals(10, game.selecion);
        // the exchange button (x 40-60 %, y 64-72 %) that the screen's touch buys with, and its exit
        Bitmap shown = screen();
        // The pixels at the button and at the exit corner must equal those of
        // commandTask.leftArrow at the same fractions. That ties the drawn image to the areas the
        // touches use.
        assertEquals(at(game.commandTask.leftArrow, 0.5, 0.68), at(shown, 0.5, 0.68));
        assertEquals(at(game.commandTask.leftArrow, 0.05, 0.03), at(shown, 0.05, 0.03));
    }

    /** An earlier play: this version's news seen, a card in the trunk, the diamonds held; today's reward taken or not. */
    private static void earlierPlay(boolean rewardTaken, int diamonds) {
        BrivoLor earlier = Robolectric.buildActivity(BrivoLor.class).create().get();
        // versionanterior equals codeversion, so the next start treats this version's news as
        // already seen.
        earlier.versionanterior = earlier.codeversion;
        if (rewardTaken) {
            // Today's day of year and year mark the day's reward as already taken.
            earlier.diaactual = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
            earlier.rewardYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
            // the year and the day's cards are kept in slot 54
            earlier.fillRandomSlots();
            earlier.grabar(54);
        }
        // diamonds is set before grabar(0) and nt[5] before grabar(3), so each slot is written
        // with its value.
        earlier.diamonds = diamonds;
        earlier.grabar(0);
        earlier.nt[5] = 1;
        earlier.grabar(3);
    }

    @Test
    public void theExchangeRefusesACardTheDiamondsDontPay() {
        earlierPlay(true, 0);
        start();
        touch(0.6, 0.42);
        // dailyCards[0] is the card the exchange button offers; its trunk count is kept for
        // comparison.
        int card = game.dailyCards[0];
        int held = game.nt[card];
        // A positive price means zero diamonds cannot pay it.
        assertTrue(game.diamondValues[card] > 0);
        // the exchange button (x 40-60 %, y 64-72 %) with no diamond
        touch(0.5, 0.68);
        saying("enough Diamonds");
        assertEquals(10, game.selecion);
        // A refused exchange leaves the screen, the trunk count and the diamonds unchanged.
        assertEquals(held, game.nt[card]);
        assertEquals(0, game.diamonds);
    }

    @Test
    public void aCardBoughtWithDiamondsShowsOnTheWinScreen() {
        earlierPlay(true, 12);
        start();
        touch(0.6, 0.42);
        int card = game.dailyCards[0];
        int held = game.nt[card];
        touch(0.5, 0.68);
        // A bought card opens screen 5, adds one to nt and subtracts its price. A price of 5, for
        // example, leaves 7 diamonds.
        assertEquals(5, game.selecion);
        assertEquals(held + 1, game.nt[card]);
        assertEquals(12 - game.diamondValues[card], game.diamonds);
        // screen 5 draws the won or bought cards of dea
        assertArrayEquals(new int[] {card, -1, -1}, game.dea);
    }

    @Test
    public void theDaysCoinBannerLeavesTheMenu() {
        earlierPlay(false, 0);
        start();
        // The first bitmap is taken once cantcoins reaches 60, while the banner is up.
        await(() -> game.cantcoins == 60);
        Bitmap banner = screen();
        // trackerHolder drops to 0 when the banner goes, and the banner's area must then differ.
        await(() -> game.trackerHolder == 0);
        // the banner (x 10-90 %, y 30-60 %) is gone
        assertTrue(ScreensTest.differs(banner, screen(), 0.1, 0.3, 0.9, 0.6));
    }

    @Test
    public void shareCarriesTheGuestCodeAndAFriendsCodeIsTakenByTheServer() throws Exception {
        GameServerStub server = new GameServerStub();
        // With port 0 the server takes a free port, which baseUrl reports.
        server.start(0);
        // The property is set before start, so the game reaches this server.
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
        try {
            OkHttpClient http = new OkHttpClient();
            String apps = server.baseUrl() + "/Apps/";
            // The account and the friend's guest record are created on the server over OkHttp
            // before the game starts.
            http.newCall(new Request.Builder().url(apps + "BrivoLor3Login.php?accion=crearcuenta&email=ann@example.com&password=pw1").build()).execute().close();
            http.newCall(new Request.Builder().url(apps + "BrivoLor1.php?accion=crear&usuario=Kim&idusuario=kim@example.com").build()).execute().close();
            start();

            // sign in with the account button
            touch(0.3, 0.75);
            Dialog signIn = shown(R.id.editText3);
            ((EditText) signIn.findViewById(R.id.editText2)).setText("ann@example.com");
            ((EditText) signIn.findViewById(R.id.editText3)).setText("pw1");
            signIn.findViewById(R.id.button1).performClick();
            // usergoogleid takes the account's email once sign-in succeeds.
            await(() -> "ann@example.com".equals(game.usergoogleid));

            // the friend's guest code, from the Share list: the server takes it, the game keeps it
            touch(0.3, 0.42);
            // Item 1 of the Share list opens the dialog for entering a friend's code.
            shadowOf(shownList()).clickOnItem(1);
            Dialog code = shown(R.id.editText1);
            ((EditText) code.findViewById(R.id.editText1)).setText("kim@example.com");
            code.findViewById(R.id.button1).performClick();
            // chooseCpuMove holds the friend's code only after the server accepts it.
            await(() -> "kim@example.com".equals(game.chooseCpuMove));

            // Share sends this player's own code
            touch(0.3, 0.42);
            shadowOf(shownList()).clickOnItem(0);
            // Item 0 starts a chooser, and the send intent sits in its EXTRA_INTENT.
            Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("guest code: ann@example.com\n"));
        } finally {
            // Stopping the server and clearing the property in finally keeps a failed test from
            // leaving them to later tests.
            server.stop();
            System.clearProperty(ServerSettings.PROPERTY);
        }
    }

    @Test
    public void enterCodeRedeemsACodeTheServerKnowsForCoins() throws Exception {
        GameServerStub server = new GameServerStub();
        server.start(0);
        server.addRedeemCode("GIFT50", 50);
        System.setProperty(ServerSettings.PROPERTY, server.baseUrl());
        try {
            // the day's reward taken (the timer adds no coins)
            earlierPlay(true, 0);
            start();
            int coins = game.getCoins();
            // This touch opens the code dialog; the code typed into it is worth 50 coins on the
            // server.
            touch(0.6, 0.31);
            Dialog code = shown(R.id.editText1);
            ((EditText) code.findViewById(R.id.editText1)).setText("GIFT50");
            code.findViewById(R.id.button1).performClick();
            await(() -> game.getCoins() == coins + 50);
        } finally {
            server.stop();
            System.clearProperty(ServerSettings.PROPERTY);
        }
    }

    @Test
    public void helpsTutorialOpensItsPageFromTheAssets() throws Exception {
        start();
        touch(0.6, 0.75);
        shown(R.id.button3).findViewById(R.id.button3).performClick();
        String url = shadowOf(game.webview).getLastLoadedUrl();
        assertEquals("file:///android_asset/postn2-en.html", url);
        // The asset prefix is stripped so the same page is opened through AssetManager. This
        // proves the loaded URL names an existing HTML asset.
        try (java.io.InputStream page = game.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<html"));
        }
    }

    @Test
    public void thePremiumIconOnTheMenuOpensTheOfferWhichStaysUnpaid() {
        start();
        Bitmap menu = screen();
        // The corner pixel must differ from boardView.leftArrow's, showing that the icon is drawn
        // over the menu image.
        assertNotEquals("the icon is drawn over the menu", at(game.boardView.leftArrow, 0.92, 0.92), at(menu, 0.92, 0.92));
        touch(0.92, 0.92);
        Dialog offer = saying("Premium subscription");
        offer.findViewById(R.id.button1).performClick();
        // Idling lets the click's posted work finish before the dialog and setdiasp are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        // setdiasp stays 0, so no premium days were granted.
        assertEquals(0, game.setdiasp);
    }

    @Test
    public void theBackKeyInADuelOpensTheExitDialogWhichSavesTheDuel() {
        start();
        // a deck of 40 monsters in the deck slot, its cards in the trunk (an earlier play)
        int[] numbers = game.mydecks[game.numdeck].getNumbers();
        // The current deck is cleared and refilled with 40 entries of non-spell, non-trap cards,
        // three copies each. Thirteen cards give 39 entries and a fourteenth gives the 40th, with
        // nt raised so the trunk holds them.
        java.util.Arrays.fill(numbers, -1);
        for (int c = 0, n = 0; n < 40; c++) {
            String clase = game.mostrardetalle(1, game.tonombres[c]);
            if (game.tonombres[c].equals("") || clase.equals("Magica") || clase.equals("Trampa")) continue;
            game.nt[c] += 3;
            for (int k = 0; k < 3 && n < 40; k++) numbers[n++] = c;
        }
        // the Duel button (once consent is given), the duel against the computer, level 1's play button
        await(() -> game.counterG1 == 1);
        touch(0.3, 0.2);
        shown(R.id.button3).findViewById(R.id.button3).performClick();
        assertEquals(2, game.selecion);
        // Up to 30 touches on the left arrow step back until l is 0, the first level.
        for (int i = 0; i < 30 && game.l > 0; i++) touch(0.1, 0.45);
        touch(0.5, 0.9);
        // setppt 1 is when the rock-paper-scissors choices are shown.
        await(() -> game.setppt == 1);
        touch(0.3, 0.5);
        game.oppt = 2; // the computer's random choice: scissors
        await(() -> DuelFlowTest.orderDialog() != null);
        // The first item of the order dialog is chosen, after which the board (selecion 4) must be
        // up.
        AlertDialog[] order = {DuelFlowTest.orderDialog()};
        shadowOf(order[0]).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, game.selecion);

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = saying("quit the game");
        File saves = new File(game.getExternalFilesDir(null), "BrivoLor");
        // No duel save exists before the dialog's yes is pressed.
        assertFalse(new File(saves, "dduelpro4.json").exists());
        // its yes ends the process (System.exit), which the test keeps from happening
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only the exit is refused.
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            exit.findViewById(R.id.button1).performClick();
        } catch (SecurityException exited) {
            // the save ran before it
        } finally {
            // The security manager is removed in finally even if the click throws something else.
            System.setSecurityManager(null);
        }
        // Each of slots 4 to 6 must be longer than two bytes, that is, more than an empty JSON
        // object or array.
        for (int slot = 4; slot <= 6; slot++) assertTrue(new File(saves, "dduelpro" + slot + ".json").length() > 2);
    }
}
