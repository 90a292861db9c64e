// Stand-in for the shop's backend server: an in-memory HTTP server on 127.0.0.1 for the start and the tests.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static stubs.backend.Model.*;

public class ShopBackend {

    /** Answer codes: success, a refused request (wrong code, bad input, wrong state), no valid token, nothing found, server fault. */
    public static final int OK = 200, FAILED = 400, NOT_LOGGED_IN = 401, NOT_FOUND = 404, ERROR = 500;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int[] TAB_STATUS = {-1, 0, 10, 20, 30};
    private static final Pattern RANGE = Pattern.compile("(?i)range: *bytes=(\\d+)-(\\d*)");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    /** Downloads, served like a file server: exact-case Content-Length and byte ranges (the JDK server lower-cases header names, Aria reads them case-sensitively). */
    private final ServerSocket downloads;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "shop-backend");
        t.setDaemon(true);
        return t;
    });
    private final String url;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Sku> skus = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> trades = new HashMap<>();
    private final Set<String> ossTokens = new HashSet<>();
    private int seq = 1000;

    public final Seed seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<Integer, Captcha> captchas = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Collection> collections = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<PointRecord> pointRecords = new ArrayList<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<AliAccount> aliAccounts = new ArrayList<>();
    /** Objects put through the OSS-style target, by object key. */
    public final Map<String, byte[]> objects = new HashMap<>();

    interface Route {
        Object run(Req r);
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        String token;

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ShopBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = ShopBackend.class.getResourceAsStream("/stubs/backend/seed.json")) {
            seed = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{url}", url), Seed.class);
        }
        for (Goods g : seed.goods) {
            for (Sku s : g.skus) {
                s.goods = g;
                skus.put(s.bizNo, s);
            }
        }
        for (User u : seed.users) {
            u.createTime = now();
            users.put(u.userNo, u);
        }
        for (Ledger l : seed.ledger) {
            l.createTime = now();
            ledger.add(l);
        }
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        downloads = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serveDownloads, "shop-downloads");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ShopBackend start(int port) throws IOException {
        return new ShopBackend(port);
    }

    public static void main(String[] args) throws IOException {
        ShopBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop backend stand-in: " + backend.url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        try {
            downloads.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor.shutdownNow();
    }

    // =================== for tests ===================

    /** While set, every API call fails as behind a gateway with the server gone (HTTP 503, no answer). */
    public volatile boolean down;

    /** The last SMS code made for this phone, of any type. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Issues a one-time WeChat authorisation code for a WeChat account, as the WeChat app would hand it to the client. */
    public synchronized String wechatCode(String unionId) {
        String code = hex(16);
        wxCodes.put(code, unionId);
        return code;
    }

    /** Signs a user in without SMS, making the account first if there is none, and returns the new token. */
    public synchronized String signIn(String phone) {
        User u = byPhone(phone);
        return token(u != null ? u : newUser(phone, null, null));
    }

    public synchronized User user(String phone) {
        return byPhone(phone);
    }

    public synchronized Order order(String orderNo) {
        return orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().orElse(null);
    }

    /** The billing side: marks an unpaid order paid, as a completed payment would. */
    public synchronized void markPaid(String orderNo) {
        tick();
        Order o = order(orderNo);
        if (o == null || o.status != 0) {
            throw new IllegalStateException("not an unpaid order: " + orderNo);
        }
        o.status = 10;
        o.payTime = now();
        o.payAmount = o.amount;
        Sku s = skus.get(o.bizNo);
        s.salesVolume += o.goodsNumber;
        s.goods.saleCount += o.goodsNumber;
        User u = users.get(o.userNo);
        if (o.goodsOrderType == 4) {
            u.vip = true;
            User owner = byInvite(o.inviteCode);
            if (owner != null && u.parentNo == null && canParent(u, owner)) {
                u.parentNo = owner.userNo;
            }
        }
        if (o.goodsOrderType == 5) {
            PointRecord p = record(o.orderPointsNo);
            p.status = 3;
            p.useOrderNo = o.orderNo;
            p.useTime = o.payTime;
        }
        if (o.returnPoints > 0) {
            pointRecords.add(newRecord(o, s));
        }
        tick();
    }

    /** The shop's dispatch: sends a paid order in one more package and returns its tracking number. */
    public synchronized String ship(String orderNo) {
        Order o = order(orderNo);
        if (o == null || (o.status != 10 && o.status != 20)) {
            throw new IllegalStateException("not a paid order: " + orderNo);
        }
        Pack p = new Pack();
        p.name = "包裹" + (o.packages.size() + 1);
        p.number = "SP" + (++seq) + String.format("%04d", random.nextInt(10000));
        p.deliverystatus = "1";
        p.takeTime = now();
        track(p, "商家已发货，" + seed.courier.expName + "已揽收");
        track(p, "快件已到达【" + seed.courier.expSite + "】");
        o.packages.add(p);
        o.status = 20;
        o.deliveryStatus = "1";
        if (o.deliverTime == null) {
            o.deliverTime = now();
        }
        return p.number;
    }

    // =================== dispatch ===================

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route != null && down) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            if (route == null) {
                file(ex, path);
                return;
            }
            Req r = new Req();
            query(ex.getRequestURI().getRawQuery(), r.params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    r.params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            }
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            int code = OK;
            String msg = "success";
            Object data;
            synchronized (this) {
                tick();
                try {
                    data = route.run(r);
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = null;
                }
            }
            json(ex, code, msg, data);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, ERROR, "服务器错误：" + e, null);
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, int code, String msg, Object data) throws IOException {
        String text = "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + gson.toJson(data) + "}";
        send(ex, 200, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        }
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) {
            ex.getResponseBody().write(bytes);
        }
    }

    /** Everything not in the API: images, the APK, web pages and the OSS-style object store. */
    private void file(HttpExchange ex, String path) throws IOException {
        String bucket = "/" + seed.settings.bucket + "/";
        if (ex.getRequestMethod().equals("PUT") && path.startsWith(bucket)) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                // Only the x-oss-security-token header is checked here, against the tokens handed
                // out by ossParameters, and the request signature is not verified. Alibaba Cloud
                // OSS, by contrast, rejects an upload whose signature does not match the access
                // key.
                if (!ossTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    send(ex, 403, "application/xml", "<Error><Code>InvalidSecurityToken</Code></Error>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                objects.put(path.substring(bucket.length()), bytes);
            }
            try {
                ex.getResponseHeaders().set("ETag", "\"" + toHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"");
            } catch (Exception e) {
                throw new IOException(e);
            }
            ex.getResponseHeaders().set("x-oss-request-id", hex(12));
            send(ex, 200, null, new byte[0]);
            return;
        }
        byte[] object;
        synchronized (this) {
            object = objects.get(path.startsWith(bucket) ? path.substring(bucket.length()) : path.substring(1));
        }
        if (object != null) {
            send(ex, 200, "application/octet-stream", object);
        } else if (path.startsWith("/img/qr/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", qr("{\"type\":1,\"inviteCode\":\"" + path.substring(8, path.length() - 4) + "\"}"));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", png(path, path.startsWith("/img/captcha/") ? 320 : 240, 160));
        } else if (path.startsWith("/download/")) {
            ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + downloads.getLocalPort() + path);
            send(ex, 302, null, new byte[0]);
        } else if (path.startsWith("/page/")) {
            send(ex, 200, "text/html; charset=UTF-8", "<html><body><h3>示例商城</h3></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            json(ex, NOT_FOUND, "接口不存在：" + path, null);
        }
    }

    private void serveDownloads() {
        while (!downloads.isClosed()) {
            try (Socket s = downloads.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                boolean apk = in.readLine().split(" ")[1].endsWith(".apk");
                Matcher range = null;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    Matcher m = RANGE.matcher(line);
                    range = m.matches() ? m : range;
                }
                byte[] bytes = ("shop apk " + seed.version.versionName).getBytes(StandardCharsets.UTF_8);
                int from = range == null ? 0 : Integer.parseInt(range.group(1));
                int to = range == null || range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(range.group(2)));
                String status = !apk ? "404 Not Found" : range == null ? "200 OK" : "206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + bytes.length;
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: " + (apk ? to - from + 1 : 0)
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(bytes, from, apk ? to - from + 1 : 0);
            } catch (IOException | RuntimeException e) {
                // a failed connection ends only its own request
            }
        }
    }

    /** A plain picture in a colour of its own, for every image URL the server hands out. */
    private static byte[] png(String name, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7F7F7F | 0x404040));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A PNG of the QR code that holds this text, as the app's scanner reads an invite. */
    public static byte[] qr(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void query(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    // =================== routes ===================

    private void routes() {
        route("/base/appVersion/check.do", r -> seed.version);
        route("/base/ivManagement/createParameters.do", this::ossParameters);
        route("/shop/smsCode/getSlideCode.do", this::slideCode);
        route("/shop/smsCode/askSendSms.do", this::sendSms);
        route("/shop/smsCode/askCheckSms.do", this::checkSmsForPassword);
        route("/shop/user/login.do", this::login);
        route("/shop/user/reg.do", this::register);
        route("/shop/user/weChat/decode.do", this::wechat);
        route("/shop/user/bingPhone.do", this::bindPhone);
        route("/shop/user/insertPwd.do", this::setPassword);
        route("/shop/user/updatePwdNew.do", this::modifyPassword);
        route("/shop/user/editUser.do", this::editUser);
        route("/shop/user/removeAccount.do", r -> {
            removeUser(me(r));
            return "账户已注销";
        });
        route("/shop/user/centerInfo.do", r -> myInfo(me(r)));
        route("/shop/user/setParentUser.do", this::setParent);
        route("/shop/user/seeParentUser.do", this::parent);
        route("/shop/user/teamAmount.do", this::teamAmount);
        route("/shop/user/mineInviteUserList.do", this::inviteList);
        route("/shop/user/certification.do", this::certify);
        route("/shop/user/shopUserPointDetailList.do", this::pointDetail);
        route("/shop/user/shopUserCanUsePointList.do", r -> page(mine(pointRecords, me(r), p -> p.status != 3), r).stream().map(this::recordItem).collect(Collectors.toList()));
        route("/shop/user/ShopOrderPointsDetail.do", this::pointRelease);
        route("/shop/banner/bannerList.do", r -> seed.banners);
        route("/shop/goods/goodsCategoryFirstList.do", r -> seed.categories);
        route("/shop/goods/goodsLabelList.do", r -> seed.labels.stream().map(this::section).collect(Collectors.toList()));
        route("/shop/goods/getCategoryFirstGoodsList.do", r -> items(page(shelf(g -> g.category.equals(r.get("goodsCategoryNo"))), r)));
        route("/shop/goods/goodsByLabelList.do", r -> items(page(shelf(g -> g.labels.contains(r.get("labelNo"))), r)));
        route("/shop/goods/goodsItemList.do", r -> items(page(shelf(g -> r.get("type").equals(g.zone)), r)));
        route("/shop/goods/againGoodsByGoodsVipLevel.do", r -> items(page(shelf(g -> r.get("goodsVipLevel").equals(g.goodsVipLevel)), r)));
        route("/shop/goods/goodsDetailByNo.do", this::goodsDetail);
        route("/shop/collection/getUserCollectionList.do", this::collectionList);
        route("/shop/collection/saveCollection.do", this::collect);
        route("/shop/collection/cancelCollection.do", r -> {
            User u = me(r);
            collections.removeIf(c -> c.userNo.equals(u.userNo) && c.goodsNo.equals(r.get("goodsNo")) && c.goodsOrderType.equals(r.get("goodsOrderType")));
            return "已取消收藏";
        });
        route("/shop/address/getDeliveryAddressList.do", r -> mine(addresses, me(r), a -> true));
        route("/shop/address/saveDeliveryAddress.do", r -> saveAddress(r, new Address()));
        route("/shop/address/editDeliveryAddress.do", r -> saveAddress(r, address(me(r), r.get("id"))));
        route("/shop/address/deleteDeliveryAddress.do", r -> {
            addresses.remove(address(me(r), r.get("id")));
            return "删除成功";
        });
        route("/shop/order/create.do", this::createOrder);
        route("/shop/order/getOrderList.do", this::orderList);
        route("/shop/order/getOrderInfo.do", r -> orderMap(myOrder(me(r), o -> o.orderNo.equals(r.get("orderNo")))));
        route("/shop/order/cancelOrder.do", this::cancelOrder);
        route("/shop/order/deleteOrder.do", this::deleteOrder);
        route("/shop/order/confirmOrder.do", this::confirmOrder);
        route("/shop/order/pay.do", r -> {
            Order o = myOrder(me(r), x -> String.valueOf(x.id).equals(r.get("id")));
            if (o.status != 0) {
                throw fail("订单不是待支付状态");
            }
            return payAnswer(o, r.get("payType"));
        });
        route("/pay/queryOrderInfo.do", r -> {
            String no = trades.getOrDefault(r.get("orderNo"), r.get("orderNo"));
            Order o = myOrder(me(r), x -> x.orderNo.equals(no));
            return o.status == 0 ? "WAIT_BUYER_PAY" : o.status >= 40 ? "TRADE_CLOSED" : "TRADE_SUCCESS";
        });
        route("/shop/package/getPackageList.do", r -> myOrder(me(r), o -> o.orderNo.equals(r.get("orderNo"))).packages.stream()
                .map(p -> m("name", p.name, "number", p.number)).collect(Collectors.toList()));
        route("/shop/package/getPackageStatus.do", this::packageStatus);
        route("/shop/withdrawApply/getMoneyAccount.do", this::remainInfo);
        route("/shop/withdrawApply/userAccountList.do", this::remainDetail);
        route("/shop/withdrawApply/withdraw.do", this::withdraw);
        route("/shop/bankCard/getBankInfoList.do", r -> seed.banks);
        route("/shop/bankCard/bankCardUserList.do", r -> mine(cards, me(r), c -> !c.isDeleted));
        route("/shop/bankCard/addBankCardUser.do", this::bindBank);
        route("/shop/bankCard/deletedBankCard.do", r -> {
            mine(cards, me(r), c -> !c.isDeleted && String.valueOf(c.id).equals(r.get("id"))).stream().findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "银行卡不存在")).isDeleted = true;
            return "解绑成功";
        });
        route("/shop/aliPayAccount/add.do", this::bindAli);
        route("/shop/aliPayAccount/info.do", r -> {
            AliAccount a = ali(me(r));
            return a == null ? Collections.emptyMap() : a;
        });
        route("/shop/aliPayAccount/delete.do", r -> {
            AliAccount a = ali(me(r));
            if (a == null || !String.valueOf(a.id).equals(r.get("id"))) {
                throw new Fail(NOT_FOUND, "支付宝账号不存在");
            }
            aliAccounts.remove(a);
            return "解绑成功";
        });
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    // =================== users ===================

    private Object slideCode(Req r) {
        Captcha c = new Captcha();
        c.id = ++seq;
        c.x = 55 + random.nextInt(31);
        c.y = 20 + random.nextInt(51);
        c.until = System.currentTimeMillis() + 120_000;
        captchas.put(c.id, c);
        return m("id", c.id, "content", c.x + "," + c.y, "url", url + "/img/captcha/" + c.id + ".png", "invalidTime", time(c.until));
    }

    private Object sendSms(Req r) {
        String phone = phone(r.get("phone"));
        String type = r.get("type");
        Captcha c = captchas.remove(intOr(r.get("id"), -1));
        String[] xy = r.get("result").split(",");
        int tolerance = seed.settings.captchaTolerance;
        if (c == null || c.until < System.currentTimeMillis() || xy.length != 2
                || Math.abs(intOr(xy[0].trim(), -999) - c.x) > tolerance || Math.abs(intOr(xy[1].trim(), -999) - c.y) > tolerance) {
            throw fail("滑块验证失败，请重试");
        }
        User u = byPhone(phone);
        if (type.equals("0") && u != null) {
            throw fail("该手机号已注册");
        } else if (type.equals("1") && u == null) {
            throw fail("该手机号未注册");
        } else if (type.equals("3") && !phone.equals(me(r).phone)) {
            throw fail("手机号与当前账号不一致");
        } else if (!type.matches("[0-3]")) {
            throw fail("验证码类型错误");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.until = System.currentTimeMillis() + seed.settings.smsMinutes * 60_000L;
        sms.put(phone + "#" + type, s);
        lastSms.put(phone, s.code);
        System.out.println("[shop backend] SMS code for " + phone + " (type " + type + "): " + s.code);
        return "验证码已发送";
    }

    private void checkSms(String phone, String type, String code) {
        Sms s = sms.get(phone + "#" + type);
        if (s == null || s.until < System.currentTimeMillis() || !s.code.equals(code)) {
            throw fail("验证码错误或已过期");
        }
        sms.remove(phone + "#" + type);
    }

    private Object checkSmsForPassword(Req r) {
        User u = me(r);
        if (!r.get("type").equals("3") || !r.get("phone").equals(u.phone)) {
            throw fail("手机号与当前账号不一致");
        }
        checkSms(u.phone, "3", r.get("code"));
        u.pwdCheckUntil = System.currentTimeMillis() + 600_000;
        return "验证成功";
    }

    private Object login(Req r) {
        User u = byPhone(r.get("phone"));
        if (r.get("loginType").equals("1")) {
            if (u == null || u.pwd == null || !u.pwd.equals(r.get("pwd"))) {
                throw fail("账号或密码错误");
            }
        } else if (r.get("loginType").equals("2")) {
            checkSms(r.get("phone"), "1", r.get("code"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
        } else {
            throw fail("登录方式错误");
        }
        return userInfo(u);
    }

    private Object register(Req r) {
        String phone = phone(r.get("phone"));
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        User parent = byInvite(r.get("inviteCode"));
        if (!r.get("inviteCode").isEmpty() && parent == null) {
            throw fail("邀请码不存在");
        }
        checkSms(phone, "0", r.get("code"));
        return userInfo(newUser(phone, null, parent));
    }

    private Object wechat(Req r) {
        String unionId = wxCodes.remove(r.get("code"));
        if (unionId == null) {
            throw fail("微信授权失败，请重试");
        }
        User u = users.values().stream().filter(x -> unionId.equals(x.wxUnionId)).findFirst().orElse(null);
        return userInfo(u != null ? u : newUser(null, unionId, null));
    }

    private Object bindPhone(Req r) {
        User u = me(r);
        String phone = phone(r.get("phone"));
        User other = byPhone(phone);
        if (u.phone != null) {
            throw fail("当前账号已绑定手机号");
        } else if (other != null && other.wxUnionId != null) {
            throw fail("该手机号已绑定其他微信");
        }
        checkSms(phone, "2", r.get("code"));
        if (other != null) {
            other.wxUnionId = u.wxUnionId;
            removeUser(u);
            u = other;
        } else {
            u.phone = phone;
        }
        return token(u);
    }

    private Object setPassword(Req r) {
        User u = me(r);
        if (u.pwd != null) {
            throw fail("已设置过密码");
        }
        u.pwd = notEmpty(r.get("pwdNew"), "密码不能为空");
        return "密码设置成功";
    }

    private Object modifyPassword(Req r) {
        User u = me(r);
        if (u.pwdCheckUntil < System.currentTimeMillis()) {
            throw fail("请先完成短信验证");
        }
        u.pwd = notEmpty(r.get("pwdNew"), "密码不能为空");
        u.pwdCheckUntil = 0;
        return "密码修改成功";
    }

    private Object editUser(Req r) {
        User u = me(r);
        if (r.params.containsKey("nickName")) {
            u.nickName = notEmpty(r.get("nickName").trim(), "昵称不能为空");
        }
        if (r.params.containsKey("sex")) {
            if (!r.get("sex").matches("[12]")) {
                throw fail("性别错误");
            }
            u.sex = Integer.parseInt(r.get("sex"));
        }
        if (r.params.containsKey("avatar")) {
            u.avatar = notEmpty(r.get("avatar"), "头像不能为空");
        }
        return "修改成功";
    }

    private Object certify(Req r) {
        User u = me(r);
        String name = notEmpty(r.get("name").trim(), "请输入真实姓名");
        u.idCard = notEmpty(r.get("idCard").trim(), "请输入身份证号");
        u.trueName = name;
        return "认证成功";
    }

    private User newUser(String phone, String unionId, User parent) {
        User u = new User();
        do {
            u.id = ++seq;
            u.userNo = "U" + u.id;
        } while (users.containsKey(u.userNo));
        u.phone = phone;
        u.wxUnionId = unionId;
        u.nickName = phone != null ? "用户" + phone.substring(7) : "微信用户";
        u.avatar = url + "/img/avatar.png";
        u.createTime = now();
        do {
            u.inviteCode = "";
            for (int i = 0; i < 6; i++) {
                u.inviteCode += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32));
            }
        } while (byInvite(u.inviteCode) != null);
        if (parent != null) {
            u.parentNo = parent.userNo;
            u.subCompany = parent.subCompany;
        }
        users.put(u.userNo, u);
        return u;
    }

    private void removeUser(User u) {
        users.remove(u.userNo);
        tokens.values().removeIf(u.userNo::equals);
        for (List<? extends Owned> rows : List.of(addresses, collections, orders, pointRecords, ledger, cards, aliAccounts)) {
            rows.removeIf(x -> x.userNo.equals(u.userNo));
        }
        users.values().stream().filter(x -> u.userNo.equals(x.parentNo)).forEach(x -> x.parentNo = null);
    }

    private String token(User u) {
        String token = hex(32);
        tokens.put(token, u.userNo);
        return token;
    }

    private Map<String, Object> userInfo(User u) {
        return m("token", token(u), "havePwd", u.pwd != null, "havePhone", u.phone != null, "haveIdCard", u.idCard != null,
                "bingWechat", u.wxUnionId != null, "userResult", m("id", u.id, "userNo", u.userNo, "phone", u.phone,
                        "createTime", u.createTime, "updateTime", u.createTime, "wxUnionId", u.wxUnionId));
    }

    private Map<String, Object> myInfo(User u) {
        return m("userNo", u.userNo, "nickName", u.nickName, "avatar", u.avatar, "phone", u.phone, "sex", u.sex,
                "sexStr", u.sex == 1 ? "男士" : u.sex == 2 ? "女士" : "未设置", "lv", u.lv, "userBalance", money(balance(u)),
                "userPoint", String.valueOf(points(u, t -> true, t -> t.thawPoint)), "trueName", u.trueName, "subCompany", u.subCompany,
                "haveIdCard", u.idCard != null, "haveInviteUser", u.parentNo != null, "havePwd", u.pwd != null,
                "haveWx", u.wxUnionId != null, "inviteCode", u.inviteCode, "qrCode", url + "/img/qr/" + u.inviteCode + ".png", "isVip", u.vip);
    }

    // =================== team ===================

    private Object setParent(Req r) {
        User u = me(r);
        User owner = byInvite(r.get("inviteCode"));
        if (u.parentNo != null) {
            throw fail("已绑定推荐人");
        } else if (owner == null) {
            throw fail("邀请码不存在");
        } else if (!canParent(u, owner)) {
            throw fail("不能绑定自己或自己团队的成员");
        }
        u.parentNo = owner.userNo;
        if (u.subCompany == null) {
            u.subCompany = owner.subCompany;
        }
        return "绑定成功";
    }

    private Object parent(Req r) {
        User u = me(r);
        User p = u.parentNo == null ? null : users.get(u.parentNo);
        if (p == null) {
            throw new Fail(NOT_FOUND, "暂无推荐人");
        }
        return m("nickName", p.nickName, "phone", p.phone, "avatar", p.avatar);
    }

    private boolean canParent(User u, User owner) {
        for (User x = owner; x != null; x = x.parentNo == null ? null : users.get(x.parentNo)) {
            if (x == u) {
                return false;
            }
        }
        return true;
    }

    private List<User> children(User u) {
        List<User> kids = users.values().stream().filter(x -> u.userNo.equals(x.parentNo)).collect(Collectors.toList());
        Collections.reverse(kids);
        return kids;
    }

    private List<User> team(User u) {
        List<User> all = new ArrayList<>();
        for (User c : children(u)) {
            all.add(c);
            all.addAll(team(c));
        }
        return all;
    }

    private Object inviteList(Req r) {
        User u = me(r);
        List<User> kids = children(u);
        return m("invitedCode", u.inviteCode, "inviteCount", kids.size(), "teamCount", team(u).size(),
                "inviteLv5Count", String.valueOf(kids.stream().filter(k -> k.lv == 5).count()), "subCompanyName", u.subCompany,
                "isVip", u.vip, "haveParent", u.parentNo != null, "list", page(kids, r).stream().map(k -> m("nickName", k.nickName,
                        "phone", k.phone, "avatar", k.avatar, "createTime", k.createTime, "lv", k.lv, "isVip", k.vip)).collect(Collectors.toList()));
    }

    /** Sales of the user and the whole team below, by pay time: in total, today, and per half day of the last three days. */
    private Object teamAmount(Req r) {
        User u = me(r);
        Set<String> members = team(u).stream().map(x -> x.userNo).collect(Collectors.toSet());
        members.add(u.userNo);
        List<Order> paid = orders.stream().filter(o -> members.contains(o.userNo) && o.payTime != null).collect(Collectors.toList());
        String today = LocalDate.now().toString();
        List<Object> rows = new ArrayList<>();
        for (int d = 0; d < 3; d++) {
            String day = LocalDate.now().minusDays(d).toString();
            for (String[] half : new String[][]{{"下午", " 12:00:00", " 23:59:59"}, {"上午", " 00:00:00", " 11:59:59"}}) {
                String from = day + half[1], to = day + half[2];
                rows.add(m("halfDayInfoName", day + " " + half[0], "halfDayInfoNameAmountStr", day + " " + half[0] + "业绩：",
                        "amount", money(sum(paid.stream().filter(o -> o.payTime.compareTo(from) >= 0 && o.payTime.compareTo(to) <= 0))),
                        "sdate", from, "edate", to));
            }
        }
        return m("totalAmount", money(sum(paid.stream())), "todayAmount", money(sum(paid.stream().filter(o -> o.payTime.startsWith(today)))),
                "list", rows);
    }

    private static BigDecimal sum(Stream<Order> paid) {
        return paid.map(o -> o.payAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    // =================== goods ===================

    private List<Goods> shelf(Predicate<Goods> which) {
        return seed.goods.stream().filter(g -> !g.down && which.test(g)).collect(Collectors.toList());
    }

    private Goods goods(String goodsNo) {
        Goods g = seed.goods.stream().filter(x -> x.goodsNo.equals(goodsNo)).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "商品不存在"));
        if (g.down) {
            throw fail("商品已下架");
        }
        return g;
    }

    /** A home section: the label's first four goods (as many as it shows), and whether the label has more. */
    private Map<String, Object> section(Label l) {
        List<Goods> goods = shelf(g -> g.labels.contains(l.labelNo));
        return m("labelNo", l.labelNo, "labelName", l.labelName, "more", goods.size() > 4, "goodsList", items(goods.subList(0, Math.min(4, goods.size()))));
    }

    private List<Object> items(List<Goods> goods) {
        return goods.stream().map(this::item).collect(Collectors.toList());
    }

    private Map<String, Object> item(Goods g) {
        Sku s = g.skus.get(0);
        return m("goodsNo", g.goodsNo, "goodsName", g.goodsName, "goodsImgs", String.join(",", g.imgs), "introduction", g.introduction,
                "price", s.price, "specialPrice", s.specialPrice, "vipPrice", s.vipPrice, "againPrice", s.againPrice,
                "zeroPrice", "zero".equals(g.zone) ? g.postage : "0.00", "returnPoints", s.returnPoints,
                "allStock", g.skus.stream().mapToInt(x -> x.stock).sum(), "saleCount", g.saleCount,
                "goodsType", g.isVipBuyGoods ? 4 : "vip".equals(g.zone) ? 3 : "zero".equals(g.zone) ? 2 : 1,
                "isZoneGoods", "zero".equals(g.zone), "isVipGoods", "vip".equals(g.zone), "isVipBuyGoods", g.isVipBuyGoods,
                "isGoods", g.zone == null && !g.isVipBuyGoods, "down", g.down);
    }

    private Object goodsDetail(Req r) {
        Goods g = goods(r.get("goodsNo"));
        User u = optUser(r);
        Map<String, Object> d = item(g);
        d.put("goodsDetail", g.goodsDetail);
        d.put("isCollection", u != null && collections.stream().anyMatch(c -> c.userNo.equals(u.userNo)
                && c.goodsNo.equals(g.goodsNo) && c.goodsOrderType.equals(r.get("goodsOrderType"))));
        d.put("isShow", g.isShow);
        d.put("isPreSale", g.isPreSale);
        d.put("postage", g.postage);
        d.put("limitBuyCount", g.limitBuyCount);
        d.put("givePoint", g.skus.get(0).returnPoints > 0);
        d.put("skuList", g.skus.stream().map(s -> m("id", String.valueOf(s.id), "bizNo", s.bizNo, "goodsNo", g.goodsNo, "goodsName", g.goodsName,
                "name", s.name, "img", s.img, "price", s.price, "specialPrice", s.specialPrice, "vipPrice", s.vipPrice,
                "againPrice", s.againPrice, "scribingPrice", s.scribingPrice, "stock", String.valueOf(s.stock),
                "returnPoints", String.valueOf(s.returnPoints), "salesVolume", String.valueOf(s.salesVolume), "isDeleted", false))
                .collect(Collectors.toList()));
        return d;
    }

    private Object collect(Req r) {
        User u = me(r);
        Goods g = goods(r.get("goodsNo"));
        String type = notEmpty(r.get("goodsOrderType"), "商品类型错误");
        if (collections.stream().noneMatch(c -> c.userNo.equals(u.userNo) && c.goodsNo.equals(g.goodsNo) && c.goodsOrderType.equals(type))) {
            Collection c = new Collection();
            c.id = ++seq;
            c.userNo = u.userNo;
            c.goodsNo = g.goodsNo;
            c.goodsOrderType = type;
            collections.add(c);
        }
        return "收藏成功";
    }

    private Object collectionList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Collection c : page(mine(collections, me(r), x -> true), r)) {
            Goods g = seed.goods.stream().filter(x -> x.goodsNo.equals(c.goodsNo)).findFirst().get();
            Map<String, Object> row = item(g);
            row.put("id", String.valueOf(c.id));
            row.put("userNo", c.userNo);
            row.put("goodsOrderType", c.goodsOrderType);
            row.put("stock", String.valueOf(row.get("allStock")));
            row.put("returnPoints", String.valueOf(row.get("returnPoints")));
            row.put("status", !g.down);
            rows.add(row);
        }
        return rows;
    }

    // =================== addresses ===================

    private Address address(User u, String id) {
        return mine(addresses, u, a -> String.valueOf(a.id).equals(id)).stream().findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "地址不存在"));
    }

    private Object saveAddress(Req r, Address a) {
        User u = me(r);
        for (String key : new String[]{"name", "phone", "province", "city", "area", "detailedAddress"}) {
            notEmpty(r.get(key).trim(), "请完整填写收货地址");
        }
        a.name = r.get("name");
        a.phone = r.get("phone");
        a.province = r.get("province");
        a.city = r.get("city");
        a.area = r.get("area");
        a.region = a.province + a.city + a.area;
        a.detailedAddress = r.get("detailedAddress");
        if (r.get("isChecked").equals("true")) {
            mine(addresses, u, x -> true).forEach(x -> x.isChecked = false);
        }
        if (a.userNo == null) {
            a.id = ++seq;
            a.userNo = u.userNo;
            addresses.add(a);
        }
        a.isChecked = r.get("isChecked").equals("true");
        return "保存成功";
    }

    // =================== orders ===================

    private Object createOrder(Req r) {
        User u = me(r);
        Sku s = skus.get(r.get("bizNo"));
        if (s == null || s.goods.down) {
            throw fail("商品已下架");
        }
        Goods g = s.goods;
        int type = intOr(r.get("goodsOrderType"), 0), qty = intOr(r.get("goodsNumber"), 0);
        PointRecord record = null;
        if (g.isPreSale) {
            throw fail("商品暂未发售");
        } else if (qty < 1 || (qty > 1 && (type == 2 || type == 4 || type == 5))) {
            throw fail("购买数量错误");
        } else if (qty > s.stock) {
            throw fail("库存不足");
        } else if (type == 2 && !"zero".equals(g.zone) || type == 3 && !"vip".equals(g.zone) || type == 4 && !g.isVipBuyGoods) {
            throw fail("该商品不支持此购买方式");
        } else if (type == 3 && !u.vip) {
            throw fail("仅限会员购买");
        } else if (!r.get("inviteCode").isEmpty() && byInvite(r.get("inviteCode")) == null) {
            throw fail("邀请码不存在");
        } else if (type == 4 && g.isShow && r.get("inviteCode").isEmpty()) {
            throw fail("请输入邀请码");
        } else if (type == 5) {
            record = record(r.get("orderPointsNo"));
            if (record == null || !record.userNo.equals(u.userNo) || record.status == 3 || !record.vipLevel.equals(g.goodsVipLevel)) {
                throw fail("红包不可用于该商品");
            }
        }
        BigDecimal unit;
        switch (type) {
            case 1:
            case 4:
                unit = dec(s.specialPrice).signum() != 0 ? dec(s.specialPrice) : dec(s.price);
                break;
            case 2:
                unit = BigDecimal.ZERO;
                break;
            case 3:
                unit = dec(s.vipPrice);
                break;
            case 5:
                unit = dec(s.againPrice);
                break;
            default:
                throw fail("订单类型错误");
        }
        if (!r.get("payType").matches("[12]")) {
            throw fail("支付方式错误");
        }
        Order o = new Order();
        o.id = ++seq;
        o.userNo = u.userNo;
        o.orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.name = notEmpty(r.get("name"), "请选择收货地址");
        o.phone = notEmpty(r.get("phone"), "请选择收货地址");
        o.address = notEmpty(r.get("address"), "请选择收货地址");
        o.bizNo = s.bizNo;
        o.goodsNo = g.goodsNo;
        o.goodsName = g.goodsName;
        o.goodsImg = String.join(",", g.imgs);
        o.skuImg = s.img;
        o.goodsOrderType = type;
        o.goodsNumber = qty;
        o.postage = type == 2 ? dec(g.postage) : BigDecimal.ZERO;
        o.orderAmount = dec(s.price).multiply(BigDecimal.valueOf(qty));
        o.amount = unit.multiply(BigDecimal.valueOf(qty)).add(o.postage);
        o.returnPoints = s.returnPoints * qty;
        o.deductPoints = record == null ? 0 : record.points;
        o.remarks = r.get("remarks");
        o.inviteCode = r.get("inviteCode");
        o.orderPointsNo = r.get("orderPointsNo");
        o.createTime = now();
        o.cancelAt = System.currentTimeMillis() + seed.settings.cancelMinutes * 60_000L;
        o.cancelTime = time(o.cancelAt);
        s.stock -= qty;
        orders.add(o);
        return payAnswer(o, r.get("payType"));
    }

    /** Starts a payment trade; the billing service it stands for never completes one by itself. */
    private Object payAnswer(Order o, String payType) {
        String tradeNo = "T" + o.orderNo.substring(2) + (++seq);
        trades.put(tradeNo, o.orderNo);
        o.tradeNo = tradeNo;
        if (payType.equals("1")) {
            o.payType = payType;
            return m("tradeNo", tradeNo, "orderStr", "out_trade_no=" + tradeNo + "&total_amount=" + money(o.amount) + "&sign=" + hex(32));
        } else if (payType.equals("2")) {
            o.payType = payType;
            return m("partnerid", "1900000000", "prepayid", "wx" + tradeNo, "packageValue", "Sign=WXPay", "noncestr", hex(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32));
        }
        throw fail("支付方式错误");
    }

    private Object orderList(Req r) {
        int tab = intOr(r.get("orderStatus"), -1);
        if (tab < 0 || tab >= TAB_STATUS.length) {
            throw fail("订单状态错误");
        }
        List<Order> list = mine(orders, me(r), o -> !o.deleted && (tab == 0 || o.status == TAB_STATUS[tab]));
        Collections.reverse(list);
        return page(list, r).stream().map(this::orderMap).collect(Collectors.toList());
    }

    private Order myOrder(User u, Predicate<Order> which) {
        return mine(orders, u, o -> !o.deleted && which.test(o)).stream().findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "订单不存在"));
    }

    private Map<String, Object> orderMap(Order o) {
        Pack first = o.packages.isEmpty() ? null : o.packages.get(0);
        return m("id", o.id, "orderNo", o.orderNo, "orderStatus", o.status, "goodsOrderType", o.goodsOrderType, "goodsNo", o.goodsNo,
                "goodsName", o.goodsName, "goodsImg", o.goodsImg, "skuImg", o.skuImg, "goodsNumber", String.valueOf(o.goodsNumber),
                "amount", money(o.amount), "orderAmount", money(o.orderAmount), "payAmount", o.payAmount == null ? "0.00" : money(o.payAmount),
                "postage", money(o.postage), "deductPoints", String.valueOf(o.deductPoints), "returnPoints", o.returnPoints,
                "createTime", o.createTime, "payTime", o.payTime, "deliverTime", o.deliverTime, "cancelTime", o.cancelTime,
                "name", o.name, "phone", o.phone, "address", o.address, "remarks", o.remarks, "deliveryStatus", o.deliveryStatus,
                "expName", first == null ? null : seed.courier.expName, "expNumber", first == null ? null : first.number);
    }

    private Object cancelOrder(Req r) {
        Order o = myOrder(me(r), x -> x.orderNo.equals(r.get("orderNo")));
        if (o.status != 0) {
            throw fail("当前订单不可取消");
        }
        close(o, 40);
        return "订单已取消";
    }

    private void close(Order o, int status) {
        o.status = status;
        skus.get(o.bizNo).stock += o.goodsNumber;
    }

    private Object deleteOrder(Req r) {
        Order o = myOrder(me(r), x -> String.valueOf(x.id).equals(r.get("id")));
        if (o.status < 30) {
            throw fail("当前订单不可删除");
        }
        o.deleted = true;
        return "订单已删除";
    }

    private Object confirmOrder(Req r) {
        Order o = myOrder(me(r), x -> x.orderNo.equals(r.get("orderNo")));
        if (o.status != 20) {
            throw fail("当前订单不可确认收货");
        }
        o.status = 30;
        for (Pack p : o.packages) {
            p.deliverystatus = "3";
            p.issign = "1";
            track(p, "已签收，签收人：本人");
        }
        return "已确认收货";
    }

    private void track(Pack p, String status) {
        Track t = new Track();
        t.time = now();
        t.status = status;
        p.list.add(0, t);
        p.updateTime = t.time;
    }

    private Object packageStatus(Req r) {
        User u = me(r);
        Pack p = mine(orders, u, o -> !o.deleted).stream().flatMap(o -> o.packages.stream()).filter(x -> x.number.equals(r.get("number")))
                .findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "物流单号不存在"));
        Courier c = seed.courier;
        return gson.toJson(m("status", "0", "msg", "ok", "result", m("number", p.number, "type", c.type, "expName", c.expName,
                "expSite", c.expSite, "expPhone", c.expPhone, "courier", c.courier, "courierPhone", c.courierPhone, "logo", c.logo,
                "deliverystatus", p.deliverystatus, "issign", p.issign, "takeTime", p.takeTime, "updateTime", p.updateTime, "list", p.list)));
    }

    /** Closes unpaid orders past their deadline and releases the points parts that are due. */
    private void tick() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            if (o.status == 0 && o.cancelAt < now) {
                close(o, 41);
            }
        }
        for (PointRecord p : pointRecords) {
            for (Thaw t : p.thaws) {
                if (!t.done && t.at <= now) {
                    t.done = true;
                    addLedger(p.userNo, "积分释放转入余额", t.thawMoney, p.sourceOrderNo);
                }
            }
            if (p.status == 1 && p.thaws.stream().allMatch(t -> t.done)) {
                p.status = 2;
            }
        }
    }

    // =================== points ===================

    private PointRecord record(String orderPointsNo) {
        return pointRecords.stream().filter(p -> p.orderPointsNo.equals(orderPointsNo)).findFirst().orElse(null);
    }

    /** A points record for a paid order, released in equal parts: part of each to usable points, the rest to balance. */
    private PointRecord newRecord(Order o, Sku s) {
        Settings set = seed.settings;
        PointRecord p = new PointRecord();
        p.userNo = o.userNo;
        p.orderPointsNo = "P" + o.orderNo.substring(2);
        p.sourceOrderNo = o.orderNo;
        p.points = o.returnPoints;
        p.status = 1;
        p.createTime = o.payTime;
        p.vipLevel = s.goods.goodsVipLevel == null ? "1" : s.goods.goodsVipLevel;
        p.snapshotInfo = gson.toJson(m("id", o.id, "bizNo", o.bizNo, "goodsName", o.goodsName, "name", o.goodsName, "goodsImg", o.skuImg,
                "price", money(o.amount), "goodsNumber", String.valueOf(o.goodsNumber), "goodsOrderType", String.valueOf(o.goodsOrderType),
                "returnPoints", String.valueOf(o.returnPoints), "scribingPrice", s.scribingPrice, "vipPrice", s.vipPrice, "createTime", o.createTime));
        int left = p.points;
        long start = System.currentTimeMillis();
        for (int i = 0; i < set.pointParts; i++) {
            Thaw t = new Thaw();
            t.thawPoint = i == set.pointParts - 1 ? left : p.points / set.pointParts;
            left -= t.thawPoint;
            t.toPoint = dec(set.pointRatio).multiply(BigDecimal.valueOf(t.thawPoint)).intValue();
            t.thawMoney = dec(set.yuanPerPoint).multiply(BigDecimal.valueOf(t.thawPoint - t.toPoint));
            t.at = start + i * set.pointIntervalDays * 86_400_000L;
            t.thawTime = time(t.at);
            p.thaws.add(t);
        }
        return p;
    }

    private int points(User u, Predicate<Thaw> which, java.util.function.ToIntFunction<Thaw> value) {
        return mine(pointRecords, u, p -> p.status != 3).stream().flatMap(p -> p.thaws.stream()).filter(which).mapToInt(value).sum();
    }

    private Map<String, Object> recordItem(PointRecord p) {
        return m("orderPointsNo", p.orderPointsNo, "points", String.valueOf(p.points), "status", p.status, "sourceOrderNo", p.sourceOrderNo,
                "createTime", p.createTime, "useTime", p.useTime, "vipLevel", p.vipLevel, "snapshotInfo", p.snapshotInfo);
    }

    private Object pointDetail(Req r) {
        User u = me(r);
        List<PointRecord> list = mine(pointRecords, u, p -> p.createTime.startsWith(r.get("month")));
        Collections.reverse(list);
        return m("avatar", u.avatar, "nickName", u.nickName, "lv", String.valueOf(u.lv), "phone", u.phone, "userNo", u.userNo,
                "userBalance", money(balance(u)), "userPoint", String.valueOf(points(u, t -> true, t -> t.thawPoint)),
                "canUsePoint", String.valueOf(points(u, t -> t.done, t -> t.toPoint)),
                "userThawTotalPoint", String.valueOf(points(u, t -> t.done, t -> t.thawPoint)),
                "userThawWaitPoint", String.valueOf(points(u, t -> !t.done, t -> t.thawPoint)),
                "userPointList", page(list, r).stream().map(this::recordItem).collect(Collectors.toList()));
    }

    private Object pointRelease(Req r) {
        User u = me(r);
        PointRecord p = record(r.get("orderPointsNo"));
        if (p == null || !p.userNo.equals(u.userNo)) {
            throw new Fail(NOT_FOUND, "积分记录不存在");
        }
        BigDecimal ratio = dec(seed.settings.pointRatio);
        int released = p.thaws.stream().filter(t -> t.done).mapToInt(t -> t.thawPoint).sum();
        int toPoint = p.thaws.stream().filter(t -> t.done).mapToInt(t -> t.toPoint).sum();
        Map<String, Object> d = recordItem(p);
        d.put("userNo", p.userNo);
        d.put("useOrderNo", p.useOrderNo);
        d.put("ratio", ratio.toPlainString());
        d.put("thawTotalPoint", String.valueOf(released));
        d.put("thawWaitPoint", String.valueOf(p.points - released));
        d.put("thawPoint", String.valueOf(toPoint));
        d.put("thawMoney", money(p.thaws.stream().filter(t -> t.done).map(t -> t.thawMoney).reduce(BigDecimal.ZERO, BigDecimal::add)));
        d.put("canUsePoints", String.valueOf(p.status == 3 ? 0 : toPoint));
        if (p.useOrderNo != null) {
            d.put("buyShopOrder", orderMap(order(p.useOrderNo)));
        }
        d.put("list", page(p.thaws, r).stream().map(t -> m("thawTime", t.thawTime, "thawPoint", String.valueOf(t.thawPoint),
                "thawTotalPoint", String.valueOf(t.thawPoint), "ratio", ratio.toPlainString(), "pointRatio", ratio.toPlainString(),
                "moneyRatio", BigDecimal.ONE.subtract(ratio).toPlainString(), "ratioToPoint", String.valueOf(t.toPoint),
                "ratioToMoney", money(t.thawMoney), "thawMoney", money(t.thawMoney))).collect(Collectors.toList()));
        return d;
    }

    // =================== balance ===================

    private BigDecimal balance(User u) {
        return mine(ledger, u, l -> true).stream().map(l -> dec(l.change)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private Ledger addLedger(String userNo, String content, BigDecimal change, String orderNo) {
        Ledger l = new Ledger();
        l.id = ++seq;
        l.userNo = userNo;
        l.content = content;
        l.change = money(change);
        l.orderNo = orderNo;
        l.createTime = now();
        ledger.add(l);
        return l;
    }

    private AliAccount ali(User u) {
        return mine(aliAccounts, u, a -> true).stream().findFirst().orElse(null);
    }

    private Object remainInfo(Req r) {
        User u = me(r);
        AliAccount a = ali(u);
        String balance = money(balance(u));
        return m("balance", balance, "nowBalance", balance, "canWithdrawBalance", balance,
                "totalFrozen", money(mine(ledger, u, l -> l.withdrawStatus == 1).stream().map(l -> dec(l.change).negate()).reduce(BigDecimal.ZERO, BigDecimal::add)),
                "entryWaitFrozen", money(mine(pointRecords, u, p -> true).stream().flatMap(p -> p.thaws.stream()).filter(t -> !t.done)
                        .map(t -> t.thawMoney).reduce(BigDecimal.ZERO, BigDecimal::add)),
                "aliPayAccount", a == null ? "" : a.alipayAccount, "trueName", u.trueName, "idCardInfo", u.idCard != null ? 2 : 0,
                "haveWeChatBind", u.wxUnionId != null, "bankCardInfo", mine(cards, u, c -> !c.isDeleted));
    }

    private Object remainDetail(Req r) {
        String from = r.get("startTime"), to = r.get("endTime");
        List<Ledger> list = mine(ledger, me(r), l -> (from.isEmpty() || l.createTime.compareTo(from) >= 0) && (to.isEmpty() || l.createTime.compareTo(to) <= 0));
        Collections.reverse(list);
        return page(list, r).stream().map(l -> m("content", l.content, "changeBalance", money(dec(l.change).abs()),
                "isPositiveNumber", dec(l.change).signum() >= 0, "createTime", l.createTime, "createTimeStr", l.createTime, "orderNo", l.orderNo,
                "reviewReason", l.reviewReason, "withdrawStatus", l.withdrawStatus, "withdrawId", l.withdrawStatus == 0 ? 0 : l.id,
                "withdrawStatusStr", new String[]{null, "正在审核", "审核成功", "审核失败"}[l.withdrawStatus])).collect(Collectors.toList());
    }

    private Object withdraw(Req r) {
        User u = me(r);
        Settings set = seed.settings;
        String text = r.get("money").trim();
        BigDecimal money = text.matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(text) : null;
        String today = LocalDate.now().toString();
        BigDecimal todayTotal = mine(ledger, u, l -> l.withdrawStatus != 0 && l.withdrawStatus != 3 && l.createTime.startsWith(today)).stream()
                .map(l -> dec(l.change).negate()).reduce(BigDecimal.ZERO, BigDecimal::add);
        String target;
        if (u.idCard == null) {
            throw fail("请先完成实名认证");
        } else if (money == null) {
            throw fail("请输入正确的提现金额");
        } else if (money.compareTo(dec(set.withdrawMin)) < 0) {
            throw fail("单笔最小提现额" + set.withdrawMin + "元");
        } else if (money.compareTo(dec(set.withdrawMax)) > 0) {
            throw fail("单笔最大提现额" + set.withdrawMax + "元");
        } else if (todayTotal.add(money).compareTo(dec(set.withdrawDaily)) > 0) {
            throw fail("超出单日最高限额" + set.withdrawDaily + "元");
        } else if (money.compareTo(balance(u)) > 0) {
            throw fail("可提现余额不足");
        } else if (r.get("applyType").equals("3")) {
            AliAccount a = ali(u);
            if (a == null) {
                throw fail("请先绑定支付宝账号");
            }
            target = "支付宝（" + a.alipayAccount + "）";
        } else if (r.get("applyType").equals("1")) {
            Card c = mine(cards, u, x -> !x.isDeleted && x.bankCardId.equals(r.get("bankCardNumber"))).stream().findFirst()
                    .orElseThrow(() -> fail("请选择提现银行卡"));
            target = c.bankName + "（" + c.bankCardId.substring(c.bankCardId.length() - 4) + "）";
        } else {
            throw fail("请选择提现方式");
        }
        Ledger l = addLedger(u.userNo, "提现至" + target, money.negate(), null);
        l.withdrawStatus = 1;
        l.applyType = r.get("applyType");
        l.target = target;
        l.fee = money(money.multiply(dec(set.withdrawFee)));
        return "提现申请已提交，手续费" + l.fee + "元，预计3个工作日内到账";
    }

    private Object bindBank(Req r) {
        User u = me(r);
        Bank b = seed.banks.stream().filter(x -> x.bank.equals(r.get("bankNo"))).findFirst().orElseThrow(() -> fail("请选择开户银行"));
        String number = r.get("bankCardId").trim();
        if (!number.matches("\\d{12,19}")) {
            throw fail("请输入正确的银行卡号");
        } else if (mine(cards, u, c -> !c.isDeleted && c.bankCardId.equals(number)).size() > 0) {
            throw fail("该银行卡已绑定");
        }
        Card c = new Card();
        c.id = ++seq;
        c.userNo = u.userNo;
        c.bank = b.bank;
        c.bankNo = b.bank;
        c.bankName = b.bankName;
        c.bankIcon = b.bankIcon;
        c.bankCardId = number;
        c.subName = notEmpty(r.get("subName").trim(), "请输入开户支行");
        c.phone = notEmpty(r.get("phone").trim(), "请输入预留手机号");
        c.userName = u.trueName;
        c.createTime = now();
        c.isDefault = mine(cards, u, x -> !x.isDeleted).isEmpty();
        cards.add(c);
        return "绑定成功";
    }

    private Object bindAli(Req r) {
        User u = me(r);
        if (ali(u) != null) {
            throw fail("已绑定支付宝账号");
        }
        AliAccount a = new AliAccount();
        a.id = ++seq;
        a.userNo = u.userNo;
        a.alipayAccount = notEmpty(r.get("accountName").trim(), "请输入支付宝账号");
        a.createTime = now();
        a.updateTime = a.createTime;
        aliAccounts.add(a);
        return "绑定成功";
    }

    private Object ossParameters(Req r) {
        me(r);
        String token = hex(32);
        ossTokens.add(token);
        return m("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16), "securityToken", token,
                "bucket", seed.settings.bucket, "endpoint", url);
    }

    // =================== helpers ===================

    private User optUser(Req r) {
        String userNo = r.token == null ? null : tokens.get(r.token);
        return userNo == null ? null : users.get(userNo);
    }

    private User me(Req r) {
        User u = optUser(r);
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User byInvite(String code) {
        return users.values().stream().filter(u -> u.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static <T extends Owned> List<T> mine(List<T> rows, User u, Predicate<T> which) {
        return rows.stream().filter(x -> x.userNo.equals(u.userNo) && which.test(x)).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int limit = Math.max(1, intOr(r.get("limit"), 10)), from = Math.min(all.size(), (Math.max(1, intOr(r.get("page"), 1)) - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Fail fail(String msg) {
        return new Fail(FAILED, msg);
    }

    private static String notEmpty(String v, String msg) {
        if (v.isEmpty()) {
            throw fail(msg);
        }
        return v;
    }

    private static String phone(String v) {
        if (!v.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return v;
    }

    private static int intOr(String v, int other) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return other;
        }
    }

    private static BigDecimal dec(String v) {
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long ms) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    private String hex(int length) {
        byte[] b = new byte[length / 2];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
