/*
 * STAND-IN for the retail back end (auth, account, report and version services) that the app
 * talks to and that cannot be reached here. A plain HTTP server on 127.0.0.1 (default port 18080,
 * the one src/main/res/values/settings.xml points at) answering exactly the calls the app makes:
 *
 *   GET  /v1/version?packageName=...                 version gate (VersioningManager)
 *   POST /auth/Auth/Login, /auth/Auth/ValidateSession sign in (AuthApi)
 *   POST /api/account/AuthorizedOutletList,
 *        /api/userAccount/RemotePermission            outlets and remote-permission codes (AccountApi)
 *   POST /api/retail/..., /api/operationinfo/...      the 19 reports (RetailApi), keyed by path + Type
 *
 * Every answer is computed from the seed file retail-data.json next to this class (users, outlets,
 * sales lines, voids, sales orders, transfers, stock, attendance); its dates count back from the
 * server's "today" (system property backend.today=yyyy-MM-dd, else the date at start-up).
 * With "IsBusinessDate": true, a sales line rung up before the seed's businessDayStart counts to
 * the day before its calendar date (a business day closes after midnight).
 * Calls under /auth and /api need the appid/Dkey headers of settings.xml and, except Auth/Login,
 * a token header that Auth/Login issued.
 *
 * Start: RetailBackend.start(port) / stop() from tests, or main(String[]) from the command line.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

public final class RetailBackend {

    public static final int DEFAULT_PORT = 18080;
    public static final String APP_ID = "otm-android";
    public static final String APP_KEY = "otm-local-secret";

    // Version codes answered by /v1/version; the app (versionCode 20404) goes straight on with the
    // defaults, shows the optional dialog when latest > 20404 and the forced one when minimum > 20404.
    private static volatile int minimumVersion = Integer.getInteger("backend.minimumVersion", 20000);
    private static volatile int latestVersion = Integer.getInteger("backend.latestVersion", 20400);

    private static final Map<String, User> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, Function<Query, JsonObject>> REPORTS = new HashMap<>();
    private static HttpServer server;
    private static Data data;
    private static boolean verbose;

    private RetailBackend() {
    }

    // ---------------------------------------------------------------- start, stop, settings

    public static void main(String[] args) throws Exception {
        verbose = true;
        // The port: the first argument, else -Dbackend.port (exec.args would also reach the
        // build's own exec step when run in one mvn call with test-compile), else 18080.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        start(port);
        System.out.println("Stand-in retail back end on http://127.0.0.1:" + port + "/ (today = "
                + data.today + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1:port; a second call while it runs on that port does nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            if (server.getAddress().getPort() == port) {
                return;
            }
            stop();
        }
        String today = System.getProperty("backend.today");
        data = Data.load(today == null ? LocalDate.now() : LocalDate.parse(today));
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        created.createContext("/", RetailBackend::handle);
        created.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "retail-backend");
            thread.setDaemon(true);
            return thread;
        }));
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        SESSIONS.clear();
    }

    /** Sets the version codes /v1/version answers with (see the fields for what the app does). */
    public static void setVersions(int minimum, int latest) {
        minimumVersion = minimum;
        latestVersion = latest;
    }

    /** The "today" the seed's daysAgo count back from (the server must be started). */
    public static LocalDate today() {
        return data.today;
    }

    /** A token for a seeded user, as Auth/Login would give, for tests that start from a saved session. */
    public static String issueToken(String username) {
        User user = data.users.get(username);
        if (user == null) {
            throw new IllegalArgumentException("no seeded user " + username);
        }
        String token = "tk-" + UUID.randomUUID();
        SESSIONS.put(token, user);
        return token;
    }

    /** The remote-permission code of an outlet on a day: six digits from SHA-256("outletId|date"). */
    public static String remoteCode(String outletId, LocalDate date) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((outletId + "|" + date).getBytes(StandardCharsets.UTF_8));
            long value = ((hash[0] & 0xffL) << 24) | ((hash[1] & 0xffL) << 16) | ((hash[2] & 0xffL) << 8) | (hash[3] & 0xffL);
            return String.format("%06d", value % 1_000_000);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** A refused request: HTTP status plus the message sent as {"error": ...}. */
    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement reply;
        String type = null;
        try {
            if (path.equals("/v1/version")) {
                if (!exchange.getRequestMethod().equals("GET")) {
                    throw new Refusal(405, "GET only");
                }
                reply = version(exchange.getRequestURI().getRawQuery());
            } else {
                if (!exchange.getRequestMethod().equals("POST")) {
                    throw new Refusal(405, "POST only");
                }
                String appId = exchange.getRequestHeaders().getFirst("appid");
                String key = exchange.getRequestHeaders().getFirst("Dkey");
                if (!APP_ID.equals(appId) || !APP_KEY.equals(key)) {
                    throw new Refusal(403, "Unknown client: check the appid and Dkey headers");
                }
                JsonObject body = readBody(exchange);
                if (path.equals("/auth/Auth/Login")) {
                    reply = login(body);
                } else {
                    User user = SESSIONS.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                    if (user == null) {
                        throw new Refusal(401, "Unknown or missing token");
                    }
                    if (path.equals("/auth/Auth/ValidateSession")) {
                        reply = object("Identifier", user.username, "Com_id", user.comId);
                    } else if (path.equals("/api/account/AuthorizedOutletList")) {
                        reply = outletList(user);
                    } else if (path.equals("/api/userAccount/RemotePermission")) {
                        reply = remotePermission(user, body);
                    } else if (path.startsWith("/api/retail/") || path.startsWith("/api/operationinfo/")) {
                        String report = path.substring("/api/".length());
                        type = text(body, "Type");
                        Function<Query, JsonObject> answer = REPORTS.get(report + "#" + type);
                        if (answer == null) {
                            boolean knownPath = REPORTS.keySet().stream().anyMatch(k -> k.startsWith(report + "#"));
                            throw new Refusal(knownPath ? 400 : 404, "No report " + report + " of Type " + type);
                        }
                        reply = answer.apply(Query.of(user, body));
                    } else {
                        throw new Refusal(404, "Unknown path " + path);
                    }
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = object("error", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = object("error", String.valueOf(e));
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + path + (type == null ? "" : " [" + type + "]") + " -> " + status);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) {
                throw new Refusal(400, "The body must be a JSON object");
            }
            return parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Refusal(400, "The body is not JSON");
        }
    }

    // ---------------------------------------------------------------- version, auth, account

    private static JsonObject version(String rawQuery) {
        String packageName = null;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("packageName=")) {
                    packageName = URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8);
                }
            }
        }
        if (packageName == null || packageName.isEmpty()) {
            throw new Refusal(400, "packageName is required");
        }
        return object("android", object("latestVersion", latestVersion, "minimumVersion", minimumVersion,
                "packageName", packageName));
    }

    private static JsonObject login(JsonObject body) {
        User user = data.users.get(String.valueOf(text(body, "identifier")));
        if (user == null || !user.password.equals(text(body, "password"))) {
            throw new Refusal(401, "Your username or password are incorrect");
        }
        String token = "tk-" + UUID.randomUUID();
        SESSIONS.put(token, user);
        return object("Token", token);
    }

    private static JsonObject outletList(User user) {
        JsonArray outlets = new JsonArray();
        for (String id : user.outlets) {
            outlets.add(object("outletId", id, "outletName", data.outlets.get(id).name));
        }
        return object("Outlets", outlets);
    }

    private static JsonObject remotePermission(User user, JsonObject body) {
        List<String> branches = texts(body, "Branches");
        if (branches == null || branches.isEmpty()) {
            throw new Refusal(400, "Branches must name one outlet");
        }
        String id = branches.get(0);
        if (!user.outlets.contains(id)) {
            throw new Refusal(403, "Outlet " + id + " is not authorised for " + user.username);
        }
        return object("timestamp", now(), "Outlets", object("outletId", id,
                "outletName", data.outlets.get(id).name, "remotePassword", remoteCode(id, data.today)));
    }

    // ---------------------------------------------------------------- the report request

    /** One report request (request/SalesQuery) resolved against the user's outlets. */
    private static final class Query {
        LocalDate from;
        LocalDate to;
        List<LocalDate> range;
        List<Outlet> outlets = new ArrayList<>();
        List<Sale> sales = new ArrayList<>();
        String status;
        int limit;

        static Query of(User user, JsonObject body) {
            Query q = new Query();
            q.range = new ArrayList<>();
            List<String> range = texts(body, "DateRange");
            if (range != null) {
                for (String day : range) {
                    q.range.add(date(day, "DateRange"));
                }
            }
            q.from = date(text(body, "FromDate"), "FromDate");
            q.to = date(text(body, "ToDate"), "ToDate");
            if (q.from == null) {
                q.from = q.range.isEmpty() ? data.today : q.range.stream().min(Comparator.naturalOrder()).get();
            }
            if (q.to == null) {
                q.to = q.range.isEmpty() ? q.from : q.range.stream().max(Comparator.naturalOrder()).get();
            }
            if (q.to.isBefore(q.from)) {
                throw new Refusal(400, "ToDate is before FromDate");
            }
            // No Branches means all of the user's outlets; ids the user may not see are left out.
            List<String> branches = texts(body, "Branches");
            for (String id : user.outlets) {
                if (branches == null || branches.contains(id)) {
                    q.outlets.add(data.outlets.get(id));
                }
            }
            // IsBusinessDate: a line rung up before the business day's start counts to the day before.
            boolean businessDate = Boolean.parseBoolean(text(body, "IsBusinessDate"));
            for (Sale s : data.sales) {
                q.sales.add(businessDate && s.time.compareTo(data.businessDayStart) < 0 ? s.dated(s.date.minusDays(1)) : s);
            }
            // SalesStatus is "All", "Completed", ...; NumOfRecords a number (0 or none = all).
            q.status = text(body, "SalesStatus");
            String limit = text(body, "NumOfRecords");
            if (limit != null && !limit.isEmpty()) {
                q.limit = Integer.parseInt(limit);
            }
            return q;
        }

        boolean inPeriod(LocalDate date) {
            return !date.isBefore(from) && !date.isAfter(to);
        }

        boolean statusMatches(String rowStatus) {
            return status == null || status.equalsIgnoreCase("All") || status.equalsIgnoreCase(rowStatus);
        }

        /** The period's sales lines of the chosen outlets and status, grouped by outlet (outlets without lines left out). */
        Map<Outlet, List<Sale>> salesByOutlet() {
            return byOutlet(sales, s -> s.outlet, s -> inPeriod(s.date) && statusMatches(s.status));
        }

        <T> Map<Outlet, List<T>> byOutlet(List<T> rows, Function<T, String> outletOf, Predicate<T> keep) {
            Map<Outlet, List<T>> grouped = new LinkedHashMap<>();
            for (Outlet outlet : outlets) {
                List<T> own = new ArrayList<>();
                for (T row : rows) {
                    if (outletOf.apply(row).equals(outlet.id) && keep.test(row)) {
                        own.add(row);
                    }
                }
                if (!own.isEmpty()) {
                    grouped.put(outlet, own);
                }
            }
            return grouped;
        }
    }

    private static LocalDate date(String text, String field) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Refusal(400, field + " must be yyyy-MM-dd: " + text);
        }
    }

    // ---------------------------------------------------------------- the 19 reports

    static {
        REPORTS.put("retail/TotalSales#ByOutlet", q -> perOutlet(q.salesByOutlet(), "TotalSales",
                rows -> new JsonPrimitive(round(sum(rows, s -> s.amount))), null));
        REPORTS.put("retail/TotalSales#byPax", q -> perOutlet(q.salesByOutlet(), "TotalSales",
                rows -> object("Pax", round(sum(rows, s -> s.pax)), "Sales", round(sum(rows, s -> s.amount))), null));
        REPORTS.put("retail/TotalSales#byDay", RetailBackend::salesByDay);
        REPORTS.put("retail/TotalSales#byDuration", RetailBackend::salesByHour);
        REPORTS.put("retail/TotalSales#byClientType", q -> perOutlet(q.salesByOutlet(), "TotalSales",
                RetailBackend::clientTypes, null));
        REPORTS.put("retail/TotalSales#bySalesPerson", q -> {
            List<Sale> all = new ArrayList<>();
            q.salesByOutlet().values().forEach(all::addAll);
            JsonArray people = ranked(all, s -> s.salesPerson, "SalesPerson", false, q.limit);
            return object("timestamp", now(), "Details", object("TotalSales", people));
        });
        REPORTS.put("retail/TotalSalesItem#ByItemType", q -> perOutlet(q.salesByOutlet(), "TotalSalesItem",
                rows -> ranked(rows, s -> s.itemType, "ItemType", true, q.limit), null));
        REPORTS.put("retail/TotalSalesItem#ByItemBrand", q -> perOutlet(q.salesByOutlet(), "TotalSalesItem",
                rows -> ranked(rows, s -> s.itemBrand, "ItemBrand", true, q.limit), null));
        REPORTS.put("retail/TotalSalesItem#ByItemCategory", q -> perOutlet(q.salesByOutlet(), "TotalSalesItem",
                rows -> ranked(rows, s -> s.itemCategory, "ItemCategory", true, q.limit), null));
        REPORTS.put("operationinfo/TotalCollectionByMethod#ByMethod", q -> perOutlet(q.salesByOutlet(), "TotalCollection",
                rows -> collections(rows), null));
        REPORTS.put("retail/AveragePerSales#byOutlet", q -> perOutlet(q.salesByOutlet(), "AverageAmountPerSales",
                rows -> average(rows, s -> s.amount), null));
        REPORTS.put("retail/AveragePerSales#byQuantity", q -> perOutlet(q.salesByOutlet(), "AverageAmountPerSales",
                rows -> average(rows, s -> s.quantity), null));
        REPORTS.put("retail/SalesTarget#byOutlet", q -> {
            long days = ChronoUnit.DAYS.between(q.from, q.to) + 1;
            Map<Outlet, List<Sale>> sales = q.salesByOutlet();
            return perOutlet(sales, "SalesTarget",
                    rows -> target(sum(rows, s -> s.amount), data.outlets.get(rows.get(0).outlet).dailyTarget * days),
                    all -> target(sum(all, s -> s.amount), sales.keySet().stream().mapToDouble(o -> o.dailyTarget * days).sum()));
        });
        REPORTS.put("retail/SalesOrder#ByOutlet", q -> perOutlet(
                q.byOutlet(data.salesOrders, o -> o.outlet, o -> q.inPeriod(o.date) && q.statusMatches(o.status)),
                "SalesOrder", rows -> object("SalesOrderAmount", round(sum(rows, o -> o.amount))), null));
        REPORTS.put("retail/VoidSalesItem#ByOutlet", q -> perOutlet(
                q.byOutlet(data.voids, v -> v.outlet, v -> q.inPeriod(v.date)), "VoidSalesItem",
                rows -> object("VoidAmount", round(sum(rows, v -> v.amount)), "VoidQty", round(sum(rows, v -> v.quantity))), null));
        REPORTS.put("retail/VoidSalesItem#ByItemCount", q -> perOutlet(
                q.byOutlet(data.voids, v -> v.outlet, v -> q.inPeriod(v.date)), "VoidSalesItem",
                rows -> object("VoidItemCount", rows.size()), null));
        REPORTS.put("retail/StockBalance#byOutlet", RetailBackend::stockBalance);
        REPORTS.put("retail/Transfer#ByPendingTransfer", RetailBackend::pendingTransfers);
        REPORTS.put("operationinfo/Attendance#ByNoOfStaff", RetailBackend::attendance);
    }

    /**
     * The common report shape {timestamp, Summary: {OutletCount, key: value(all rows)},
     * Details: [{OutletName, key: value(outlet's rows)}]}. summaryValue defaults to value.
     */
    private static <T> JsonObject perOutlet(Map<Outlet, List<T>> grouped, String key,
                                            Function<List<T>, JsonElement> value,
                                            Function<List<T>, JsonElement> summaryValue) {
        JsonArray details = new JsonArray();
        List<T> all = new ArrayList<>();
        grouped.forEach((outlet, rows) -> {
            details.add(object("OutletName", outlet.name, key, value.apply(rows)));
            all.addAll(rows);
        });
        JsonElement summary = (summaryValue == null ? value : summaryValue).apply(all);
        return object("timestamp", now(), "Summary", object("OutletCount", grouped.size(), key, summary), "Details", details);
    }

    private static JsonObject salesByDay(Query q) {
        List<LocalDate> days = new ArrayList<>(q.range);
        if (days.isEmpty()) {
            for (LocalDate d = q.from; !d.isAfter(q.to); d = d.plusDays(1)) {
                days.add(d);
            }
        }
        Map<Outlet, List<Sale>> grouped = q.byOutlet(q.sales, s -> s.outlet,
                s -> days.contains(s.date) && q.statusMatches(s.status));
        return perOutlet(grouped, "TotalSales", rows -> series(rows, days, s -> s.date.toString(), "Date"), null);
    }

    private static JsonObject salesByHour(Query q) {
        Map<Outlet, List<Sale>> grouped = q.salesByOutlet();
        List<String> hours = new ArrayList<>();
        grouped.values().forEach(rows -> rows.forEach(s -> {
            if (!hours.contains(s.hour())) {
                hours.add(s.hour());
            }
        }));
        hours.sort(Comparator.naturalOrder());
        return perOutlet(grouped, "TotalSales", rows -> series(rows, hours, Sale::hour, "Time"), null);
    }

    /** [{label: point, Sales: sum of the rows at that point}] for every point, zero where none. */
    private static JsonArray series(List<Sale> rows, List<?> points, Function<Sale, String> pointOf, String label) {
        JsonArray list = new JsonArray();
        for (Object point : points) {
            double sales = rows.stream().filter(s -> pointOf.apply(s).equals(point.toString())).mapToDouble(s -> s.amount).sum();
            list.add(object(label, point.toString(), "Sales", round(sales)));
        }
        return list;
    }

    /** [{name: group, Sales, (Quantity)}] grouped by key, largest sales first, at most limit (0 = all). */
    private static JsonArray ranked(List<Sale> rows, Function<Sale, String> key, String name, boolean withQuantity, int limit) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        for (Sale s : rows) {
            double[] t = totals.computeIfAbsent(key.apply(s), k -> new double[2]);
            t[0] += s.amount;
            t[1] += s.quantity;
        }
        JsonArray list = new JsonArray();
        totals.entrySet().stream()
                .sorted((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]))
                .limit(limit > 0 ? limit : Long.MAX_VALUE)
                .forEach(e -> list.add(withQuantity
                        ? object(name, e.getKey(), "Sales", round(e.getValue()[0]), "Quantity", round(e.getValue()[1]))
                        : object(name, e.getKey(), "Sales", round(e.getValue()[0]))));
        return list;
    }

    private static JsonArray clientTypes(List<Sale> rows) {
        double total = sum(rows, s -> s.amount);
        JsonArray list = new JsonArray();
        for (JsonElement e : ranked(rows, s -> s.clientType, "ClientType", false, 0)) {
            JsonObject type = e.getAsJsonObject();
            double sales = type.get("Sales").getAsDouble();
            type.addProperty("Percentage", round(total == 0 ? 0 : sales * 100 / total));
            list.add(type);
        }
        return list;
    }

    private static JsonArray collections(List<Sale> rows) {
        JsonArray list = new JsonArray();
        for (JsonElement e : ranked(rows, s -> s.paymentMethod, "Method", false, 0)) {
            JsonObject method = e.getAsJsonObject();
            list.add(object("Method", method.get("Method").getAsString(), "Collection", method.get("Sales").getAsDouble()));
        }
        return list;
    }

    /** Sales = the summed measure, SalesCount = number of sales, AvgDollarPerSales = their ratio. */
    private static JsonObject average(List<Sale> rows, ToDoubleFunction<Sale> measure) {
        double total = sum(rows, measure);
        return object("Sales", round(total), "SalesCount", rows.size(),
                "AvgDollarPerSales", round(rows.isEmpty() ? 0 : total / rows.size()));
    }

    /** TotalSales, TargetSales (daily target x days of the period) and SalesPerTarget in percent. */
    private static JsonObject target(double sales, double target) {
        return object("TotalSales", round(sales), "TargetSales", round(target),
                "SalesPerTarget", round(target == 0 ? 0 : sales * 100 / target));
    }

    /** Stock value at the end of ToDate: stock received up to then less the cost of the goods sold. */
    private static JsonObject stockBalance(Query q) {
        Map<Outlet, List<Stock>> grouped = q.byOutlet(data.stock, s -> s.outlet, s -> !s.date.isAfter(q.to));
        Function<List<Stock>, Double> balance = rows -> {
            String outlet = rows.get(0).outlet;
            double sold = q.sales.stream().filter(s -> s.outlet.equals(outlet) && !s.date.isAfter(q.to)
                    && s.status.equals("Completed")).mapToDouble(s -> s.amount).sum();
            return sum(rows, s -> s.value) - sold * data.stockCostRatio;
        };
        JsonArray details = new JsonArray();
        double total = 0;
        for (Map.Entry<Outlet, List<Stock>> e : grouped.entrySet()) {
            double value = balance.apply(e.getValue());
            total += value;
            details.add(object("OutletName", e.getKey().name, "StockBalance", round(value)));
        }
        return object("timestamp", now(), "Summary", object("OutletCount", grouped.size(), "StockBalance", round(total)),
                "Details", details);
    }

    /** Per outlet, the number of transfers still pending that it sends ("Transfer Out") and awaits ("Transfer In"). */
    private static JsonObject pendingTransfers(Query q) {
        JsonArray details = new JsonArray();
        int allOut = 0;
        int allIn = 0;
        int outletCount = 0;
        for (Outlet outlet : q.outlets) {
            int out = 0;
            int in = 0;
            for (Transfer t : data.transfers) {
                if (t.status.equals("Pending") && q.inPeriod(t.date)) {
                    out += t.from.equals(outlet.id) ? 1 : 0;
                    in += t.to.equals(outlet.id) ? 1 : 0;
                }
            }
            if (out + in > 0) {
                outletCount++;
                allOut += out;
                allIn += in;
                details.add(object("OutletName", outlet.name, "Transfer", transferTypes(out, in)));
            }
        }
        return object("timestamp", now(), "Summary", object("OutletCount", outletCount, "Transfer", transferTypes(allOut, allIn)),
                "Details", details);
    }

    private static JsonArray transferTypes(int out, int in) {
        JsonArray list = new JsonArray();
        list.add(object("TransferType", "Transfer Out", "TransactionQty", out));
        list.add(object("TransferType", "Transfer In", "TransactionQty", in));
        return list;
    }

    /** NumberOfStaff = the outlet's staff, TotalClockedInStaff = how many of them clocked in during the period. */
    private static JsonObject attendance(Query q) {
        Map<Outlet, List<ClockIn>> grouped = q.byOutlet(data.clockIns, c -> c.outlet, c -> q.inPeriod(c.date));
        Function<List<ClockIn>, JsonElement> staff = rows -> {
            Set<String> outlets = new HashSet<>();
            Set<String> present = new HashSet<>();
            rows.forEach(c -> {
                outlets.add(c.outlet);
                present.add(c.outlet + "/" + c.staff);
            });
            int roster = outlets.stream().mapToInt(id -> data.outlets.get(id).staff.size()).sum();
            return object("NumberOfStaff", roster, "TotalClockedInStaff", present.size());
        };
        return perOutlet(grouped, "Attendance", staff, null);
    }

    // ---------------------------------------------------------------- JSON helpers

    private static final Gson GSON = new Gson();

    /** A JSON object from key/value pairs (values: JsonElement, Number, String, Boolean). */
    private static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> texts(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonArray()) {
            throw new Refusal(400, key + " must be a list");
        }
        List<String> list = new ArrayList<>();
        e.getAsJsonArray().forEach(item -> list.add(item.isJsonNull() ? null : item.getAsString()));
        return list;
    }

    private static <T> double sum(List<T> rows, ToDoubleFunction<T> measure) {
        return rows.stream().mapToDouble(measure).sum();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- the seed data

    private record User(String username, String password, String comId, List<String> outlets) {
    }

    private record Outlet(String id, String name, double dailyTarget, List<String> staff) {
    }

    private record Sale(LocalDate date, String outlet, String time, double amount, double quantity, double pax,
                        String clientType, String itemType, String itemBrand, String itemCategory,
                        String salesPerson, String status, String paymentMethod) {
        String hour() {
            return time.substring(0, 2) + ":00";
        }

        Sale dated(LocalDate day) {
            return new Sale(day, outlet, time, amount, quantity, pax, clientType, itemType, itemBrand, itemCategory,
                    salesPerson, status, paymentMethod);
        }
    }

    private record VoidLine(LocalDate date, String outlet, String item, double quantity, double amount) {
    }

    private record SalesOrderLine(LocalDate date, String outlet, double amount, String status) {
    }

    private record Transfer(LocalDate date, String from, String to, String status) {
    }

    private record Stock(LocalDate date, String outlet, double value) {
    }

    private record ClockIn(LocalDate date, String outlet, String staff) {
    }

    private static final class Data {
        LocalDate today;
        double stockCostRatio;
        String businessDayStart;
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, Outlet> outlets = new LinkedHashMap<>();
        final List<Sale> sales = new ArrayList<>();
        final List<VoidLine> voids = new ArrayList<>();
        final List<SalesOrderLine> salesOrders = new ArrayList<>();
        final List<Transfer> transfers = new ArrayList<>();
        final List<Stock> stock = new ArrayList<>();
        final List<ClockIn> clockIns = new ArrayList<>();

        /** Reads retail-data.json: from the class path, else stubs/backend/standin/ under the working directory. */
        static Data load(LocalDate today) throws IOException {
            JsonObject seed;
            InputStream in = RetailBackend.class.getResourceAsStream("retail-data.json");
            Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/standin/retail-data.json"));
            try (Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Data d = new Data();
            d.today = today;
            d.stockCostRatio = seed.get("stockCostRatio").getAsDouble();
            d.businessDayStart = seed.get("businessDayStart").getAsString();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                d.users.put(u.get("username").getAsString(), new User(u.get("username").getAsString(),
                        u.get("password").getAsString(), u.get("comId").getAsString(), texts(u, "outlets")));
            }
            for (JsonElement e : seed.getAsJsonArray("outlets")) {
                JsonObject o = e.getAsJsonObject();
                d.outlets.put(o.get("id").getAsString(), new Outlet(o.get("id").getAsString(), o.get("name").getAsString(),
                        o.get("dailyTarget").getAsDouble(), texts(o, "staff")));
            }
            for (JsonElement e : seed.getAsJsonArray("sales")) {
                JsonArray r = e.getAsJsonArray();
                d.sales.add(new Sale(today.minusDays(r.get(0).getAsInt()), r.get(1).getAsString(), r.get(2).getAsString(),
                        r.get(3).getAsDouble(), r.get(4).getAsDouble(), r.get(5).getAsDouble(), r.get(6).getAsString(),
                        r.get(7).getAsString(), r.get(8).getAsString(), r.get(9).getAsString(), r.get(10).getAsString(),
                        r.get(11).getAsString(), r.get(12).getAsString()));
            }
            for (JsonElement e : seed.getAsJsonArray("voids")) {
                JsonArray r = e.getAsJsonArray();
                d.voids.add(new VoidLine(today.minusDays(r.get(0).getAsInt()), r.get(1).getAsString(), r.get(2).getAsString(),
                        r.get(3).getAsDouble(), r.get(4).getAsDouble()));
            }
            for (JsonElement e : seed.getAsJsonArray("salesOrders")) {
                JsonArray r = e.getAsJsonArray();
                d.salesOrders.add(new SalesOrderLine(today.minusDays(r.get(0).getAsInt()), r.get(1).getAsString(),
                        r.get(2).getAsDouble(), r.get(3).getAsString()));
            }
            for (JsonElement e : seed.getAsJsonArray("transfers")) {
                JsonArray r = e.getAsJsonArray();
                d.transfers.add(new Transfer(today.minusDays(r.get(0).getAsInt()), r.get(1).getAsString(),
                        r.get(2).getAsString(), r.get(3).getAsString()));
            }
            for (JsonElement e : seed.getAsJsonArray("stock")) {
                JsonArray r = e.getAsJsonArray();
                d.stock.add(new Stock(today.minusDays(r.get(0).getAsInt()), r.get(1).getAsString(), r.get(2).getAsDouble()));
            }
            for (JsonElement e : seed.getAsJsonArray("attendance")) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement day : a.getAsJsonArray("daysAgo")) {
                    d.clockIns.add(new ClockIn(today.minusDays(day.getAsInt()), a.get("outlet").getAsString(),
                            a.get("staff").getAsString()));
                }
            }
            return d;
        }
    }
}
