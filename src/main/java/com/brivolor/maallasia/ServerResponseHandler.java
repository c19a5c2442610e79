/*
 * Callback in which n receives the reply text and p receives an HttpException. In mode 0, n splits
 * the reply into rows on "_uni__" and each row into fields on "_sep__". It writes them into the
 * BrivoLor online table chosen by the command: "lista", "listanoleyo" or "drecibirs". In mode 1, n
 * passes the raw reply, the command and the url to the CardLoader. On failure, p counts attempts
 * in CardLoader.mode and asks the loader to retry later.
 */
package com.brivolor.maallasia;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

/**
 * Handles the reply to one request. Mode 0 parses the reply into BrivoLor tables according to the
 * command. Mode 1 forwards it to ResponseHandler. Both modes retry a failed request up to three
 * times.
 */
public final class ServerResponseHandler implements ovh.karewan.knhttp.interfaces.RequestCallback {
    /**
     * 0 when built by the constructor taking (command, state, url, extra), 1 when built by the one
     * taking (command, url, state, extra); only the argument order tells them apart.
     */
    public final int mode;
    public final String command;
    public final String extra;
    /**
     * Loader whose brivoLor receives the parsed tables and whose mode field serves as the retry
     * counter in p.
     */
    public final CardLoader state;
    public final String url;

    public ServerResponseHandler(String command, CardLoader state, String url, String extra) {
        this.mode = 0;
        this.command = command;
        this.state = state;
        this.url = url;
        this.extra = extra;
    }

    public ServerResponseHandler(String command, String url, CardLoader state, String extra) {
        this.mode = 1;
        this.command = command;
        this.url = url;
        this.state = state;
        this.extra = extra;
    }

