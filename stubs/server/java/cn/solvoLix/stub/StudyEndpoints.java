// Stand-in for the app's server: clock-ins, follows, calendar, reading plans and plan audio.
package cn.solvoLix.stub;

import cn.solvoLix.stub.Catalog.Book;
import cn.solvoLix.stub.StubServer.ClockIn;
import cn.solvoLix.stub.StubServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cn.solvoLix.stub.StubServer.empty;
import static cn.solvoLix.stub.StubServer.fail;
import static cn.solvoLix.stub.StubServer.m;
import static cn.solvoLix.stub.StubServer.now;

final class StudyEndpoints {
    static final class Plan {
        String id, userId, name, type, albumIds, createTime;
        final List<String> days = new ArrayList<>(); // comma-joined book ids per day
        final java.util.Set<String> hiddenAudio = new java.util.HashSet<>(); // "day-bookId" taken off the plan's audio list
    }

    private final StubServer s;
    private final Catalog cat;
    private final ReadEndpoints read;
    final List<Plan> plans = new ArrayList<>();

    private StudyEndpoints(StubServer s) { this.s = s; this.cat = s.cat; this.read = ReadEndpoints.of(s); }

    static void register(StubServer s) { new StudyEndpoints(s).routes(); }

    // ---------------------------------------------------------------- clock-ins

