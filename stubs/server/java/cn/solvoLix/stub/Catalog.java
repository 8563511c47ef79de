// Stand-in for the app's server: the fixed catalogue (series, albums, books, pages, words) read from data.json.
package cn.solvoLix.stub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final class Series { String id, lan, title, cover, description; List<String> albums; }
    static final class AlbumCate { String id, lan, name; }
    static final class Album { String id, seriesId, cateId, lan, title, cover, groupName, isFree, description; List<String> books; }
    static final class Sentence { String id, text, translation, audio; }
    static final class Area { String id, left, top, width, height, audio; List<Sentence> sentences; }
    static final class Word { String word, left, top, width, height; }
    static final class Page { String id, image, audio, english, chinese; double audioTime; List<Area> areas; List<Word> words; }
    static final class Book { String id, albumId, title, cover, isFree, textMode, orientation, listeningTest, audio; List<Page> pages; }
    static final class DictWord { String word, trans, ukPhonetic, usPhonetic; List<String> explains; }
    static final class HearWord { String id, bookId, english, chinese, audio, pic; }
    static final class Notice { String id, title, page, endTime; }
    static final class Service { String id, wechat, qr; }
    static final class Qun { String id, name, qrCode; }
    static final class AppVersion { String id, version, content, apk; int versionCode; }

    static final class Data {
        List<Series> series; List<AlbumCate> albumCates; List<Album> albums; List<Book> books;
        List<DictWord> dictionary; List<HearWord> hearWords;
        Notice notice; Service service; Qun qun; AppVersion appVersion;
    }

    final Data data;
    final Map<String, Series> series = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, Page> pages = new LinkedHashMap<>();
    final Map<String, String> pageBook = new LinkedHashMap<>();

    Catalog() {
        data = new Gson().fromJson(new String(resource("data.json"), StandardCharsets.UTF_8), Data.class);
        for (Series s : data.series) series.put(s.id, s);
        for (Album a : data.albums) albums.put(a.id, a);
        for (Book b : data.books) {
            books.put(b.id, b);
            for (Page p : b.pages) { pages.put(p.id, p); pageBook.put(p.id, b.id); }
        }
    }

    /** Reads /stubserver/NAME from the class path, or from the resources folder next to the sources. */
    static byte[] resource(String name) {
        try (InputStream in = Catalog.class.getResourceAsStream("/stubserver/" + name)) {
            if (in != null) return Req.readAll(in);
        } catch (Exception ignored) { }
        for (String base : new String[]{"stubs/server/resources/stubserver", "../stubs/server/resources/stubserver",
                System.getProperty("stub.resources", "")}) {
            if (base.isEmpty()) continue;
            Path p = Paths.get(base, name);
            try { if (Files.isRegularFile(p)) return Files.readAllBytes(p); } catch (Exception ignored) { }
        }
        return null;
    }

    Album albumOf(Book b) { return albums.get(b.albumId); }

    boolean isFree(Book b) {
        Album a = albumOf(b);
        return "1".equals(b.isFree) || (a != null && "1".equals(a.isFree));
    }

    List<Book> booksOf(Album a) {
        List<Book> out = new ArrayList<>();
        for (String id : a.books) if (books.containsKey(id)) out.add(books.get(id));
        return out;
    }

    DictWord word(String w) {
        for (DictWord d : data.dictionary) if (d.word.equalsIgnoreCase(w.trim())) return d;
        return null;
    }
}
