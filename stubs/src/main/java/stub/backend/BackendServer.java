// Stand-in for the app's server: answers every tran code the app posts, from the in-memory Store seeded from stubs/backend-seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Protocol: each call is one POST to base + TRANCODE. The body is the JSON envelope RequestBaseParam
 * (token names the user; requestData holds the call's param); multipart calls send that JSON as the
 * form field "param" beside "file" parts. The reply is always HTTP 200 with ResponseBaseData JSON:
 * {code, data, errorDec}; code SUCCESS (200) or FAILURE (500) with errorDec. Files are served by GET at base + "files/NAME".
 */
public class BackendServer {

    public static final int SUCCESS = 200;
    public static final int FAILURE = 500;
    public static final String SEED = "stubs/backend-seed.json";

    public final Store store;
    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int fileSeq;

    /** A failed call; its message is the errorDec. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One request: the envelope's token, its requestData and the uploaded files (name -> bytes). */
    static class Call {
        String token;
        JsonObject data = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String message = "成功";
    }

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = Store.load(SEED, baseUrl);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println(s.getBaseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            JsonObject reply = new JsonObject();
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "text/plain", new byte[0]);
                return;
            }
            try {
                Call call = parse(ex);
                JsonElement data;
                synchronized (store) {
                    data = dispatch(path, call);
                }
                reply.addProperty("code", SUCCESS);
                if (data != null && !data.isJsonNull()) reply.add("data", data);
                reply.addProperty("errorDec", call.message);
            } catch (Fail f) {
                reply.addProperty("code", FAILURE);
                reply.addProperty("errorDec", f.getMessage());
            } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
                reply.addProperty("code", FAILURE);
                reply.addProperty("errorDec", "请求数据格式错误");
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", FAILURE);
                reply.addProperty("errorDec", "服务器内部错误");
            }
            reply(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] body;
        synchronized (store) {
            body = store.files.get(name);
            // In this stub, a seed file that has not been uploaded is served as a generated image
            // or an HTML page showing its name, not as real content.
            if (body == null && store.seedFiles.contains(name)) body = placeholder(name);
        }
        if (body == null) {
            reply(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        reply(ex, 200, type == null ? "application/octet-stream" : type, body);
    }

    /** A seed file: a page that shows its name, or a small solid PNG in a colour from the name. */
    private static byte[] placeholder(String name) throws IOException {
        if (name.endsWith(".html")) {
            return ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + name + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Call parse(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String envelope = null;
        Call call = new Call();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (Part p : multipart(body, boundary)) {
                if ("param".equals(p.name)) envelope = new String(p.body, StandardCharsets.UTF_8);
                else if ("file".equals(p.name) && p.filename != null) call.files.put(storeName(p.filename), p.body);
            }
        } else {
            envelope = new String(body, StandardCharsets.UTF_8);
        }
        if (envelope == null || envelope.trim().isEmpty()) throw new Fail("缺少请求参数");
        JsonObject env = new JsonParser().parse(envelope).getAsJsonObject();
        call.token = str(env, "token");
        if (env.has("requestData") && env.get("requestData").isJsonObject()) call.data = env.getAsJsonObject("requestData");
        return call;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static class Part {
        String name, filename;
        byte[] body;
    }

    /** Splits a multipart/form-data body at its boundary lines. */
    static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = headerValue(head, "name");
            p.filename = headerValue(head, "filename");
            int end = next - 2; // the CRLF before the boundary line
            p.body = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(p);
            at = next;
        }
        return parts;
    }

    private static String headerValue(String head, String key) {
        for (String token : head.split(";")) {
            String t = token.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replaceAll("^\"|\"[\\s\\S]*$", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A unique stored name for an uploaded file (the app URL-encodes the file name). */
    private synchronized String storeName(String filename) throws UnsupportedEncodingException {
        String plain = URLDecoder.decode(filename, "UTF-8").replaceAll("[^A-Za-z0-9._-]", "_");
        return "u" + (++fileSeq) + "_" + plain;
    }

    // ---------------------------------------------------------------- calls

    private JsonElement dispatch(String code, Call c) {
        switch (code) {
            case "CODE0001": return login(c);
            case "CODE0002": return upload(c);
            case "CODE0003": return gson.toJsonTree(store.taskTypes);
            case "CODE0007": return gson.toJsonTree(store.homeEntries);
            case "CODE0008": return taskList(c);
            case "CODE0009": return createOrder(c);
            case "CODE0010": return payInfo(c);
            case "CODE0011": return userCenter(c);
            case "CODE0013": return payState(c);
            case "CODE0014": return editPhone(c);
            case "CODE0015": return realName(c);
            case "CODE0016": return cancelAccount(c);
            case "CODE0021": return takeList(c);
            case "CODE0029": return notifyList(c);
            case "CODE0030": return changeTaskState(c);
            case "CODE0034": return editUser(c);
            case "CODE0037": return aliPayAuth(c);
            case "CODE0038": return thirdLogin(c);
            case "CODE0039": return report(c);
            case "CODE0040": return userJson(user(c));
            case "CODE0043": return resourceList(c);
            case "CODE0045": return store.appFun;
            case "CODE0062": return superTasks();
            case "CODE0098": return markRead(c);
            default: throw new Fail("未知的交易码：" + code);
        }
    }

    private Store.User user(Call c) {
        Store.User u = store.userByToken(c.token);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private JsonElement userJson(Store.User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("balance");
        return o;
    }

    private JsonElement issueToken(Store.User u) {
        if (u.state != null && u.state == 3) throw new Fail("该账号已注销");
        u.token = UUID.randomUUID().toString().replace("-", "");
        return userJson(u);
    }

    private Store.User newUser() {
        Store.User u = new Store.User();
        u.id = store.nextUserId();
        u.state = 0;
        u.balance = "0.00";
        store.users.add(u);
        return u;
    }

    private JsonElement login(Call c) {
        String phone = str(c.data, "phone"), password = str(c.data, "password"), code = str(c.data, "code");
        if (empty(phone) || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Store.User u = store.userByPhone(phone);
        if (!empty(password)) {
            if (u == null) throw new Fail("该手机号未注册");
            if (empty(u.password)) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!u.password.equals(password)) throw new Fail("密码错误");
        } else if (!empty(code)) {
            // In this stub, any non-empty verification code is accepted without checking. A phone
            // number with no account gets a new user here, with no password and a balance of
            // "0.00".
            if (u == null) {
                u = newUser();
                u.phone = phone;
            }
        } else {
            throw new Fail("请输入密码或验证码");
        }
        return issueToken(u);
    }

    private JsonElement thirdLogin(Call c) {
        int way = intv(c.data, "loginWayType", 0);
        String id = str(c.data, "id");
        if (way < 1 || way > 3) throw new Fail("不支持的登录方式");
        if (empty(id)) throw new Fail("第三方账号信息为空");
        Store.User found = null;
        for (Store.User u : store.users) {
            String pid = way == 1 ? u.weixinId : way == 2 ? u.qqId : u.weibiId;
            if (id.equals(pid)) found = u;
        }
        if (found == null) {
            found = newUser();
            if (way == 1) {
                found.weixinId = id;
                found.weixinNickname = str(c.data, "nickname");
            } else if (way == 2) {
                found.qqId = id;
            } else {
                found.weibiId = id;
            }
            found.nickname = str(c.data, "nickname");
            found.iconUrl = found.iconUrlSmall = str(c.data, "iconurl");
            found.city = str(c.data, "city");
            found.birthday = str(c.data, "birthday");
            String sex = str(c.data, "sex");
            if (sex != null && sex.matches("\\d+")) found.sex = Integer.valueOf(sex);
        }
        return issueToken(found);
    }

    private JsonElement upload(Call c) {
        if (c.files.isEmpty()) throw new Fail("没有可上传的文件");
        Map<String, List<String>> result = new HashMap<>();
        result.put("urls", saveFiles(c));
        return gson.toJsonTree(result);
    }

    private List<String> saveFiles(Call c) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
            store.files.put(f.getKey(), f.getValue());
            urls.add(baseUrl + "files/" + f.getKey());
        }
        return urls;
    }

    private JsonElement taskList(Call c) {
        int type = intv(c.data, "type", 1), taskType = intv(c.data, "taskType", 0), state = intv(c.data, "state", -1);
        Integer me = type == 3 ? user(c).id : null;
        List<Store.Task> list = filter(store.tasks, t -> (me == null || me.equals(t.userId))
                && (taskType <= 0 || t.type == taskType)
                && (state > 0 ? t.state == state : t.state != 8));
        Comparator<Store.Task> newest = Comparator.comparingLong(t -> -t.publishTimestamp);
        switch (intv(c.data, "taskOrderType", -1)) {
            case 1: list.sort(newest); break;
            case 2: list.sort(Comparator.<Store.Task>comparingInt(t -> -t.finishedCount).thenComparing(newest)); break;
            case 3: list.sort(Comparator.<Store.Task>comparingDouble(t -> -t.price).thenComparing(newest)); break;
            case 4: list.sort(Comparator.<Store.Task>comparingInt(t -> -(t.recTopOpen + t.recHomeOpen))
                    .thenComparingDouble(t -> -t.price)); break;
            default: list.sort(Comparator.<Store.Task>comparingInt(t -> -t.recTopOpen).thenComparing(newest));
        }
        return gson.toJsonTree(page(list, c));
    }

    private JsonElement superTasks() {
        return gson.toJsonTree(filter(store.tasks, t -> t.recHomeOpen == 1 && t.state == 3));
    }

    private JsonElement changeTaskState(Call c) {
        Store.User u = user(c);
        Store.Task t = store.task(intv(c.data, "taskId", -1));
        if (t == null || t.state == 8) throw new Fail("任务不存在");
        if (!u.id.equals(t.userId)) throw new Fail("只能操作自己发布的任务");
        int handle = intv(c.data, "handleType", 0), to;
        if (handle == 3 && t.state == 3) to = 4;
        else if (handle == 1 && t.state == 1) to = 7;
        else if (handle == 2 && (t.state == 2 || t.state == 5 || t.state == 7)) to = 8;
        else throw new Fail("当前状态不能进行该操作");
        t.state = to;
        t.stateDesc = Store.TASK_STATES[to];
        return null;
    }

    private JsonElement takeList(Call c) {
        Store.User u = user(c);
        int queryType = intv(c.data, "queryType", 0), state = intv(c.data, "state", -1);
        if (queryType != 2 && queryType != 3) throw new Fail("查询类型错误");
        List<JsonObject> out = new ArrayList<>();
        List<Store.Take> list = new ArrayList<>(store.takes);
        list.sort(Comparator.comparingLong(k -> -k.updateTimestamp));
        for (Store.Take k : list) {
            Store.Task t = store.task(k.taskId);
            boolean mine = queryType == 3 ? u.id.equals(k.userId) : u.id.equals(t.userId) && !u.id.equals(k.userId);
            if (!mine || (state >= 0 && k.state != state)) continue;
            Store.User taker = store.user(k.userId);
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("taskId", k.taskId);
            o.addProperty("userId", k.userId);
            o.addProperty("title", t.title);
            o.addProperty("price", t.price);
            o.addProperty("state", k.state);
            o.addProperty("stateDesc", Store.TAKE_STATES[k.state]);
            o.addProperty("timestamp", k.timestamp);
            o.addProperty("updateTimestamp", k.updateTimestamp);
            o.addProperty("nickname", taker.nickname);
            o.addProperty("iconUrl", queryType == 2 ? taker.iconUrl : t.iconUrl);
            o.addProperty("iconUrlSmall", queryType == 2 ? taker.iconUrlSmall : t.iconUrlSmall);
            out.add(o);
        }
        return gson.toJsonTree(page(out, c));
    }

    private JsonElement userCenter(Call c) {
        Store.User u = user(c);
        int publish = 0, running = 0, waitCheck = 0, waitSubmit = 0, finished = 0, reviewed = 0;
        for (Store.Task t : store.tasks) {
            if (u.id.equals(t.userId) && t.state != 8) publish++;
            if (u.id.equals(t.userId) && t.state == 3) running++;
        }
        for (Store.Take k : store.takes) {
            Store.Task t = store.task(k.taskId);
            if (u.id.equals(t.userId) && !u.id.equals(k.userId) && k.state == 2) waitCheck++;
            if (!u.id.equals(k.userId)) continue;
            if (k.state == 0) waitSubmit++;
            if (k.state == 1) finished++;
            if (k.state == 1 || k.state == 3 || k.state == 5) reviewed++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("publishTaskCount", publish);
        o.addProperty("runningTaskCount", running);
        o.addProperty("waitCheckTaskCount", waitCheck);
        o.addProperty("waitSubmitTaskCount", waitSubmit);
        o.addProperty("finishedTaskCount", finished);
        if (reviewed > 0) o.addProperty("rateOfAdoption", Math.round(finished * 100.0 / reviewed) + "%");
        o.addProperty("balance", u.balance == null ? "0.00" : u.balance);
        return o;
    }

    private JsonElement notifyList(Call c) {
        Store.User u = user(c);
        int type = intv(c.data, "type", 0);
        List<Store.Notify> list = filter(store.notifies, n -> u.id.equals(n.userId) && (type == 0 || tabOf(n.type) == type));
        list.sort(Comparator.comparingLong(n -> -n.createTime));
        return gson.toJsonTree(page(list, c));
    }

    /** The message tab (1 技能, 2 互动, 3 系统) of a NotifyType. */
    private static int tabOf(int notifyType) {
        switch (notifyType) {
            case 1: case 3: return 1;
            case 2: case 5: return 2;
            default: return 3;
        }
    }

    private JsonElement markRead(Call c) {
        Store.User u = user(c);
        JsonArray ids = c.data.has("idList") ? c.data.getAsJsonArray("idList") : new JsonArray();
        for (JsonElement id : ids) {
            for (Store.Notify n : store.notifies) {
                if (n.id == id.getAsInt() && u.id.equals(n.userId)) n.state = 1;
            }
        }
        return null;
    }

    private JsonElement resourceList(Call c) {
        int category = intv(c.data, "category", 0);
        List<Store.Resource> list = filter(store.resources, r -> category <= 0 || r.category == category);
        int order = intv(c.data, "orderType", 0);
        if (order == 1) list.sort(Comparator.comparingLong(r -> -r.publishTimestamp));
        if (order == 2) list.sort(Comparator.comparingInt(r -> -r.viewCount));
        return gson.toJsonTree(page(list, c));
    }

    private JsonElement createOrder(Call c) {
        Store.User u = user(c);
        Float money = c.data.has("money") ? c.data.get("money").getAsFloat() : null;
        if (money == null || money <= 0) throw new Fail("订单金额错误");
        Store.Order o = new Store.Order();
        o.orderId = "O" + System.currentTimeMillis() + (store.orders.size() + 1);
        o.userId = u.id;
        o.money = money;
        o.name = str(c.data, "name");
        o.payWay = intv(c.data, "payWay", 1);
        o.goodsId = str(c.data, "goodsId");
        o.orderDesc = str(c.data, "orderDesc");
        o.remark = str(c.data, "remark");
        o.type = intv(c.data, "type", 0);
        o.count = intv(c.data, "count", 1);
        o.createTime = System.currentTimeMillis();
        store.orders.put(o.orderId, o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.orderId);
        return r;
    }

    private Store.Order order(Call c) {
        Store.User u = user(c);
        Store.Order o = store.orders.get(str(c.data, "orderId"));
        if (o == null || !u.id.equals(o.userId)) throw new Fail("订单不存在");
        return o;
    }

    private JsonElement payInfo(Call c) {
        Store.Order o = order(c);
        if (o.state == 1) throw new Fail("订单已支付");
        JsonObject r = new JsonObject();
        r.addProperty("payWay", o.payWay);
        r.addProperty("money", o.money);
        r.addProperty("name", o.name);
        String amount = String.format("%.2f", o.money);
        if (o.payWay == 2) {
            Map<String, String> wx = new TreeMap<>();
            // In this stub, appid and mch_id are fixed values and prepay_id is only "wx" plus the
            // order id. The sign is the uppercased MD5 of the sorted fields without the merchant
            // key that WeChat Pay appends before hashing, so WeChat Pay would not accept this
            // payload for a real payment.
            wx.put("appid", "wx_stub_app");
            wx.put("mch_id", "stub_mch");
            wx.put("prepay_id", "wx" + o.orderId);
            wx.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("package", "Sign=WXPay");
            wx.put("sign", md5(joinParams(wx)).toUpperCase());
            r.add("weiXinPayResult", gson.toJsonTree(wx));
        } else {
            // In this stub, the Alipay order string's sign is a plain MD5 of the joined fields,
            // made with no key of any kind, so Alipay could not verify it.
            Map<String, String> ali = new TreeMap<>();
            ali.put("out_trade_no", o.orderId);
            ali.put("total_amount", amount);
            ali.put("subject", o.name == null ? "订单" : o.name);
            r.addProperty("aLiPayResult", joinParams(ali) + "&sign=" + md5(joinParams(ali)));
        }
        return r;
    }

    private JsonElement payState(Call c) {
        Store.Order o = order(c);
        if (o.state != 1) return null;
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.orderId);
        r.addProperty("state", o.state);
        return r;
    }

    private JsonElement editPhone(Call c) {
        Store.User u = user(c);
        String phone = str(c.data, "phone"), password = str(c.data, "password");
        if (empty(phone) || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        Store.User other = store.userByPhone(phone);
        if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
        u.phone = phone;
        if (c.data.has("isContainPassword") && c.data.get("isContainPassword").getAsBoolean() && !empty(password)) {
            u.password = password;
        }
        c.message = "手机号修改成功";
        return null;
    }

    private JsonElement realName(Call c) {
        Store.User u = user(c);
        String name = str(c.data, "name"), idCard = str(c.data, "idCard");
        if (empty(name)) throw new Fail("请输入真实姓名");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式错误");
        u.realName = name.trim();
        u.isIdcardReal = 1;
        JsonObject r = new JsonObject();
        // In this stub, payMoney is always 0 and verification always succeeds once the name is
        // non-blank and the id-card number has 17 digits followed by a digit or X.
        r.addProperty("payMoney", 0);
        r.addProperty("isFrozenBefore", u.frozenState == 1);
        r.addProperty("desc", "实名认证成功");
        return r;
    }

    private JsonElement cancelAccount(Call c) {
        Store.User u = user(c);
        u.state = 3;
        u.token = null;
        return null;
    }

    private JsonElement editUser(Call c) {
        Store.User u = user(c);
        if (!c.files.isEmpty()) {
            String url = saveFiles(c).get(0);
            u.iconUrl = u.iconUrlSmall = url;
            return gson.toJsonTree(url);
        }
        String nickname = str(c.data, "nickname"), city = str(c.data, "city"), birthday = str(c.data, "birthday");
        String icon = str(c.data, "iconUrl");
        if (empty(nickname) && city == null && birthday == null && icon == null && !c.data.has("sex")) {
            throw new Fail("没有要修改的内容");
        }
        if (!empty(nickname)) u.nickname = nickname.trim();
        if (city != null) u.city = city;
        if (birthday != null) u.birthday = birthday;
        if (icon != null) u.iconUrl = u.iconUrlSmall = icon;
        if (c.data.has("sex")) u.sex = c.data.get("sex").getAsInt();
        return null;
    }

    private JsonElement aliPayAuth(Call c) {
        Store.User u = user(c);
        String authCode = str(c.data, "authCode");
        if (empty(authCode)) throw new Fail("支付宝授权码为空");
        // In this stub, the auth code is not exchanged with Alipay. The openId is "2088" plus the
        // first 12 hex digits of the code's MD5, so the same code always yields the same id and
        // nickname.
        String openId = "2088" + md5(authCode).substring(0, 12);
        u.alipayId = openId;
        u.alipayNickname = "支付宝用户" + openId.substring(openId.length() - 4);
        JsonObject r = new JsonObject();
        r.addProperty("openId", openId);
        r.addProperty("state", "1");
        r.addProperty("nickName", u.alipayNickname);
        r.addProperty("avatar", "");
        return r;
    }

    private JsonElement report(Call c) {
        Store.Report r = new Store.Report();
        r.type = intv(c.data, "type", 0);
        if (r.type < 1 || r.type > 3) throw new Fail("举报类型错误");
        r.content = str(c.data, "content");
        if (empty(r.content) && c.files.isEmpty()) throw new Fail("请输入内容");
        Store.User u = store.userByToken(c.token);
        r.userId = u == null ? null : u.id;
        r.phone = str(c.data, "phone");
        r.email = str(c.data, "email");
        r.otherUserId = str(c.data, "otherUserId");
        r.thirdId = str(c.data, "thirdId");
        r.decs = str(c.data, "decs");
        r.fileUrls = saveFiles(c);
        r.createTime = System.currentTimeMillis();
        store.reports.add(r);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) out.add(t);
        }
        return out;
    }

    /** The page pageIndex (from 0) of pageSize (default 15); past the end, an empty list. */
    private static <T> List<T> page(List<T> list, Call c) {
        int size = intv(c.data, "pageSize", 15), index = intv(c.data, "pageIndex", 0);
        if (size <= 0) size = 15;
        int from = Math.max(0, index) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(list.size(), from + size)));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intv(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String joinParams(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
