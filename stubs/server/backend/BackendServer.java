/*
 * Stand-in for the app's backend, which can't be had here (not the real service). One HTTP server
 * for the API host (https://api.example/frontend/api/, ApiClient), the token host AuthInterceptor
 * calls (https://fe.backend.example/tv-frontend/tv/api/), the image host (http://im.example/,
 * ImApiClient), the weather and YouTube data APIs and the probe https://www.google.com. The app
 * reaches it with -Dfainbox.server=http://127.0.0.1:8089 (network/ServerInterceptor keeps the path),
 * so it routes on the full path. State is in memory, seeded from data.json.
 *
 * App answers are HTTP 200 in the app's HttpStatus shape {status:{code,message}, message,
 * errorCode:{code,errorMsg}, data}. Body status 401 (no or unknown token), 410 (expired) and 412
 * (replaced by renewToken) are what AuthInterceptor acts on; 404 is an unknown id; 400 carries an
 * error code: 00001 field missing or wrong, 00002 unknown account, 00003 wrong password, 00004 wrong
 * PIN, 00005 passwords differ, 00006 account exists, 00007 unknown card, 00008 out of stock or
 * points, 00010 not activated, 00015 log in first (guest token), 00025 unknown device, 00031 video
 * outside a paid package, 00034 profile incomplete.
 *
 * Sign-in and billing are plain: an SMS PIN is printed, not sent; a purchase or a redeemed card
 * makes an unpaid order, less the member's points it spends; no points are granted; content stays
 * unavailable until markPaid(orderId), which only tests call.
 *
 * Usage: BackendServer [port] [data file]   (defaults: 8089, the data.json beside this class)
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
  static final Gson GSON = new Gson();
  static final long HOUR = 3600_000L;
  static final String LOCKED = "Subscribe to a package to watch this.";
  // a 1x1 PNG, the answer for every image name
  static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

  final JsonObject data;
  final HttpServer http;
  final ExecutorService pool = Executors.newCachedThreadPool();
  // keyed by country code + phone without its leading 0, as the app's Account.accountId
  final Map<String, JsonObject> accounts = new HashMap<>();
  final Map<String, JsonObject> sessions = new HashMap<>();
  final Map<String, JsonObject> devices = new HashMap<>();
  final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
  final Map<String, String> pins = new HashMap<>();
  final Random random = new Random();
  int nextId = 1;

  public BackendServer(int port) throws IOException {
    this(port, load(null));
  }

  public BackendServer(int port, JsonObject data) throws IOException {
    this.data = data;
    for (JsonObject a : list(data, "accounts")) {
      a = a.deepCopy();
      a.addProperty("key", key(str(a, "countryCode"), str(a, "phone")));
      accounts.put(str(a, "key"), a);
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    http.start();
  }

  public static void main(String[] args) throws IOException {
    BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
        load(args.length > 1 ? new FileInputStream(args[1]) : null));
    System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
  }

  /** The data file; null reads the data.json shipped beside this class. */
  public static JsonObject load(InputStream in) throws IOException {
    if (in == null) in = BackendServer.class.getResourceAsStream("data.json");
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return GSON.fromJson(reader, JsonObject.class);
    }
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** For tests only: the order is paid; a paid plan opens its package's categories. */
  public synchronized void markPaid(int orderId) {
    JsonObject o = orders.get(orderId);
    if (o == null) throw new IllegalArgumentException("no order " + orderId);
    long now = System.currentTimeMillis();
    o.addProperty("paid", true);
    o.addProperty("orderStatus", "PAID");
    o.addProperty("paymentDate", iso(now));
    if (num(o, "purchaseType") == 1) o.addProperty("expires", now + num(find("packages", "packageId", num(o, "itemId")), "days") * 24 * HOUR);
  }

  void handle(HttpExchange ex) throws IOException {
    int code = 200;
    Object answer;
    try {
      Req r = new Req(ex);
      synchronized (this) {
        answer = r.app ? route(r) : outside(r);
      }
      if (answer == null) throw new Fail(404, status(404, "no such path"));
      if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
    } catch (Fail f) {
      code = f.http;
      answer = f.body;
    } catch (RuntimeException e) {
      e.printStackTrace();
      code = 500;
      answer = status(500, String.valueOf(e));
    }
    byte[] body = answer instanceof byte[] ? (byte[]) answer : (answer instanceof String ? (String) answer
        : GSON.toJson((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png"
        : answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  /** One request: its path less the app's prefix, and its query and form fields in one map. */
  static class Req {
    static final Pattern APP = Pattern.compile("^/(frontend/api|tv-frontend/tv/api)/");
    final HttpExchange ex;
    final String path;
    final boolean app;
    final Map<String, String> q = new HashMap<>();
    Matcher m;
    String setCookie;

    Req(HttpExchange ex) throws IOException {
      this.ex = ex;
      Matcher prefix = APP.matcher(ex.getRequestURI().getPath());
      app = prefix.find();
      path = (app ? ex.getRequestURI().getPath().substring(prefix.end()) : ex.getRequestURI().getPath()).replaceAll("^/+|/+$", "");
      parse(ex.getRequestURI().getRawQuery());
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body.toString("UTF-8"));
      // a multipart file part gives the name of the file
      Matcher file = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"")
          .matcher(type != null && type.startsWith("multipart/form-data") ? body.toString("UTF-8") : "");
      while (file.find()) q.put(file.group(1), file.group(2));
    }

    void parse(String s) throws IOException {
      if (s != null && !s.isEmpty()) for (String pair : s.split("&")) {
        String[] kv = pair.split("=", 2);
        q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
      }
    }

    boolean is(String method, String regex) {
      m = Pattern.compile(regex).matcher(path);
      return ex.getRequestMethod().equals(method) && m.matches();
    }

    int id(int group) {
      return Integer.parseInt(m.group(group));
    }

    String get(String k) {
      String v = q.get(k);
      return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String k) {
      if (get(k) == null) throw fail(400, "00001", k + " is missing");
      return get(k);
    }

    int num(String k, int otherwise) {
      try {
        return get(k) == null ? otherwise : Integer.parseInt(get(k));
      } catch (NumberFormatException e) {
        throw fail(400, "00001", k + " is not a number");
      }
    }

    String header(String k) {
      String v = ex.getRequestHeaders().getFirst(k);
      return v == null || v.isEmpty() ? null : v;
    }

    /** The box, from the cookie that getDeviceId / checkDeviceId set. */
    String device() {
      Matcher c = Pattern.compile("(^|;\\s*)deviceId=([^;]*)").matcher(header("Cookie") == null ? "" : header("Cookie"));
      return c.find() ? c.group(2) : null;
    }
  }

  static class Fail extends RuntimeException {
    final int http;
    final JsonObject body;

    Fail(int http, JsonObject body) {
      super(null, null, false, false);
      this.http = http;
      this.body = body;
    }
  }

  /** An app answer whose status is not 200, sent as HTTP 200 the way the app's HttpStatus reads it. */
  static Fail fail(int status, String errorCode, String message) {
    JsonObject o = status(status, message);
    if (errorCode != null) o.add("errorCode", obj("code", errorCode, "errorMsg", message));
    return new Fail(200, o);
  }

  static JsonObject status(int code, String message) {
    return obj("status", obj("code", code, "message", message), "message", message);
  }

  static JsonObject ok(Object data) {
    JsonObject o = status(200, "OK");
    o.add("data", GSON.toJsonTree(data));
    return o;
  }

  // ---- the app's paths (ApiClient and AuthInterceptor) ----

  Object route(Req r) {
    // device, version, session: ApiService and AuthInterceptor
    if (r.is("GET", "1.0/getDeviceId")) {
      String id = String.format("FB%08d", nextId++);
      devices.put(id, obj("platformType", data.get("platformType")));
      r.setCookie = "deviceId=" + id + "; Path=/";
      return ok(obj("deviceId", id));
    }
    if (r.is("PUT", "1.0/checkDeviceId/?(.*)")) {
      JsonObject d = devices.get(r.m.group(1));
      if (d == null) throw fail(400, "00025", "unknown device");
      r.setCookie = "deviceId=" + r.m.group(1) + "; Path=/";
      return ok(obj("isBound", d.has("account"), "platformType", d.get("platformType")));
    }
    if (r.is("GET", "app/1.0/checkVersion")) {
      JsonObject app = data.getAsJsonObject("app");
      return ok(obj("hasUpdated", compareVersions(r.get("version"), str(app, "version")) >= 0, "fileURL", app.get("fileURL")));
    }
    if (r.is("GET", "1.0/generateToken")) return ok(newToken(null));
    if (r.is("GET", "1.0/keepAliveVisitData")) return ok(null);
    if (r.is("GET", "1.0/checkToken")) {
      session(r);
      return ok(null);
    }
    if (r.is("POST", "1.0/renewToken")) {
      // an expired token is renewed once; it is then replaced (412)
      JsonObject s = r.header("token") == null ? null : sessions.get(r.header("token"));
      if (s == null) throw fail(401, null, "unknown token");
      if (s.has("replaced")) throw fail(412, null, "token replaced");
      s.addProperty("replaced", true);
      return ok(newToken(str(s, "account")));
    }

    // sign-in and passwords: AccountApi
    if (r.is("POST", "security/1.0/login")) return login(r);
    if (r.is("GET", "security/1.0/logout")) {
      session(r);
      sessions.remove(r.header("token"));
      return ok(null);
    }
    if (r.is("POST", "subscriber/1.0/register")) {
      String key = key(r.need("countryCode"), r.need("mobilePhone"));
      if (!r.need("password").equals(r.get("confirmPwd"))) throw fail(400, "00005", "passwords differ");
      if (accounts.containsKey(key)) throw fail(400, "00006", "account exists");
      accounts.put(key, obj("key", key, "countryCode", r.get("countryCode"), "phone", r.get("mobilePhone"), "password", r.get("password")));
      return ok(null);
    }
    if (r.is("POST", "subscriber/1.0/send-activation-sms")) return sendPin(known(key(r.need("countryCode"), r.need("mobilePhone"))));
    if (r.is("POST", "subscriber/1.0/verifySMSpinCode")) {
      JsonObject a = known(key(r.need("countryCode"), r.need("mobilePhone")));
      checkPin(a, r.need("pinCode"));
      a.addProperty("active", true);
      return ok(null);
    }
    if (r.is("POST", "security/1.0/forgotPassword")) return sendPin(named(r));
    if (r.is("POST", "security/1.0/resetPasswordByPIN")) {
      JsonObject a = named(r);
      checkPin(a, r.need("pinCode"));
      return setPassword(a, r);
    }
    if (r.is("POST", "security/1.0/checkPassword")) return ok(obj("isAvailable", r.need("password").equals(str(account(r), "password"))));
    if (r.is("POST", "security/1.0/changePassword")) {
      JsonObject a = account(r);
      if (!r.need("oldPassword").equals(str(a, "password"))) throw fail(400, "00003", "wrong password");
      return setPassword(a, r);
    }

    // member data: AccountApi, SubscriberApi
    if (r.is("GET", "subscriber/1.0/account")) {
      // a bound box shows its account whatever token it still holds: the bound login asks with a refused one
      JsonObject a = boxAccount(r) != null ? accounts.get(boxAccount(r)) : account(r);
      return ok(obj("countryCode", a.get("countryCode"), "phone", a.get("phone")));
    }
    if (r.is("GET", "subscriber/1.0/registerInfo")) return ok(data.get("registerInfo"));
    if (r.is("GET", "subscriber/1.0/custInfo")) {
      JsonObject a = account(r);
      long expiry = 0;
      for (JsonObject o : paidPlans(a)) expiry = Math.max(expiry, o.get("expires").getAsLong());
      // the points that end first: the earned ones of the earliest expiry date to come, no more than the balance
      String pointsExpiry = "";
      for (JsonObject e : list(points(a))) {
        String date = Objects.toString(str(e, "expiryDate"), "");
        if (date.compareTo(iso(System.currentTimeMillis())) > 0 && (pointsExpiry.isEmpty() || date.compareTo(pointsExpiry) < 0)) pointsExpiry = date;
      }
      int expiring = 0;
      for (JsonObject e : list(points(a))) if (pointsExpiry.equals(str(e, "expiryDate"))) expiring += num(e, "orderPrice");
      return ok(obj("account", a.get("phone"), "packageExpiryDate", expiry == 0 ? "" : iso(expiry), "expiryPoints", Math.min(expiring, num(a, "totalPoints")),
          "pointsExpiryDate", pointsExpiry, "totalPoints", num(a, "totalPoints"), "isAutoPay", false));
    }
    if (r.is("GET", "subscriber/1.0/profile")) return ok(part(account(r), "profile"));
    if (r.is("POST", "subscriber/1.0/profile")) {
      JsonObject profile = part(account(r), "profile");
      for (Map.Entry<String, String> e : r.q.entrySet()) profile.addProperty(e.getKey(), e.getValue());
      return ok(null);
    }
    if (r.is("GET", "subscriber/1.0/checkProfile")) {
      checkProfile(account(r));
      return ok(null);
    }
    if (r.is("GET", "subscriber/1.0/recipients")) return ok(recipients(account(r)));
    if (r.is("POST", "subscriber/1.0/recipients/(\\d+)")) {
      JsonArray recipients = recipients(account(r));
      JsonObject recipient = r.id(1) == 0 ? obj("id", nextId++) : byId(list(recipients), "id", r.id(1));
      if (recipient == null) throw fail(404, null, "no such recipient");
      r.need("name");
      r.need("mobile");
      form(r, recipient, "name", "mobile", "homePhone", "address", "zipCode", "cityId", "districtId");
      if (r.id(1) == 0) recipients.add(recipient);
      return ok(null);
    }
    if (r.is("GET", "subscriber/1.0/receipt")) {
      JsonObject receipt = part(account(r), "receipt").deepCopy(), profile = part(account(r), "profile");
      // every type is there, blank until set
      for (String type : new String[]{"LOVECODE", "MOBILE", "MOICA"}) if (!receipt.has(type)) receipt.add(type, obj("code", ""));
      if (!receipt.has("COMPANY")) receipt.add("COMPANY", new JsonObject());
      receipt.add("SUB", obj("name", profile.get("name"), "address", profile.get("address"), "email", profile.get("email")));
      return ok(receipt);
    }
    if (r.is("POST", "subscriber/1.0/receipt/(LOVECODE|MOBILE|MOICA|COMPANY)")) {
      boolean company = r.m.group(1).equals("COMPANY");
      if (company) r.need("taxNumber");
      part(account(r), "receipt").add(r.m.group(1), company
          ? form(r, new JsonObject(), "title", "taxNumber", "mobile", "address", "email", "cityId", "districtId")
          : obj("code", r.need("code")));
      return ok(null);
    }
    if (r.is("POST", "file/1.0/upload/accessLog")) {
      r.need("fileMd5");
      return ok(r.need("file"));
    }

    // regions
    if (r.is("GET", "region/1.0/country")) return ok(data.get("countries"));
    if (r.is("GET", "region/1.0/city")) return ok(data.get("cities"));
    if (r.is("GET", "region/1.0/district/(\\d+)")) return ok(select("districts", "cityId", num(find("cities", "cityId", r.id(1)), "cityId")));

    // dealer, announcements, service info: DealerApi, AnnounceApi
    if (r.is("GET", "dealer/1.0/dealerDetail")) return ok(data.get("dealer"));
    if (r.is("GET", "dealer/1.0/menu")) {
      List<JsonObject> menu = list(data.getAsJsonArray("menu"));
      menu.sort(Comparator.comparingInt(o -> num(o, "rank")));
      return ok(menu);
    }
    if (r.is("GET", "dealer/1.0/stbConfig")) return ok(data.get("stbConfig"));
    if (r.is("GET", "dealer/1.0/mediaInfo")) return ok(data.get("mediaInfo"));
    if (r.is("GET", "dealer/1.0/marquee")) return ok(data.get("marquee").getAsString());
    if (r.is("GET", "dealer/1.0/getSvcCategory")) return ok(data.get("svcCategories"));
    if (r.is("GET", "dealer/1.0/getSvcContent/(\\d+)")) return ok(page(r, list(select("svcContents", "categoryId", num(find("svcCategories", "id", r.id(1)), "id")))));
    if (r.is("GET", "announce/1.0/categories")) return ok(data.get("announceCategories"));
    if (r.is("GET", "announce/1.0/categories/(\\d+)")) return ok(select("announcements", "categoryId", num(find("announceCategories", "categoryId", r.id(1)), "categoryId")));
    if (r.is("GET", "announce/1.0/(\\d+)")) return ok(find("announcements", "announceId", r.id(1)));

    // programs, channels, search: VodApi, LiveChannelApi, VideoSearchApi
    if (r.is("GET", "categories/1.0/(\\w+)")) {
      JsonArray categories = select("categories", "group", r.m.group(1));
      if (categories.size() == 0) throw fail(404, null, "no such category type");
      return ok(categories);
    }
    if (r.is("GET", "(program|channel)/1.0/category/(\\d+)")) {
      find("categories", "categoryId", r.id(2));
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject o : inCategory(r.m.group(1) + "s", r.id(2))) items.add(item(o, viewer(r)));
      return ok(page(r, items));
    }
    if (r.is("GET", "program/1.0/news/category/(\\d+)")) {
      if (!"news".equals(str(find("categories", "categoryId", r.id(1)), "group"))) throw fail(404, null, "not a news category");
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject p : inCategory("programs", r.id(1))) items.add(item(p, viewer(r)));
      JsonArray news = new JsonArray();
      for (JsonElement pg : page(r, items).getAsJsonArray("resultData")) news.addAll(pg.getAsJsonObject().getAsJsonArray("resultList"));
      return ok(news);
    }
    if (r.is("GET", "program/1.0/(recommend|keyword)/(\\d+)")) {
      JsonObject program = find("programs", "programId", r.id(2));
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject p : list(data.getAsJsonArray("programs"))) {
        boolean related = r.m.group(1).equals("recommend") ? shareCategory(p, program) : matches(r.get("keyword"), p, "programName", "description", "actors");
        if (p != program && related) items.add(item(p, viewer(r)));
      }
      return ok(obj("resultList", items));
    }
    if (r.is("GET", "program/1.0/(\\d+)")) return ok(item(find("programs", "programId", r.id(1)), viewer(r)));
    if (r.is("GET", "video/1.0/vod/(\\d+)")) {
      JsonObject program = find("programs", "programId", r.id(1) / 10);
      if (r.id(1) % 10 < 1 || r.id(1) % 10 > num(program, "videos")) throw fail(404, null, "no such video");
      return playable(entitled(viewer(r), program), new JsonObject(), "vod/" + r.id(1));
    }
    if (r.is("GET", "video/1.0/live/(\\d+)")) {
      JsonObject c = find("channels", "channelId", r.id(1));
      return playable(entitled(viewer(r), c), obj("channelId", r.id(1), "epg", epg(c)), "live/" + r.id(1));
    }
    if (r.is("GET", "channel/1.0")) {
      JsonArray lists = new JsonArray();
      for (JsonObject cat : list(select("categories", "group", r.need("type")))) {
        if (!"LIVE".equals(str(cat, "categoryType"))) continue;
        JsonArray channels = new JsonArray();
        for (JsonObject c : inCategory("channels", num(cat, "categoryId"))) {
          JsonObject item = item(c, viewer(r));
          item.addProperty("groupIndex", lists.size());
          item.addProperty("streamIndex", channels.size());
          channels.add(item);
        }
        lists.add(obj("categoryId", cat.get("categoryId"), "name", cat.get("categoryName"), "textColor", cat.get("textColor"),
            "type", r.get("type"), "channels", channels));
      }
      return ok(lists);
    }
    if (r.is("GET", "EPG/1.0/(\\d+)")) return ok(epg(find("channels", "channelId", r.id(1))));
    if (r.is("GET", "video/1.0/search")) {
      JsonArray groups = new JsonArray();
      for (String type : new String[]{"VOD", "LIVE"}) {
        List<JsonObject> found = searchVideos(r, type);
        groups.add(obj("videoType", type, "videoTypeName", type, "totalResult", found.size(), "videoList", found.subList(0, Math.min(10, found.size()))));
      }
      return ok(groups);
    }
    if (r.is("GET", "video/1.0/search/(VOD|LIVE)")) {
      JsonObject result = page(r, searchVideos(r, r.m.group(1)));
      result.addProperty("videoTypeName", r.m.group(1));
      return ok(result);
    }

    // mall: ProductApi
    if (r.is("GET", "product/1.0/packages")) return ok(data.get("packages"));
    if (r.is("GET", "product/1.0/epgProduct/(\\d+)")) {
      // the products of the same category
      return ok(products(list(select("products", "categoryId", num(find("products", "productId", r.id(1)), "categoryId")))));
    }
    if (r.is("GET", "product/1.0/(\\d+)")) return ok(products(Collections.singletonList(find("products", "productId", r.id(1)))).get(0));
    if (r.is("GET", "product/1.0/category/(\\d+)")) {
      if (!"product".equals(str(find("categories", "categoryId", r.id(1)), "group"))) throw fail(404, null, "not a product category");
      return ok(page(r, products(list(select("products", "categoryId", r.id(1))))));
    }
    if (r.is("GET", "product/1.0/search")) {
      JsonArray groups = new JsonArray();
      for (String type : new String[]{"KEYWORD", "NEWEST"}) {
        List<JsonObject> found = searchProducts(r, type);
        groups.add(obj("title", type.equals("KEYWORD") ? "Results" : "Newest", "searchType", type, "totalResult", found.size(),
            "resultList", found.subList(0, Math.min(10, found.size()))));
      }
      return ok(groups);
    }
    if (r.is("GET", "product/1.0/searchAll/(KEYWORD|NEWEST)")) return ok(page(r, searchProducts(r, r.m.group(1))));

    // orders and points: PurchaseApi, SubscriberApi.postStoredCard
    if (r.is("GET", "purchase/1.0/SUB")) {
      JsonArray packages = new JsonArray();
      for (JsonObject o : paidPlans(account(r))) {
        JsonObject p = find("packages", "packageId", num(o, "itemId"));
        String expires = iso(o.get("expires").getAsLong());
        packages.add(obj("purchaseId", o.get("purchaseId"), "packageName", p.get("packageName"), "startDate", o.get("paymentDate"),
            "expireDate", expires, "isAutoPay", p.get("isAutoPay"), "nextPurchaseDate", p.get("isAutoPay").getAsBoolean() ? expires : ""));
      }
      return ok(packages);
    }
    if (r.is("GET", "purchase/1.0/(plan|product)")) {
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject o : ordersOf(account(r), r.m.group(1))) {
        JsonObject item = o.deepCopy();
        item.addProperty("orderStatus", bool(o, "paid") ? 1 : 0);
        items.add(item);
      }
      return ok(page(r, items));
    }
    if (r.is("POST", "purchase/1.0/plan")) {
      JsonObject a = account(r), p = find("packages", "packageId", r.num("packageId", 0));
      checkProfile(a);
      return ok(order(r, a, 1, p, str(p, "packageName"), 1, num(p, "sellingPrice")));
    }
    if (r.is("POST", "purchase/1.0/product")) {
      JsonObject a = account(r), p = find("products", "productId", r.num("productId", 0));
      int count = r.num("count", 1);
      if (count < 1 || count > num(p, "maxCount")) throw fail(400, "00001", "count is out of range");
      if (count > num(p, "stockCount")) throw fail(400, "00008", "out of stock");
      int points = r.num("usingPoints", 0);
      if (points < 0 || points > num(p, "maxPointDiscount") * count) throw fail(400, "00001", "usingPoints is out of range");
      if (points > num(a, "totalPoints")) throw fail(400, "00008", "not enough points");
      if (r.num("recipientId", 0) > 0 && byId(list(recipients(a)), "id", r.num("recipientId", 0)) == null) {
        throw fail(404, null, "no such recipient");
      }
      checkProfile(a);
      JsonObject ids = order(r, a, 2, p, str(p, "productName"), count, num(p, "sellingPrice") * count);
      if (points > 0) spend(a, points, orders.get(num(ids, "purchaseId")));
      return ok(ids);
    }
    if (r.is("GET", "purchase/1.0/(plan|product)/(\\d+)")) {
      for (JsonObject o : ordersOf(account(r), r.m.group(1))) if (num(o, "paymentId") == r.id(2)) return ok(o);
      throw fail(404, null, "no such order");
    }
    if (r.is("GET", "points/1.0")) {
      List<JsonObject> entries = new ArrayList<>();
      for (JsonObject e : list(points(account(r)))) {
        JsonObject entry = e.deepCopy();
        // neither a product (0) nor a plan (2): the app opens it in the points detail
        entry.addProperty("purchaseType", 1);
        entries.add(entry);
      }
      // newest first
      entries.sort(Comparator.comparing((JsonObject e) -> str(e, "orderDate")).reversed());
      return ok(page(r, entries));
    }
    if (r.is("GET", "points/1.0/(\\d+)")) {
      JsonObject e = byId(list(points(account(r))), "pointId", r.id(1));
      if (e == null) throw fail(404, null, "no such points entry");
      JsonObject detail = e.deepCopy();
      detail.add("paymentDate", e.get("orderDate"));
      return ok(detail);
    }
    if (r.is("POST", "storedCard/1.0")) {
      JsonObject a = account(r);
      if (!r.need("storedCardNo").matches("\\d{16}")) throw fail(400, "00001", "a card number has 16 digits");
      JsonElement packageId = data.getAsJsonObject("storedCards").get(r.get("storedCardNo"));
      if (packageId == null) throw fail(400, "00007", "unknown card");
      JsonObject p = find("packages", "packageId", packageId.getAsInt());
      order(r, a, 1, p, str(p, "packageName"), 1, 0);
      return ok(null);
    }
    return null;
  }

  // ---- sessions, accounts, orders ----

  static String key(String countryCode, String phone) {
    return countryCode + phone.replaceFirst("^0", "");
  }

  JsonObject newToken(String account) {
    String token = UUID.randomUUID().toString();
    long expires = System.currentTimeMillis() + data.get("tokenMinutes").getAsLong() * 60_000L;
    sessions.put(token, obj("account", account, "expires", expires));
    return obj("token", token, "expiryDate", date(expires));
  }

  /** The session of the token header, or the auth status that AuthInterceptor acts on. */
  JsonObject session(Req r) {
    JsonObject s = r.header("token") == null ? null : sessions.get(r.header("token"));
    if (s == null) throw fail(401, null, "no valid token");
    if (s.has("replaced")) throw fail(412, null, "token replaced");
    if (s.get("expires").getAsLong() < System.currentTimeMillis()) throw fail(410, null, "token expired");
    return s;
  }

  /** The signed-in account; a guest token must log in first. */
  JsonObject account(Req r) {
    String key = str(session(r), "account");
    if (key == null) throw fail(400, "00015", "log in first");
    return accounts.get(key);
  }

  /** For the catalogue a token is optional, but one that is sent must be valid. */
  JsonObject viewer(Req r) {
    String key = r.header("token") == null ? null : str(session(r), "account");
    return key == null ? null : accounts.get(key);
  }

  String boxAccount(Req r) {
    JsonObject d = devices.get(r.device());
    return d == null ? null : str(d, "account");
  }

  JsonObject login(Req r) {
    String password = r.need("password");
    // with no account named, a bound box signs in with the password alone
    JsonObject a = known(r.get("account") != null ? key(r.need("countryCode"), r.get("account")) : boxAccount(r));
    if (!bool(a, "active")) throw fail(400, "00010", "account not activated");
    if (!password.equals(str(a, "password"))) throw fail(400, "00003", "wrong password");
    if (devices.containsKey(r.device())) devices.get(r.device()).add("account", a.get("key"));
    return ok(newToken(str(a, "key")));
  }

  JsonObject known(String key) {
    JsonObject a = key == null ? null : accounts.get(key);
    if (a == null) throw fail(400, "00002", "unknown account");
    return a;
  }

  /** The account a reset names, or the one the box is bound to. */
  JsonObject named(Req r) {
    return known(r.get("account") != null ? key(r.need("countryCode"), r.get("account")) : boxAccount(r));
  }

  JsonObject sendPin(JsonObject a) {
    String pin = String.format("%04d", random.nextInt(10000));
    pins.put(str(a, "key"), pin);
    System.out.println("SMS PIN for +" + str(a, "key") + ": " + pin + " (not sent)");
    return ok(null);
  }

  void checkPin(JsonObject a, String pin) {
    if (!pin.equals(pins.get(str(a, "key")))) throw fail(400, "00004", "wrong PIN");
    pins.remove(str(a, "key"));
  }

  JsonObject setPassword(JsonObject a, Req r) {
    if (!r.need("password").equals(r.get("confirmPwd"))) throw fail(400, "00005", "passwords differ");
    a.addProperty("password", r.get("password"));
    return ok(null);
  }

  void checkProfile(JsonObject a) {
    JsonObject p = part(a, "profile");
    if (str(p, "name") == null || str(p, "email") == null || str(p, "address") == null || num(p, "cityId") <= 0) {
      throw fail(400, "00034", "profile incomplete");
    }
  }

  /** The given fields of the request, with the full address they name. */
  JsonObject form(Req r, JsonObject into, String... fields) {
    for (String f : fields) if (r.q.containsKey(f)) into.addProperty(f, r.q.get(f));
    return withFullAddress(into);
  }

  /** The full address that the city, district and address of the entry name. */
  JsonObject withFullAddress(JsonObject into) {
    JsonObject city = byId(list(data.getAsJsonArray("cities")), "cityId", num(into, "cityId"));
    JsonObject district = byId(list(data.getAsJsonArray("districts")), "districtId", num(into, "districtId"));
    into.addProperty("fullAddress", (city == null ? "" : str(city, "city")) + (district == null ? "" : str(district, "district")) + Objects.toString(str(into, "address"), ""));
    return into;
  }

  /** A member's points history: entries earned or used, each of orderPrice points. */
  static JsonArray points(JsonObject a) {
    return part(a, "pointsHistory", new JsonArray()).getAsJsonArray();
  }

  /** Points taken off the balance and the order's price, with a "used" entry in the history. */
  void spend(JsonObject a, int points, JsonObject order) {
    int id = 0;
    for (JsonObject e : list(points(a))) id = Math.max(id, num(e, "pointId"));
    a.addProperty("totalPoints", num(a, "totalPoints") - points);
    order.addProperty("orderPrice", num(order, "orderPrice") - points);
    points(a).add(obj("pointId", id + 1, "points", "used", "pointsType", "Purchase", "orderPrice", points,
        "orderDate", order.get("orderDate"), "description", order.get("productName"), "uuid", order.get("uuid")));
  }

  /** A new unpaid order (purchaseType 1 plan, 2 product), in the fields of PurchaseDetail and PurchaseHistory. */
  JsonObject order(Req r, JsonObject a, int purchaseType, JsonObject item, String name, int count, int price) {
    int id = nextId++;
    orders.put(id, obj("purchaseId", id, "paymentId", id, "orderId", "FB" + id, "purchaseType", purchaseType, "account", a.get("key"),
        "itemId", item.get(purchaseType == 1 ? "packageId" : "productId"), "productName", name, "description", item.get("description"),
        "count", count, "productPrice", price, "orderPrice", price, "payFreq", 1, "paymentType", "CREDIT_CARD", "orderDate", iso(System.currentTimeMillis()), "paymentDate", "",
        "orderStatus", "UNPAID", "uuid", r.device(), "receiptType", r.get("receiptType"),
        "productSpec", r.get("productSpec"), "productSize", r.get("productSize")));
    return obj("purchaseId", id, "paymentId", id);
  }

  List<JsonObject> ordersOf(JsonObject a, String type) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject o : orders.values()) {
      if (o.get("account").equals(a.get("key")) && num(o, "purchaseType") == (type.equals("plan") ? 1 : 2)) mine.add(o);
    }
    return mine;
  }

  List<JsonObject> paidPlans(JsonObject a) {
    List<JsonObject> paid = new ArrayList<>();
    for (JsonObject o : ordersOf(a, "plan")) if (bool(o, "paid") && o.get("expires").getAsLong() > System.currentTimeMillis()) paid.add(o);
    return paid;
  }

  /** Available only through a paid, unexpired package that covers one of the item's categories. */
  boolean entitled(JsonObject a, JsonObject item) {
    if (a != null) for (JsonObject o : paidPlans(a)) {
      if (shareCategory(find("packages", "packageId", num(o, "itemId")), item)) return true;
    }
    return false;
  }

  static Object playable(boolean available, JsonObject answer, String media) {
    answer.addProperty("isAvailable", available);
    answer.add("url", GSON.toJsonTree(available ? Collections.singletonList("http://media.example/" + media + ".m3u8") : new ArrayList<>()));
    if (available) return ok(answer);
    answer.addProperty("alert", LOCKED);
    Fail f = fail(400, "00031", "not in your packages");
    f.body.add("data", answer);
    throw f;
  }

  // ---- catalogue ----

  List<JsonObject> inCategory(String name, int categoryId) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject o : list(data.getAsJsonArray(name))) if (o.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId))) found.add(o);
    return found;
  }

  static boolean shareCategory(JsonObject a, JsonObject b) {
    for (JsonElement c : a.getAsJsonArray("categoryIds")) if (b.getAsJsonArray("categoryIds").contains(c)) return true;
    return false;
  }

  /** A program (VodDetail, NewsByCategory, list items) or channel as the app reads it, with what the viewer may watch. */
  JsonObject item(JsonObject o, JsonObject viewer) {
    JsonObject item = o.deepCopy();
    boolean program = o.has("programId");
    int id = num(o, program ? "programId" : "channelId");
    item.addProperty("isAvailable", entitled(viewer, o));
    if (!entitled(viewer, o)) item.addProperty("alert", LOCKED);
    item.addProperty("itemStatus", 0);
    item.addProperty("photoSrc", (program ? "program_" : "channel_") + id + ".jpg");
    item.remove("epg");
    if (!program) return item;
    JsonArray videos = new JsonArray();
    for (int i = 1; i <= num(o, "videos"); i++) {
      videos.add(obj("videoId", id * 10 + i, "videoForLog", id * 10 + i, "episode", String.valueOf(i), "cdnType", 1, "screenShotSrc", "shot_" + (id * 10 + i) + ".jpg"));
    }
    item.add("videos", videos);
    item.addProperty("totalEposide", videos.size());
    item.addProperty("bgSrc", "program_bg_" + id + ".jpg");
    return item;
  }

  /** Today's guide of a channel (the data's times are HH:mm). */
  static JsonArray epg(JsonObject c) {
    JsonArray guide = new JsonArray();
    for (JsonObject e : list(c.getAsJsonArray("epg"))) {
      String start = iso(today(str(e, "start"))), end = iso(today(str(e, "end")));
      JsonArray products = new JsonArray();
      for (JsonElement p : e.has("products") ? e.getAsJsonArray("products") : new JsonArray()) {
        products.add(obj("productId", p, "pStartTime", start, "pEndTime", end, "purchaseIcon", "buy_" + p + ".png"));
      }
      guide.add(obj("epgId", e.get("epgId"), "name", e.get("name"), "rating", e.get("rating"), "startTime", start, "endTime", end, "products", products));
    }
    return guide;
  }

  /** VOD programs or LIVE channels in the categories of the request's type (general, adult) that match the keyword. */
  List<JsonObject> searchVideos(Req r, String type) {
    boolean vod = type.equals("VOD");
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject o : list(data.getAsJsonArray(vod ? "programs" : "channels"))) {
      boolean inType = false;
      for (JsonObject cat : list(select("categories", "group", r.get("type") == null ? "general" : r.get("type")))) {
        inType |= o.getAsJsonArray("categoryIds").contains(cat.get("categoryId"));
      }
      if (!inType || !matches(r.get("keyword"), o, "programName", "channelName", "description", "actors")) continue;
      JsonObject item = item(o, viewer(r));
      item.addProperty("videoId", str(o, vod ? "programId" : "channelId"));
      item.add("videoName", o.get(vod ? "programName" : "channelName"));
      found.add(item);
    }
    return found;
  }

  static List<JsonObject> products(List<JsonObject> products) {
    List<JsonObject> details = new ArrayList<>();
    for (JsonObject p : products) {
      JsonObject d = p.deepCopy();
      d.addProperty("productImg", "product_" + str(p, "productId") + ".jpg");
      d.add("productImgs", GSON.toJsonTree(Collections.singletonList("product_" + str(p, "productId") + "_1.jpg")));
      details.add(d);
    }
    return details;
  }

  /** KEYWORD: products that match the keyword; NEWEST: all products, newest (highest id) first. */
  List<JsonObject> searchProducts(Req r, String type) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject p : list(data.getAsJsonArray("products"))) {
      if (type.equals("NEWEST") || matches(r.get("keyword"), p, "productName", "subtitle", "productDesc")) found.add(p);
    }
    if (type.equals("NEWEST")) found.sort(Comparator.comparingInt(p -> -num(p, "productId")));
    return products(found);
  }

  /** Pages starPageNo .. starPageNo + amountPages - 1 of pageSize items, in the app's paged list shape. */
  static JsonObject page(Req r, List<JsonObject> items) {
    int size = Math.max(1, r.num("pageSize", 10)), first = Math.max(1, r.num("starPageNo", 1)), count = Math.max(1, r.num("amountPages", 1));
    int total = (items.size() + size - 1) / size;
    JsonArray pages = new JsonArray();
    for (int p = first; p < first + count && p <= total; p++) {
      pages.add(obj("pageNo", p, "resultList", items.subList((p - 1) * size, Math.min(items.size(), p * size))));
    }
    return obj("totalPage", total, "pageSize", size, "dbCount", items.size(), "resultData", pages);
  }

  // ---- outside the app's API hosts: the probe, images, weather, YouTube ----

  Object outside(Req r) {
    // Any GET of the bare root gets this fixed page with status 200, whatever the host, instead of
    // the page the real Google home page serves.
    if (r.is("GET", "")) return "<html><body>ok</body></html>";
    if (r.is("GET", "[\\w.-]+\\.(png|jpg|jpeg|gif)")) return PNG;
    // the background music and APKs of http://media.example/: a few bytes each
    if (r.is("GET", "[\\w.-]+\\.(mp3|apk)")) return r.path.getBytes(StandardCharsets.UTF_8);
    if (r.is("GET", "api/v1/rest/datastore/([\\w-]+)")) return weather(r.m.group(1));
    JsonObject youtube = data.getAsJsonObject("youtube");
    // No API key, OAuth token or part parameter is checked here, while the YouTube Data API
    // refuses a request that lacks credentials or part.
    if (r.is("GET", "youtube/v3/search")) {
      // In the YouTube Data API q is optional and a search without it still returns results; here
      // that request gets HTTP 400.
      if (r.get("q") == null) throw new Fail(400, obj("error", obj("code", 400, "message", "q is missing")));
      List<JsonObject> items = new ArrayList<>();
      // Every matching video comes before every matching playlist, in data order, and matching is
      // a case-blind substring test on title and description; the real search ranks by relevance
      // by default.
      for (String kind : new String[]{"video", "playlist"}) for (JsonObject v : list(youtube.getAsJsonArray(kind + "s"))) {
        if (matches(r.get("q"), v, "title", "description")) {
          items.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#" + kind, kind + "Id", v.get("id")), "snippet", snippet(v)));
        }
      }
      return youtubePage(r, "youtube#searchListResponse", items);
    }
    if (r.is("GET", "youtube/v3/playlistItems")) {
      JsonObject playlist = byId(list(youtube.getAsJsonArray("playlists")), "id", r.get("playlistId"));
      if (playlist == null) throw new Fail(404, obj("error", obj("code", 404, "message", "playlistNotFound")));
      List<JsonObject> items = new ArrayList<>();
      for (JsonElement id : playlist.getAsJsonArray("videos")) {
        JsonObject snippet = snippet(byId(list(youtube.getAsJsonArray("videos")), "id", id.getAsString()));
        snippet.add("playlistId", playlist.get("id"));
        snippet.addProperty("position", items.size());
        snippet.add("resourceId", obj("kind", "youtube#video", "videoId", id));
        // The item id is the playlist id followed by the position, unlike the opaque ids the real
        // API returns.
        items.add(obj("kind", "youtube#playlistItem", "id", str(playlist, "id") + items.size(), "snippet", snippet));
      }
      return youtubePage(r, "youtube#playlistItemListResponse", items);
    }
    return null;
  }

  /** A city's forecast data set: 3-hour slots for 24 hours from the current slot, the data's slots repeated. */
  Object weather(String dataset) {
    JsonObject city = data.getAsJsonObject("weather").getAsJsonObject(dataset);
    if (city == null) throw new Fail(404, obj("success", "false", "message", "no data set " + dataset));
    Calendar c = Calendar.getInstance();
    long base = today(String.format("%02d:00", c.get(Calendar.HOUR_OF_DAY) / 3 * 3));
    JsonArray sites = new JsonArray();
    for (Map.Entry<String, JsonElement> site : city.getAsJsonObject("sites").entrySet()) {
      JsonArray slots = site.getValue().getAsJsonArray(), wx = new JsonArray(), at = new JsonArray(), t = new JsonArray();
      for (int i = 0; i < 8; i++) {
        JsonArray slot = slots.get(i % slots.size()).getAsJsonArray();
        String start = date(base + i * 3 * HOUR);
        wx.add(obj("startTime", start, "endTime", date(base + (i + 1) * 3 * HOUR), "elementValue",
            Arrays.asList(obj("value", slot.get(0)), obj("value", slot.get(1)))));
        at.add(obj("dataTime", start, "elementValue", Collections.singletonList(obj("value", slot.get(2)))));
        t.add(obj("dataTime", start, "elementValue", Collections.singletonList(obj("value", slot.get(3)))));
      }
      sites.add(obj("locationName", site.getKey(), "weatherElement", Arrays.asList(obj("elementName", "Wx", "time", wx),
          obj("elementName", "AT", "time", at), obj("elementName", "T", "time", t))));
    }
    return obj("success", "true", "records", obj("locations", Collections.singletonList(
        obj("locationsName", city.get("city"), "dataid", dataset, "location", sites))));
  }

  static JsonObject snippet(JsonObject v) {
    // One image URL serves as the default, medium and high thumbnail, where the real API gives
    // separately sized images.
    JsonObject thumb = obj("url", "http://img.example/youtube/" + str(v, "id") + ".jpg");
    return obj("title", v.get("title"), "description", v.get("description"), "channelTitle", v.get("channelTitle"),
        "liveBroadcastContent", bool(v, "live") ? "live" : "none", "thumbnails", obj("default", thumb, "medium", thumb, "high", thumb));
  }

  /** maxResults items from the offset that pageToken holds. */
  static JsonObject youtubePage(Req r, String kind, List<JsonObject> items) {
    // pageToken is read as a decimal item offset, where the real API hands out opaque tokens; a
    // maxResults below 1 becomes 1 and has no upper bound here, while the real API accepts 0 to
    // 50.
    int max = Math.max(1, r.num("maxResults", 5)), from = Math.min(items.size(), Math.max(0, r.num("pageToken", 0)));
    JsonObject o = obj("kind", kind, "pageInfo", obj("totalResults", items.size(), "resultsPerPage", max),
        "items", items.subList(from, Math.min(items.size(), from + max)));
    // Only nextPageToken is set; the real API also sends prevPageToken on pages after the first.
    if (from + max < items.size()) o.addProperty("nextPageToken", String.valueOf(from + max));
    return o;
  }

  // ---- JSON helpers ----

  static JsonObject obj(Object... pairs) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
    return o;
  }

  static List<JsonObject> list(JsonElement array) {
    List<JsonObject> items = new ArrayList<>();
    for (JsonElement e : array.getAsJsonArray()) items.add(e.getAsJsonObject());
    return items;
  }

  static List<JsonObject> list(JsonObject o, String name) {
    return list(o.getAsJsonArray(name));
  }

  /** A member's stored part (profile, receipt, recipients), made on first use. */
  static JsonObject part(JsonObject a, String name) {
    return part(a, name, new JsonObject()).getAsJsonObject();
  }

  static JsonElement part(JsonObject a, String name, JsonElement empty) {
    if (!a.has(name)) a.add(name, empty);
    return a.get(name);
  }

  /** A member's six recipient entries, as the app's pager shows them: the member's own, then five to fill in. */
  JsonArray recipients(JsonObject a) {
    JsonArray slots = new JsonArray();
    if (!a.has("recipients")) for (int i = 0; i < 6; i++) slots.add(obj("id", nextId++));
    JsonArray recipients = part(a, "recipients", slots).getAsJsonArray();
    // the member's own is the profile, with the account's phone
    JsonObject own = recipients.get(0).getAsJsonObject(), profile = part(a, "profile");
    for (String f : new String[]{"name", "homePhone", "address", "cityId", "districtId"}) if (profile.has(f)) own.add(f, profile.get(f));
    own.add("mobile", a.get("phone"));
    withFullAddress(own);
    return recipients;
  }

  /** The item of a data list with that id, or 404. */
  JsonObject find(String name, String field, int id) {
    JsonObject o = byId(list(data.getAsJsonArray(name)), field, id);
    if (o == null) throw fail(404, null, "no such " + field);
    return o;
  }

  static JsonObject byId(List<JsonObject> items, String field, Object id) {
    for (JsonObject o : items) if (String.valueOf(id).equals(str(o, field))) return o;
    return null;
  }

  /** The items of a data list whose field has that value. */
  JsonArray select(String name, String field, Object value) {
    JsonArray found = new JsonArray();
    for (JsonObject o : list(data.getAsJsonArray(name))) if (String.valueOf(value).equals(str(o, field))) found.add(o);
    return found;
  }

  /** Case-blind search over the given fields; no keyword matches nothing. */
  static boolean matches(String keyword, JsonObject o, String... fields) {
    for (String f : fields) if (keyword != null && str(o, f) != null && str(o, f).toLowerCase().contains(keyword.toLowerCase())) return true;
    return false;
  }

  static String str(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
  }

  static int num(JsonObject o, String k) {
    return str(o, k) == null || !str(o, k).matches("-?\\d+") ? 0 : Integer.parseInt(str(o, k));
  }

  static boolean bool(JsonObject o, String k) {
    return o.has(k) && o.get(k).getAsBoolean();
  }

  /** Dotted versions compared number by number; no version is older than any. */
  static int compareVersions(String a, String b) {
    if (a == null) return -1;
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = (i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D.*", "")) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
      if (d != 0) return d;
    }
    return 0;
  }

  static String date(long millis) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
  }

  static String iso(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }

  /** Today at HH:mm. */
  static long today(String hhmm) {
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
    c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }
}
