// Stand-in for the app's server (test build only): dynamics (picture and video posts), their
// categories, likes and collects, uploads of images and videos, and the live list.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocialApi {
    public static void register(Backend b) {
        b.route("/api/v1/6761a0c2e4d07", SocialApi::dynamicList);
        b.route("/api/v1/6761a0c2e4d1b", SocialApi::collectedOrLiked);
        b.route("/api/v1/6761a0c2e4d26", SocialApi::liveList);
        b.route("/api/v1/6761a0c2e4e0a", SocialApi::detail);
        b.route("/api/v1/6761a0c2e4e14", SocialApi::categories);
        b.route("/api/v1/6761a0c2e4e2f", SocialApi::saveDynamic);
        b.route("/api/v1/6761a0c2e4f05", SocialApi::uploadImages);
        b.route("/api/v1/6761a0c2e4f1d", SocialApi::uploadVideo);
        b.route("/api/v1/6761a0c2e4f36", SocialApi::saveVideo);
        b.route("/api/v1/6761a0c2e4f4b", SocialApi::myComments);
        b.route("/api/v1/6761a0c2e4f52", SocialApi::deleteComment);
        b.route("/api/v1/6761a0c2e4f6a", SocialApi::star);
        b.route("/api/v1/6761a0c2e4f7c", SocialApi::collect);
        b.route("/api/v1/6761a0c2e4f8e", SocialApi::comment);
    }

    /** Dynamics of a category (cate_id, "" or 0 = all), an author (user_id) and a keyword, newest first. */
    static Object dynamicList(Call c) {
        int cate = c.intParam("cate_id", 0);
        String author = c.param("user_id", "");
        String keyword = c.param("keyword", "").trim();
        List<Map<String, Object>> rows = c.db.filter("dynamics", d -> (cate == 0 || Db.toInt(d.get("cate_id")) == cate)
                && (author.isEmpty() || Db.eq(d.get("user_id"), author))
                && (keyword.isEmpty() || String.valueOf(d.get("title")).contains(keyword)
                || String.valueOf(d.get("content")).contains(keyword)));
        rows.sort(Comparator.comparing((Map<String, Object> d) -> String.valueOf(d.get("create_time")))
                .thenComparing(d -> Db.toInt(d.get("id"))).reversed());
        return page(c, rows);
    }

    /** type 0: the dynamics user_id (else the caller) collected, 1: those they liked; latest first. */
    static Object collectedOrLiked(Call c) {
        Object who = c.param("user_id", "").isEmpty() ? c.user().get("id") : c.param("user_id");
        String table = c.intParam("type", 0) == 1 ? "dynamic_stars" : "dynamic_collects";
        List<Map<String, Object>> marks = c.db.where(table, "user_id", who);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            Map<String, Object> d = c.db.find("dynamics", "id", marks.get(i).get("aid"));
            if (d != null) rows.add(d);
        }
        return page(c, rows);
    }

    /** Lives on air, by title or anchor name, most watched first. */
    static Object liveList(Call c) {
        String keyword = c.param("keyword", "").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : c.db.where("lives", "status", 1)) {
            Map<String, Object> u = c.db.find("users", "id", l.get("user_id"));
            String nick = u == null ? "" : String.valueOf(u.get("user_nickname"));
            if (!keyword.isEmpty() && !String.valueOf(l.get("title")).contains(keyword) && !nick.contains(keyword)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("aid", String.valueOf(l.get("id")));
            row.put("title", l.get("title"));
            row.put("thumb", l.get("thumb"));
            row.put("stream", l.get("stream"));
            row.put("users", String.valueOf(l.get("users")));
            row.put("click", String.valueOf(l.get("click")));
            row.put("userId", String.valueOf(l.get("user_id")));
            row.put("userNickname", nick);
            row.put("headImg", u == null ? "" : u.get("head_img"));
            out.add(row);
        }
        out.sort(Comparator.comparing((Map<String, Object> r) -> Db.toInt(r.get("users"))).reversed());
        return Paging.page(c, out, "size", 10);
    }

    static Object detail(Call c) {
        return view(c, c.db.get("dynamics", c.required("aid"), "动态不存在"));
    }

    static Object categories(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : c.db.table("dynamic_cates")) out.add(Db.pick(r, "id", "name"));
        return out;
    }

    /**
     * Creates (aid "") or edits the caller's picture dynamic (atlas = image ids) or video dynamic
     * (atlas "", thumb = the video's id); data = its aid.
     */
    static Object saveDynamic(Call c) {
        Map<String, Object> user = c.user();
        String content = c.param("content", "").trim();
        if (content.isEmpty()) throw new ApiError("请输入标题");
        int cate = c.intParam("cate_id", 0);
        if (c.db.find("dynamic_cates", "id", cate) == null) throw new ApiError("请选择分类");
        List<Integer> atlas = ids(c, c.param("atlas", ""), "image");
        int video = atlas.isEmpty() ? ids(c, c.required("thumb"), "video").get(0) : 0;
        List<Integer> goods = goods(c);
        Map<String, Object> d = dynamicToEdit(c, user);
        d.put("file_type", atlas.isEmpty() ? "1" : "0");
        d.put("video_id", video);
        d.put("atlas", atlas);
        d.put("cate_id", cate);
        d.putIfAbsent("title", content);
        d.put("content", content);
        d.put("goods", goods);
        c.msg = "发布成功";
        return String.valueOf(d.get("id"));
    }

    /** Publishes the uploaded video file_id with its title and text; data = the new aid. */
    static Object saveVideo(Call c) {
        Map<String, Object> user = c.user();
        String title = c.param("title", "").trim();
        if (title.isEmpty()) throw new ApiError("请输入标题");
        int video = ids(c, c.required("file_id"), "video").get(0);
        List<Integer> goods = goods(c);
        Map<String, Object> d = newDynamic(c, user);
        d.put("file_type", "1");
        d.put("video_id", video);
        d.put("atlas", new ArrayList<>());
        d.put("cate_id", c.intParam("cate_id", 0));
        d.put("title", title);
        d.put("content", c.param("content", ""));
        d.put("goods", goods);
        c.msg = "发布成功";
        return String.valueOf(d.get("id"));
    }

    /** Stores the caller's images (fields file0, file1, ...); data = [{id, url}] in that order. */
    static Object uploadImages(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; c.file("file" + i) != null; i++) {
            Map<String, Object> up = store(c, user, c.file("file" + i), "image");
            out.add(Db.pick(up, "id", "url"));
        }
        if (out.isEmpty()) throw new ApiError("请选择图片");
        return out;
    }

    /** Stores the caller's video (field file, with duration in ms); data = {id, url}. */
    static Object uploadVideo(Call c) {
        Map<String, Object> user = c.user();
        Call.Upload file = c.file("file");
        if (file == null || file.bytes.length == 0) throw new ApiError("请选择视频");
        Map<String, Object> up = store(c, user, file, "video");
        up.put("duration", c.intParam("duration", 0));
        return Db.pick(up, "id", "url");
    }

    /** The caller's comments on dynamics (type "word"), newest first, each with its dynamic's title and cover. */
    static Object myComments(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("word".equals(c.param("type", "word"))) rows = c.db.where("dynamic_comments", "user_id", user.get("id"));
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("create_time")))
                .thenComparing(r -> Db.toInt(r.get("id"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> d = c.db.find("dynamics", "id", r.get("aid"));
            if (d == null) continue;
            Map<String, Object> v = view(c, d);
            Map<String, Object> row = Db.pick(r, "content", "create_time");
            row.put("id", String.valueOf(r.get("id")));
            row.put("aid", v.get("aid"));
            row.put("user_nickname", user.get("user_nickname"));
            row.put("head_img", user.get("head_img"));
            row.put("title", String.valueOf(v.get("title")).isEmpty() ? v.get("content") : v.get("title"));
            row.put("thumb", v.get("thumb"));
            out.add(row);
        }
        return Paging.page(c, out, "size", 10);
    }

    /** Deletes the caller's own comment id. */
    static Object deleteComment(Call c) {
        Object me = c.user().get("id");
        String id = c.required("id");
        if (!c.db.delete("dynamic_comments", r -> Db.eq(r.get("id"), id) && Db.eq(r.get("user_id"), me))) throw new ApiError("评论不存在");
        c.msg = "删除成功";
        return "";
    }

    private static Map<String, Object> store(Call c, Map<String, Object> user, Call.Upload file, String kind) {
        int id = c.db.nextId("uploads");
        String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Map<String, Object> up = new LinkedHashMap<>();
        up.put("id", id);
        up.put("user_id", user.get("id"));
        up.put("kind", kind);
        up.put("url", "{BASE}/img/upload/" + id + "-" + name);
        up.put("size", file.bytes.length);
        up.put("bytes", file.bytes);
        return c.db.insert("uploads", up);
    }

    /** The caller's dynamic named by aid, or a new one when aid is empty. */
    private static Map<String, Object> dynamicToEdit(Call c, Map<String, Object> user) {
        String aid = c.param("aid", "");
        if (aid.isEmpty()) return newDynamic(c, user);
        Map<String, Object> d = c.db.get("dynamics", aid, "动态不存在");
        if (!Db.eq(d.get("user_id"), user.get("id"))) throw new ApiError("只能编辑自己的动态");
        return d;
    }

    private static Map<String, Object> newDynamic(Call c, Map<String, Object> user) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.db.nextId("dynamics"));
        d.put("user_id", user.get("id"));
        d.put("click", 0);
        d.put("create_time", Db.dateTime());
        return c.db.insert("dynamics", d);
    }

    /** Comma-joined upload ids of that kind, each stored; ApiError for an unknown one. */
    private static List<Integer> ids(Call c, String joined, String kind) {
        List<Integer> out = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (s.trim().isEmpty()) continue;
            Map<String, Object> up = c.db.find("uploads", "id", s.trim());
            if (up == null || !kind.equals(up.get("kind"))) throw new ApiError("image".equals(kind) ? "图片不存在" : "视频不存在");
            out.add(Db.toInt(up.get("id")));
        }
        if (out.isEmpty() && "video".equals(kind)) throw new ApiError("视频不存在");
        return out;
    }

    private static List<Integer> goods(Call c) {
        List<Integer> out = new ArrayList<>();
        for (String s : c.param("goods", "").split(",")) {
            if (s.trim().isEmpty()) continue;
            out.add(Db.toInt(c.db.get("goods", s.trim(), "商品不存在").get("id")));
        }
        return out;
    }

    private static Map<String, Object> page(Call c, List<Map<String, Object>> rows) {
        Map<String, Object> out = Paging.page(c, rows, "size", 10);
        List<Object> items = new ArrayList<>();
        for (Object d : (List<?>) out.get("data")) items.add(view(c, (Map<String, Object>) d));
        out.put("data", items);
        return out;
    }

    /** A dynamic as the feed, the video pager and the editor read it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Call c, Map<String, Object> d) {
        Map<String, Object> viewer = c.userOrNull();
        Object aid = d.get("id");
        Map<String, Object> author = c.db.find("users", "id", d.get("user_id"));
        Map<String, Object> cate = c.db.find("dynamic_cates", "id", d.get("cate_id"));
        List<String> urls = new ArrayList<>();
        List<String> atlasIds = new ArrayList<>();
        for (Object id : (List<Object>) d.get("atlas")) {
            Map<String, Object> up = c.db.find("uploads", "id", id);
            if (up == null) continue;
            urls.add(String.valueOf(up.get("url")));
            atlasIds.add(String.valueOf(id));
        }
        Map<String, Object> video = c.db.find("uploads", "id", d.get("video_id"));
        boolean isVideo = "1".equals(d.get("file_type"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("aid", String.valueOf(aid));
        v.put("fileType", isVideo ? "1" : "0");
        v.put("cate_id", Db.toInt(d.get("cate_id")));
        v.put("cate_name", cate == null ? "" : cate.get("name"));
        v.put("title", d.get("title"));
        v.put("content", d.get("content"));
        v.put("atlas", urls);
        v.put("atlas_id", String.join(",", atlasIds));
        v.put("thumbUrl", isVideo && video != null ? video.get("url") : "");
        v.put("thumb_id", isVideo ? String.valueOf(d.get("video_id")) : atlasIds.isEmpty() ? "" : atlasIds.get(0));
        v.put("thumb", isVideo ? v.get("thumbUrl") : urls.isEmpty() ? "" : urls.get(0));
        v.put("duration", isVideo && video != null ? minutes(Db.toInt(video.get("duration"))) : "");
        v.put("userId", String.valueOf(d.get("user_id")));
        v.put("userNickname", author == null ? "" : author.get("user_nickname"));
        v.put("headImg", author == null ? "" : author.get("head_img"));
        v.put("click", String.valueOf(Db.toInt(d.get("click"))));
        v.put("comment", String.valueOf(c.db.where("dynamic_comments", "aid", aid).size()));
        v.put("star", String.valueOf(c.db.where("dynamic_stars", "aid", aid).size()));
        v.put("collect", String.valueOf(c.db.where("dynamic_collects", "aid", aid).size()));
        v.put("is_star", marked(c.db, "dynamic_stars", viewer, aid));
        v.put("isCollect", marked(c.db, "dynamic_collects", viewer, aid));
        v.put("createTime", d.get("create_time"));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Object gid : (List<Object>) d.get("goods")) {
            Map<String, Object> g = c.db.find("goods", "id", gid);
            if (g == null) continue;
            Map<String, Object> row = Db.pick(g, "goods_group", "name", "thumb");
            row.put("goods_id", g.get("id"));
            goods.add(row);
        }
        v.put("goods", goods);
        return v;
    }

    private static int marked(Db db, String table, Map<String, Object> viewer, Object aid) {
        if (viewer == null) return 0;
        return db.filter(table, r -> Db.eq(r.get("aid"), aid) && Db.eq(r.get("user_id"), viewer.get("id"))).isEmpty() ? 0 : 1;
    }

    private static String minutes(int ms) {
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    /** Likes the dynamic aid for the caller, or takes the like back; data = the dynamic as it now stands. */
    static Object star(Call c) {
        return toggle(c, "dynamic_stars", "点赞成功", "已取消点赞");
    }

    /** Collects the dynamic aid for the caller, or takes it back; data = the dynamic as it now stands. */
    static Object collect(Call c) {
        return toggle(c, "dynamic_collects", "收藏成功", "已取消收藏");
    }

    /** The caller's comment (content) on the dynamic aid; data = the dynamic as it now stands. */
    static Object comment(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> d = c.db.get("dynamics", c.required("aid"), "动态不存在");
        String content = c.param("content", "").trim();
        if (content.isEmpty()) throw new ApiError("请输入评论内容");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("aid", d.get("id"));
        r.put("user_id", user.get("id"));
        r.put("content", content);
        r.put("create_time", Db.dateTime());
        c.db.insert("dynamic_comments", r);
        c.msg = "评论成功";
        return view(c, d);
    }

    private static Object toggle(Call c, String table, String on, String off) {
        Object me = c.user().get("id");
        Map<String, Object> d = c.db.get("dynamics", c.required("aid"), "动态不存在");
        Object aid = d.get("id");
        c.msg = off;
        if (!c.db.delete(table, r -> Db.eq(r.get("aid"), aid) && Db.eq(r.get("user_id"), me))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user_id", me);
            r.put("aid", aid);
            c.db.insert(table, r);
            c.msg = on;
        }
        return view(c, d);
    }
}
