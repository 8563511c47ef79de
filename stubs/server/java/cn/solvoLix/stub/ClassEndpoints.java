// Stand-in for the app's server: classes (create/join/rename/lock/exit/kick/transfer/delete), homework, corrections, uploads.
package cn.solvoLix.stub;

import cn.solvoLix.stub.Catalog.Album;
import cn.solvoLix.stub.Catalog.Book;
import cn.solvoLix.stub.StubServer.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.solvoLix.stub.StubServer.empty;
import static cn.solvoLix.stub.StubServer.fail;
import static cn.solvoLix.stub.StubServer.m;
import static cn.solvoLix.stub.StubServer.now;
import static cn.solvoLix.stub.StubServer.nz;

final class ClassEndpoints {
    static final class Member { String id, userId, realName, createTime, inviteId = ""; }
    static final class Klass { String id, code, name, teacherId, isLock = "0", createTime; final List<Member> members = new ArrayList<>(); }
    static final class Homework { String id, classesId, teacherId, title, showDate, bookIds, finishType, bookType, pageIds, createTime; }
    static final class Correct { String id, homeworkId, userId, teacherId, star, comment, audio, createTime; }

    private static final Map<StubServer, ClassEndpoints> BY_SERVER = new java.util.WeakHashMap<>();
    private final StubServer s;
    private final Catalog cat;
    private final ReadEndpoints read;
    final List<Klass> classes = new ArrayList<>();
    final List<Homework> homeworks = new ArrayList<>();
    final List<Correct> corrections = new ArrayList<>();

    private ClassEndpoints(StubServer s) { this.s = s; this.cat = s.cat; this.read = ReadEndpoints.of(s); }

    static void register(StubServer s) {
        ClassEndpoints c = new ClassEndpoints(s);
        synchronized (BY_SERVER) { BY_SERVER.put(s, c); }
        c.routes();
    }

    /** User ids of a class's members (empty when there is no such class). */
    static List<String> memberIds(StubServer s, String classesId) {
        ClassEndpoints c;
        synchronized (BY_SERVER) { c = BY_SERVER.get(s); }
        List<String> out = new ArrayList<>();
        if (c != null) for (Klass k : c.classes) if (k.id.equals(classesId)) for (Member m : k.members) out.add(m.userId);
        return out;
    }

    // ---------------------------------------------------------------- lookups

    Klass klass(String id) {
        for (Klass k : classes) if (k.id.equals(id)) return k;
        throw fail("班级不存在");
    }

    Member member(Klass k, String userId) {
        for (Member m : k.members) if (m.userId.equals(userId)) return m;
        return null;
    }

    Klass teacherOf(User u, String id) {
        Klass k = klass(id);
        if (!k.teacherId.equals(u.id)) throw fail("只有老师可以操作");
        return k;
    }

    List<Klass> mine(User u) {
        List<Klass> out = new ArrayList<>();
        for (Klass k : classes) if (member(k, u.id) != null) out.add(k);
        return out;
    }

    /** The user's default class, falling back to the first class the user is in. */
    Klass current(User u) {
        List<Klass> mine = mine(u);
        for (Klass k : mine) if (k.id.equals(u.defaultClass)) return k;
        if (mine.isEmpty()) { u.defaultClass = ""; return null; }
        u.defaultClass = mine.get(0).id;
        return mine.get(0);
    }

    Homework homework(String id) {
        for (Homework h : homeworks) if (h.id.equals(id)) return h;
        throw fail("作业不存在");
    }

    // ---------------------------------------------------------------- beans

    Map<String, Object> memberBean(Klass k, Member m, User viewer) {
        return m("id", m.id, "inviteId", m.inviteId, "classesId", k.id, "userId", m.userId, "realName", m.realName,
                "default", k.id.equals(viewer.defaultClass) ? "1" : "0", "createTime", m.createTime);
    }

    Map<String, Object> classBean(Klass k) {
        return m("code", k.code, "createTime", k.createTime, "id", k.id, "name", k.name, "isLock", k.isLock,
                "bookNum", String.valueOf(bookNum(k)), "teacherId", k.teacherId);
    }