    /**
     * In mode 0 the command selects which of three separate if blocks parses str; any other
     * command falls through, and nothing is stored.
     */
    @Override
    public final void n(String str) {

        switch (mode) {
            case 0: {
                CardLoader listener = state;
                BrivoLor dp = listener.brivoLor;
                String received = "recibio str: " + str;
                System.out.println(received);
                String request = command;
                // Each row fills slots 0 and 1 of row i in getOnlineVersions() and blanks slots 2
                // to 4, so row order in the reply decides table position.
                if (request.equals("lista")) {
                    // A null or empty reply parses nothing; only when lastMode is 1 does it post
                    // message 9 to the UI thread.
                    if (str != null && !str.equals("")) {
                        Pattern rowPattern = Pattern.compile("_uni__");
                        List<String> rowList = Arrays.asList(rowPattern.split(str, 0));
                        List<String> trimmedRows = Collections.emptyList();
                        // Drop trailing empty entries
                        if (!rowList.isEmpty()) {
                            // Walks back from the end; previous() leaves the cursor before the
                            // found element, so nextIndex()+1 is one past it, the exclusive end
                            // for subList. For example, [a, b, ""] stops at b with nextIndex 1,
                            // giving subList(0, 2) = [a, b], and a list of only empty rows stays
                            // the empty list.
                            ListIterator<String> rowIterator = rowList.listIterator(rowList.size());
                            while (rowIterator.hasPrevious()) {
                                if (rowIterator.previous().length() != 0) {
                                    trimmedRows = rowList.subList(0, rowIterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        String[] rows = trimmedRows.toArray(new String[0]);
                        for (int i = 0; i < rows.length; i++) {
                            String rowLog = "online nuevo lista partpri " + i + " " + rows[i];
                            System.out.println(rowLog);

                            Pattern fieldPattern = Pattern.compile("_sep__");
                            // Limit -1 keeps trailing empty fields, so "x_sep__" gives ["x", ""]
                            // and fields[1] is "" rather than missing; a row with no "_sep__"
                            // yields one field only.
                            String[] fields = fieldPattern.split(rows[i], -1);
                            dp.getOnlineVersions()[i][0] = fields[0];
                            dp.getOnlineVersions()[i][1] = fields[1];
                            dp.getOnlineVersions()[i][2] = "";
                            dp.getOnlineVersions()[i][3] = "";
                            dp.getOnlineVersions()[i][4] = "";
                        }
                        // actionCode decides where the selection lands after a non-empty list: 1
                        // selects index 0, -1 selects index 24, and other values keep the current
                        // selection.
                        if (rows.length > 0) {
                            int action = dp.actionCode;
                            if (action == 1) {
                                dp.setSelectedIndex(0);
                            } else if (action == -1) {
                                dp.setSelectedIndex(24);
                            }
                        }
                    } else if (dp.lastMode == 1) {
                        dp.runOnUiThread(new DuelMessageRunnable(listener, 9));
                    }
                }
                // listanoleyo stores all five fields per row, so each row needs at least four
                // "_sep__" separators; a null or empty reply posts message 10 whatever lastMode
                // is.
                if (request.equals("listanoleyo")) {
                    if (str != null && !str.equals("")) {
                        Pattern rowPattern = Pattern.compile("_uni__");
                        List<String> rowList = Arrays.asList(rowPattern.split(str, 0));
                        List<String> trimmedRows = Collections.emptyList();
                        if (!rowList.isEmpty()) {
                            ListIterator<String> rowIterator = rowList.listIterator(rowList.size());
                            while (rowIterator.hasPrevious()) {
                                if (rowIterator.previous().length() != 0) {
                                    trimmedRows = rowList.subList(0, rowIterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        String[] rows = trimmedRows.toArray(new String[0]);
                        for (int i = 0; i < rows.length; i++) {
                            String rowLog = "online nuevo lista partpri " + i + " " + rows[i];
                            System.out.println(rowLog);
                            Pattern fieldPattern = Pattern.compile("_sep__");
                            String[] fields = fieldPattern.split(rows[i], -1);
                            dp.getOnlineVersions()[i][0] = fields[0];
                            dp.getOnlineVersions()[i][1] = fields[1];
                            dp.getOnlineVersions()[i][2] = fields[2];
                            dp.getOnlineVersions()[i][3] = fields[3];
                            dp.getOnlineVersions()[i][4] = fields[4];
                        }
                        // counterW6 records the row count only when fewer than 25 rows arrived;
                        // with 25 or more rows it keeps its previous value.
                        if (rows.length < 25) {
                            dp.counterW6 = rows.length;
                        }
                    } else {
                        dp.runOnUiThread(new DuelMessageRunnable(listener, 10));
                    }
                }
                // drecibirs writes slots 0 and 1 of getOnlinerec() and sets flagTotal to 1 for
                // each row stored; a null or empty reply does nothing.
                if (request.equals("drecibirs")) {
                    if (str != null) {
                        if (!str.equals("")) {
                            String messageLog = "drecibirs msj: ".concat(str);
                            System.out.println(messageLog);
                            Pattern rowPattern = Pattern.compile("_uni__");
                            List<String> rowList = Arrays.asList(rowPattern.split(str, 0));
                            List<String> trimmedRows = Collections.emptyList();
                            if (!rowList.isEmpty()) {
                                ListIterator<String> rowIterator = rowList.listIterator(rowList.size());
                                while (rowIterator.hasPrevious()) {
                                    if (rowIterator.previous().length() != 0) {
                                        trimmedRows = rowList.subList(0, rowIterator.nextIndex() + 1);
                                        break;
                                    }
                                }
                            }
                            String[] rows = trimmedRows.toArray(new String[0]);
                            for (int i = 0; i < rows.length; i++) {

                                Pattern fieldPattern = Pattern.compile("_sep__");
                                // Unlike the other commands, fields here are split with limit 0
                                // and trimmed of trailing empties, so "m_sep__" yields only ["m"].
                                List<String> fieldList = Arrays.asList(fieldPattern.split(rows[i], 0));
                                List<String> trimmedFields = Collections.emptyList();
                                if (!fieldList.isEmpty()) {
                                    ListIterator<String> fieldIterator = fieldList.listIterator(fieldList.size());
                                    while (fieldIterator.hasPrevious()) {
                                        if (fieldIterator.previous().length() != 0) {
                                            trimmedFields = fieldList.subList(0, fieldIterator.nextIndex() + 1);
                                            break;
                                        }
                                    }
                                }
                                String[] fields = trimmedFields.toArray(new String[0]);
                                String rowLog = "drecibirs partpri[i]: " + rows[i];
                                System.out.println(rowLog);
                                // A row that cannot be stored, such as one with a single field or
                                // an index past the table, is skipped; flagTotal keeps whatever
                                // the earlier rows set.
                                try {
                                    dp.getOnlinerec()[i][0] = fields[0];
                                    dp.getOnlinerec()[i][1] = fields[1];
                                    dp.getOnlinerec()[i][2] = "";
                                    dp.getOnlinerec()[i][3] = "";
                                    dp.getOnlinerec()[i][4] = "";
                                    dp.flagTotal = 1;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Mode 1 parses nothing here; the loader receives the reply together with the
                // command and url.
                this.state.handleResponse(str, this.command, this.url);
                return;
            }

        }
    }

    /**
     * The counter in CardLoader.mode allows three retries: starting from 0, failures raise it to
     * 1, 2 and 3 with a retry each, and the fourth failure resets it to 0 without retrying.
     */
    @Override
    public final void p(ovh.karewan.knhttp.error.HttpException error) {
        switch (mode) {
            case 0: {
                String message = "recibio err.toString(): " + error;
                System.out.println(message);
                CardLoader listener = state;
                int retries = listener.mode;
                if (retries < 3) {
                    listener.mode = retries + 1;
                    // The poller gets the same command, url and extra: the lists here, the single
                    // actions in the default branch.
                    listener.retryLater(this.command, this.url, this.extra, true);
                } else {
                    listener.mode = 0;
                }
                return;
            }
            default: {
                String message = "recibio err.toString(): " + error;
                System.out.println(message);
                System.out.println("runVarias fallo url");
                CardLoader listener = state;
                int retries = listener.mode;
                if (retries < 3) {
                    listener.mode = retries + 1;
                    // The final false, versus true in mode 0, is the only difference between the
                    // two retry requests.
                    listener.retryLater(this.command, this.url, this.extra, false);
                } else {
                    listener.mode = 0;
                }
                return;
            }
        }
    }
}
