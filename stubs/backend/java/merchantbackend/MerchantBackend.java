// Stand-in for the merchant backend (BuildConfig.DLFADDRESS): a local HTTP server the app reaches through the JVM's HTTP proxy properties.
package merchantbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 商户后台替身：只监听 127.0.0.1，按请求路径（去掉 "/_mid_/账号id/" 后缀）把请求交给登记了该接口的业务区（Area），
 * 业务区根据请求参数与 Db 中的状态算出回复。请求的 "data" 部分是加密报文，回复同样加密；
 * 个别接口（图片上传、启动广告）收发明文。
 */
public class MerchantBackend {
    static final String APP_KEY = "Sba9jWgbd4qw8Iyk";
    static final String HOST = "admin.merchant.example";
    static final int ERR_SIGN = 10010;
    static final int ERR_UNKNOWN = 19404;
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Db db;
    /** 已收到的接口名，按到达顺序 */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Area> routes = new HashMap<>();
    private HttpServer server;
    private TlsTunnel tunnel;
    /** https 代理（TlsTunnel）的端口 */
    public int httpsPort;

    public MerchantBackend() {
        this(new File(System.getProperty("merchantbackend.seed", "stubs/backend/seed.json")));
    }

    public MerchantBackend(File seed) {
        db = new Db(seed);
        add(new AccountApi(this));
        add(new MainApi(this));
        add(new SettlementApi(this));
        add(new VipApi(this));
        add(new WalletApi(this));
        add(new ShopFansApi(this));
        add(new StoreApi(this));
        add(new WorkbenchApi(this));
        add(new MessageApi(this));
        add(new GoodsApi(this));
        add(new TakeoutApi(this));
        add(new VoucherApi(this));
        add(new SelfOrderApi(this));
        add(new CheckstandApi(this));
        add(new CouponApi(this));
        add(new MarketingApi(this));
        add(new GroupBuyApi(this));
        add(new BillApi(this));
        add(new StickerApi(this));
        add(new CommissionApi(this));
        add(new KemmApi(this));
        add(new CardApi(this));
        add(new ShareApi(this));
        add(new PayerApi(this));
        add(new StoreSetupApi(this));
    }

