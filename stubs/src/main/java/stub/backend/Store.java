// Stand-in for the app's server data: the in-memory store of the backend stand-in, seeded from stubs/backend-seed.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Every record the stand-in keeps. Public fields, so that a test can read or change them (e.g. set an order paid). */
public class Store {

    /** TaskState descriptions by value (bean/TaskState). */
    static final String[] TASK_STATES = {"", "待审核", "审核失败", "进行中", "已结束", "已清算", "已暂停", "已放弃", "已删除"};
    /** TaskTakeState descriptions by value (bean/TaskTakeState). */
    static final String[] TAKE_STATES = {"未提交", "已通过", "审核中", "审核未通过", "申诉中", "申诉失败", "已放弃", "过期自动放弃"};

    public static class User {
        public Integer id, sex, state;
        public String phone, sign, nickname, city, iconUrl, iconUrlSmall, birthday, token;
        public String weibiId, weixinId, weixinNickname, alipayId, alipayNickname, alipayAccount, qqId;
        public int frozenState, isIdcardReal;
        public String realName;
        public List<String> labelList;
        /** Server side only: not sent with the user. */
        public String password, balance;
    }

    /** A task, in the fields of bean/TaskResult. */
    public static class Task {
        public Integer id, userId;
        public String title, taskTypeDesc, stateDesc, appName, iconUrlSmall, iconUrl, description, supportDeviceDesc;
        public Float price;
        public long endTimestamp, checkDuration, publishTimestamp;
        public int type, state, finishedCount, count, recHomeOpen, recTopOpen;
        public List<String> labelList;
    }

    /** A user's take of a task; state as bean/TaskTakeState. */
    public static class Take {
        public Integer id, taskId, userId;
        public int state;
        public Long timestamp, updateTimestamp;
    }

    /** A notification of one user; type as the app's NotifyType (0 system .. 5 new take), state 0 unread. */
    public static class Notify {
        public Integer id, userId;
        public int type, state;
        public String thridId, title, content;
        public long createTime;
    }

    public static class Resource {
        public Integer id;
        public int category, viewCount;
        public String title, desc, iconUrlSmall, iconUrl, qq, weixin, phone;
        public List<String> labelList;
        public long publishTimestamp;
    }

    /** Home and Me page entries; type 1 ViewPageAd, 2 Icon, 3 Notice, 4 MeListEntry, 5 MeTopEntry. */
    public static class HomeInfoEntry {
        public int type, needLogin;
        public String name, iconurl, url, subName;
    }

    public static class TaskType {
        public Integer id, type, state;
        public String label, icon;
    }

    /** An order; state 0 unpaid, 1 paid. Nothing in the server sets it paid. */
    public static class Order {
        public String orderId, name, goodsId, orderDesc, remark;
        public Integer userId, payWay, type, count;
        public Float money;
        public int state;
        public long createTime;
    }

    public static class Report {
        public Integer userId, type;
        public String phone, otherUserId, thirdId, content, decs, email;
        public List<String> fileUrls;
        public long createTime;
    }

    public List<User> users = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Take> takes = new ArrayList<>();
    public List<Notify> notifies = new ArrayList<>();
    public List<Resource> resources = new ArrayList<>();
    public List<HomeInfoEntry> homeEntries = new ArrayList<>();
    public List<TaskType> taskTypes = new ArrayList<>();
    /** The CODE0045 switches, in the fields of AppStoreFunResult. */
    public JsonObject appFun = new JsonObject();
    public Map<String, Order> orders = new LinkedHashMap<>();
    public List<Report> reports = new ArrayList<>();
    /** Stored files by name, served at base + "files/" + name. */
    public Map<String, byte[]> files = new HashMap<>();
    /** File names the seed refers to: served as generated placeholders. */
    public Set<String> seedFiles = new HashSet<>();

    /** Reads the seed file; string values "files/NAME" become base + "files/NAME". */
    public static Store load(String seedPath, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        Store probe = new Store();
        JsonElement seed = probe.resolve(new JsonParser().parse(text), baseUrl);
        Store store = new Gson().fromJson(seed, Store.class);
        store.seedFiles = probe.seedFiles;
        for (Task t : store.tasks) {
            t.stateDesc = TASK_STATES[t.state];
            TaskType type = store.taskType(t.type);
            t.taskTypeDesc = type == null ? null : type.label;
        }
        return store;
    }

    private JsonElement resolve(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(resolve(en.getValue(), baseUrl));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i), baseUrl));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            seedFiles.add(e.getAsString().substring(6));
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) {
            if (token.equals(u.token) && (u.state == null || u.state != 3)) return u;
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    User user(Integer id) {
        for (User u : users) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    Task task(Integer id) {
        for (Task t : tasks) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    TaskType taskType(int type) {
        for (TaskType t : taskTypes) {
            if (t.type == type) return t;
        }
        return null;
    }

    int nextUserId() {
        int max = 0;
        for (User u : users) max = Math.max(max, u.id);
        return max + 1;
    }
}
