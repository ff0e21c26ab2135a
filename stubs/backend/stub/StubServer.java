/*
 * Stand-in backend (see README): the real server can't be had here. A plain Java HTTP server on
 * 127.0.0.1, in memory, seeded from stubs/backend/seed.json, answering the endpoints of the app's
 * network/Apis from its state and the request. SMS codes it sends are printed on its log.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class StubServer {
    /** 一次请求：查询参数、头（名字不分大小写）、正文 */
    static class Req {
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        byte[] body;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            parse(exchange.getRequestURI().getRawQuery());
            // 密码类参数放在 POST 的表单正文里，与查询参数一样读取
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String raw) throws IOException {
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key.toLowerCase(Locale.ROOT), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String q(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        int qi(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private final JsonObject db;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;

    public StubServer(JsonObject seed) {
        db = seed;
        for (JsonElement a : list("accounts")) {
            JsonObject account = a.getAsJsonObject();
            account.addProperty("Pwd", md5(account.get("Pwd").getAsString()));
            dated(account);
        }
        route("api/Franchisee/Login", this::login);
        route("api/Franchisee/GetFranchiseeInfo", r -> ok(accountData(session(r))));
        route("api/User/SendMNS", this::sendSms);
        route("api/Franchisee/RegisterUs", this::register);
        route("api/Franchisee/GetPhoneByUserName", this::phoneByUserName);
        route("api/Franchisee/ForgetPwd", this::forgetPwd);
        route("api/FileUpLoad/CommentFileUpLoad", this::upload);
        route("api/Franchisee/Authentication", this::authentication);
        for (String name : new String[]{"orders", "users", "returns"}) {
            for (JsonElement e : list(name)) {
                dated(e.getAsJsonObject());
            }
        }
        route("api/franchisee/QueryIndex", this::queryIndex);
        route("api/Franchisee/GetQR", this::getQr);
        route("api/Franchisee/QueryFranchiseeProduct", this::queryProducts);
        route("api/Franchisee/QueryFranchiseeProductDetail", this::productDetail);
        route("api/Franchisee/QueryOrderList", this::queryOrderList);
        route("api/Franchisee/LogisticsInfo", this::logisticsInfo);
        route("api/franchisee/Tip", this::tip);
        route("api/Franchisee/QueryInstallOrderList", this::queryInstallOrders);
        route("api/Franchisee/AgreeInstall", r -> installStep(order(session(r), r.q("OrderNO")), 1, 2));
        route("api/Franchisee/InstallDone", this::installDone);
        route("api/Franchisee/ConfrimArrived", r -> installStep(order(session(r), guidOrder(r.q("OrderDetailGUIDs"))), 1, 2));
        route("api/Franchisee/ConfrimInstalled", r -> installStep(order(session(r), guidOrder(r.q("OrderDetailGUIDs"))), 2, 3));
        route("api/Franchisee/QueryInstallOrderAndReturn", this::queryInstallAndReturn);
        route("api/Franchisee/QueryReplaceReturnOrder", this::queryReturns);
        route("api/Franchisee/HelpAgentRefund", r -> returnStep(returnOrder(session(r), r.q("ReturnOrdersID")), 6, 5));
        route("api/Franchisee/QueryExpressInfo", r -> {
            session(r);
            return ok(list("express"));
        });
        route("api/Franchisee/ConfirmReturn", this::confirmReturn);
        route("api/Franchisee/UpdateHeadImg", r -> {
            JsonObject me = session(r);
            me.addProperty(type(me) == 3 ? "OperatorLogo" : "FranchiseeLogo", r.q("HeadImg"));
            return ok(true);
        });
        route("api/Franchisee/AddFranchiseeFeedback", this::feedback);
        for (String name : new String[]{"ledger", "bankcards"}) {
            for (JsonElement e : list(name)) {
                dated(e.getAsJsonObject());
            }
        }
        route("api/Franchisee/shouzhiDetail", this::ledger);
        route("api/Franchisee/IsBindBankCard", r -> ok(!cardsOf(session(r)).isEmpty()));
        route("api/Franchisee/QueryFranchiseeBankCard", r -> ok(cardsOf(session(r))));
        route("api/Franchisee/BindBankCard", this::bindCard);
        route("api/Franchisee/UnbundlingBankCard", this::unbindCard);
        route("api/Franchisee/IsWithdrawalsPwd", r -> ok(session(r).has("WithdrawalsPwd")));
        route("api/Franchisee/SetWithdrawalsPwd", this::setWithdrawalsPwd);
        route("api/Franchisee/ModifyWithdrawalsPwd", this::modifyWithdrawalsPwd);
        route("api/Franchisee/Withdrawals", this::withdraw);
        route("api/Franchisee/QueryUsers", this::queryUsers);
        route("api/Franchisee/QueryLatelyUser", this::latelyUsers);
        route("api/Franchisee/QueryUserOrder", this::userOrders);
        route("api/Operator/QueryIndex", this::operatorIndex);
        route("api/Operator/StatisticsDaysFranchiseeCount", r -> ok(days(r, this::newFranchisees)));
        route("api/Operator/StatisticsDaysFranchisee", r -> ok(days(r, this::turnover)));
        route("api/Operator/GetFranchiseeList", this::newFranchiseeList);
        route("api/Operator/QueryFranchiseeList", this::franchiseeList);
        route("api/Operator/QueryFranchiseeDetails", this::franchiseeDetails);
        route("api/Operator/QueryFranchiseeOrdersByDayCount", this::franchiseeOrdersByDay);
    }

    // ---------------------------------------------------------------- 基础

    public static StubServer fromSeedFile(String path) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new StubServer(new JsonParser().parse(json).getAsJsonObject());
    }

    /** 在 127.0.0.1 上启动；port 为 0 时取空闲端口 */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // 每个请求一个线程，慢的图片下载不挡住接口请求；状态仍由 synchronized 保护
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        log("stand-in backend on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        fromSeedFile(args.length > 1 ? args[1] : "stubs/backend/seed.json").start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    private void route(String path, Function<Req, Object> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").toLowerCase(Locale.ROOT);
        Function<Req, Object> handler = path.startsWith("files/") ? r -> files.get(path) : routes.get(path);
        Object answer;
        int status = 200;
        if (handler == null || (path.startsWith("files/") && !files.containsKey(path))) {
            status = 404;
            answer = fail("no such endpoint: " + path);
        } else {
            try {
                Req req = new Req(exchange);
                synchronized (this) {
                    answer = handler.apply(req);
                }
            } catch (Denied d) {
                answer = fail(d.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail("服务器错误: " + e);
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** 业务上拒绝：返回 Success=false 和消息 */
    static class Denied extends RuntimeException {
        Denied(String msg) {
            super(msg);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("Msg", "成功");
        o.addProperty("State", 0);
        o.add("Data", new Gson().toJsonTree(data));
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        o.addProperty("Msg", msg);
        o.addProperty("State", 1);
        return o;
    }

    static void log(String msg) {
        System.out.println("[stub-backend] " + msg);
    }

    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 种子里的 DaysAgo 换成相对今天的 CreateDate */
    static void dated(JsonObject o) {
        if (o.has("DaysAgo")) {
            long ms = System.currentTimeMillis() - o.get("DaysAgo").getAsLong() * 86_400_000L;
            o.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)));
        }
    }

    /** 距今的整天数（按日历日） */
    static int daysAgo(JsonObject o) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long then = day.parse(o.get("CreateDate").getAsString().substring(0, 10)).getTime();
            long today = day.parse(day.format(new Date())).getTime();
            return (int) Math.round((today - then) / 86_400_000.0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int type(JsonObject account) {
        return account.get("Type").getAsInt();
    }

    static long accountId(JsonObject account) {
        return account.get(type(account) == 3 ? "OperatorID" : "FranchiseeID").getAsLong();
    }

    JsonObject session(Req r) {
        String liv = r.header("LIV");
        JsonObject account = liv == null ? null : sessions.get(liv);
        if (account == null) {
            throw new Denied("登录已失效，请重新登录");
        }
        return account;
    }

    JsonObject findAccount(String userName, int type) {
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (type(a) == type && a.get("Account").getAsString().equals(userName)) {
                return a;
            }
        }
        return null;
    }

    /** 账户资料：去掉密码类字段 */
    static JsonObject publicAccount(JsonObject account) {
        JsonObject copy = copy(account);
        copy.remove("Pwd");
        copy.remove("WithdrawalsPwd");
        return copy;
    }

    static Map<String, Object> accountData(JsonObject account) {
        Map<String, Object> data = new HashMap<>();
        data.put("Franchisee", publicAccount(account));
        return data;
    }

    String newSession(JsonObject account) {
        String liv = UUID.randomUUID().toString();
        sessions.put(liv, account);
        return liv;
    }

    // ---------------------------------------------------------------- 登录与账户

    private Object login(Req r) {
        JsonObject account = findAccount(String.valueOf(r.q("userName")), r.qi("Type", 1));
        if (account == null || !account.get("Pwd").getAsString().equalsIgnoreCase(String.valueOf(r.q("Pwd")))) {
            return fail("用户名或密码错误");
        }
        Map<String, Object> data = accountData(account);
        data.put("LIV", newSession(account));
        return ok(data);
    }

    /** 最近一次发给该手机号、该类型的短信验证码（替身短信网关的发件箱） */
    public synchronized String smsCode(String phone, int type) {
        return smsCodes.get(phone + "/" + type);
    }

    private void checkCode(String phone, String type, String code) {
        String sent = smsCodes.get(phone + "/" + type);
        if (sent == null || !sent.equals(code)) {
            throw new Denied("验证码错误或已过期");
        }
        smsCodes.remove(phone + "/" + type);
    }

    private Object sendSms(Req r) {
        String phone = r.q("Phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "/" + r.qi("Type", 1), code);
        log("SMS to " + phone + " (type " + r.q("Type") + "): code " + code);
        return ok(true);
    }

    private Object register(Req r) {
        String userName = r.q("userName");
        int type = r.qi("type", 1);
        if (findAccount(userName, type) != null) {
            return fail("用户名已存在");
        }
        checkCode(r.q("Phone"), String.valueOf(type), r.q("Code"));
        JsonObject account = new JsonObject();
        account.addProperty("Type", type);
        account.addProperty(type == 3 ? "OperatorID" : "FranchiseeID", list("accounts").size() + 1000);
        account.addProperty("Account", userName);
        account.addProperty("Pwd", r.q("Pwd"));
        account.addProperty("State", 1);
        account.addProperty("LinkPhone", r.q("Phone"));
        account.addProperty("DaysAgo", 0);
        dated(account);
        list("accounts").add(account);
        return ok(newSession(account));
    }

    private Object phoneByUserName(Req r) {
        JsonObject account = findAccount(String.valueOf(r.q("userName")), r.qi("Type", 1));
        if (account == null) {
            return fail("该用户不存在");
        }
        Map<String, Object> data = new HashMap<>();
        data.put("Phone", str(account, "LinkPhone"));
        return ok(data);
    }

    private Object forgetPwd(Req r) {
        JsonObject account = findAccount(String.valueOf(r.q("userName")), r.qi("Type", 1));
        if (account == null) {
            return fail("该用户不存在");
        }
        checkCode(str(account, "LinkPhone"), String.valueOf(r.qi("Type", 1)), r.q("Code"));
        account.addProperty("Pwd", r.q("Pwd"));
        return ok(true);
    }

    /** multipart 上传：存下第一个文件部分，返回可取回它的地址 */
    private Object upload(Req r) {
        String type = r.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf(boundary)) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        String head = body.substring(body.indexOf(boundary), start);
        String name = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "file";
        String key = "files/" + (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_").toLowerCase(Locale.ROOT);
        files.put(key, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject o = ok(baseUrl() + key);
        o.addProperty("RunSuccess", true);
        return o;
    }

    public synchronized boolean hasFile(String url) {
        return url.startsWith(baseUrl()) && files.containsKey(url.substring(baseUrl().length()));
    }

    private Object authentication(Req r) {
        JsonObject account = session(r);
        account.addProperty("LinkMan", r.q("LinkMan"));
        account.addProperty("LinkPhone", r.q("Phone"));
        account.addProperty("Province", r.q("Prov"));
        account.addProperty("City", r.q("City"));
        account.addProperty("Area", r.q("Area"));
        account.addProperty("Details", r.q("Detail"));
        account.addProperty("Tel", r.q("TEL"));
        account.addProperty(type(account) == 3 ? "OperatorName" : "FranchiseeName", r.q("franchiseeName"));
        account.addProperty("FranchiseeImage", r.q("franchiseeImage"));
        account.addProperty("IdcardImage", r.q("idcardImage"));
        account.addProperty("BussinessLinceImage", r.q("bussinessLinceImage"));
        account.addProperty("State", 401);
        return ok(true);
    }

    public synchronized JsonObject account(String userName, int type) {
        return copy(findAccount(userName, type));
    }

    // ---------------------------------------------------------------- 首页、二维码、商品

    JsonObject product(long id) {
        for (JsonElement e : list("products")) {
            if (e.getAsJsonObject().get("ProductID").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Denied("商品不存在");
    }

    List<JsonObject> ordersOf(long franchiseeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("FranchiseeID").getAsLong() == franchiseeId) {
                out.add(o);
            }
        }
        out.sort((a, b) -> b.get("CreateDate").getAsString().compareTo(a.get("CreateDate").getAsString()));
        return out;
    }

    /** 订单金额：各商品单价乘数量 */
    double total(JsonObject order, String field) {
        double sum = 0;
        for (JsonElement item : order.getAsJsonArray("Items")) {
            sum += product(item.getAsJsonArray().get(0).getAsLong()).get(field).getAsDouble() * item.getAsJsonArray().get(1).getAsInt();
        }
        return sum;
    }

    static boolean paid(JsonObject order) {
        int state = order.get("State").getAsInt();
        return state != 300 && state != 302;
    }

    private Object queryIndex(Req r) {
        JsonObject me = session(r);
        int[] count = new int[2];
        double[] turnover = new double[2];
        for (JsonObject o : ordersOf(accountId(me))) {
            int day = daysAgo(o);
            if (day <= 1) {
                count[day]++;
                turnover[day] += paid(o) ? total(o, "Price") : 0;
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("Key", String.valueOf(accountId(me)));
        data.put("TodayOrderNum", count[0]);
        data.put("LastDayOrderNum", count[1]);
        data.put("TodayTurnOver", turnover[0]);
        data.put("LastDayTurnOver", turnover[1]);
        return ok(data);
    }

    /** 生成一张占位图（按名字定色的方块图案）供下载 */
    String image(String name) {
        String key = "files/" + name + ".png";
        if (!files.containsKey(key)) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int color = name.hashCode() | 0x404040;
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, ((x / 8 + y / 8 + name.length()) % 2 == 0) ? color : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(key, out.toByteArray());
        }
        return baseUrl() + key;
    }

    private Object getQr(Req r) {
        JsonObject me = session(r);
        Map<String, Object> data = new HashMap<>();
        data.put("QrCodeAddress", image("qr_" + accountId(me)));
        data.put("ExpireSeconds", 600);
        return ok(data);
    }

    private Object queryProducts(Req r) {
        session(r);
        String key = r.q("Key") == null ? "" : r.q("Key");
        String[] sortField = {"ProductID", "SoldCount", "Profit", "Price"};
        String field = sortField[Math.max(0, Math.min(3, r.qi("Type", 0)))];
        boolean desc = r.qi("Type", 0) != 0 && Boolean.parseBoolean(r.q("IsDesc"));
        List<Map<String, Object>> out = new ArrayList<>();
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : list("products")) {
            JsonObject p = e.getAsJsonObject();
            if ((p.get("Title").getAsString() + p.get("SkuName").getAsString()).contains(key)) {
                products.add(p);
            }
        }
        products.sort((a, b) -> (desc ? -1 : 1) * Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble()));
        for (JsonObject p : products) {
            Map<String, Object> row = new HashMap<>();
            for (String f : new String[]{"ProductID", "Title", "SkuName", "Price", "SoldCount", "Profit", "VipProfit"}) {
                row.put(f, p.get(f));
            }
            row.put("SkuId", p.get("SkuID"));
            row.put("Logo", image("product_" + p.get("ProductID").getAsLong()));
            out.add(row);
        }
        return ok(out);
    }

    private Object productDetail(Req r) {
        session(r);
        JsonObject p = product(Long.parseLong(String.valueOf(r.q("ProductID"))));
        Map<String, Object> data = new HashMap<>();
        for (String f : new String[]{"Title", "Price", "SoldCount", "FreightMoney", "Address", "SkuName", "StoreName", "Desc"}) {
            data.put(f, p.get(f));
        }
        data.put("StoreLogo", image("store"));
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (int i = 1; i <= p.get("Imgs").getAsInt(); i++) {
            Map<String, Object> img = new HashMap<>();
            img.put("ImageUrl", image("product_" + p.get("ProductID").getAsLong() + "_" + i));
            imgs.add(img);
        }
        data.put("Imgs", imgs);
        return ok(data);
    }

    // ---------------------------------------------------------------- 订单

    static final Map<Integer, String> ORDER_STATES = Map.of(300, "待付款", 302, "交易关闭", 307, "交易完成", 322, "代收货");
    static final Map<Integer, String> INSTALL_STATES = Map.of(0, "未申请安装", 1, "请求安装", 2, "待安装", 3, "已安装");

    JsonObject user(long id) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("UserID").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Denied("买家不存在");
    }

    JsonObject order(JsonObject me, String orderNo) {
        for (JsonObject o : ordersOf(accountId(me))) {
            if (o.get("OrderNO").getAsString().equals(orderNo)) {
                return o;
            }
        }
        throw new Denied("订单不存在");
    }

    /** 列表里的一笔订单：买家、商品行和金额 */
    Map<String, Object> orderView(JsonObject o) {
        JsonObject buyer = user(o.get("UserID").getAsLong());
        Map<String, Object> row = new HashMap<>();
        int state = o.get("State").getAsInt();
        int install = o.has("InstallState") ? o.get("InstallState").getAsInt() : 0;
        row.put("OrderNO", o.get("OrderNO"));
        row.put("State", state);
        row.put("StateString", ORDER_STATES.get(state));
        row.put("TotalMoney", total(o, "Price"));
        row.put("ProfitMoney", total(o, "Profit"));
        row.put("UserNickname", buyer.get("UserNickname"));
        row.put("UserPhone", buyer.get("Phone"));
        row.put("InstallMoney", o.has("InstallMoney") ? o.get("InstallMoney").getAsDouble() : 0);
        row.put("InstallState", install);
        row.put("InstallStateString", INSTALL_STATES.get(install));
        row.put("CreateDate", o.get("CreateDate"));
        List<Map<String, Object>> detail = new ArrayList<>();
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("Items")) {
            JsonObject p = product(e.getAsJsonArray().get(0).getAsLong());
            Map<String, Object> item = new HashMap<>();
            item.put("ProductID", p.get("ProductID"));
            item.put("SkuID", p.get("SkuID"));
            item.put("Title", p.get("Title"));
            item.put("SkuName", p.get("SkuName"));
            item.put("MarketPrice", p.get("Price"));
            item.put("ProductNum", e.getAsJsonArray().get(1).getAsInt());
            item.put("Logo", image("product_" + p.get("ProductID").getAsLong()));
            count += e.getAsJsonArray().get(1).getAsInt();
            detail.add(item);
        }
        row.put("Count", count);
        row.put("TotalProductNum", count);
        row.put("OrderDetail", detail);
        return row;
    }

    /** 分页：{Total, Data}，没有记录时 Data 为 null（列表页据此显示空页） */
    static Map<String, Object> page(List<?> rows, Req r) {
        int size = r.qi("PageSize", 10);
        int from = Math.max(0, (r.qi("PageIndex", 1) - 1) * size);
        Map<String, Object> data = new HashMap<>();
        data.put("Total", rows.size());
        data.put("Data", rows.isEmpty() ? null : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        return data;
    }

    private Object queryOrderList(Req r) {
        JsonObject me = session(r);
        int state = r.qi("State", 1);
        boolean replace = Boolean.parseBoolean(r.q("IsQueryReplaceOrders"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(accountId(me))) {
            if ((state == 1 || o.get("State").getAsInt() == state) && (!replace || o.get("Replace").getAsBoolean())) {
                rows.add(orderView(o));
            }
        }
        return ok(page(rows, r));
    }

    private Object logisticsInfo(Req r) {
        JsonObject o = order(session(r), r.q("OrderNO"));
        if (!o.has("Express")) {
            return fail("暂无物流信息");
        }
        JsonArray express = o.getAsJsonArray("Express");
        Map<String, Object> data = new HashMap<>();
        data.put("ExpressName", express.get(0));
        data.put("ExpressNO", express.get(1));
        String shipped = o.get("CreateDate").getAsString();
        data.put("ExpressInfoModel", shipped + " 已发货，" + express.get(0).getAsString() + " 已揽件");
        return ok(data);
    }

    private Object tip(Req r) {
        JsonObject o = order(session(r), r.q("OrderNO"));
        log("SMS to " + user(o.get("UserID").getAsLong()).get("Phone").getAsString() + ": 订单 " + o.get("OrderNO").getAsString() + " 提醒");
        return ok(true);
    }

    // ---------------------------------------------------------------- 安装与代退

    private Object queryInstallOrders(Req r) {
        JsonObject me = session(r);
        int state = r.qi("InstallState", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(accountId(me))) {
            int install = o.has("InstallState") ? o.get("InstallState").getAsInt() : 0;
            if (install > 0 && (state == -1 || install == state)) {
                rows.add(orderView(o));
            }
        }
        return ok(page(rows, r));
    }

    /** 安装单从一个状态走到下一个 */
    private Object installStep(JsonObject order, int from, int to) {
        if (!order.has("InstallState") || order.get("InstallState").getAsInt() != from) {
            return fail("订单状态不允许此操作");
        }
        order.addProperty("InstallState", to);
        return ok(true);
    }

    private Object installDone(Req r) {
        JsonObject order = order(session(r), r.q("OrderNO"));
        if (!order.has("InstallCode") || !order.get("InstallCode").getAsString().equals(r.q("Code"))) {
            return fail("安装验证码错误");
        }
        return installStep(order, 2, 3);
    }

    /** 订单明细号形如 订单号-序号 */
    static String guidOrder(String guid) {
        return guid == null ? "" : guid.replaceAll("-\\d+$", "");
    }

    JsonObject returnOrder(JsonObject me, String id) {
        for (JsonElement e : list("returns")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("FranchiseeID").getAsLong() == accountId(me) && o.get("ReturnOrdersID").getAsString().equals(id)) {
                return o;
            }
        }
        throw new Denied("代退单不存在");
    }

    private Object returnStep(JsonObject ret, int from, int to) {
        if (ret.get("State").getAsInt() != from) {
            return fail("代退单状态不允许此操作");
        }
        ret.addProperty("State", to);
        return ok(true);
    }

    List<JsonObject> returnsOf(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("returns")) {
            if (e.getAsJsonObject().get("FranchiseeID").getAsLong() == accountId(me)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** 代退列表的请求状态：-1 全部，3 帮助代退（买家请求代退），2 已代退（已接受或已退回） */
    private Object queryReturns(Req r) {
        JsonObject me = session(r);
        int state = r.qi("State", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject ret : returnsOf(me)) {
            int s = ret.get("State").getAsInt();
            if (state == -1 || (state == 3 && s == 6) || (state == 2 && s >= 3 && s <= 5)) {
                JsonObject p = product(ret.get("ProductID").getAsLong());
                JsonObject buyer = user(ret.get("UserID").getAsLong());
                Map<String, Object> row = new HashMap<>();
                row.put("ReturnOrderNO", ret.get("ReturnOrderNO"));
                row.put("OrderNO", ret.get("OrderNO"));
                row.put("State", s);
                row.put("Title", p.get("Title"));
                row.put("SkuName", p.get("SkuName"));
                row.put("Logo", image("product_" + p.get("ProductID").getAsLong()));
                row.put("MarketPrice", p.get("Price"));
                row.put("ProductNum", ret.get("Num"));
                row.put("ReturnMoney", p.get("Price").getAsDouble() * ret.get("Num").getAsInt());
                row.put("UserNickname", buyer.get("UserNickname"));
                row.put("UserPhone", buyer.get("Phone"));
                rows.add(row);
            }
        }
        return ok(page(rows, r));
    }

    /** 安装单与代退单的明细视图（安装详情、填写物流用） */
    private Object queryInstallAndReturn(Req r) {
        JsonObject me = session(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(accountId(me))) {
            if (o.has("InstallState")) {
                Map<String, Object> row = detailRow(o, o.getAsJsonArray("Items").get(0).getAsJsonArray().get(0).getAsLong());
                row.put("InstallState", o.get("InstallState"));
                rows.add(row);
            }
        }
        for (JsonObject ret : returnsOf(me)) {
            if (ret.get("State").getAsInt() < 4) {
                continue; // 这里只列代退的 4-6（已代退、接受代退、请求代退），安装详情页按此解读
            }
            Map<String, Object> row = detailRow(order(me, ret.get("OrderNO").getAsString()), ret.get("ProductID").getAsLong());
            JsonObject p = product(ret.get("ProductID").getAsLong());
            row.put("ReturnOrdersID", ret.get("ReturnOrdersID"));
            row.put("ReturnNo", ret.get("ReturnOrderNO"));
            row.put("ReturnState", ret.get("State"));
            row.put("ReturnType", ret.get("ReturnType"));
            row.put("ReturnReason", ret.get("ReturnReason"));
            row.put("ReturnRemark", ret.get("ReturnRemark"));
            row.put("ReturnMoney", p.get("Price").getAsDouble() * ret.get("Num").getAsInt());
            row.put("ProductNum", ret.get("Num"));
            row.put("ApplyReturnDate", ret.get("CreateDate"));
            rows.add(row);
        }
        return ok(rows);
    }

    Map<String, Object> detailRow(JsonObject o, long productId) {
        JsonObject p = product(productId);
        JsonObject buyer = user(o.get("UserID").getAsLong());
        Map<String, Object> row = new HashMap<>();
        row.put("OrderNo", o.get("OrderNO"));
        row.put("OrderDetailGUID", o.get("OrderNO").getAsString() + "-1");
        row.put("OrderState", o.get("State"));
        row.put("NickName", buyer.get("UserNickname"));
        row.put("Phone", buyer.get("Phone"));
        row.put("PayMoney", total(o, "Price"));
        row.put("CreateDate", o.get("CreateDate"));
        row.put("ProductID", p.get("ProductID"));
        row.put("SkuID", p.get("SkuID"));
        row.put("ProductName", p.get("Title"));
        row.put("SkuName", p.get("SkuName"));
        row.put("ProductPrice", p.get("Price"));
        row.put("ProductImages", image("product_" + p.get("ProductID").getAsLong()));
        row.put("ProductNum", o.getAsJsonArray("Items").get(0).getAsJsonArray().get(1));
        return row;
    }

    private Object confirmReturn(Req r) {
        JsonObject ret = returnOrder(session(r), r.q("ReturnOrdersID"));
        String company = r.q("ExpressName");
        String number = r.q("ExpressNo");
        if (company == null || company.isEmpty() || "null".equals(company) || number == null || number.isEmpty()) {
            return fail("请填写物流公司和单号");
        }
        JsonArray express = new JsonArray();
        express.add(new com.google.gson.JsonPrimitive(company));
        express.add(new com.google.gson.JsonPrimitive(number));
        ret.add("Express", express);
        // 该订单的物流信息显示代退时填写的这一条
        order(session(r), ret.get("OrderNO").getAsString()).add("Express", express);
        return returnStep(ret, 5, 4);
    }

    // ---------------------------------------------------------------- 反馈

    private Object feedback(Req r) {
        JsonObject me = session(r);
        String content = r.q("Content");
        if (content == null || content.trim().isEmpty()) {
            return fail("反馈内容不能为空");
        }
        JsonObject item = new JsonObject();
        item.addProperty("Type", type(me));
        item.addProperty("AccountID", accountId(me));
        item.addProperty("Content", content);
        list("feedback").add(item);
        return ok(list("feedback").size());
    }

    /** 某账户提交过的反馈内容 */
    public synchronized List<String> feedbackOf(String userName, int type) {
        long id = accountId(findAccount(userName, type));
        List<String> out = new ArrayList<>();
        for (JsonElement e : list("feedback")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("Type").getAsInt() == type && item.get("AccountID").getAsLong() == id) {
                out.add(item.get("Content").getAsString());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 账户、银行卡、提现

    boolean owns(JsonObject me, JsonObject record) {
        return record.get("AccountType").getAsInt() == type(me) && record.get("AccountID").getAsLong() == accountId(me);
    }

    private Object ledger(Req r) {
        JsonObject me = session(r);
        int days = r.qi("DayCount", 1);
        String format = r.header("DateFormat") == null ? "yyyy-MM-dd HH:mm" : r.header("DateFormat");
        double payOut = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : list("ledger")) {
            JsonObject rec = e.getAsJsonObject();
            if (!owns(me, rec)) {
                continue;
            }
            payOut += rec.get("type").getAsInt() == 2 ? rec.get("money").getAsDouble() : 0;
            if (daysAgo(rec) < days) {
                Map<String, Object> row = new HashMap<>();
                for (String f : new String[]{"GUID", "money", "type", "Description", "ShouType", "BankCardNumber", "OrderNO"}) {
                    row.put(f, rec.get(f));
                }
                row.put("FranchiseeID", accountId(me));
                try {
                    row.put("CreateDate", new SimpleDateFormat(format).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rec.get("CreateDate").getAsString())));
                } catch (java.text.ParseException ex) {
                    throw new IllegalStateException(ex);
                }
                rows.add(0, row);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("HistorySumMoney", me.get("HistorySumMoney"));
        data.put("AvailableCash", me.get("AvailableCash"));
        data.put("AllPayOut", payOut);
        data.put("shouDetail", rows);
        return ok(data);
    }

    List<JsonObject> cardsOf(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("bankcards")) {
            if (owns(me, e.getAsJsonObject())) {
                JsonObject card = copy(e.getAsJsonObject());
                card.addProperty("FranchiseeID", accountId(me));
                card.addProperty("State", 1);
                out.add(card);
            }
        }
        return out;
    }

    private Object bindCard(Req r) {
        JsonObject me = session(r);
        JsonObject card = new JsonObject();
        for (String f : new String[]{"BankCardNumber", "Cardholder", "BankName"}) {
            if (r.q(f) == null || r.q(f).trim().isEmpty()) {
                return fail("请填写完整的银行卡信息");
            }
            card.addProperty(f, r.q(f).trim());
        }
        int id = 700;
        for (JsonElement e : list("bankcards")) {
            id = Math.max(id, e.getAsJsonObject().get("ID").getAsInt());
        }
        card.addProperty("ID", id + 1);
        card.addProperty("AccountType", type(me));
        card.addProperty("AccountID", accountId(me));
        card.addProperty("DaysAgo", 0);
        dated(card);
        list("bankcards").add(card);
        return ok(id + 1);
    }

    private Object unbindCard(Req r) {
        JsonObject me = session(r);
        JsonArray cards = list("bankcards");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            if (owns(me, card) && card.get("ID").getAsString().equals(r.q("ID"))) {
                cards.remove(i);
                return ok(true);
            }
        }
        return fail("银行卡不存在");
    }

    private Object setWithdrawalsPwd(Req r) {
        JsonObject me = session(r);
        String pwd = r.q("WithdrawalsPwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(r.q("NewWithdrawalsPwd"))) {
            return fail("两次输入的密码不一致");
        }
        if (me.has("WithdrawalsPwd")) {
            return fail("提现密码已设置");
        }
        me.addProperty("WithdrawalsPwd", pwd);
        return ok(true);
    }

    private Object modifyWithdrawalsPwd(Req r) {
        JsonObject me = session(r);
        checkCode(str(me, "LinkPhone"), String.valueOf(type(me)), r.q("Code"));
        me.addProperty("WithdrawalsPwd", r.q("Pwd"));
        return ok(true);
    }

    private Object withdraw(Req r) {
        JsonObject me = session(r);
        double money = Double.parseDouble(String.valueOf(r.q("money")));
        JsonObject card = null;
        for (JsonObject c : cardsOf(me)) {
            if (c.get("ID").getAsString().equals(r.q("BankID"))) {
                card = c;
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("Success", false);
        if (card == null) {
            data.put("Msg", "请选择一张银行卡");
        } else if (!me.has("WithdrawalsPwd") || !me.get("WithdrawalsPwd").getAsString().equalsIgnoreCase(String.valueOf(r.q("WithdrawalsPwd")))) {
            int errors = me.has("PwdErrorCount") ? me.get("PwdErrorCount").getAsInt() + 1 : 1;
            me.addProperty("PwdErrorCount", errors);
            data.put("ErrorCount", errors);
            data.put("Msg", "提现密码错误");
        } else if (money <= 0 || money > me.get("AvailableCash").getAsDouble()) {
            data.put("Msg", "可提现金额不足");
        } else {
            me.addProperty("AvailableCash", me.get("AvailableCash").getAsDouble() - money);
            me.addProperty("PwdErrorCount", 0);
            JsonObject rec = new JsonObject();
            rec.addProperty("GUID", "W" + (list("ledger").size() + 1));
            rec.addProperty("AccountType", type(me));
            rec.addProperty("AccountID", accountId(me));
            rec.addProperty("money", money);
            rec.addProperty("type", 2);
            rec.addProperty("Description", "提现");
            rec.addProperty("ShouType", 1);
            rec.addProperty("BankCardNumber", card.get("BankCardNumber").getAsString());
            rec.addProperty("DaysAgo", 0);
            dated(rec);
            list("ledger").add(rec);
            data.put("Success", true);
            data.put("Msg", "提现成功");
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- 买家

    List<JsonObject> buyersOf(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("FranchiseeID").getAsLong() == accountId(me)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private Object queryUsers(Req r) {
        JsonObject me = session(r);
        String name = r.q("UserNickname") == null ? "" : r.q("UserNickname");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : buyersOf(me)) {
            if (u.get("UserNickname").getAsString().contains(name)) {
                rows.add(u);
            }
        }
        return ok(page(rows, r));
    }

    /** 最近 DayCount 天内下过单的买家；整个应答即 {Total, Data} */
    private Object latelyUsers(Req r) {
        JsonObject me = session(r);
        int days = r.qi("DayCount", 30);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : buyersOf(me)) {
            for (JsonObject o : ordersOf(accountId(me))) {
                if (o.get("UserID").getAsLong() == u.get("UserID").getAsLong() && daysAgo(o) < days) {
                    rows.add(u);
                    break;
                }
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("Total", rows.size());
        data.put("Data", rows);
        return data;
    }

    /** 某买家的订单：Type 1 订单，2 安装单（金额为安装费），3 退换货 */
    private Object userOrders(Req r) {
        JsonObject me = session(r);
        long userId = r.qi("User_ID", 0);
        int kind = r.qi("Type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (kind == 3) {
            for (JsonObject ret : returnsOf(me)) {
                if (ret.get("UserID").getAsLong() == userId) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("OrderNO", ret.get("ReturnOrderNO"));
                    row.put("TotalProductNum", ret.get("Num"));
                    row.put("TotalMoney", product(ret.get("ProductID").getAsLong()).get("Price").getAsDouble() * ret.get("Num").getAsInt());
                    row.put("CreateDate", ret.get("CreateDate"));
                    rows.add(row);
                }
            }
        } else {
            for (JsonObject o : ordersOf(accountId(me))) {
                if (o.get("UserID").getAsLong() == userId && (kind == 1 || o.has("InstallState"))) {
                    Map<String, Object> row = orderView(o);
                    if (kind == 2) {
                        row.put("TotalMoney", o.get("InstallMoney"));
                    }
                    rows.add(row);
                }
            }
        }
        return ok(page(rows, r));
    }

    // ---------------------------------------------------------------- 运营商

    /** 运营商名下的加盟商，新加入的在前 */
    List<JsonObject> franchiseesOf(JsonObject operator) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (type(a) == 1 && a.has("OperatorID") && a.get("OperatorID").getAsLong() == accountId(operator)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> b.get("CreateDate").getAsString().compareTo(a.get("CreateDate").getAsString()));
        return out;
    }

    JsonObject operator(Req r) {
        JsonObject me = session(r);
        if (type(me) != 3) {
            throw new Denied("仅限运营商");
        }
        return me;
    }

    static String dayLabel(int daysAgo, String format) {
        return new SimpleDateFormat(format == null ? "yyyy-MM-dd" : format).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** 某天（距今 day 天）的新加盟商数 */
    Map<String, Object> newFranchisees(JsonObject operator, int day) {
        int count = 0;
        for (JsonObject f : franchiseesOf(operator)) {
            count += daysAgo(f) == day ? 1 : 0;
        }
        Map<String, Object> row = new HashMap<>();
        row.put("Count", count);
        row.put("Money", 0);
        return row;
    }

    /** 某天名下加盟商的订单数与已付款金额 */
    Map<String, Object> turnover(JsonObject operator, int day) {
        int count = 0;
        double money = 0;
        for (JsonObject f : franchiseesOf(operator)) {
            for (JsonObject o : ordersOf(accountId(f))) {
                if (daysAgo(o) == day) {
                    count++;
                    money += paid(o) ? total(o, "Price") : 0;
                }
            }
        }
        Map<String, Object> row = new HashMap<>();
        row.put("Count", count);
        row.put("Money", money);
        return row;
    }

    /** 最近 DayCount 天，每天一行，今天在前 */
    List<Map<String, Object>> days(Req r, java.util.function.BiFunction<JsonObject, Integer, Map<String, Object>> perDay) {
        JsonObject me = operator(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int day = 0; day < Math.max(1, r.qi("DayCount", 1)); day++) {
            Map<String, Object> row = perDay.apply(me, day);
            row.put("DateItem", dayLabel(day, r.header("DateFormat")));
            rows.add(row);
        }
        return rows;
    }

    private Object operatorIndex(Req r) {
        JsonObject me = operator(r);
        List<Map<String, Object>> turnover = new ArrayList<>();
        List<Map<String, Object>> joined = new ArrayList<>();
        for (int day = 6; day >= 0; day--) {
            Map<String, Object> t = turnover(me, day);
            t.put("DateItem", dayLabel(day, r.header("DateFormat")));
            turnover.add(t);
            Map<String, Object> n = newFranchisees(me, day);
            n.put("DateItem", dayLabel(day, r.header("DateFormat")));
            joined.add(n);
        }
        Map<String, Object> today = turnover(me, 0);
        Map<String, Object> data = new HashMap<>();
        data.put("TodayIncome", today.get("Money"));
        data.put("TodayVolume", today.get("Count"));
        data.put("OperatorCount", franchiseesOf(me).size());
        data.put("RelateFranchiseeTurnOver", turnover);
        data.put("NewFranchiseeData", joined);
        return ok(data);
    }

    static Map<String, Object> franchiseeRow(JsonObject f) {
        Map<String, Object> row = new HashMap<>();
        for (String k : new String[]{"FranchiseeID", "FranchiseeName", "FranchiseeLogo", "LinkPhone", "CreateDate"}) {
            row.put(k, f.get(k));
        }
        return row;
    }

    /** 最近 DayCount 天加入的加盟商；整个应答即 {Total, Data} */
    private Object newFranchiseeList(Req r) {
        JsonObject me = operator(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : franchiseesOf(me)) {
            if (daysAgo(f) < r.qi("DayCount", 5)) {
                rows.add(franchiseeRow(f));
            }
        }
        JsonObject body = ok(null);
        body.addProperty("Total", rows.size());
        body.add("Data", new Gson().toJsonTree(rows));
        return body;
    }

    private Object franchiseeList(Req r) {
        JsonObject me = operator(r);
        String name = r.q("FranchiseeName") == null ? "" : r.q("FranchiseeName");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject f : franchiseesOf(me)) {
            if (str(f, "FranchiseeName") != null && f.get("FranchiseeName").getAsString().contains(name)) {
                rows.add(franchiseeRow(f));
            }
        }
        return ok(page(rows, r));
    }

    JsonObject franchiseeOf(Req r) {
        for (JsonObject f : franchiseesOf(operator(r))) {
            if (f.get("FranchiseeID").getAsString().equals(r.q("FranchiseeID"))) {
                return f;
            }
        }
        throw new Denied("加盟商不存在");
    }

    private Object franchiseeDetails(Req r) {
        JsonObject f = franchiseeOf(r);
        Map<String, Object> data = franchiseeRow(f);
        for (String k : new String[]{"Score", "Province", "City", "Area", "Details", "IsVip"}) {
            data.put(k, f.get(k));
        }
        int year = Integer.parseInt(f.get("CreateDate").getAsString().substring(0, 4)) + 1;
        data.put("ExpirationContractDate", year + f.get("CreateDate").getAsString().substring(4, 10));
        return ok(data);
    }

    private Object franchiseeOrdersByDay(Req r) {
        JsonObject f = franchiseeOf(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int day = 0; day < Math.max(1, r.qi("DayCount", 1)); day++) {
            int success = 0;
            int close = 0;
            int notPay = 0;
            double money = 0;
            for (JsonObject o : ordersOf(accountId(f))) {
                if (daysAgo(o) == day) {
                    int state = o.get("State").getAsInt();
                    success += state == 307 ? 1 : 0;
                    close += state == 302 ? 1 : 0;
                    notPay += state == 300 ? 1 : 0;
                    money += paid(o) ? total(o, "Price") : 0;
                }
            }
            Map<String, Object> row = new HashMap<>();
            row.put("DateItem", dayLabel(day, r.header("DateFormat")));
            row.put("SuccessCount", success);
            row.put("CloseCount", close);
            row.put("NotPayCount", notPay);
            row.put("PayMoney", money);
            rows.add(row);
        }
        return ok(rows);
    }
}