    int bookNum(Klass k) {
        List<String> ids = new ArrayList<>();
        for (Homework h : homeworks) if (h.classesId.equals(k.id)) for (String id : StudyEndpoints.ids(h.bookIds)) if (!ids.contains(id)) ids.add(id);
        return ids.size();
    }

    /** A book of a homework counts as done when the student finished reading it or recorded it within the homework. */
    boolean bookDone(String userId, Homework h, String bookId) {
        for (StubServer.ReadRec r : s.reads)
            if (r.finished && r.userId.equals(userId) && r.bookId.equals(bookId) && h.id.equals(r.homeworkId)) return true;
        for (StubServer.Recording r : s.recordings)
            if (r.userId.equals(userId) && r.bookId.equals(bookId) && h.id.equals(r.homeworkId)) return true;
        return false;
    }

    boolean done(String userId, Homework h) {
        List<String> ids = StudyEndpoints.ids(h.bookIds);
        for (String id : ids) if (!bookDone(userId, h, id)) return false;
        return !ids.isEmpty();
    }

    List<Member> students(Klass k) {
        List<Member> out = new ArrayList<>();
        for (Member m : k.members) if (!m.userId.equals(k.teacherId)) out.add(m);
        return out;
    }

    int finishNum(Homework h) {
        int n = 0;
        for (Member m : students(klass(h.classesId))) if (done(m.userId, h)) n++;
        return n;
    }

    Correct correction(String userId, String homeworkId) {
        for (Correct c : corrections) if (c.userId.equals(userId) && c.homeworkId.equals(homeworkId)) return c;
        return null;
    }

    Map<String, Object> correctBean(Correct c) {
        return m("audio", c.audio.isEmpty() ? null : c.audio, "comment", c.comment, "createTime", c.createTime, "homeworkId", c.homeworkId,
                "id", Integer.parseInt(c.id), "star", c.star, "teacherId", c.teacherId, "userId", c.userId);
    }