    /** Consecutive clock-in days of a user ending at date. */
    int streak(User u, String date) {
        int n = 0;
        Calendar c = Calendar.getInstance();
        try { c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date)); } catch (Exception e) { return 0; }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        while (clockOn(u, f.format(c.getTime())) != null) { n++; c.add(Calendar.DAY_OF_MONTH, -1); }
        return n;
    }

    ClockIn clockOn(User u, String date) {
        for (ClockIn c : s.clockIns) if (c.userId.equals(u.id) && c.date.equals(date)) return c;
        return null;
    }

    Map<String, Object> clockBean(User viewer, ClockIn c) {
        User u = s.user(c.userId);
        List<Map<String, Object>> books = new ArrayList<>();
        for (String id : c.bookIds.split(",")) {
            Book b = cat.books.get(id);
            if (b != null) books.add(m("cover", s.url(b.cover), "id", b.id, "title", b.title));
        }
        return m("avatar", u.avatar, "birthday", "", "bookIds", c.bookIds, "date", c.date, "books", books, "content", c.content,
                "createTime", c.createTime, "id", c.id, "days", String.valueOf(streak(u, c.date)), "isFollow", viewer.follows.contains(u.id),
                "booksNum", String.valueOf(books.size()), "nickname", u.nickname, "userId", u.id);
    }

    List<Map<String, Object>> clockList(User viewer, java.util.function.Predicate<ClockIn> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = s.clockIns.size() - 1; i >= 0; i--) if (keep.test(s.clockIns.get(i))) out.add(clockBean(viewer, s.clockIns.get(i)));
        return out;
    }

    ClockIn store(User u, String date, String content, String bookIds) {
        if (date.isEmpty()) date = StubServer.today();
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("日期格式错误");
        if (date.compareTo(StubServer.today()) > 0) throw fail("不能为未来的日期打卡");
        ClockIn c = clockOn(u, date);
        if (c == null) {
            c = new ClockIn();
            c.id = s.id(); c.userId = u.id; c.date = date; c.createTime = now();
            s.clockIns.add(c);
        }
        c.content = content;
        c.bookIds = bookIds != null && !bookIds.isEmpty() ? bookIds : String.join(",", read.finishedOn(u, date));
        return c;
    }

    // ---------------------------------------------------------------- plans

    Plan plan(User u, String id) {
        for (Plan p : plans) if (p.id.equals(id) && p.userId.equals(u.id)) return p;
        throw fail("计划不存在");
    }

    boolean dayDone(User u, Plan p, int day, String bookId) {
        for (StubServer.ReadRec r : read.finished(u))
            if (r.bookId.equals(bookId) && p.id.equals(r.planId) && String.valueOf(day).equals(r.day)) return true;
        return false;
    }

    /** The first day with an unread book (1-based), or totalDay when every day is done. */
    int currentDay(User u, Plan p) {
        for (int d = 1; d <= p.days.size(); d++)
            for (String id : ids(p.days.get(d - 1))) if (!dayDone(u, p, d, id)) return d;
        return Math.max(1, p.days.size());
    }

    boolean finished(User u, Plan p) {
        for (int d = 1; d <= p.days.size(); d++) for (String id : ids(p.days.get(d - 1))) if (!dayDone(u, p, d, id)) return false;
        return !p.days.isEmpty();
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    Map<String, Object> planInfo(Plan p) {
        return m("albumIds", p.albumIds, "createTime", p.createTime, "finishTime", "", "id", p.id, "name", p.name,
                "totalDay", String.valueOf(p.days.size()), "type", p.type, "userId", p.userId);
    }

    void setCustomDays(Plan p, String data) {
        JsonElement e;
        try { e = JsonParser.parseString(data); } catch (Exception ex) { throw fail("计划数据错误"); }
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) throw fail("计划不能为空");
        Map<Integer, String> byDay = new LinkedHashMap<>();
        JsonArray arr = e.getAsJsonArray();
        for (int i = 0; i < arr.size(); i++) {
            JsonObject o = arr.get(i).getAsJsonObject();
            String day = o.has("day") ? o.get("day").getAsString().replaceAll("\\D", "") : "";
            String bookIds = o.has("bookIds") && !o.get("bookIds").isJsonNull() ? o.get("bookIds").getAsString() : "";
            for (String id : ids(bookIds)) if (!cat.books.containsKey(id)) throw fail("书籍不存在: " + id);
            byDay.put(day.isEmpty() ? i + 1 : Integer.parseInt(day), bookIds);
        }
        p.days.clear();
        int max = byDay.keySet().stream().mapToInt(Integer::intValue).max().orElse(0);
        for (int d = 1; d <= max; d++) p.days.add(byDay.getOrDefault(d, ""));
    }

    List<Map<String, Object>> dayTracks(Plan p, int day) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (day < 1 || day > p.days.size()) return out;
        for (String id : ids(p.days.get(day - 1))) if (cat.books.containsKey(id) && !p.hiddenAudio.contains(day + "-" + id)) out.add(read.track(cat.books.get(id), p.id + "-" + day + "-" + id));
        return out;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        s.on("clockIn/index", r -> {
            User me = r.user;
            String type = r.get("type");
            List<Map<String, Object>> all;
            switch (type) {
                case "follow": all = clockList(me, c -> me.follows.contains(c.userId)); break;
                case "my": all = clockList(me, c -> c.userId.equals(me.id)); break;
                case "user": all = clockList(me, c -> c.userId.equals(r.get("userId").isEmpty() ? me.id : r.get("userId"))); break;
                case "classes": {
                    List<String> members = ClassEndpoints.memberIds(s, me.defaultClass);
                    all = clockList(me, c -> members.contains(c.userId));
                    break;
                }
                default: all = clockList(me, c -> true);
            }
            ClockIn t = clockOn(me, StubServer.today());
            Map<String, Object> today = t == null
                    ? m("id", "", "userId", me.id, "content", "", "bookIds", "", "days", "0", "createTime", "")
                    : m("id", t.id, "userId", me.id, "content", t.content, "bookIds", t.bookIds, "days", String.valueOf(streak(me, t.date)), "createTime", t.createTime);
            int page = r.getInt("page", 1);
            return m("list", StubServer.page(all, page, 10), "today", today, "page", page, "pageSize", 10, "total", all.size());
        });
        s.on("clockIn/detail", r -> {
            for (ClockIn c : s.clockIns) if (c.id.equals(r.get("id"))) return clockBean(r.user, c);
            throw fail("打卡不存在");
        });
        s.on("clockIn/store", r -> {
            String content = r.get("content").trim();
            if (content.isEmpty()) throw fail("请填写打卡内容");
            ClockIn c = store(r.user, r.get("date"), content, r.get("bookIds"));
            return m("userId", c.userId, "content", c.content, "date", c.date, "bookIds", c.bookIds, "id", c.id,
                    "createTime", c.createTime, "days", String.valueOf(streak(r.user, c.date)));
        });
        s.on("clockIn/calendar", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (ClockIn c : s.clockIns) if (c.userId.equals(r.user.id)) out.add(m("date", c.date, "id", c.id));
            return out;
        });
        s.on("clockIn/follow", r -> {
            String id = r.get("followUserId");
            User other = s.user(id);
            if (other == null || other.deleted) throw fail("用户不存在");
            if (id.equals(r.user.id)) throw fail("不能关注自己");
            r.user.follows.add(id);
            return empty();
        });
        s.on("clockIn/cancelFollow", r -> {
            if (!r.user.follows.remove(r.get("followUserId"))) throw fail("未关注");
            return empty();
        });
        // plans
        s.on("plan/index", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Plan p : plans) {
                if (!p.userId.equals(r.user.id)) continue;
                int day = currentDay(r.user, p);
                List<Map<String, Object>> books = new ArrayList<>();
                if (!p.days.isEmpty()) for (String id : ids(p.days.get(day - 1))) {
                    Book b = cat.books.get(id);
                    books.add(m("cover", s.url(b.cover), "id", b.id, "isFinish", dayDone(r.user, p, day, id) ? 1 : 0, "title", b.title));
                }
                out.add(m("albumId", p.albumIds, "books", books, "createTime", p.createTime, "currentDay", day, "id", p.id,
                        "isFinish", finished(r.user, p) ? 1 : 0, "name", p.name, "totalDay", String.valueOf(p.days.size()),
                        "type", p.type, "userId", p.userId));
            }
            return out;
        });
        s.on("plan/albumCreate", r -> {
            String name = r.get("name").trim();
            int newNum = r.getInt("newNum", 0), repeat = Math.max(0, r.getInt("repeatNum", 0));
            if (name.isEmpty()) throw fail("计划名称不能为空");
            if (newNum <= 0) throw fail("每天新学数量错误");
            List<String> books = new ArrayList<>();
            for (String aid : ids(r.get("albumIds"))) books.addAll(read.album(aid).books);
            if (books.isEmpty()) throw fail("计划不能为空");
            Plan p = new Plan();
            p.id = s.id(); p.userId = r.user.id; p.name = name; p.type = "1"; p.albumIds = r.get("albumIds"); p.createTime = now();
            // Each day: newNum new books, then up to repeatNum books of the day before again.
            List<String> prev = new ArrayList<>();
            for (int i = 0; i < books.size(); i += newNum) {
                List<String> day = new ArrayList<>(books.subList(i, Math.min(books.size(), i + newNum)));
                List<String> fresh = new ArrayList<>(day);
                for (int k = 0; k < Math.min(repeat, prev.size()); k++) day.add(prev.get(k));
                p.days.add(String.join(",", day));
                prev = fresh;
            }
            plans.add(p);
            return m("albumIds", p.albumIds, "createTime", p.createTime, "id", Integer.parseInt(p.id), "name", p.name,
                    "totalDay", p.days.size(), "type", 1, "userId", p.userId);
        });
        s.on("plan/customCreate", r -> {
            if (r.get("name").trim().isEmpty()) throw fail("计划名称不能为空");
            Plan p = new Plan();
            p.id = s.id(); p.userId = r.user.id; p.name = r.get("name").trim(); p.type = "2"; p.albumIds = ""; p.createTime = now();
            setCustomDays(p, r.get("data"));
            plans.add(p);
            return m("createTime", p.createTime, "id", Integer.parseInt(p.id), "name", p.name, "totalDay", p.days.size(), "type", 2, "userId", p.userId);
        });
        s.on("plan/modify", r -> {
            Plan p = plan(r.user, r.get("id"));
            if (!r.get("name").trim().isEmpty()) p.name = r.get("name").trim();
            if (!r.get("data").isEmpty()) { setCustomDays(p, r.get("data")); p.type = "2"; }
            return planInfo(p);
        });
        s.on("plan/del", r -> { plans.remove(plan(r.user, r.get("planId"))); return empty(); });
        s.on("plan/join", r -> {
            Plan src = null;
            for (Plan p : plans) if (p.id.equals(r.get("planId"))) src = p;
            if (src == null) throw fail("计划不存在");
            Plan p = new Plan();
            p.id = s.id(); p.userId = r.user.id; p.name = src.name; p.type = src.type; p.albumIds = src.albumIds; p.createTime = now();
            p.days.addAll(src.days);
            plans.add(p);
            return planInfo(p);
        });
        s.on("plan/detail", r -> {
            Plan p = null;
            for (Plan x : plans) if (x.id.equals(r.get("planId"))) p = x; // shared plans can be viewed by anyone
            if (p == null) throw fail("计划不存在");
            User owner = s.user(p.userId);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= p.days.size(); d++) {
                List<Map<String, Object>> books = new ArrayList<>();
                for (String id : ids(p.days.get(d - 1))) {
                    Book b = cat.books.get(id);
                    books.add(m("cover", s.url(b.cover), "id", b.id, "title", b.title));
                }
                days.add(m("id", String.valueOf(d), "day", String.valueOf(d), "bookIds", p.days.get(d - 1), "books", books));
            }
            return m("currentDay", String.valueOf(currentDay(r.user, p)), "plan", planInfo(p),
                    "createUser", m("id", owner.id, "nickname", owner.nickname), "planBook", days);
        });
        s.on("listenAudio/plan", r -> dayTracks(plan(r.user, r.get("planId")), r.getInt("day", 1)));
        StubServer.Handler recentDel = s.routes.get("listenAudio/del");
        s.on("listenAudio/del", r -> {
            String id = r.params.containsKey("recordId") ? r.get("recordId") : r.get("id");
            String[] parts = id.split("-", 3); // plan audio ids are planId-day-bookId
            if (parts.length == 3) {
                Plan p = plan(r.user, parts[0]);
                p.hiddenAudio.add(parts[1] + "-" + parts[2]);
                return dayTracks(p, Integer.parseInt(parts[1]));
            }
            return recentDel.handle(r);
        });
    }
}
