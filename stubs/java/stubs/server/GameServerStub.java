package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game's server (it can't be had): the PHP scripts BrivoLor1.php, BrivoLor2.php,
 * BrivoLor3.php, BrivoLor3Login.php, BrivoLor5.php, BrivoLor_Mante.php and BrivoLor_Info.php under
 * /Apps/. Requests with query parameters (and form-encoded POST fields), plain-text replies in the formats the clients
 * parse (Duel_Okhttp, UrlRequestLambda and its callbacks). Everything lives in memory: players with
 * their online status, room and win/draw/loss counts; accounts with passwords, coins, diamonds and
 * cloud-saved slots; challenges; queued duel messages; the message lists; the notification e-mails;
 * the maintenance flag and the latest version code. Listens on 127.0.0.1 only.
 *
 * Where the client code that would call an action is missing, the stand-in names it itself:
 * BrivoLor2.php recibir (the duel messages waiting for the caller) and enviarmsg (a chat message),
 * the codigo of BrivoLor1.php scodinv and canje (a friend's guest code, a redeem code),
 * BrivoLor3.php grabar/recuperar (a cloud-saved slot, monedas and diamantes among them), BrivoLor5.php
 * suscripcion (always "0": unpaid), BrivoLor_Mante.php fijar (sets the maintenance flag).
 *
 * Start: java stubs/java/stubs/server/GameServerStub.java [port]  (default 8086), or from the
 * compiled classes: java -cp target/classes stubs.server.GameServerStub [port]
 */
public final class GameServerStub {

    /** A player as the lobby knows it, keyed by idusuario (the account e-mail once signed in). */
    static final class Player {
        String name = "";
        String status = "0";
        String room = "";
        int won, drawn, lost;
        /** The player whose guest code this one entered (scodinv); the redeem codes it used (canje). */
        String invitedBy = "";
        final java.util.Set<String> redeemed = new java.util.HashSet<>();
    }

    static final class Account {
        String password;
        int coins, diamonds;
        final Map<String, String> slots = new HashMap<>();
    }

    static final class Challenge {
        final String from, to, room;
        boolean accepted;
        Challenge(String from, String to, String room) { this.from = from; this.to = to; this.room = room; }
    }

    static final class Message {
        final String from, to, text;
        boolean read;
        Message(String from, String to, String text) { this.from = from; this.to = to; this.text = text; }
    }

    /** Rows the lobby lists at once (the client's onlinever table). */
    static final int PAGE = 25;
    /** Duel messages handed out per receive call (the client keeps five slots). */
    static final int RECEIVE_MAX = 5;
    /** Chat messages per page of recibirmsgnoleyo (the client keeps ten slots). */
    static final int CHAT_PAGE = 10;

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> notifications = new HashMap<>();
    private final List<Challenge> challenges = new ArrayList<>();
    private final Map<String, Deque<String>> duelQueues = new HashMap<>();
    private final List<Message> chat = new ArrayList<>();
    /** The redeem codes the game's maker hands out, with the coins each gives (addRedeemCode). */
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    /** Each request as it came: its raw query, then its body (empty for a GET). */
    public final List<String[]> received = java.util.Collections.synchronizedList(new ArrayList<>());
    private boolean maintenance;
    private int latestVersion = 724;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        GameServerStub stub = new GameServerStub();
        stub.start(port);
        System.out.println("Game server stand-in on " + stub.baseUrl());
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Apps/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL the game's setting takes (scheme, host and port, without /Apps). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void setMaintenance(boolean on) { maintenance = on; }

    public synchronized void setLatestVersion(int code) { latestVersion = code; }

    /** A redeem code worth coins, as the maker hands them out; each player can redeem it once. */
    public synchronized void addRedeemCode(String code, int coins) { redeemCodes.put(code, coins); }

    /** The password an account holds now (a reset sets a new one, which the real server e-mails). */
    public synchronized String passwordOf(String email) {
        Account a = accounts.get(email);
        return a == null ? null : a.password;
    }

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            String path = ex.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // as PHP's $_REQUEST: a form-encoded POST body's fields join (and override) the query's
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(parseQuery(form));
            synchronized (this) {
                received.add(new String[] {ex.getRequestURI().getRawQuery(), form});
                reply = answer(script, q);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = null;
        }
        byte[] body = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the clients send some values unencoded
        }
    }

    String answer(String script, Map<String, String> q) {
        String action = q.getOrDefault("accion", "");
        switch (script) {
            case "BrivoLor1.php": return lobby(action, q);
            case "BrivoLor2.php": return duel(action, q);
            case "BrivoLor3.php": return cloud(action, q);
            case "BrivoLor3Login.php": return login(action, q);
            case "BrivoLor5.php": return notification(action, q);
            case "BrivoLor_Mante.php":
                if (action.equals("fijar")) { maintenance = "si".equals(q.get("mantenimiento")); return "si"; }
                return action.equals("mantenimiento") ? (maintenance ? "si" : "no") : null;
            case "BrivoLor_Info.php":
                return q.containsKey("codeversion") ? String.valueOf(latestVersion) : null;
            default: return null;
        }
    }

    private Player player(String id) {
        return players.computeIfAbsent(id, k -> new Player());
    }

    /** The caller, by idusuario; a usuario sent along becomes its name. */
    private Player caller(Map<String, String> q) {
        Player p = player(q.getOrDefault("idusuario", ""));
        String name = q.get("usuario");
        if (name != null && !name.isEmpty()) p.name = name;
        return p;
    }

    // ---- BrivoLor1.php: players, lobby, challenges' answers, counts ----

    private String lobby(String action, Map<String, String> q) {
        String me = q.getOrDefault("idusuario", "");
        switch (action) {
            case "crear":
            case "susuario":
                caller(q);
                return "si";
            case "sest":
                caller(q).status = q.getOrDefault("estado", "0");
                return "si";
            case "ssala":
                caller(q).room = q.getOrDefault("sala", "");
                return "si";
            case "sgano": caller(q).won = intOf(q.get("gano")); return "si";
            case "sempato": caller(q).drawn = intOf(q.get("empato")); return "si";
            case "sperdio": caller(q).lost = intOf(q.get("perdio")); return "si";
            case "gusuario": case "ggano": case "gempato": case "gperdio": {
                Player p = players.get(me);
                if (p == null) return "no";
                if (action.equals("gusuario")) return p.name.isEmpty() ? "no" : p.name;
                return String.valueOf(action.equals("ggano") ? p.won : action.equals("gempato") ? p.drawn : p.lost);
            }
            case "lista": {
                caller(q);
                List<String> rows = new ArrayList<>();
                for (Map.Entry<String, Player> e : lobbyOf(me, q)) rows.add(e.getKey() + "_sep__" + e.getValue().name);
                return join(page(rows, intOf(q.get("inicia")), PAGE), q.containsKey("sala") ? "_uni__" : "_sep/_");
            }
            case "clista":
                caller(q);
                return String.valueOf(lobbyOf(me, q).size());
            case "listanoleyo": {
                List<String> rows = new ArrayList<>();
                String filter = q.getOrDefault("filtro", "").toLowerCase();
                for (String other : unreadSenders(me)) {
                    Player p = player(other);
                    if (!p.name.toLowerCase().contains(filter)) continue;
                    int unread = 0, total = 0;
                    String last = "";
                    for (Message m : chat) {
                        if (!between(m, me, other)) continue;
                        total++;
                        last = m.text;
                        if (m.to.equals(me) && !m.read) unread++;
                    }
                    rows.add(other + "_sep__" + p.name + "_sep__" + unread + "_sep__" + total + "_sep__" + last);
                }
                return join(page(rows, intOf(q.get("inicia")), PAGE), "_uni__");
            }
            case "clistanoleyo":
                return String.valueOf(unreadSenders(me).size());
            case "drecibirs": {
                List<String> rows = new ArrayList<>();
                String filter = q.getOrDefault("filtro", "").toLowerCase();
                for (Challenge c : challenges) {
                    if (c.to.equals(me) && !c.accepted && sameRoom(c, q) && player(c.from).name.toLowerCase().contains(filter)) {
                        rows.add(c.from + "_sep__" + player(c.from).name);
                    }
                }
                return join(page(rows, 0, PAGE), q.containsKey("sala") ? "_uni__" : "_sep/_");
            }
            case "drecibir": {
                // The challenged player accepts by asking; the challenger learns the answer the same way.
                String other = q.getOrDefault("idusuario2", "");
                Challenge c = challenge(me, other);
                if (c == null) return "";
                if (c.to.equals(me)) {
                    c.accepted = true;
                    duelQueues.remove(me + "|" + other);
                    duelQueues.remove(other + "|" + me);
                }
                return c.accepted ? other : "";
            }
            case "vigentedesafio":
                return challenge(me, q.getOrDefault("idusuario2", "")) != null ? "si" : "no";
            case "scodinv": {
                // a friend's guest code: a known player's id, not one's own, entered once
                String code = q.getOrDefault("codigo", "");
                Player p = caller(q);
                if (!players.containsKey(code) || code.equals(me) || code.isEmpty() || !p.invitedBy.isEmpty()) return "no";
                p.invitedBy = code;
                return "si";
            }
            case "canje": {
                // a redeem code: the coins it gives, once a player
                Integer coins = redeemCodes.get(q.getOrDefault("codigo", ""));
                if (coins == null || !caller(q).redeemed.add(q.get("codigo"))) return "no";
                return String.valueOf(coins);
            }
            default:
                return null;
        }
    }

    private List<Map.Entry<String, Player>> lobbyOf(String me, Map<String, String> q) {
        String state = q.getOrDefault("estado", "");
        String room = q.get("sala");
        String filter = q.getOrDefault("filtro", "").toLowerCase();
        List<Map.Entry<String, Player>> out = new ArrayList<>();
        for (Map.Entry<String, Player> e : players.entrySet()) {
            Player p = e.getValue();
            if (e.getKey().equals(me) || e.getKey().isEmpty()) continue;
            if (state.isEmpty() ? p.status.equals("0") : !p.status.equals(state)) continue;
            if (room != null && !room.equals(p.room)) continue;
            if (!p.name.toLowerCase().contains(filter)) continue;
            out.add(e);
        }
        return out;
    }

    private boolean sameRoom(Challenge c, Map<String, String> q) {
        String room = q.get("sala");
        return room == null || room.equals(c.room);
    }

    private Challenge challenge(String a, String b) {
        for (Challenge c : challenges) {
            if ((c.from.equals(a) && c.to.equals(b)) || (c.from.equals(b) && c.to.equals(a))) return c;
        }
        return null;
    }

    // ---- BrivoLor2.php: challenges, duel messages, message lists ----

    private String duel(String action, Map<String, String> q) {
        String me = q.getOrDefault("idusuario", "");
        String other = q.getOrDefault("idusuario2", "");
        switch (action) {
            case "duelo": {
                caller(q);
                Challenge old = challenge(me, other);
                // the challenged player's own duelo (the accept's, before its drecibir) answers the standing challenge
                if (old != null && old.to.equals(me)) return "si";
                Player p = players.get(other);
                if (p == null || p.status.equals("0") || other.equals(me)) return "no";
                if (old != null) challenges.remove(old);
                challenges.add(new Challenge(me, other, q.getOrDefault("sala", "")));
                return "si";
            }
            case "canceladuelo": {
                Challenge c = challenge(me, other);
                if (c != null) challenges.remove(c);
                return "si";
            }
            case "en": {
                // mensaje holds the sender's queued messages joined with "_"
                Deque<String> queue = duelQueues.computeIfAbsent(other + "|" + me, k -> new ArrayDeque<>());
                for (String m : q.getOrDefault("mensaje", "").split("_")) {
                    if (!m.isEmpty()) queue.add(m);
                }
                return "si";
            }
            case "recibir": {
                Deque<String> queue = duelQueues.get(me + "|" + other);
                List<String> out = new ArrayList<>();
                while (queue != null && !queue.isEmpty() && out.size() < RECEIVE_MAX) out.add(queue.poll());
                return join(out, "/");
            }
            case "enviarmsg":
                caller(q);
                chat.add(new Message(me, other, q.getOrDefault("mensaje", "")));
                return "si";
            case "clistamsg": {
                int n = 0;
                for (Message m : chat) if (between(m, me, other)) n++;
                return String.valueOf(n);
            }
            case "clistamsgnoleyo": {
                int n = 0;
                for (Message m : chat) if (m.from.equals(other) && m.to.equals(me) && !m.read) n++;
                return String.valueOf(n);
            }
            case "recibirmsgnoleyo": {
                List<Message> unread = new ArrayList<>();
                for (Message m : chat) if (m.from.equals(other) && m.to.equals(me) && !m.read) unread.add(m);
                List<String> out = new ArrayList<>();
                for (Message m : page(unread, intOf(q.get("inicia")), CHAT_PAGE)) out.add(m.text);
                // a page once handed out counts as read when it is the first one
                if (intOf(q.get("inicia")) == 0) {
                    for (Message m : page(unread, 0, CHAT_PAGE)) m.read = true;
                }
                return join(out, "php/php");
            }
            default:
                return null;
        }
    }

    private static boolean between(Message m, String a, String b) {
        return (m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a));
    }

    private List<String> unreadSenders(String me) {
        List<String> out = new ArrayList<>();
        for (Message m : chat) {
            if (m.to.equals(me) && !m.read && !out.contains(m.from)) out.add(m.from);
        }
        return out;
    }

    // ---- BrivoLor3.php: the cloud record of an account ----

    private String cloud(String action, Map<String, String> q) {
        Account a = accounts.get(q.getOrDefault("email", ""));
        switch (action) {
            case "existe":
                return a != null && !a.slots.isEmpty() ? "si" : "no";
            case "crear":
                if (a == null) return "no";
                a.slots.putIfAbsent("creada", "1");
                return "si";
            case "grabar":
                if (a == null) return "no";
                String slot = q.getOrDefault("cual", "");
                String value = q.getOrDefault("dato", "");
                if (slot.equals("monedas")) a.coins = intOf(value);
                else if (slot.equals("diamantes")) a.diamonds = intOf(value);
                else a.slots.put(slot, value);
                return "si";
            case "recuperar": {
                if (a == null) return "";
                String which = q.getOrDefault("cual", "");
                if (which.equals("monedas")) return String.valueOf(a.coins);
                if (which.equals("diamantes")) return String.valueOf(a.diamonds);
                return a.slots.getOrDefault(which, "");
            }
            default:
                return null;
        }
    }

    // ---- BrivoLor3Login.php: accounts ----

    private String login(String action, Map<String, String> q) {
        String email = q.getOrDefault("email", "").trim();
        Account a = accounts.get(email);
        switch (action) {
            case "crearcuenta": {
                String password = q.getOrDefault("password", "");
                if (email.isEmpty() || password.isEmpty() || a != null) return "no";
                Account created = new Account();
                created.password = password;
                accounts.put(email, created);
                return "si";
            }
            case "iniciarsesion":
                return a != null && a.password.equals(q.get("password")) ? "si" : "no";
            case "cambiarpassword": {
                String next = q.getOrDefault("nuevopassword", "");
                if (a == null || !a.password.equals(q.get("password")) || next.isEmpty()) return "no";
                a.password = next;
                return "si";
            }
            case "resetearpassword":
                if (a == null) return "no";
                a.password = UUID.randomUUID().toString().substring(0, 8);
                return "si";
            default:
                return null;
        }
    }

    // ---- BrivoLor5.php: notification e-mail settings, subscription ----

    private String notification(String action, Map<String, String> q) {
        String email = q.getOrDefault("email", "");
        switch (action) {
            case "estadonotificacion":
                return notifications.getOrDefault(email, "no");
            case "crear":
            case "actualizarnotificacion":
                if (email.isEmpty()) return "no";
                notifications.put(email, q.getOrDefault("notificacion", ""));
                return "si";
            case "suscripcion":
                return "0"; // no subscription is ever paid here
            default:
                return null;
        }
    }

    // ---- helpers ----

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> all, int from, int size) {
        if (from < 0) from = 0;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = parts.iterator(); it.hasNext(); ) {
            sb.append(it.next());
            if (it.hasNext()) sb.append(sep);
        }
        return sb.toString();
    }
}
