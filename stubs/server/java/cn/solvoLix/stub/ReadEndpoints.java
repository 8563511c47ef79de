// Stand-in for the app's server: bookshelf, books, reading, favourites, records, recordings, words, listening.
package cn.solvoLix.stub;

import cn.solvoLix.stub.Catalog.Album;
import cn.solvoLix.stub.Catalog.Book;
import cn.solvoLix.stub.StubServer.ReadRec;
import cn.solvoLix.stub.StubServer.Recording;
import cn.solvoLix.stub.StubServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cn.solvoLix.stub.StubServer.empty;
import static cn.solvoLix.stub.StubServer.fail;
import static cn.solvoLix.stub.StubServer.m;
import static cn.solvoLix.stub.StubServer.now;
import static cn.solvoLix.stub.StubServer.nz;

final class ReadEndpoints {
    private final StubServer s;
    private final Catalog cat;

    private ReadEndpoints(StubServer s) { this.s = s; this.cat = s.cat; }

    static void register(StubServer s) { new ReadEndpoints(s).routes(); }

    // ---------------------------------------------------------------- bean builders

    Album album(String id) {
        Album a = cat.albums.get(id);
        if (a == null) throw fail("专辑不存在");
        return a;
    }

    Book book(String id) {
        Book b = cat.books.get(id);
        if (b == null) throw fail("书籍不存在");
        return b;
    }

    int readCount(User u, String bookId) {
        int n = 0;
        for (ReadRec r : s.reads) if (r.finished && r.userId.equals(u.id) && r.bookId.equals(bookId)) n++;
        return n;
    }

    /** In challenge mode ("2") a book is locked until the one before it in its album passed its listening test. */
    boolean locked(User u, Book b) {
        if (!"2".equals(u.mode)) return false;
        List<Book> list = cat.booksOf(cat.albumOf(b));
        int i = list.indexOf(b);
        return i > 0 && !u.passed.contains(list.get(i - 1).id);
    }

    String albumReadPercent(User u, Album a) {
        List<Book> list = cat.booksOf(a);
        if (list.isEmpty()) return "0";
        int read = 0;
        for (Book b : list) if (readCount(u, b.id) > 0) read++;
        return String.valueOf(read * 100 / list.size());
    }

    /** bean Album (bookshelf) */
    Map<String, Object> shelfAlbum(User u, Album a) {
        return m("cover", s.url(a.cover), "createTime", u.createTime, "deleteTime", u.recycled.contains(a.id) ? now() : "",
                "description", a.description, "getStatus", "1", "groupName", a.groupName, "id", a.id, "isFree", a.isFree,
                "lan", a.lan, "level", "1", "readPercent", albumReadPercent(u, a), "resourceIds", "", "seriesId", a.seriesId,
                "shareUser", "官方", "sort", "0", "source", "official", "status", "1", "title", a.title,
                "total", String.valueOf(a.books.size()), "userAlbumId", a.id, "userId", u.id, "isLock", "0");
    }

    /** beans AlbumBean / RecordAlbum / classes.Album / SearchBookList share these fields */
    Map<String, Object> albumBean(User u, Album a) {
        return m("cateId", a.cateId, "cover", s.url(a.cover), "createTime", u.createTime, "deleteTime", "", "description", a.description,
                "getStatus", "1", "groupName", a.groupName, "id", a.id, "isFree", a.isFree, "isShare", "0", "lan", a.lan, "level", "1",
                "resourceIds", "", "seriesId", a.seriesId, "sort", "0", "source", "official", "status", "1", "title", a.title,
                "total", String.valueOf(a.books.size()), "userId", u.id);
    }

    /** beans BookBean / RecordBook */
    Map<String, Object> bookBean(User u, Book b) {
        return m("albumId", b.albumId, "audio", s.url(b.audio), "audioTaskId", "", "audioTxt", "", "cover", s.url(b.cover),
                "createTime", u.createTime, "id", b.id, "index", String.valueOf(cat.albumOf(b).books.indexOf(b.id) + 1),
                "orientation", b.orientation, "pageNum", String.valueOf(b.pages.size()), "pdf", "", "pdf2image", "",
                "resourceId", "", "source", "official", "splitAudio", "0", "status", "1", "title", b.title, "userId", u.id,
                "version", "1", "textMode", b.textMode, "listeningTest", b.listeningTest, "zip", "");
    }