    String code() {
        while (true) {
            String c = String.valueOf(100000 + s.random.nextInt(900000));
            boolean used = false;
            for (Klass k : classes) used |= k.code.equals(c);
            if (!used) return c;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        s.on("classes/index", r -> {
            User u = r.user;
            Klass k = current(u);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Klass c : mine(u)) all.add(classBean(c));
            if (k == null)
                return m("allClasses", all, "classes", null, "myClasses", null, "count", 0, "clockInNum", 0,
                        "teacher", m("classesId", "", "createTime", "", "default", "0", "id", "", "realName", "", "userId", ""), "users", new ArrayList<>());
            Member me = member(k, u.id), teacher = member(k, k.teacherId);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Member m : students(k)) users.add(memberBean(k, m, u));
            int clocked = 0;
            for (StubServer.ClockIn c : s.clockIns) if (c.date.equals(StubServer.today()) && member(k, c.userId) != null) clocked++;
            Map<String, Object> t = teacher == null
                    ? m("classesId", k.id, "createTime", k.createTime, "default", "0", "id", "", "realName", "", "userId", k.teacherId)
                    : memberBean(k, teacher, u);
            t.remove("inviteId");
            return m("allClasses", all, "classes", classBean(k), "myClasses", memberBean(k, me, u), "count", k.members.size(),
                    "clockInNum", clocked, "teacher", t, "users", users);
        });
        s.on("classes/info", r -> {
            Klass k = klass(r.get("id"));
            Member me = member(k, r.user.id);
            return m("code", k.code, "createTime", k.createTime, "id", k.id, "name", k.name, "realName", me == null ? null : me.realName, "teacherId", k.teacherId);
        });
        s.on("classes/store", r -> {
            String name = r.get("name").trim(), realName = r.get("realName").trim();
            if (name.isEmpty()) throw fail("请输入班级名称");
            Klass k;
            if (r.get("id").isEmpty()) {
                k = new Klass();
                k.id = s.id(); k.code = code(); k.teacherId = r.user.id; k.createTime = now();
                Member m = new Member();
                m.id = s.id(); m.userId = r.user.id; m.createTime = now(); m.realName = realName.isEmpty() ? r.user.nickname : realName;
                k.members.add(m);
                classes.add(k);
                r.user.defaultClass = k.id;
            } else {
                k = teacherOf(r.user, r.get("id"));
                if (!realName.isEmpty()) member(k, r.user.id).realName = realName;
            }
            k.name = name;
            return m("name", k.name, "userId", r.user.id);
        });
        s.on("classes/join", r -> {
            String code = r.get("code").trim();
            Klass k = null;
            for (Klass c : classes) if (c.code.equals(code)) k = c;
            if (k == null) throw fail("班级码不存在");
            Member m = member(k, r.user.id);
            if (m == null) {
                if ("1".equals(k.isLock)) throw fail("班级已锁定，不能加入");
                m = new Member();
                m.id = s.id(); m.userId = r.user.id; m.createTime = now();
                k.members.add(m);
            }
            m.realName = r.get("realName").trim().isEmpty() ? r.user.nickname : r.get("realName").trim();
            r.user.defaultClass = k.id;
            return m("classesId", k.id, "createTime", m.createTime, "id", Integer.parseInt(m.id), "userId", r.user.id);
        });
        s.on("classes/changeDefault", r -> {
            Klass k = klass(r.get("classesId"));
            if (member(k, r.user.id) == null) throw fail("不在该班级");
            r.user.defaultClass = k.id;
            return empty();
        });
        s.on("classes/editName", r -> {
            Klass k = klass(r.get("classesId"));
            Member m = member(k, r.user.id);
            if (m == null) throw fail("不在该班级");
            if (r.get("realName").trim().isEmpty()) throw fail("请输入姓名");
            m.realName = r.get("realName").trim();
            return m("classesId", k.id, "createTime", m.createTime, "id", Integer.parseInt(m.id), "userId", r.user.id);
        });
        s.on("classes/users", r -> {
            Klass k = current(r.user);
            List<Map<String, Object>> users = new ArrayList<>();
            if (k != null) for (Member m : k.members) {
                User u = s.user(m.userId);
                String last = "";
                int days = 0;
                for (StubServer.ClockIn c : s.clockIns) if (c.userId.equals(m.userId)) { days++; if (c.createTime.compareTo(last) > 0) last = c.createTime; }
                users.add(m("books", (int) read.finished(u).stream().map(x -> x.bookId).distinct().count(), "classesId", k.id,
                        "createTime", m.createTime, "days", days, "default", k.id.equals(u.defaultClass) ? "1" : "0", "id", m.id,
                        "realName", m.realName, "userId", m.userId, "clockInTime", last.isEmpty() ? null : last, "inviteId", m.inviteId));
            }
            return m("users", users);
        });
        s.on("classes/remove", r -> {
            Klass k = teacherOf(r.user, r.get("classesId"));
            if (r.get("userId").equals(k.teacherId)) throw fail("不能移除老师");
            if (!k.members.removeIf(m -> m.userId.equals(r.get("userId")))) throw fail("该学生不在班级");
            return empty();
        });
        s.on("classes/changeTeacher", r -> {
            Klass k = teacherOf(r.user, r.get("classesId"));
            if (member(k, r.get("teacherId")) == null) throw fail("该用户不在班级");
            k.teacherId = r.get("teacherId");
            return empty();
        });
        s.on("classes/exit", r -> {
            Klass k = klass(r.get("classesId"));
            if (k.teacherId.equals(r.user.id)) throw fail("老师不能退出班级，请先转让班级");
            if (!k.members.removeIf(m -> m.userId.equals(r.user.id))) throw fail("不在该班级");
            current(r.user);
            return empty();
        });
        s.on("classes/lock", r -> { teacherOf(r.user, r.get("id")).isLock = "1"; return empty(); });
        s.on("classes/unlock", r -> { teacherOf(r.user, r.get("id")).isLock = "0"; return empty(); });
        s.on("classes/del", r -> {
            Klass k = teacherOf(r.user, r.get("id"));
            classes.remove(k);
            homeworks.removeIf(h -> h.classesId.equals(k.id));
            for (Member m : k.members) { User u = s.user(m.userId); if (u != null) current(u); }
            return empty();
        });
        // homework
        s.on("homework/store", r -> {
            Klass k = teacherOf(r.user, r.get("classesId"));
            if (r.get("title").trim().isEmpty()) throw fail("请输入作业标题");
            List<String> bookIds = StudyEndpoints.ids(r.get("bookIds"));
            if (bookIds.isEmpty()) throw fail("还未添加作业书籍");
            for (String id : bookIds) read.book(id);
            Homework h = r.get("id").isEmpty() ? new Homework() : homework(r.get("id"));
            if (h.id == null) { h.id = s.id(); h.createTime = now(); h.teacherId = r.user.id; homeworks.add(h); }
            h.classesId = k.id; h.title = r.get("title").trim(); h.showDate = r.get("showDate"); h.bookIds = String.join(",", bookIds);
            h.finishType = r.get("finishType"); h.bookType = r.get("bookType"); h.pageIds = r.get("pageIds");
            return m("bookIds", h.bookIds, "classesId", h.classesId, "title", h.title);
        });
        s.on("homework/index", r -> {
            Klass k = current(r.user);
            List<Map<String, Object>> all = new ArrayList<>();
            if (k != null) for (int i = homeworks.size() - 1; i >= 0; i--) {
                Homework h = homeworks.get(i);
                if (!h.classesId.equals(k.id)) continue;
                boolean teacher = k.teacherId.equals(r.user.id);
                all.add(m("bookIds", h.bookIds, "classesId", h.classesId, "createTime", h.createTime, "finishNum", String.valueOf(finishNum(h)),
                        "id", h.id, "status", teacher ? null : (done(r.user.id, h) ? "1" : "0"), "title", h.title, "userId", h.teacherId));
            }
            int page = r.getInt("page", 1);
            return m("list", StubServer.page(all, page, 10), "page", String.valueOf(page), "pageSize", 10, "total", all.size());
        });
        s.on("homework/del", r -> {
            Homework h = homework(r.get("id"));
            teacherOf(r.user, h.classesId);
            homeworks.remove(h);
            return empty();
        });
        s.on("homework/detail", r -> {
            Homework h = homework(r.get("id"));
            List<Map<String, Object>> books = new ArrayList<>(), pages = new ArrayList<>();
            for (String id : StudyEndpoints.ids(h.bookIds)) {
                Book b = read.book(id);
                books.add(m("cover", s.url(b.cover), "id", b.id, "title", b.title));
            }
            for (String pid : StudyEndpoints.ids(nz(h.pageIds))) {
                Catalog.Page p = cat.pages.get(pid);
                if (p == null) continue;
                Book b = cat.books.get(cat.pageBook.get(pid));
                pages.add(m("page", String.valueOf(b.pages.indexOf(p) + 1), "id", p.id, "image", s.url(p.image)));
            }
            return m("homework", m("bookIds", h.bookIds, "bookType", h.bookType, "classesId", h.classesId, "createTime", h.createTime,
                    "finishNum", String.valueOf(finishNum(h)), "finishType", h.finishType, "id", h.id, "userId", h.teacherId, "title", h.title,
                    "pageIds", nz(h.pageIds), "showDate", h.showDate), "books", books, "pages", pages);
        });
        s.on("homework/bookList", r -> {
            Album a = read.album(r.get("albumId"));
            List<String> used = new ArrayList<>();
            for (Homework h : homeworks) if (h.classesId.equals(r.get("classesId"))) used.addAll(StudyEndpoints.ids(h.bookIds));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Book b : cat.booksOf(a)) list.add(m("checked", used.contains(b.id), "cover", s.url(b.cover), "id", b.id, "selected", false, "title", b.title));
            return m("album", read.albumBean(r.user, a), "bookList", list);
        });
        s.on("homework/searchAlbum", r -> {
            String kw = r.get("kw").trim().toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Album a : cat.albums.values())
                if (!kw.isEmpty() && a.title.toLowerCase().contains(kw))
                    out.add(m("cover", s.url(a.cover), "id", a.id, "title", a.title, "groupName", a.groupName, "total", String.valueOf(a.books.size())));
            return out;
        });
        s.on("homework/users", r -> {
            Homework h = homework(r.get("homeworkId"));
            Klass k = klass(h.classesId);
            List<Map<String, Object>> fin = new ArrayList<>(), notFin = new ArrayList<>(), books = new ArrayList<>();
            for (Member m : students(k)) {
                Map<String, Object> b = memberBean(k, m, s.user(m.userId));
                b.remove("inviteId");
                (done(m.userId, h) ? fin : notFin).add(b);
            }
            for (String id : StudyEndpoints.ids(h.bookIds)) books.add(bookOf(r.user.id, h, read.book(id)));
            Member me = member(k, r.user.id);
            Map<String, Object> cu = me == null ? null : memberBean(k, me, r.user);
            return m("bookNum", books.size(), "books", books, "finishNum", fin.size(), "finished", fin,
                    "homework", m("bookIds", h.bookIds, "classesId", h.classesId, "showDate", h.showDate, "createTime", h.createTime,
                            "finishNum", String.valueOf(fin.size()), "finishType", h.finishType, "id", h.id, "status", null, "title", h.title, "userId", h.teacherId),
                    "classesUser", cu, "noFinished", notFin, "total", students(k).size());
        });
        s.on("homework/books", r -> {
            Homework h = homework(r.get("id"));
            Klass k = klass(h.classesId);
            String uid = r.get("userId").isEmpty() ? r.user.id : r.get("userId");
            Member m = member(k, uid);
            if (m == null) throw fail("该学生不在班级");
            List<Map<String, Object>> books = new ArrayList<>();
            for (String id : StudyEndpoints.ids(h.bookIds)) books.add(bookOf(uid, h, read.book(id)));
            Correct c = correction(uid, h.id);
            boolean done = done(uid, h);
            return m("books", books, "classesUser", memberBean(k, m, s.user(uid)),
                    "homework", m("bookType", nz(h.bookType), "pageIds", nz(h.pageIds), "bookIds", h.bookIds, "classesId", h.classesId,
                            "createTime", h.createTime, "finishNum", String.valueOf(finishNum(h)), "finishType", nz(h.finishType), "id", h.id,
                            "status", done ? "1" : "0", "title", h.title, "userId", h.teacherId),
                    "homeworkStatus", !done && c == null ? null : m("id", h.id + "-" + uid, "homeworkId", h.id, "corrected", c == null ? "0" : "1",
                            "status", done ? 1 : 0, "createTime", h.createTime, "userId", uid));
        });
        s.on("homework/correctDetail", r -> {
            Correct c = correction(r.get("userId").isEmpty() ? r.user.id : r.get("userId"), r.get("homeworkId"));
            return c == null ? null : correctBean(c);
        });
        s.on("homework/correct", r -> {
            Homework h = homework(r.get("homeworkId"));
            teacherOf(r.user, h.classesId);
            if (member(klass(h.classesId), r.get("userId")) == null) throw fail("该学生不在班级");
            Correct c = correction(r.get("userId"), h.id);
            if (c == null) { c = new Correct(); c.id = s.id(); c.homeworkId = h.id; c.userId = r.get("userId"); corrections.add(c); }
            c.teacherId = r.user.id; c.star = r.get("star"); c.comment = r.get("comment"); c.audio = r.get("audio"); c.createTime = now();
            return correctBean(c);
        });
        s.on("upload", r -> {
            Req.Part file = r.files.get("file");
            if (file == null && !r.files.isEmpty()) file = r.files.values().iterator().next();
            if (file == null) throw fail("没有文件");
            String name = "up_" + s.id() + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            s.uploads.put(name, file.bytes);
            return m("fileName", name, "path", s.url(name), "status", true);
        });
    }

    /** bean classes.Book / Book2: one student's state of one homework book. */
    Map<String, Object> bookOf(String userId, Homework h, Book b) {
        int sum = 0, n = 0, reads = 0;
        List<String> pagesRecorded = new ArrayList<>();
        for (StubServer.Recording r : s.recordings)
            if (r.userId.equals(userId) && r.bookId.equals(b.id) && h.id.equals(r.homeworkId)) {
                sum += Integer.parseInt(r.score); n++;
                if (!pagesRecorded.contains(r.pageId)) pagesRecorded.add(r.pageId);
            }
        for (StubServer.ReadRec r : s.reads) if (r.finished && r.userId.equals(userId) && r.bookId.equals(b.id) && h.id.equals(r.homeworkId)) reads++;
        return m("cover", s.url(b.cover), "id", b.id, "score", n == 0 ? 0 : sum / n, "pageNum", b.pages.size(),
                "recordingNum", pagesRecorded.size(), "readNum", String.valueOf(reads), "readStatus", bookDone(userId, h, b.id) ? 1 : 0, "title", b.title);
    }
}
