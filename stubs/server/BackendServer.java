/*
 * Stand-in for the app's backend, whose real servers cannot be had.
 *
 * One small HTTP server (the JDK's com.sun.net.httpserver, Gson) on 127.0.0.1 port 80, and https
 * on port 443 (see tlsServer), that answers every host name the app uses; the hosts file beside
 * this one (stubs/server/hosts, given to the JVM as -Djdk.net.hosts.file=...) maps those names to
 * this machine:
 *   API hosts  api.example, api.homes.example, service.example, services.realty.example,
 *              soa.realestate.example: one JSON API, one session store (cookie SESSIONID)
 *   pages      mobile.realty.example (/terms, /activity/{id}), mobile.homes.example
 *              (/ershoufang/detail/{houseNo}): short HTML
 *   images     img.homes.example (every photo URL the data file names) and api.map.baidu.com
 *              (/staticimage): plain PNGs made here
 * Houses, districts, plates, estates, agents, visits, deal records, the filter lists and the seed
 * users come from a JSON data file (system property server.data, else stubs/server/data.json
 * relative to the working directory). Users, sessions, SMS codes, passwords, favourites and
 * feedback live in memory only. The SMS gateway stand-in prints each code it sends; a test reads
 * it with lastSmsCode(phone).
 *
 * Use: BackendServer.start() (once per JVM; daemon threads), or run main by hand.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    // ------------------------------------------------------------------ public API

    /** Starts the server once per JVM (later calls do nothing): loads the data file, listens on ports 80 and 443 where the hosts file points. */
    public static synchronized void start() {
        if (server != null || otherOwner() != null) {
            // Running already, maybe from a copy of this class in another class loader (Robolectric
            // gives each sandbox its own copy; one server serves them all).
            return;
        }
        Data loaded = load(dataPath());
        synchronized (LOCK) {
            data = loaded;
            resetState();
        }
        final HttpServer s;
        final HttpServer tls;
        try {
            // Listens where the hosts file (jdk.net.hosts.file) points the app's host names.
            InetAddress address = InetAddress.getByName("api.example");
            s = HttpServer.create(new InetSocketAddress(address, 80), 50);
            tls = tlsServer(address);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server cannot listen on ports 80 and 443 of the address the"
                    + " hosts file gives (is one already taken, not running as root, or no jdk.net.hosts.file?)", e);
        }
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        for (HttpServer each : tls == null ? List.of(s) : List.of(s, tls)) {
            each.createContext("/", BackendServer::handle);
            each.setExecutor(pool);
        }
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(() -> {
            s.start();
            if (tls != null) {
                tls.start();
            }
        }, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        new Anchor().start();
        System.out.println("[server] stand-in backend on port 80" + (tls == null ? "" : " and 443") + ", data " + dataPath());
    }

    /**
     * The https side, on port 443, when the system property server.keystore names a PKCS12 keystore
     * (password changeit) whose key covers the https host names; the build makes it with keytool and
     * the JVM trusts it as its javax.net.ssl.trustStore. Null without that property.
     */
    private static HttpsServer tlsServer(InetAddress address) throws IOException, GeneralSecurityException {
        String path = System.getProperty("server.keystore");
        if (path == null) {
            return null;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        tls.setHttpsConfigurator(new HttpsConfigurator(context));
        return tls;
    }

    /** The SMS gateway stand-in: the last code sent to this phone (any action), or null. */
    public static String lastSmsCode(String phone) {
        Class<?> other = otherOwner();
        if (other != null) {
            return (String) call(other, "lastSmsCode", phone);
        }
        synchronized (LOCK) {
            return lastCodes.get(phone);
        }
    }

    /** Texts of the feedback received, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> feedback() {
        Class<?> other = otherOwner();
        if (other != null) {
            return (List<String>) call(other, "feedback");
        }
        synchronized (LOCK) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Puts users, sessions, codes, favourites and feedback back as the data file seeds them. */
    public static void reset() {
        Class<?> other = otherOwner();
        if (other != null) {
            call(other, "reset");
            return;
        }
        synchronized (LOCK) {
            if (data != null) {
                resetState();
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("server.log", System.getProperty("server.log", "true"));
        start();
        new CountDownLatch(1).await();
    }

    /** A daemon thread that only marks, for every class loader in this JVM, which copy of this class runs the server. */
    static final class Anchor extends Thread {
        Anchor() {
            super(ANCHOR);
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                new CountDownLatch(1).await();
            } catch (InterruptedException e) {
                // ends with the JVM
            }
        }
    }

    private static final String ANCHOR = "backend-stand-in-anchor";

    /** The copy of this class, loaded by another class loader, that runs the server in this JVM; or null. */
    private static Class<?> otherOwner() {
        if (server != null) {
            return null;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Class<?> owner = t.getClass().getDeclaringClass();
            if (ANCHOR.equals(t.getName()) && owner != null && owner != BackendServer.class
                    && owner.getName().equals(BackendServer.class.getName())) {
                return owner;
            }
        }
        return null;
    }

    private static Object call(Class<?> owner, String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            return owner.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ data file

    static final class Data {
        List<District> districts;
        List<Property> properties;
        List<Agent> agents;
        List<House> houses;
        List<Deal> deals;
        Map<String, List<Cond>> config;
        List<SeedUser> users;
    }

    static final class District {
        String districtNo, districtName, districtSpelling, sort;
        List<Plate> plates;
    }

    static final class Plate {
        String id, plateName, plateSpelling, saleAvgPrice;
        transient District district;
    }

    static final class Property {
        String propertyId, propertyName, propertySpelling, plateId, propertyAddress, longitude, latitude, type,
                aroundDesc;
        double propertySvgPrice;
        int completionYear;
        transient Plate plate;
    }

    static final class Agent {
        String userCode, userName, mobilePhone, hostNumber, extId, description, photoMiddle,
                fullEmployeePhotoUrl60x80, fullEmployeePhotoUrl150x200;
    }

    static final class House {
        String houseId, houseNo, houseCode, propertyId, face, decoration, mainPhotoUrlForList,
                fullHousePhotoUrl100x75, mainPhotoUrlForDetail, allowedPhotoUrlForDetail, salePointDesc, detailDesc;
        int status, room, hall, floor, totalFloor;
        double acreage, showPrice, handPrice, sellPrice;
        List<Photo> photoList;
        List<String> linkers;
        List<Visit> visits;
        transient Property property;

        boolean onSale() {
            return status == 1;
        }

        long monovalent() {
            return Math.round(showPrice * 10000 / acreage);
        }

        String floorPosition() {
            if (totalFloor <= 0) {
                return "";
            }
            double r = (double) floor / totalFloor;
            return r <= 1.0 / 3 ? "低" : r <= 2.0 / 3 ? "中" : "高";
        }
    }

    static final class Photo {
        String subCategories, photoUrlWithBig, photoUrlWithMiddle;
    }

    static final class Visit {
        String userCode, lookTime;
    }

    static final class Deal {
        String propertyId, soldDate, userCode;
        int room, hall;
        double acreage, unitPrice;
    }

    static final class Cond {
        String id, from, to, key, text, sortKey, sortValue;
    }

    static final class SeedUser {
        String mobilePhone, password;
        List<String> favourites;
    }

    private static String dataPath() {
        return System.getProperty("server.data", "stubs/server/data.json");
    }

    private static Data load(String file) {
        try {
            JsonElement tree = JsonParser.parseString(Files.readString(Paths.get(file), StandardCharsets.UTF_8));
            Data d = GSON.fromJson(tree, Data.class);
            Map<String, Plate> plates = new HashMap<>();
            for (District di : d.districts) {
                for (Plate p : di.plates) {
                    p.district = di;
                    plates.put(p.id, p);
                }
            }
            Map<String, Property> props = new HashMap<>();
            for (Property p : d.properties) {
                p.plate = plates.get(p.plateId);
                if (p.plate == null) {
                    throw new IllegalStateException("estate " + p.propertyId + " names unknown plate " + p.plateId);
                }
                props.put(p.propertyId, p);
            }
            for (House h : d.houses) {
                h.property = props.get(h.propertyId);
                if (h.property == null) {
                    throw new IllegalStateException("house " + h.houseNo + " names unknown estate " + h.propertyId);
                }
            }
            images.clear();
            collectImages(tree);
            return d;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot read its data file " + Paths.get(file).toAbsolutePath(), e);
        }
    }

    /** Every URL on the image host named anywhere in the data file is one the image host serves. */
    private static void collectImages(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> collectImages(en.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(BackendServer::collectImages);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            String prefix = "http://" + IMG_HOST;
            if (s.startsWith(prefix + "/")) {
                images.add(s.substring(prefix.length()));
            }
        }
    }

    // ------------------------------------------------------------------ in-memory state

    static final class User {
        long id;
        String phone, password, key;
        long createTime, updateTime;
        Long passwordUpdateTime;
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
    }

    static final class SmsCode {
        String code, action;
        long time;
    }

    private static final Object LOCK = new Object();
    private static HttpServer server;
    private static Data data;
    private static final Set<String> images = new HashSet<>();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, SmsCode> codes = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final List<String> feedbacks = new ArrayList<>();
    private static long nextUserId;

    private static void resetState() {
        users.clear();
        sessions.clear();
        codes.clear();
        lastCodes.clear();
        feedbacks.clear();
        nextUserId = 10001;
        if (data.users != null) {
            for (SeedUser su : data.users) {
                User u = newUser(su.mobilePhone);
                if (su.password != null) {
                    setPassword(u, su.password);
                }
                if (su.favourites != null) {
                    u.favourites.addAll(su.favourites);
                }
            }
        }
    }

    private static User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.createTime = u.updateTime = System.currentTimeMillis();
        u.key = randomHex(16);
        users.put(phone, u);
        return u;
    }

    private static void setPassword(User u, String password) {
        u.password = password;
        u.key = randomHex(16);
        u.passwordUpdateTime = u.updateTime = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final String IMG_HOST = "img.homes.example";
    private static final String MAP_HOST = "api.map.baidu.com";
    private static final Set<String> API_HOSTS = new HashSet<>(Arrays.asList("api.example", "api.homes.example",
            "service.example", "services.realty.example", "soa.realestate.example"));
    private static final Set<String> PAGE_HOSTS = new HashSet<>(Arrays.asList("mobile.realty.example",
            "mobile.homes.example"));
    private static final String COOKIE = "SESSIONID";
    private static final int PAGE_SIZE = 10;
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, byte[]> imageCache = new ConcurrentHashMap<>();

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        final List<String> cookies = new ArrayList<>();
    }

    /** A request: method, path segments, query and form parameters, session token if valid. */
    static final class Req {
        String method, host, path;
        List<String> seg;
        Map<String, String> p = new HashMap<>();
        List<String> cookieValues = new ArrayList<>();

        String param(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private static void handle(HttpExchange ex) {
        try (ex) {
            Reply r;
            try {
                Req q = new Req();
                q.method = ex.getRequestMethod();
                String host = ex.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.toLowerCase(Locale.ROOT);
                if (host.indexOf(':') >= 0) {
                    host = host.substring(0, host.indexOf(':'));
                }
                q.host = host;
                // Repeated slashes count as one, as most web servers do ("http://api.example//sale/...").
                q.path = ("/" + ex.getRequestURI().getRawPath()).replaceAll("/+", "/");
                q.seg = new ArrayList<>();
                for (String s : q.path.split("/")) {
                    if (!s.isEmpty()) {
                        q.seg.add(decode(s));
                    }
                }
                parseForm(ex.getRequestURI().getRawQuery(), q.p);
                try (InputStream in = ex.getRequestBody()) {
                    byte[] body = in.readAllBytes();
                    if (body.length > 0) {
                        parseForm(new String(body, StandardCharsets.UTF_8), q.p);
                    }
                }
                List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
                if (cookieHeaders != null) {
                    for (String h : cookieHeaders) {
                        for (String part : h.split(";")) {
                            int eq = part.indexOf('=');
                            if (eq > 0 && part.substring(0, eq).trim().equals(COOKIE)) {
                                q.cookieValues.add(part.substring(eq + 1).trim());
                            }
                        }
                    }
                }
                if (IMG_HOST.equals(host)) {
                    r = photo(q);
                } else if (MAP_HOST.equals(host)) {
                    r = staticMap(q);
                } else if (PAGE_HOSTS.contains(host)) {
                    synchronized (LOCK) {
                        r = page(q);
                    }
                } else if (API_HOSTS.contains(host)) {
                    synchronized (LOCK) {
                        r = api(q);
                    }
                } else {
                    r = text(404, "text/plain; charset=UTF-8", "unknown host " + host);
                }
                if (Boolean.getBoolean("server.log")) {
                    System.out.println("[server] " + q.method + " " + host + ex.getRequestURI() + " -> " + r.status);
                }
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                r = json(500, fail(500, "服务器内部错误"));
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            for (String c : r.cookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            ex.sendResponseHeaders(r.status, r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Reply json(int status, Object body) {
        Reply r = new Reply();
        r.status = status;
        r.body = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply json(Object body) {
        return json(200, body);
    }

    private static Reply text(int status, String type, String body) {
        Reply r = new Reply();
        r.status = status;
        r.type = type;
        r.body = body.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object result, String message) {
        return obj("code", 0, "status", "ok", "result", result, "message", message);
    }

    private static Map<String, Object> fail(int code, String message) {
        return obj("code", code, "status", "fail", "result", null, "message", message);
    }

    private static boolean is(List<String> seg, String... pattern) {
        if (seg.size() != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(seg.get(i))) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ API routes

    private static Reply api(Req q) {
        List<String> s = q.seg;
        if (is(s, "system", "config")) return config();
        if (is(s, "sale", "list")) return saleList(q);
        if (is(s, "sale", "autocomplete")) return autocomplete(q);
        if (is(s, "sale", "*", "full")) return full(s.get(1));
        if (is(s, "sale", "*", "status")) return status(s.get(1));
        if (is(s, "sale", "*", "linker")) return linker(s.get(1));
        if (is(s, "property", "*", "housesold", "paginate")) return deals(s.get(1), q);
        if (is(s, "favourite", "sale", "add")) return favouriteAdd(q);
        if (is(s, "favourite", "sale", "check")) return favouriteCheck(q);
        if (is(s, "favourite", "sale", "list")) return favouriteList(q);
        if (is(s, "favourite", "sale", "*", "deletebyhouseno")) return favouriteDelete(s.get(2), q);
        if (is(s, "user", "vericode", "check")) return codeCheck(q);
        if (is(s, "user", "*", "vericode", "send")) return codeSend(s.get(1), q);
        if (is(s, "user", "*", "check")) return phoneCheck(s.get(1));
        if (is(s, "user", "login", "vericode")) return codeLogin(q);
        if (is(s, "user", "reg", "return")) return register(q);
        if (is(s, "user", "login")) return login(q);
        if (is(s, "user", "relogin")) return relogin(q);
        if (is(s, "user", "logout")) return logout(q);
        if (is(s, "user", "password", "setup")) return passwordSetup(q);
        if (is(s, "user", "password", "update")) return passwordUpdate(q);
        if (is(s, "user", "password", "reset2")) return passwordReset(q);
        if (is(s, "feedback", "add")) return feedbackAdd(q);
        return json(404, fail(404, "接口不存在: " + q.path));
    }

    // --- config

    private static Reply config() {
        List<Object> districts = new ArrayList<>();
        List<Object> plates = new ArrayList<>();
        for (District d : data.districts) {
            List<String> ids = new ArrayList<>();
            for (Plate p : d.plates) {
                ids.add(p.id);
                plates.add(obj("id", p.id, "districtNo", d.districtNo, "plateName", p.plateName,
                        "plateSpelling", p.plateSpelling, "saleAvgPrice", p.saleAvgPrice));
            }
            districts.add(obj("districtNo", d.districtNo, "districtName", d.districtName,
                    "districtSpelling", d.districtSpelling, "plateList", String.join(",", ids), "status", "1",
                    "sort", d.sort));
        }
        Map<String, Object> out = obj("code", 0, "status", "ok", "districtList", districts, "plateList", plates);
        for (Map.Entry<String, List<Cond>> e : data.config.entrySet()) {
            List<Object> items = new ArrayList<>();
            for (Cond c : e.getValue()) {
                items.add(obj("id", nz(c.id), "from", nz(c.from), "to", nz(c.to), "key", nz(c.key), "text", nz(c.text),
                        "sortKey", nz(c.sortKey), "sortValue", nz(c.sortValue)));
            }
            out.put(e.getKey(), items);
        }
        return json(out);
    }

    private static Cond cond(String list, String id) {
        List<Cond> l = data.config.get(list);
        if (l != null) {
            for (Cond c : l) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    // --- house list, search, autocomplete

    private static Reply saleList(Req q) {
        List<House> hs = new ArrayList<>();
        String kw = q.param("kw").toLowerCase(Locale.ROOT);
        String room = q.param("room");
        Cond roomCond = room.isEmpty() ? null : cond("roomList", room);
        for (House h : data.houses) {
            Property pr = h.property;
            if (!h.onSale()) continue;
            if (!q.param("districtNo").isEmpty() && !q.param("districtNo").equals(pr.plate.district.districtNo)) continue;
            if (!q.param("plateId").isEmpty() && !q.param("plateId").equals(pr.plateId)) continue;
            if (!inRange(h.showPrice, q.param("price_from"), q.param("price_to"))) continue;
            if (!inRange(h.acreage, q.param("area_from"), q.param("area_to"))) continue;
            if (!inRange(pr.completionYear, q.param("year_from"), q.param("year_to"))) continue;
            if (!inRange(h.floor, q.param("floor_from"), q.param("floor_to"))) continue;
            if (roomCond != null && !inRange(h.room, roomCond.from, roomCond.to)) continue;
            if (roomCond == null && !room.isEmpty() && !room.equals(String.valueOf(h.room))) continue;
            if (!q.param("type").isEmpty() && !q.param("type").equals(pr.type)) continue;
            if (!kw.isEmpty() && !matches(h, kw)) continue;
            hs.add(h);
        }
        Cond sort = q.param("sort").isEmpty() ? null : cond("sortList", q.param("sort"));
        if (sort != null && !nz(sort.sortKey).isEmpty()) {
            Comparator<House> c;
            switch (sort.sortKey) {
                case "acreage": c = Comparator.comparingDouble(h -> h.acreage); break;
                case "monovalent": c = Comparator.comparingLong(House::monovalent); break;
                default: c = Comparator.comparingDouble(h -> h.showPrice); break;
            }
            hs.sort("desc".equals(sort.sortValue) ? c.reversed() : c);
        }
        int pageNo = pageNo(q);
        int totalPage = pages(hs.size());
        List<Object> items = new ArrayList<>();
        for (House h : page(hs, pageNo)) {
            items.add(obj("houseId", h.houseId, "houseNo", h.houseNo, "propertyName", h.property.propertyName,
                    "room", String.valueOf(h.room), "acreage", num(h.acreage), "showPrice", num(h.showPrice),
                    "monovalent", String.valueOf(h.monovalent()), "face", h.face, "floorPosition", h.floorPosition(),
                    "totalFloor", String.valueOf(h.totalFloor), "decoration", h.decoration,
                    "mainPhotoUrlForList", h.mainPhotoUrlForList));
        }
        return json(obj("code", 0, "status", "ok", "message", "", "result", obj("pageNo", String.valueOf(pageNo),
                "totalPage", String.valueOf(totalPage), "totalCount", String.valueOf(hs.size()), "pageList", items)));
    }

    private static boolean matches(House h, String kw) {
        Property p = h.property;
        return p.propertyName.toLowerCase(Locale.ROOT).contains(kw)
                || p.propertyAddress.toLowerCase(Locale.ROOT).contains(kw)
                || p.propertySpelling.toLowerCase(Locale.ROOT).startsWith(kw)
                || p.plate.plateName.contains(kw) || p.plate.district.districtName.contains(kw)
                || h.houseNo.equalsIgnoreCase(kw);
    }

    private static Reply autocomplete(Req q) {
        String key = q.param("key").toLowerCase(Locale.ROOT);
        List<Object[]> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Property p : data.properties) {
                if (!p.propertyName.toLowerCase(Locale.ROOT).contains(key)
                        && !p.propertySpelling.toLowerCase(Locale.ROOT).startsWith(key)) {
                    continue;
                }
                int n = 0;
                for (House h : data.houses) {
                    if (h.onSale() && h.property == p) n++;
                }
                if (n > 0) found.add(new Object[] {p, n});
            }
        }
        found.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<Object> list = new ArrayList<>();
        for (Object[] f : found) {
            Property p = (Property) f[0];
            list.add(obj("plateId", p.plateId, "propertyName", p.propertyName, "propertyAddress", p.propertyAddress,
                    "saleTotal", String.valueOf(f[1])));
        }
        return json(obj("code", 0, "status", "ok", "propertyList", list));
    }

    // --- one house

    /** A house by its number or, failing that, by its id (the app uses both in these paths). */
    private static House house(String idOrNo) {
        for (House h : data.houses) {
            if (h.houseNo.equals(idOrNo)) return h;
        }
        for (House h : data.houses) {
            if (h.houseId.equals(idOrNo)) return h;
        }
        return null;
    }

    private static Agent agent(String code) {
        for (Agent a : data.agents) {
            if (a.userCode.equals(code)) return a;
        }
        return null;
    }

    private static Reply full(String id) {
        House h = house(id);
        if (h == null) return json(404, fail(2001, "房源不存在"));
        Property p = h.property;
        Map<String, Object> detail = obj("id", h.houseId, "propertyName", p.propertyName,
                "room", String.valueOf(h.room), "hall", String.valueOf(h.hall), "acreage", num(h.acreage),
                "monovalent", String.valueOf(h.monovalent()), "showPrice", num(h.showPrice),
                "handPrice", num(h.handPrice), "sellPrice", num(h.sellPrice), "houseCode", h.houseCode,
                "face", h.face, "decoration", h.decoration, "floorPosition", h.floorPosition(),
                "totalFloor", String.valueOf(h.totalFloor),
                "completionDate", LocalDate.of(p.completionYear, 7, 1).atTime(12, 0).atZone(ZONE).toInstant().toEpochMilli(),
                "longitude", p.longitude, "latitude", p.latitude,
                "mainPhotoUrlForDetail", h.mainPhotoUrlForDetail, "allowedPhotoUrlForDetail", h.allowedPhotoUrlForDetail,
                "districtName", p.plate.district.districtName, "plateName", p.plate.plateName,
                "plateSvgPrice", p.plate.saleAvgPrice, "propertyAddress", p.propertyAddress,
                "propertySvgPrice", num(p.propertySvgPrice), "propertyId", p.propertyId);
        List<Object> photos = new ArrayList<>();
        for (Photo ph : h.photoList) {
            photos.add(obj("houseId", h.houseId, "subCategories", ph.subCategories, "photoUrlWithBig", ph.photoUrlWithBig,
                    "photoUrlWithMiddle", ph.photoUrlWithMiddle));
        }
        // Similar houses: other houses on sale, the same district first, then the nearest price.
        List<House> others = new ArrayList<>();
        for (House o : data.houses) {
            if (o != h && o.onSale()) others.add(o);
        }
        String district = p.plate.district.districtNo;
        others.sort(Comparator.<House>comparingInt(o -> o.property.plate.district.districtNo.equals(district) ? 0 : 1)
                .thenComparingDouble(o -> Math.abs(o.showPrice - h.showPrice)));
        List<Object> union = new ArrayList<>();
        for (House o : others.subList(0, Math.min(4, others.size()))) {
            union.add(obj("houseId", o.houseId, "houseNo", o.houseNo, "propertyName", o.property.propertyName,
                    "room", String.valueOf(o.room), "acreage", o.acreage, "showPrice", num(o.showPrice),
                    "monovalent", o.monovalent(), "face", o.face, "floorPosition", o.floorPosition(),
                    "totalFloor", String.valueOf(o.totalFloor), "decoration", o.decoration,
                    "mainPictureForUrlList", o.mainPhotoUrlForList));
        }
        List<Visit> visits = new ArrayList<>(h.visits);
        visits.sort(Comparator.comparing((Visit v) -> v.lookTime).reversed());
        List<Object> looks = new ArrayList<>();
        for (Visit v : visits) {
            Agent a = agent(v.userCode);
            if (a == null) continue;
            looks.add(obj("userCode", a.userCode, "lookUserName", a.userName, "mobilePhone", a.mobilePhone,
                    "hostNumber", a.hostNumber, "extId", a.extId, "lookTime", millis(v.lookTime),
                    "fullEmployeePhotoUrl60x80", a.fullEmployeePhotoUrl60x80,
                    "fullEmployeePhotoUrl150x200", a.fullEmployeePhotoUrl150x200));
        }
        return json(obj("detail", detail, "photoList", photos, "unionList", union,
                "desc", obj("salePointDesc", h.salePointDesc, "detailDesc", h.detailDesc, "aroundDesc", p.aroundDesc),
                "lookList", looks));
    }

    private static Reply status(String id) {
        House h = house(id);
        if (h == null) return json(404, fail(2001, "房源不存在"));
        return json(obj("code", 0, "status", "ok", "result", h.status, "message", h.onSale() ? "在售" : "已下架"));
    }

    private static Reply linker(String id) {
        House h = house(id);
        if (h == null) return json(404, fail(2001, "房源不存在"));
        List<Object> list = new ArrayList<>();
        for (String code : h.linkers) {
            Agent a = agent(code);
            if (a == null) continue;
            int looks = 0;
            for (Visit v : h.visits) {
                if (v.userCode.equals(code)) looks++;
            }
            list.add(obj("userCode", a.userCode, "userName", a.userName, "photoMiddle", a.photoMiddle,
                    "lookCount", String.valueOf(looks), "description", a.description, "hostNumber", a.hostNumber,
                    "extId", a.extId));
        }
        return json(obj("code", 0, "status", "ok", "result", list, "message", ""));
    }

    private static Reply deals(String propertyId, Req q) {
        List<Deal> ds = new ArrayList<>();
        for (Deal d : data.deals) {
            if (d.propertyId.equals(propertyId)) ds.add(d);
        }
        ds.sort(Comparator.comparing((Deal d) -> d.soldDate).reversed());
        int pageNo = pageNo(q);
        List<Object> items = new ArrayList<>();
        for (Deal d : page(ds, pageNo)) {
            Agent a = agent(d.userCode);
            items.add(obj("propertyId", d.propertyId, "room", String.valueOf(d.room), "hall", String.valueOf(d.hall),
                    "acreage", num(d.acreage), "unitPrice", num(d.unitPrice), "soldDate", millis(d.soldDate),
                    "soldUserName", a == null ? "" : a.userName));
        }
        return json(obj("code", 0, "status", "ok", "pageNo", String.valueOf(pageNo),
                "totalPages", String.valueOf(pages(ds.size())), "totalCount", String.valueOf(ds.size()), "result", items));
    }

    // --- favourites (session)

    private static Reply favouriteAdd(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        House h = house(q.param("houseNo"));
        if (h == null) return json(fail(2001, "房源不存在"));
        if (!h.onSale()) return json(fail(2002, "房源已下架"));
        u.favourites.remove(h.houseNo);
        u.favourites.add(h.houseNo);
        return json(ok("ok", "收藏成功"));
    }

    private static Reply favouriteCheck(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        House h = house(q.param("houseNo"));
        boolean collected = h != null && u.favourites.contains(h.houseNo);
        return json(ok(collected ? "true" : "false", collected ? "已收藏" : "未收藏"));
    }

    private static Reply favouriteList(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        List<House> hs = new ArrayList<>();
        for (String no : u.favourites) {
            House h = house(no);
            if (h != null) hs.add(h);
        }
        Collections.reverse(hs);
        int pageNo = pageNo(q);
        List<Object> items = new ArrayList<>();
        for (House h : page(hs, pageNo)) {
            items.add(obj("houseId", h.houseId, "houseNo", h.houseNo, "room", String.valueOf(h.room),
                    "propertyName", h.property.propertyName, "showPrice", num(h.showPrice), "acreage", num(h.acreage),
                    "face", h.face, "decoration", h.decoration, "floorPosition", h.floorPosition(),
                    "totalFloor", String.valueOf(h.totalFloor), "fullHousePhotoUrl100x75", h.fullHousePhotoUrl100x75));
        }
        return json(obj("code", 0, "status", "ok", "message", "", "pageNo", String.valueOf(pageNo),
                "totalPages", String.valueOf(pages(hs.size())), "totalCount", String.valueOf(hs.size()), "result", items));
    }

    private static Reply favouriteDelete(String houseNo, Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        House h = house(houseNo);
        if (h == null || !u.favourites.remove(h.houseNo)) return json(fail(2003, "未收藏该房源"));
        return json(ok("ok", "已取消收藏"));
    }

    // --- users, codes, sessions

    private static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static Reply phoneCheck(String phone) {
        if (!validPhone(phone)) return json(fail(1000, "手机号格式不正确"));
        boolean registered = users.containsKey(phone);
        return json(obj("code", registered ? 1001 : 1002, "status", "ok", "result", registered ? "true" : "false",
                "message", registered ? "该手机号已注册" : "该手机号未注册"));
    }

    private static Reply codeSend(String action, Req q) {
        String phone = q.param("mobilePhone");
        if (!validPhone(phone)) return json(fail(1000, "手机号格式不正确"));
        boolean registered = users.containsKey(phone);
        switch (action) {
            case "login":
            case "resetvc":
                if (!registered) return json(fail(1002, "该手机号未注册"));
                break;
            case "reg":
                if (registered) return json(fail(1001, "该手机号已注册"));
                break;
            default:
                return json(fail(400, "不支持的验证码类型: " + action));
        }
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.action = action;
        c.time = System.currentTimeMillis();
        codes.put(phone, c);
        lastCodes.put(phone, c.code);
        System.out.println("[sms] to " + phone + ": 验证码 " + c.code + " (" + action + ")");
        return json(ok("ok", "验证码已发送"));
    }

    /** The code last sent to this phone for this action, if it matches and has not run out. */
    private static boolean codeValid(String phone, String action, String code) {
        SmsCode c = codes.get(phone);
        return c != null && c.action.equals(action) && c.code.equals(code)
                && System.currentTimeMillis() - c.time < CODE_LIFETIME;
    }

    private static Reply codeCheck(Req q) {
        String phone = q.param("mobilePhone");
        String action = q.param("action").isEmpty() ? "resetvc" : q.param("action");
        if (codeValid(phone, action, q.param("veriCode"))) {
            return json(ok("true", "验证码正确"));
        }
        return json(obj("code", 1003, "status", "fail", "result", "false", "message", "验证码错误"));
    }

    private static Reply codeLogin(Req q) {
        String phone = q.param("mobilePhone");
        User u = users.get(phone);
        if (u == null) return json(userFail(1002, "该手机号未注册"));
        if (!codeValid(phone, "login", q.param("veriCode"))) return json(userFail(1003, "验证码错误"));
        codes.remove(phone);
        return loggedIn(u, "登录成功");
    }

    private static Reply register(Req q) {
        String phone = q.param("mobilePhone");
        if (!validPhone(phone)) return json(userFail(1000, "手机号格式不正确"));
        if (users.containsKey(phone)) return json(userFail(1001, "该手机号已注册"));
        if (!codeValid(phone, "reg", q.param("veriCode"))) return json(userFail(1003, "验证码错误"));
        codes.remove(phone);
        return loggedIn(newUser(phone), "注册成功");
    }

    private static Reply login(Req q) {
        User u = users.get(q.param("mobilePhone"));
        if (u == null) return json(userFail(1002, "该手机号未注册"));
        if (u.password == null || !u.password.equals(q.p.get("password"))) {
            return json(userFail(1004, "账号或密码错误"));
        }
        return loggedIn(u, "登录成功");
    }

    /**
     * Logs in again with the phone and either the password or the "password" value a login
     * answer gave (the app keeps that one for users who logged in by SMS code). A failure leaves
     * any session the client has as it was.
     */
    private static Reply relogin(Req q) {
        User u = users.get(q.param("mobilePhone"));
        if (u == null) return json(fail(1002, "该手机号未注册"));
        String pw = q.p.get("password");
        if (pw == null || !(pw.equals(u.password) || pw.equals(u.key))) {
            return json(fail(1004, "账号或密码错误"));
        }
        Reply r = json(ok("ok", "登录成功"));
        r.cookies.add(newSession(u));
        return r;
    }

    private static Reply logout(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        // Every session of the user ends (the app holds one per host name).
        sessions.values().removeIf(phone -> phone.equals(u.phone));
        Reply r = json(ok("ok", "已退出登录"));
        r.cookies.add(COOKIE + "=; Path=/; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT");
        return r;
    }

    private static boolean validPassword(String pw) {
        return pw != null && pw.length() >= 6 && pw.length() <= 18;
    }

    private static Reply passwordSetup(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        if (u.password != null) return json(fail(1007, "已设置过密码，请使用修改密码"));
        String pw = q.p.get("password");
        if (!validPassword(pw)) return json(fail(1005, "密码长度为6到18位"));
        setPassword(u, pw);
        return json(ok("ok", "设置密码成功"));
    }

    private static Reply passwordUpdate(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        if (u.password == null) return json(fail(1006, "尚未设置密码"));
        if (!u.password.equals(q.p.get("oldPassword"))) return json(fail(1004, "原密码错误"));
        String pw = q.p.get("newPassword");
        if (!validPassword(pw)) return json(fail(1005, "密码长度为6到18位"));
        setPassword(u, pw);
        return json(ok("ok", "修改密码成功"));
    }

    private static Reply passwordReset(Req q) {
        String phone = q.param("mobilePhone");
        User u = users.get(phone);
        if (u == null) return json(fail(1002, "该手机号未注册"));
        if (!codeValid(phone, "resetvc", q.param("veriCode"))) return json(fail(1003, "验证码错误"));
        String pw = q.p.get("password");
        if (!validPassword(pw)) return json(fail(1005, "密码长度为6到18位"));
        codes.remove(phone);
        setPassword(u, pw);
        return json(ok("ok", "重置密码成功"));
    }

    private static Reply feedbackAdd(Req q) {
        User u = sessionUser(q);
        if (u == null) return json(notLoggedIn());
        String content = q.param("content");
        if (content.isEmpty()) return json(fail(400, "反馈内容不能为空"));
        feedbacks.add(content);
        System.out.println("[feedback] from " + u.phone + ": " + content);
        return json(ok("ok", "提交成功"));
    }

    private static Map<String, Object> notLoggedIn() {
        return fail(401, "请先登录");
    }

    private static Map<String, Object> userFail(int code, String message) {
        return obj("code", code, "status", "fail", "message", message, "token", "", "result", null);
    }

    private static Reply loggedIn(User u, String message) {
        String cookie = newSession(u);
        String token = cookie.substring(COOKIE.length() + 1, cookie.indexOf(';'));
        Reply r = json(obj("code", 0, "status", "ok", "message", message, "token", token, "result", userJson(u)));
        r.cookies.add(cookie);
        return r;
    }

    private static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "mobilePhone", u.phone, "email", null, "password", u.key, "avator", null,
                "realName", null, "status", 1, "creator", null, "createTime", u.createTime, "updator", null,
                "updateTime", u.updateTime, "passwordUpdateTime",
                u.passwordUpdateTime == null ? null : DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        .format(java.time.Instant.ofEpochMilli(u.passwordUpdateTime).atZone(ZONE)));
    }

    /** A new session for the user; the Set-Cookie value (no Domain: the cookie stays with the host asked). */
    private static String newSession(User u) {
        String token = randomHex(16);
        sessions.put(token, u.phone);
        return COOKIE + "=" + token + "; Path=/";
    }

    private static User sessionUser(Req q) {
        for (String v : q.cookieValues) {
            String phone = sessions.get(v);
            if (phone != null && users.containsKey(phone)) {
                return users.get(phone);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ pages

    private static Reply page(Req q) {
        List<String> s = q.seg;
        if (q.host.equals("mobile.realty.example") && is(s, "terms")) {
            return html(200, "用户协议", "<h2>用户协议</h2><p>欢迎使用本应用。您在使用房源查询、收藏、登录等服务时，"
                    + "应遵守法律法规，不得发布虚假信息。</p><p>我们仅为提供服务收集您的手机号，不会向第三方出售。</p>"
                    + "<p>房源信息以实地查看和签约时为准。</p>");
        }
        if (q.host.equals("mobile.realty.example") && is(s, "activity", "*")) {
            User u = sessionUser(q);
            if (u == null) {
                return html(200, "专属经纪人", "<h2>专属经纪人</h2><p>请先登录后查看您的专属经纪人。</p>");
            }
            StringBuilder b = new StringBuilder("<h2>专属经纪人</h2><p>您好，")
                    .append(u.phone, 0, 3).append("****").append(u.phone.substring(7)).append("</p><ul>");
            for (Agent a : data.agents) {
                b.append("<li>").append(esc(a.userName)).append("：").append(esc(a.description))
                        .append(" <a href=\"tel:").append(a.hostNumber).append(",").append(a.extId).append("\">致电</a></li>");
            }
            return html(200, "专属经纪人", b.append("</ul>").toString());
        }
        if (q.host.equals("mobile.homes.example") && is(s, "ershoufang", "detail", "*")) {
            House h = house(s.get(2));
            if (h != null) {
                Property p = h.property;
                return html(200, p.propertyName, "<h2>" + esc(p.propertyName) + "</h2><p>" + h.room + "室" + h.hall + "厅 "
                        + num(h.acreage) + "平 " + num(h.showPrice) + "万</p><p>" + esc(p.plate.district.districtName)
                        + " " + esc(p.plate.plateName) + " " + esc(p.propertyAddress) + "</p><img src=\""
                        + h.mainPhotoUrlForDetail + "\">" + (h.onSale() ? "" : "<p>此房源已下架</p>"));
            }
        }
        return html(404, "页面不存在", "<p>页面不存在</p>");
    }

    private static Reply html(int status, String title, String body) {
        return text(status, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ------------------------------------------------------------------ images

    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.(png|jpg|jpeg)$");
    private static final int[] PALETTE = {0x8FB8DE, 0xE3B778, 0x9CC69B, 0xD89A9E, 0xB4A7D6, 0x7FC6C0, 0xE8D28C, 0xA9B8C6};

    private static Reply photo(Req q) {
        boolean known;
        synchronized (LOCK) {
            known = images.contains(q.path);
        }
        if (!known) return text(404, "text/plain; charset=UTF-8", "no such image");
        int w = 640, h = 480;
        Matcher m = SIZE.matcher(q.path);
        if (m.find()) {
            w = Math.max(1, Integer.parseInt(m.group(1)));
            h = Math.max(1, Integer.parseInt(m.group(2)));
        }
        final int fw = w, fh = h;
        byte[] png = imageCache.computeIfAbsent(q.path,
                k -> png(fw, fh, PALETTE[Math.floorMod(k.hashCode(), PALETTE.length)], false));
        Reply r = new Reply();
        r.type = "image/png";
        r.body = png;
        return r;
    }

    /**
     * Only the form of center is checked here: its numbers, and every other parameter except width
     * and height (zoom or markers, say), do not change the picture. Each width and height gets one
     * cached plain grid with a red mark in the middle. Baidu's static map service, by contrast,
     * draws the map around the given point.
     */
    private static Reply staticMap(Req q) {
        if (!is(q.seg, "staticimage")) return text(404, "text/plain; charset=UTF-8", "not found");
        String[] c = q.param("center").split(",");
        if (c.length != 2) return text(400, "text/plain; charset=UTF-8", "center=lng,lat needed");
        try {
            Double.parseDouble(c[0]);
            Double.parseDouble(c[1]);
        } catch (NumberFormatException e) {
            return text(400, "text/plain; charset=UTF-8", "bad center");
        }
        int w = clamp(q.param("width"), 400), h = clamp(q.param("height"), 300);
        byte[] png = imageCache.computeIfAbsent("map:" + w + "x" + h, k -> png(w, h, 0xEDE8DC, true));
        Reply r = new Reply();
        r.type = "image/png";
        r.body = png;
        return r;
    }

    private static int clamp(String v, int dflt) {
        try {
            return Math.max(1, Math.min(2048, Integer.parseInt(v)));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A plain RGB PNG of one colour; a map gets white street lines and a red mark in its middle. */
    static byte[] png(int w, int h, int rgb, boolean map) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] line = new byte[1 + 3 * w];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = rgb;
                        if (map) {
                            int dx = x - w / 2, dy = y - h / 2;
                            if (dx * dx + dy * dy <= 100) c = 0xE04030;
                            else if (x % 80 < 6 || y % 80 < 6) c = 0xFFFFFF;
                        }
                        line[1 + 3 * x] = (byte) (c >> 16);
                        line[2 + 3 * x] = (byte) (c >> 8);
                        line[3 + 3 * x] = (byte) c;
                    }
                    z.write(line);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        writeInt(out, body.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ small helpers

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** "142.5", "121", "9.6125": a number without a trailing ".0". */
    private static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** from <= v <= to, either bound left open when empty or not a number. */
    private static boolean inRange(double v, String from, String to) {
        Double f = parse(from), t = parse(to);
        return (f == null || v >= f) && (t == null || v <= t);
    }

    private static Double parse(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int pageNo(Req q) {
        Double d = parse(q.param("pageNo"));
        return d == null || d < 1 ? 1 : d.intValue();
    }

    private static int pages(int count) {
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static <T> List<T> page(List<T> all, int pageNo) {
        int from = (pageNo - 1) * PAGE_SIZE;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** "2025-06-28 10:30" or "2025-06-28" (noon), Shanghai time, as epoch milliseconds. */
    private static long millis(String local) {
        LocalDateTime t = local.length() <= 10 ? LocalDate.parse(local).atTime(12, 0)
                : LocalDateTime.parse(local, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private BackendServer() {
    }
}