    /** 登记一个业务区的全部接口 */
    public void add(Area area) {
        for (String endpoint : area.endpoints()) {
            routes.put(endpoint, area);
        }
    }

    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        tunnel = new TlsTunnel(server.getAddress().getPort());
        try {
            httpsPort = tunnel.start();
        } catch (Exception e) {
            throw new IOException(e);
        }
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            tunnel.stop();
            server.stop(0);
            server = null;
        }
    }

    /** 最近一次发给该手机号的验证码（scene 为 sendVerifyCode 的 code_scene，注册码为 "register"） */
    public String lastCode(String scene, String phone) {
        synchronized (db) {
            return db.codes.get(scene + ":" + phone);
        }
    }

    public static void main(String[] args) throws IOException {
        MerchantBackend backend = args.length > 0 ? new MerchantBackend(new File(args[0])) : new MerchantBackend();
        System.out.println(backend.start());
    }

    /** 微信公众号关注回调的替身：账号关注后即绑定，checkBindWxStatus 随之返回已绑定 */
    public void bindWechat(String accountId, String unionid) {
        synchronized (db) {
            db.find("accounts", "id", accountId).addProperty("wx_unionid", unionid);
        }
    }

    /** 微信支付结果通知的替身：该预支付单（payOrder 给出的 prepayid）的 VIP 订单已付款；无此待支付单时返回 false */
    public boolean wxPayNotify(String prepayId) {
        synchronized (db) {
            return VipApi.wxPaid(db, prepayId);
        }
    }

    /** 票据过期（或在别处登录、改密）的替身：该账号已发出的票据全部失效，之后带它的请求得到 401 */
    public void expireTickets(String accountId) {
        synchronized (db) {
            db.tickets.values().removeIf(accountId::equals);
        }
    }

    /** 微信授权的替身：该微信用户在微信里同意授权后，应用拿到的 code */
    public String wechatAuthorize(String unionid) {
        String code = Db.randomHex(8);
        synchronized (db) {
            db.codes.put("wx:" + code, unionid);
        }
        return code;
    }

    /** 微信 sns/oauth2/access_token 的替身：code 换 openid / unionid，用过即失效 */
    private void wechatToken(HttpExchange exchange) throws IOException {
        // Only the code parameter is read here; appid, secret and grant_type are ignored, so any
        // values pass, unlike WeChat's sns/oauth2/access_token, which rejects a wrong appid or
        // secret with its own error code.
        Map<String, String> query = new HashMap<>();
        try {
            form(exchange.getRequestURI().getRawQuery(), query);
        } catch (Exception e) {
            throw new IOException(e);
        }
        String unionid;
        synchronized (db) {
            // The code is removed on first use, as with WeChat. In this stub it never expires on
            // time, whereas a WeChat authorization code that goes unused lapses after a few
            // minutes.
            unionid = db.codes.remove("wx:" + query.get("code"));
        }
        JsonObject body = new JsonObject();
        if (unionid == null) {
            body.addProperty("errcode", 40029);
            body.addProperty("errmsg", "invalid code");
        } else {
            // This stub's success body has only access_token, openid and unionid. WeChat's reply
            // also carries expires_in, refresh_token and scope. Here openid is built from unionid,
            // so it is the same for every app, whereas WeChat gives each app its own openid for
            // the same user.
            body.addProperty("access_token", Db.randomHex(16));
            body.addProperty("openid", "open-" + unionid);
            body.addProperty("unionid", unionid);
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith("sns/oauth2/access_token")) {
            wechatToken(exchange);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange);
            return;
        }
        Reply reply;
        try {
            Request request = parse(exchange);
            calls.add(request.endpoint);
            Area area = routes.get(request.endpoint);
            if (request.badSign) {
                reply = Reply.err(ERR_SIGN, "签名校验失败");
            } else if (area == null) {
                reply = Reply.err(ERR_UNKNOWN, "接口不存在：" + request.endpoint);
            } else {
                synchronized (db) {
                    try {
                        reply = area.handle(request.endpoint, request);
                    } catch (Area.ApiError e) {
                        reply = Reply.err(e.code, e.getMessage()).plain(e.plain || !request.encrypted);//明文请求（上传）的错误也回明文
                    }
                }
            }
        } catch (Exception e) {
            reply = Reply.err(ERR_UNKNOWN, "请求无法解析：" + e);
        }
        JsonObject body = new JsonObject();
        body.addProperty("errcode", reply.errcode);
        body.addProperty("errmsg", reply.errmsg);
        body.add("data", reply.data);
        byte[] out = (reply.plain ? body.toString() : seal(body.toString()).toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** GET：上传过的图片按地址原样返回；其余图片地址（门店图、广告、二维码）给一张 1x1 PNG */
    private void serveFile(HttpExchange exchange) throws IOException {
        String url = "http://" + HOST + exchange.getRequestURI().getPath();
        byte[] out;
        synchronized (db) {
            out = db.files.get(url);
        }
        if (out == null && url.matches("(?i).*\\.(png|jpe?g|gif)$")) {
            out = Base64.getDecoder().decode(PNG_1X1);
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static final String PNG_1X1 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    // ---- 请求解析 ----

    /** 一次请求：接口名、路径里的账号 id、参数（解密后的与明文部分合并）、上传的文件 */
    public static class Request {
        public String endpoint;
        public String accountHint = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public boolean encrypted;
        boolean badSign;

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    static Request parse(HttpExchange exchange) throws Exception {
        Request r = new Request();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8");
        int mid = path.indexOf("/_mid_/");
        if (mid >= 0) {
            String rest = path.substring(mid + 7);
            r.accountHint = rest.endsWith("/") ? rest.substring(0, rest.length() - 1) : rest;
            path = path.substring(0, mid);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        r.endpoint = path;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String data = r.params.get("data");
        if (data != null && data.trim().startsWith("{") && data.contains("\"encrypt\"")) {
            JsonObject env = new JsonParser().parse(data).getAsJsonObject();
            r.params.remove("data");
            String encrypt = Db.str(env, "encrypt");
            if (!sign(encrypt, Db.str(env, "timestamp"), Db.str(env, "nonce")).equals(Db.str(env, "sign"))) {
                r.badSign = true;
                return r;
            }
            r.encrypted = true;
            JsonObject plain = new JsonParser().parse(decrypt(encrypt)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : plain.entrySet()) {
                JsonElement v = e.getValue();
                r.params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int h = indexOf(body, headEnd, start);
            if (h > 0 && h < next) {
                String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, h + 4, Math.max(h + 4, next - 2));
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else if (name != null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- 报文加解密（与 EncryptionUtil 同一方案） ----

    static String decrypt(String encrypt) throws Exception {
        byte[] all = Base64.getMimeDecoder().decode(encrypt);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    static JsonObject seal(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, all, 16, body.length);
            JsonObject env = new JsonObject();
            String encrypt = Base64.getEncoder().encodeToString(all);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String nonce = Db.randomHex(8);
            env.addProperty("encrypt", encrypt);
            env.addProperty("timestamp", Long.parseLong(timestamp));
            env.addProperty("nonce", nonce);
            env.addProperty("sign", sign(encrypt, timestamp, nonce));
            return env;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sign(String encrypt, String timestamp, String nonce) {
        try {
            StringBuilder sb = new StringBuilder();
            byte[] md5 = MessageDigest.getInstance("MD5").digest((encrypt + timestamp + nonce + APP_KEY).getBytes(StandardCharsets.UTF_8));
            for (byte b : md5) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 回复 ----

    /** 回复明文 {"errcode","errmsg","data"}；plain 为真时不加密 */
    public static class Reply {
        public final int errcode;
        public String errmsg;
        public final JsonElement data;
        boolean plain;

        Reply(int errcode, String errmsg, JsonElement data) {
            this.errcode = errcode;
            this.errmsg = errmsg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(200, "成功", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data == null ? "" : data));
        }

        public static Reply err(int code, String msg) {
            return new Reply(code, msg, GSON.toJsonTree(""));
        }

        public Reply withMsg(String msg) {
            this.errmsg = msg;
            return this;
        }

        public Reply plain(boolean plain) {
            this.plain = plain;
            return this;
        }
    }
}