    /** bean AudioRecentBean */
    Map<String, Object> track(Book b, String recordId) {
        return m("recordId", recordId, "audio", s.url(b.audio), "cover", s.url(b.cover), "id", b.id, "title", b.title, "total", "1");
    }

    Recording latestRecording(String userId, String pageId, String sentenceId, String homeworkId) {
        Recording out = null;
        for (Recording r : s.recordings)
            if (r.userId.equals(userId) && r.pageId.equals(pageId) && nz(r.sentenceId).equals(nz(sentenceId))
                    && (homeworkId == null || nz(r.homeworkId).equals(homeworkId))) out = r;
        return out;
    }

    List<Map<String, Object>> areas(String userId, Book b, Catalog.Page p, String homeworkId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Area a : p.areas) {
            List<Map<String, Object>> sentences = new ArrayList<>();
            int best = 0;
            for (Catalog.Sentence se : a.sentences) {
                Recording rec = latestRecording(userId, p.id, se.id, homeworkId);
                if (rec != null) best = Math.max(best, Integer.parseInt(rec.score));
                sentences.add(m("id", se.id, "areaId", a.id, "text", se.text, "translation", se.translation, "audio", s.url(se.audio),
                        "recording", rec == null ? null : m("score", rec.score, "pageId", p.id, "sentenceId", se.id, "file", rec.file)));
            }
            out.add(m("id", a.id, "userId", userId, "bookId", b.id, "pageId", p.id, "left", a.left, "top", a.top, "width", a.width,
                    "height", a.height, "audio", s.url(a.audio), "isLong", "0", "createTime", now(), "sentence", sentences, "score", best));
        }
        return out;
    }

    /** The page JSON (ReadPageBean) that book/detail encrypts. */
    Map<String, Object> readPage(User u, Book b, String homeworkId) {
        List<Map<String, Object>> pages = new ArrayList<>();
        int recNum = 0, i = 0;
        for (Catalog.Page p : b.pages) {
            Recording rec = latestRecording(u.id, p.id, "", homeworkId);
            if (rec != null) recNum++;
            Map<String, Object> page = m("audioFile", s.url(p.audio), "audioTime", p.audioTime, "bookId", b.id, "chinese", p.chinese,
                    "createTime", u.createTime, "endTime", p.audioTime, "english", p.english, "extra", "", "id", p.id,
                    "image", s.url(p.image), "page", String.valueOf(++i), "showEnglish", "1", "startTime", 0.0,
                    "recording", rec == null ? m("score", "", "pageId", "", "file", "") : m("score", rec.score, "pageId", p.id, "file", rec.file),
                    "area", areas(u.id, b, p, homeworkId));
            pages.add(page);
        }
        List<String> ids = cat.albumOf(b).books;
        int idx = ids.indexOf(b.id);
        String next = idx >= 0 && idx + 1 < ids.size() ? ids.get(idx + 1) : "";
        return m("album", albumBean(u, cat.albumOf(b)), "book", bookBean(u, b), "nextId", next,
                "isFav", u.favBooks.containsKey(b.id), "recordingNum", recNum, "pages", pages);
    }

    /** The page JSON (RecordPageBean) of another user's (or one's own) recordings of a book. */
    Map<String, Object> recordPage(User viewer, User owner, Book b, String homeworkId) {
        List<Map<String, Object>> pages = new ArrayList<>();
        int i = 0;
        for (Catalog.Page p : b.pages) {
            Recording rec = latestRecording(owner.id, p.id, "", homeworkId);
            pages.add(m("bookId", b.id, "chinese", nz(p.chinese), "createTime", owner.createTime, "endTime", String.valueOf(p.audioTime),
                    "english", p.english, "id", p.id, "image", s.url(p.image), "page", String.valueOf(++i), "process", "1",
                    "showEnglish", "1", "startTime", "0",
                    "recording", rec == null ? null : m("score", rec.score, "pageId", p.id, "file", rec.file),
                    "area", areas(owner.id, b, p, homeworkId)));
        }
        return m("album", albumBean(viewer, cat.albumOf(b)), "book", bookBean(viewer, b), "nickname", owner.nickname, "pages", pages);
    }

    /** Membership gate of the member-only answers (book detail, recorded-reading detail). */
    void requireMember(User u, Book b) {
        if (!u.member && !cat.isFree(b)) throw new StubServer.Reply(StubServer.NOT_VIP, "您的会员已到期，请购买VIP后再使用，也可以通过分享获得VIP");
    }

    List<Album> shelfAlbums(User u, String lan, boolean recycled) {
        List<Album> out = new ArrayList<>();
        for (Album a : cat.albums.values()) {
            if (u.removed.contains(a.id) || u.recycled.contains(a.id) != recycled) continue;
            if (!lan.isEmpty() && !a.lan.equals(lan)) continue;
            out.add(a);
        }
        return out;
    }

    void recycle(User u, List<Album> albums) {
        for (Album a : albums) { u.recycled.add(a.id); }
    }

    List<Album> albumsByIdOrGroup(User u, String albumId, String group, boolean recycled) {
        List<Album> out = new ArrayList<>();
        for (Album a : shelfAlbums(u, "", recycled))
            if (albumId.isEmpty() ? a.groupName.equals(group) : a.id.equals(albumId)) out.add(a);
        if (out.isEmpty()) throw fail("专辑不存在");
        return out;
    }

    String albumParam(Req r) {
        for (String k : new String[]{"userAlbumId", "albumId", "id"}) if (!r.get(k).isEmpty()) return r.get(k);
        return "";
    }

    List<Map<String, Object>> favBookTracks(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : u.favBooks.keySet()) if (cat.books.containsKey(id)) out.add(track(cat.books.get(id), null));
        return out;
    }

    void addListen(User u, Book b) {
        s.listens.removeIf(l -> l.userId.equals(u.id) && l.bookId.equals(b.id));
        StubServer.Listen l = new StubServer.Listen();
        l.recordId = s.id(); l.userId = u.id; l.bookId = b.id;
        s.listens.add(0, l);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        s.on("bookshelf/series", r -> {
            User u = r.user;
            boolean recycle = "recycle".equals(r.get("type"));
            String lan = recycle ? "" : r.get("lan"), cate = r.get("cateId");
            List<Map<String, Object>> series = new ArrayList<>();
            List<Catalog.Series> order = new ArrayList<>(cat.series.values());
            order.sort(Comparator.comparingInt(se -> { int i = u.topGroups.indexOf(se.title); return i < 0 ? Integer.MAX_VALUE : i; }));
            int total = 0;
            for (Catalog.Series se : order) {
                if (!lan.isEmpty() && !se.lan.equals(lan)) continue;
                List<Map<String, Object>> albums = new ArrayList<>();
                for (Album a : shelfAlbums(u, lan, recycle))
                    if (a.seriesId.equals(se.id) && (cate.isEmpty() || cate.equals(a.cateId))) albums.add(shelfAlbum(u, a));
                if (albums.isEmpty()) continue;
                total += albums.size();
                series.add(m("title", se.title, "album", albums, "cover", s.url(se.cover), "createTime", u.createTime,
                        "description", se.description, "id", se.id, "qrCode", s.url("qr.png"), "status", "1",
                        "total", String.valueOf(albums.size()), "userId", u.id));
            }
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Catalog.AlbumCate c : cat.data.albumCates)
                if (lan.isEmpty() || c.lan.equals(lan)) cates.add(m("id", c.id, "lan", c.lan, "name", c.name, "createTime", u.createTime));
            return m("series", series, "user", s.shelfUser(u), "albumCate", cates, "total", total);
        });
        s.on("bookshelf/addRecycle", r -> { recycle(r.user, albumsByIdOrGroup(r.user, r.get("albumId"), r.get("groupName"), false)); return empty(); });
        s.on("bookshelf/restore", r -> {
            for (Album a : albumsByIdOrGroup(r.user, r.get("albumId"), r.get("groupName"), true)) r.user.recycled.remove(a.id);
            return empty();
        });
        s.on("bookshelf/del", r -> {
            for (Album a : albumsByIdOrGroup(r.user, r.get("albumId"), r.get("groupName"), true)) { r.user.recycled.remove(a.id); r.user.removed.add(a.id); }
            return empty();
        });
        s.on("bookshelf/clear", r -> { recycle(r.user, shelfAlbums(r.user, r.get("lan"), false)); return empty(); });
        s.on("bookshelf/setTop", r -> {
            String g = r.get("groupName");
            if (g.isEmpty()) throw fail("分组不存在");
            r.user.topGroups.remove(g);
            r.user.topGroups.add(0, g);
            return empty();
        });
        s.on("bookshelf/search", r -> {
            String kw = r.get("kw").trim().toLowerCase(), lan = r.get("lan");
            List<Map<String, Object>> out = new ArrayList<>();
            if (kw.isEmpty()) return out;
            for (Album a : shelfAlbums(r.user, lan, false)) {
                Map<String, Object> base = new LinkedHashMap<>();
                base.putAll(albumBean(r.user, a));
                base.remove("cateId"); base.remove("isShare");
                base.put("userAlbumId", a.id);
                if (a.title.toLowerCase().contains(kw)) {
                    Map<String, Object> e = new LinkedHashMap<>(base);
                    e.put("book", null); e.put("bookId", "");
                    out.add(e);
                }
                for (Book b : cat.booksOf(a)) if (b.title.toLowerCase().contains(kw)) {
                    Map<String, Object> e = new LinkedHashMap<>(base);
                    e.put("book", b.title); e.put("bookId", b.id);
                    out.add(e);
                }
            }
            return out;
        });
        s.on("book/bookList", r -> {
            User u = r.user;
            Album a = album(albumParam(r));
            List<Book> list = cat.booksOf(a);
            if ("title".equals(r.get("sort")) || "2".equals(r.get("sort"))) list.sort(Comparator.comparing(b -> b.title));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Book b : list) {
                int sum = 0, n = 0;
                for (Recording rec : s.recordings) if (rec.userId.equals(u.id) && rec.bookId.equals(b.id)) { sum += Integer.parseInt(rec.score); n++; }
                items.add(m("albumId", a.id, "audio", s.url(b.audio), "cover", s.url(b.cover), "createTime", u.createTime, "id", b.id,
                        "index", String.valueOf(a.books.indexOf(b.id) + 1), "pageNum", String.valueOf(b.pages.size()), "pageType", "1",
                        "read", String.valueOf(readCount(u, b.id)), "isLock", locked(u, b) ? "1" : "0",
                        "recordingScore", n == 0 ? "" : String.valueOf(sum / n), "resourceId", "", "status", "1", "title", b.title,
                        "selected", false, "version", "1", "zip", ""));
            }
            Map<String, Object> album = m("cover", s.url(a.cover), "createTime", u.createTime, "getStatus", "1", "id", a.id, "level", "1",
                    "qrCode", s.url("qr.png"), "resourceIds", "", "seriesId", a.seriesId, "resourceShare", s.url("silence.wav"), "sort", "0",
                    "status", "1", "title", a.title, "total", String.valueOf(a.books.size()), "userId", u.id);
            Map<String, Object> share = m("avatar", s.url("avatar.png"), "createTime", u.createTime, "id", "1", "isLogin", "1", "isPay", "0",
                    "nickname", "官方", "openid", "", "phone", "", "source", "official", "unionid", "", "vipExpire", "");
            return m("album", album, "list", items, "shareUser", share, "isFav", u.favAlbums.containsKey(a.id));
        });
        s.on("book/detail", r -> {
            User u = r.user;
            Book b = book(r.get("id"));
            requireMember(u, b);
            ReadRec rec = new ReadRec();
            rec.id = s.id(); rec.userId = u.id; rec.bookId = b.id; rec.type = r.get("type"); rec.homeworkId = r.get("homeworkId");
            rec.planId = r.get("planId"); rec.day = r.get("day"); rec.time = now(); rec.at = System.currentTimeMillis();
            s.reads.add(rec);
            addListen(u, b);
            String hw = "homework".equals(rec.type) ? rec.homeworkId : null;
            return m("data", s.encrypt(s.gson.toJson(readPage(u, b, hw))), "recordId", rec.id);
        });
        s.on("book/shareRecording", r -> {
            Book b = book(r.get("id"));
            requireMember(r.user, b);
            User owner = r.get("userId").isEmpty() ? r.user : s.user(r.get("userId"));
            if (owner == null) throw fail("用户不存在");
            String hw = "homework".equals(r.get("type")) ? r.get("homeworkId") : null;
            return m("data", s.encrypt(s.gson.toJson(recordPage(r.user, owner, b, hw))), "recordId", "");
        });
        s.on("book/readFinish", r -> {
            ReadRec rec = null;
            if (!r.get("recordId").isEmpty()) {
                for (ReadRec x : s.reads) if (x.id.equals(r.get("recordId")) && x.userId.equals(r.user.id)) rec = x;
                if (rec == null) throw fail("阅读记录不存在");
            } else {
                Book b = book(r.get("bookId"));
                rec = new ReadRec();
                rec.id = s.id(); rec.userId = r.user.id; rec.bookId = b.id; rec.type = r.get("type"); rec.homeworkId = "";
                rec.planId = r.get("planId"); rec.day = r.get("day"); rec.time = now(); rec.at = System.currentTimeMillis();
                s.reads.add(rec);
            }
            if (!r.get("type").isEmpty()) rec.type = r.get("type");
            if (!r.get("planId").isEmpty()) rec.planId = r.get("planId");
            if (!r.get("day").isEmpty()) rec.day = r.get("day");
            rec.finished = true;
            rec.date = StubServer.today();
            List<String> out = new ArrayList<>();
            out.add(rec.bookId);
            return out;
        });
        s.on("book/word", r -> {
            Catalog.Page p = cat.pages.get(r.get("pageId"));
            if (p == null) throw fail("页面不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Catalog.Word w : p.words) out.add(m("pageId", p.id, "word", w.word, "left", w.left, "top", w.top, "width", w.width, "height", w.height));
            return out;
        });
        s.on("word/query", r -> {
            Catalog.DictWord d = cat.word(r.get("word"));
            if (d == null) throw fail("没有找到这个单词");
            return m("id", d.word, "word", d.word, "trans", d.trans, "ukSpeech", s.url("word.wav"), "ukPhonetic", d.ukPhonetic,
                    "usSpeech", s.url("word.wav"), "usPhonetic", d.usPhonetic, "explains", d.explains);
        });
        s.on("word/index", r -> {
            Book b = book(r.get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Catalog.HearWord w : cat.data.hearWords) if (w.bookId.equals(b.id))
                out.add(m("audio", s.url(w.audio), "bookId", b.id, "chinese", w.chinese, "createTime", r.user.createTime, "english", w.english,
                        "id", w.id, "pic", s.url(w.pic), "source", "official", "status", "1", "userId", r.user.id));
            return out;
        });
        s.on("word/playStore", r -> {
            Book b = book(r.get("bookId"));
            StubServer.Play play = null;
            for (StubServer.Play p : s.plays) if (p.id.equals(r.get("id")) && p.userId.equals(r.user.id)) play = p;
            if (play == null) {
                play = new StubServer.Play();
                play.id = s.id(); play.userId = r.user.id; play.bookId = b.id;
                s.plays.add(play);
            }
            play.pass = r.get("pass");
            if ("1".equals(play.pass)) r.user.passed.add(b.id);
            return m("bookId", b.id, "id", play.id, "userId", r.user.id);
        });
        s.on("word/record", r -> {
            for (StubServer.Play p : s.plays) if (p.id.equals(r.get("playId")) && p.userId.equals(r.user.id)) {
                p.words.add(m("wordId", r.get("wordId"), "word", r.get("word"), "pass", r.get("pass"), "result", r.get("result")));
                return empty();
            }
            throw fail("测试记录不存在");
        });
        s.on("recording/store", r -> {
            Req.Part file = r.files.get("file");
            if (file == null) throw fail("没有录音文件");
            Book b = book(r.get("bookId"));
            if (!cat.pages.containsKey(r.get("pageId"))) throw fail("页面不存在");
            Recording rec = new Recording();
            rec.id = s.id(); rec.userId = r.user.id; rec.bookId = b.id; rec.pageId = r.get("pageId"); rec.sentenceId = r.get("sentenceId");
            rec.type = r.get("type"); rec.homeworkId = r.get("homeworkId"); rec.time = now();
            String name = "rec_" + rec.id + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            s.uploads.put(name, file.bytes);
            rec.file = s.url(name);
            boolean tooShort = file.bytes.length == 0;
            rec.score = tooShort ? "0" : String.valueOf(60 + file.bytes.length % 41);
            s.recordings.add(rec);
            return m("bookId", b.id, "createTime", rec.time, "file", rec.file, "id", Integer.parseInt(rec.id), "pageId", rec.pageId,
                    "score", tooShort ? "-" : rec.score, "userId", r.user.id, "msg", tooShort ? "录音太短，请重新录音" : null,
                    "sentenceId", rec.sentenceId.isEmpty() ? null : rec.sentenceId);
        });
        s.on("recording/my", r -> {
            Map<String, List<Recording>> byBook = new LinkedHashMap<>();
            for (int i = s.recordings.size() - 1; i >= 0; i--) {
                Recording rec = s.recordings.get(i);
                if (rec.userId.equals(r.user.id)) byBook.computeIfAbsent(rec.bookId, k -> new ArrayList<>()).add(rec);
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map.Entry<String, List<Recording>> e : byBook.entrySet()) {
                Book b = cat.books.get(e.getKey());
                int sum = 0;
                for (Recording rec : e.getValue()) sum += Integer.parseInt(rec.score);
                Recording last = e.getValue().get(0);
                all.add(m("bookId", b.id, "cover", s.url(b.cover), "createTime", last.time, "id", last.id,
                        "score", sum / e.getValue().size(), "title", b.title));
            }
            int page = r.getInt("page", 1);
            return m("list", StubServer.page(all, page, 10), "page", page, "pageSize", 10, "total", all.size());
        });
        // favourites
        s.on("fav/store", r -> {
            if (!r.get("bookId").isEmpty()) r.user.favBooks.put(book(r.get("bookId")).id, now());
            if (!r.get("albumId").isEmpty()) r.user.favAlbums.put(album(r.get("albumId")).id, now());
            if (r.get("bookId").isEmpty() && r.get("albumId").isEmpty()) throw fail("参数错误");
            return empty();
        });
        s.on("fav/del", r -> {
            boolean hit = r.user.favBooks.remove(r.get("bookId")) != null;
            hit |= r.user.favAlbums.remove(r.get("albumId")) != null;
            if (!hit) throw fail("未收藏");
            return empty();
        });
        s.on("fav/index", r -> {
            boolean albums = "album".equals(r.get("type"));
            List<Map<String, Object>> all = new ArrayList<>();
            Map<String, String> favs = albums ? r.user.favAlbums : r.user.favBooks;
            List<String> ids = new ArrayList<>(favs.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                String id = ids.get(i);
                if (albums) {
                    Album a = cat.albums.get(id);
                    all.add(m("cover", s.url(a.cover), "createTime", favs.get(id), "id", a.id, "mDate", favs.get(id),
                            "read", albumReadPercent(r.user, a), "title", a.title, "total", String.valueOf(a.books.size())));
                } else {
                    Book b = cat.books.get(id);
                    all.add(m("cover", s.url(b.cover), "createTime", favs.get(id), "id", b.id, "mDate", favs.get(id),
                            "read", String.valueOf(readCount(r.user, b.id)), "title", b.title, "total", "1"));
                }
            }
            int page = r.getInt("page", 1);
            return m("list", StubServer.page(all, page, 10), "page", page, "pageSize", 10, "total", all.size());
        });
        // reading history
        s.on("readRecord/index", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = s.reads.size() - 1; i >= 0; i--) {
                ReadRec rec = s.reads.get(i);
                if (!rec.userId.equals(r.user.id) || rec.hidden || seen.contains(rec.bookId)) continue;
                seen.add(rec.bookId);
                Book b = cat.books.get(rec.bookId);
                all.add(m("cover", s.url(b.cover), "createTime", rec.time, "id", b.id, "recordId", rec.id, "title", b.title, "mDate", rec.time));
            }
            int page = r.getInt("page", 1);
            return m("list", StubServer.page(all, page, 10), "page", page, "pageSize", 10);
        });
        s.on("readRecord/del", r -> {
            String id = r.get("id");
            ReadRec hit = null;
            for (ReadRec rec : s.reads) if (rec.userId.equals(r.user.id) && (rec.id.equals(id) || rec.bookId.equals(id))) hit = rec;
            if (hit == null) throw fail("记录不存在");
            String bookId = hit.bookId;
            s.reads.removeIf(rec -> rec.userId.equals(r.user.id) && rec.bookId.equals(bookId) && !rec.finished);
            hiddenRecords(r.user, bookId);
            return empty();
        });
        s.on("readRecord/clear", r -> {
            s.reads.removeIf(rec -> rec.userId.equals(r.user.id) && !rec.finished);
            for (ReadRec rec : new ArrayList<>(s.reads)) if (rec.userId.equals(r.user.id)) hiddenRecords(r.user, rec.bookId);
            return empty();
        });
        s.on("dataCount/index", r -> dataCount(r.user));
        s.on("dataCount/today", r -> {
            String date = r.get("date").isEmpty() ? StubServer.today() : r.get("date");
            return m("today", String.valueOf(finishedOn(r.user, date).size()));
        });
        // listening
        s.on("listenAudio/album", r -> {
            Album a = album(albumParam(r));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Book b : cat.booksOf(a)) list.add(track(b, null));
            return m("list", list);
        });
        s.on("listenAudio/recent", r -> recent(r.user));
        s.on("listenAudio/fav", r -> {
            if (!"album".equals(r.get("type"))) return favBookTracks(r.user);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.user.favAlbums.keySet()) {
                Album a = cat.albums.get(id);
                List<Book> books = cat.booksOf(a);
                out.add(m("recordId", null, "audio", books.isEmpty() ? "" : s.url(books.get(0).audio), "cover", s.url(a.cover),
                        "id", a.id, "title", a.title, "total", String.valueOf(books.size())));
            }
            return out;
        });
        s.on("listenAudio/del", r -> {
            String id = r.params.containsKey("recordId") ? r.get("recordId") : r.get("id");
            if (!s.listens.removeIf(l -> l.userId.equals(r.user.id) && (l.recordId.equals(id) || l.bookId.equals(id)))) throw fail("记录不存在");
            return recent(r.user);
        });
    }

    /** Keeps the finished reads (for statistics) but takes them out of the history list. */
    private void hiddenRecords(User u, String bookId) {
        for (ReadRec rec : s.reads) if (rec.userId.equals(u.id) && rec.bookId.equals(bookId)) rec.hidden = true;
    }

    List<Map<String, Object>> recent(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StubServer.Listen l : s.listens) if (l.userId.equals(u.id)) out.add(track(cat.books.get(l.bookId), l.recordId));
        return out;
    }

    /** Finished reads of a user (including those hidden from the history list). */
    List<ReadRec> finished(User u) {
        List<ReadRec> out = new ArrayList<>();
        for (ReadRec rec : s.reads) if (rec.finished && rec.userId.equals(u.id)) out.add(rec);
        return out;
    }

    List<String> finishedOn(User u, String date) {
        List<String> ids = new ArrayList<>();
        for (ReadRec rec : finished(u)) if (date.equals(rec.date) && !ids.contains(rec.bookId)) ids.add(rec.bookId);
        return ids;
    }

    Map<String, Object> dataCount(User u) {
        List<String> books = new ArrayList<>(), days = new ArrayList<>();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        List<String> monthBooks = new ArrayList<>(), weekBooks = new ArrayList<>();
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        for (ReadRec rec : finished(u)) {
            if (!books.contains(rec.bookId)) books.add(rec.bookId);
            if (!days.contains(rec.date)) days.add(rec.date);
            if (rec.date.startsWith(month) && !monthBooks.contains(rec.bookId)) monthBooks.add(rec.bookId);
            if (rec.at >= weekAgo && !weekBooks.contains(rec.bookId)) weekBooks.add(rec.bookId);
        }
        int joinDays = (int) ((System.currentTimeMillis() - u.created) / (24L * 3600 * 1000)) + 1;
        return m("bookIds", String.join(",", books), "joinDays", joinDays, "month", String.valueOf(monthBooks.size()), "readBooks", String.valueOf(books.size()),
                "readDays", String.valueOf(days.size()), "today", String.valueOf(finishedOn(u, StubServer.today()).size()), "week", String.valueOf(weekBooks.size()));
    }

    static ReadEndpoints of(StubServer s) { return new ReadEndpoints(s); }
}
