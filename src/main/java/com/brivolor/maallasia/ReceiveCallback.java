/*
 * Receives the text replies of HTTP requests made for CardLoader, and kind chooses how a reply is
 * used. For kind 0, a reply equal to brivoLor.idusuario2 accepts a duel: message slots and
 * counters are reset, an "sest" action is sent through the game's timer, and enviaracepta() runs.
 * For any other kind, the reply is split on "php/php" into unread-message slots, which are copied
 * to brivoLor.acumnoeven on the UI thread. Errors are only logged.
 */
package com.brivolor.maallasia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReceiveCallback implements ovh.karewan.knhttp.interfaces.RequestCallback {
    public final CardLoader holder;
    public final int kind;
    public ReceiveCallback(CardLoader holder,int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void n(String str) {
        switch (kind) {
            case 0: {
                BrivoLor brivoLor = holder.brivoLor;
                System.out.println("runDRecibir str: " + str);
                if (str != null && !str.equals("")) {
                    // Null or empty replies, and replies naming any other id, change nothing.
                    if (str.equals(brivoLor.idusuario2)) {
                        try {
                            // Clears the first 20 message entries. If getMessages() holds fewer,
                            // the exception is caught below and every later reset step in this
                            // block is skipped.
                            for (int i = 0; i < 20; i++) {
                                brivoLor.getMessages()[i] = "";
                            }
                            brivoLor.setActionCount(0);
                            brivoLor.setButtonY(-1);
                            brivoLor.setCardTopEdgeAlt(-1);
                            // Only bonus values 6 and 7 are cleared; any other value carries into
                            // the new duel.
                            if (brivoLor.armyBonus == 6 || brivoLor.armyBonus == 7) {
                                brivoLor.armyBonus = 0;
                            }

                            try {
                                // lets the IOException catch compile; submitAction may throw it undeclared
                                if (false) {
                                    throw (IOException) null;
                                }
                                CardLoader timer = brivoLor.timer;
                                timer.submitAction("sest", "2", "");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // the accepted duel starts (Duel_Okhttp.runDRecibir: enviaracepta)
                            brivoLor.enviaracepta();
                            brivoLor.flagTotal = 0;
                            brivoLor.attackLabels = 1;
                        }catch (Exception ex){
                            // errors while resetting the duel state are ignored
                        }
                    }

                }
            }break;
            default: {
                BrivoLor brivoLor = holder.brivoLor;

                System.out.println("recibio str: " + str);
                System.out.println("runRecibirMsgNoleyo recibio: " + str);
                if (str != null && !str.equals("")) {
                    // Every slot starts empty, so slots beyond a shorter reply also lose whatever
                    // they held before.
                    String sArr[] = new String[10];
                    for (int wI = 0; wI < 10; wI++) {
                        sArr[wI] = "";
                    }
                    // The separator has no regex metacharacters, so it matches literally; a reply
                    // without it becomes one part holding the whole string.
                    Pattern pattern = Pattern.compile("php/php");

                    Matcher matcher = pattern.matcher(str);
                    List parts;
                    if (!matcher.find()) {
                        parts = java.util.Collections.singletonList(str.toString());
                    } else {
                        ArrayList pieces = new ArrayList(10);
                        int start = 0;

                        do {
                            // Each piece runs from the end of the previous separator to the start
                            // of this one, so "php/phpx" yields a leading "" and then "x".
                            pieces.add(str.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());

                        pieces.add(str.subSequence(start, str.length()).toString());
                        parts = (List) pieces;
                    }

                    // drops trailing empty parts
                    List trimmed;
                    // Trailing empty pieces are dropped, while leading and inner ones are kept.
                    // "aphp/phpbphp/php" gives ["a", "b"]. If every piece is empty, the result
                    // falls back to the empty list.
                    trimTrailingEmpty:
                    {
                        if (!parts.isEmpty()) {
                            ListIterator iterator = parts.listIterator(parts.size());

                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    // After previous() returns the element at index k, nextIndex()
                                    // is k, so the copy keeps indices 0..k; for ["a", "b", ""] it
                                    // stops at "b" with k=1 and keeps two parts.
                                    trimmed = new ArrayList(parts.subList(0, iterator.nextIndex() + 1));
                                    break trimTrailingEmpty;
                                }
                            }
                        }

                        trimmed = java.util.Collections.emptyList();
                    }

                    String[] values = (String[]) ((Collection) trimmed).toArray(new String[0]);

                    for (int i = 0; i < values.length; i++) {
                        sArr[i] = values[i];
                    }
                    // The page goes to the unread-message slots on the UI thread.
                    brivoLor.runOnUiThread(() -> System.arraycopy(sArr, 0, brivoLor.acumnoeven, 0, sArr.length));
                }

                // Reset after every success callback of this kind, even for an empty reply, but
                // not in p().
                brivoLor.maxTicks = 0;
            }break;
        }
    }

    @Override
    public final void p(ovh.karewan.knhttp.error.HttpException err) {
        switch(this.kind){
            case 0:{
                String message = "runDRecibir err.toString(): " + err;
                System.out.println(message);

            }break;

            default:{
                System.out.println("recibio err.toString(): " + err);
            }break;
        }
    }
}
