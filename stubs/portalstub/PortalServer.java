/*
 * Stand-in for the portal's content server (http://www.app.example/ and the portal pages' hosts): serves
 * the portal's data from one seed file (seed.json beside this file) and keeps what the app sends
 * (comments, praises, collected apps, enterprise records, uploads) in memory. Flags are digests of the
 * data they cover, so they change when that data changes.
 */
package portalstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class PortalServer {
    private static final String INTERFACES = "jmportal/interfaces/";

    private final JsonObject seed;
    private final File uploads;
    private final Map<String, Set<String>> collected = new HashMap<>();
    private int nextCommentId = 1000;

    PortalServer(File seedFile) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("portalstub-uploads").toFile();
    }

    /** The seed data, for tests that change what the server holds. */
    public JsonObject data() {
        return seed;
    }

    synchronized Response handle(Request r) throws IOException {
        String p = r.path;
        if (p.startsWith(INTERFACES)) {
            JsonElement answer = portal(p.substring(INTERFACES.length()), r);
            return answer == null ? Response.notFound() : Response.json(answer);
        }
        if (p.endsWith("getTransactList.do")) {
            return Response.json(object("transactlist", page(seed.getAsJsonArray("demands"), 1, count(r.get("num"), 5))));
        }
        if (p.endsWith("policy_list.do")) {
            return Response.json(object("params", object("policyList", seed.getAsJsonArray("policies"))));
        }
        if (p.endsWith("qyxxzs.do")) {
            JsonObject record = enterprises().getAsJsonObject(r.jsonData().get("uuid").getAsString());
            JsonObject answer = result(record != null, record != null ? "" : "未找到企业信息");
            if (record != null) {
                answer.add("params", object("results", record));
            }
            return Response.json(answer);
        }
        if (p.endsWith("qyxxws.do")) {
            JsonObject record = r.jsonData().getAsJsonObject("params");
            boolean ok = record != null && record.has("uuid");
            if (ok) {
                enterprises().add(record.get("uuid").getAsString(), record);
            }
            return Response.json(result(ok, ok ? "保存成功" : "缺少用户"));
        }
        if (p.startsWith("jmopen/") && !r.files.isEmpty()) {
            return Response.json(upload(r));
        }
        if (p.endsWith(".do")) {
            // the JS SDK's registration and ticket interfaces: a licence server that always refuses
            return Response.json(object("isvalid", "false"));
        }
        return file(p);
    }

    private JsonElement portal(String name, Request r) {
        switch (name) {
            case "splash.do": {
                JsonObject splash = seed.getAsJsonObject("splash");
                JsonArray pics = new JsonArray();
                pics.add(splash);
                JsonObject answer = object("flag", flag(splash));
                answer.add("pics", pics);
                return answer;
            }
            case "first.do": {
                JsonArray channels = seed.getAsJsonArray("channels");
                JsonObject answer = object("flag", flag(channels));
                answer.add("channels", channels);
                return answer;
            }
            case "getcomppage.do":
                return compPage(r.get("channelid"));
            case "chancates.do":
                return resources(select(seed.getAsJsonArray("resources"), "channelid", r.get("channelid")));
            case "cates.do":
                return resources(tree(r.get("cateid")));
            case "infolist.do":
            case "pushinfolist.do":
                return infoList(r, name.startsWith("push"));
            case "infocontent.do":
                return article(r.get("titleid"));
            case "infocount.do":
                return object("commentnum", String.valueOf(select(comments(), "titleid", r.get("titleid")).size()));
            case "commentlist.do":
                return commentList(r);
            case "commentadd.do":
                return addComment(r);
            case "goodadd.do":
                return praise(r.get("titleid"));
            case "pic.do": {
                JsonObject info = info(r.get("titleid"));
                JsonObject answer = object("downurl", "");
                answer.add("pics", info != null && info.has("pics") ? info.get("pics") : new JsonArray());
                return answer;
            }
            case "searchinfolist.do":
                return search(r);
            case "version.do":
                return version(r.get("version"));
            case "collect.do":
            case "cancelCollect.do":
            case "realCollect.do":
            case "inquireCollect.do":
                return collect(name, r);
            default:
                return null;
        }
    }

    private JsonObject compPage(String channelId) {
        JsonArray blocks = new JsonArray();
        for (JsonElement e : select(seed.getAsJsonArray("resources"), "page", channelId)) {
            JsonObject block = e.getAsJsonObject().deepCopy();
            String id = block.get("resourceid").getAsString();
            block.add("infos", select(seed.getAsJsonArray("infos"), "resourceid", id));
            block.add("apps", select(seed.getAsJsonArray("apps"), "resourceid", id));
            blocks.add(block);
        }
        JsonObject answer = object("flag", flag(blocks));
        answer.add("resource", blocks);
        return answer;
    }

    private JsonObject resources(JsonArray rows) {
        JsonObject answer = object("flag", flag(rows));
        answer.add("resource", rows);
        return answer;
    }

    /** The whole tree under a category, flattened: rows whose parid is the category, then their children. */
    private JsonArray tree(String cateId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : select(seed.getAsJsonArray("resources"), "parid", cateId)) {
            rows.add(e);
            rows.addAll(tree(e.getAsJsonObject().get("resourceid").getAsString()));
        }
        return rows;
    }

    /** One group per requested resource id; a refresh starts at the top, "more" after the cursor item. */
    private JsonObject infoList(Request r, boolean push) {
        int size = count(r.get("page"), 10);
        JsonArray groups = new JsonArray();
        String[] ids = push ? new String[]{"push"} : r.get("resourceid").split(",");
        for (String id : ids) {
            List<JsonObject> items = sorted(select(seed.getAsJsonArray("infos"), push ? "push" : "resourceid", push ? "1" : id));
            if (push) {
                items.sort(Comparator.comparingLong(o -> -number(o, "sendtime")));
            }
            int from = 0;
            if ("2".equals(r.get("type"))) {
                while (from < items.size() && !after(items.get(from), r, push)) {
                    from++;
                }
            }
            JsonArray titles = new JsonArray();
            for (int i = from; i < items.size() && titles.size() < size; i++) {
                titles.add(items.get(i));
            }
            JsonObject resource = resource(id);
            JsonObject group = object("resourceid", id);
            group.addProperty("resname", resource == null ? "" : resource.get("resourcename").getAsString());
            group.addProperty("createtime", "");
            group.addProperty("infonum", String.valueOf(items.size()));
            group.add("resourcetitle", titles);
            groups.add(group);
        }
        JsonObject answer = object("flag", flag(groups));
        answer.add("resource", groups);
        return answer;
    }

    private static final Comparator<JsonObject> ORDER = Comparator
            .comparingLong((JsonObject o) -> -number(o, "topid"))
            .thenComparingLong(o -> number(o, "orderid"))
            .thenComparingLong(o -> -number(o, "time"));

    private static List<JsonObject> sorted(JsonArray infos) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : infos) {
            list.add(e.getAsJsonObject());
        }
        list.sort(ORDER);
        return list;
    }

    /** Whether an item comes after the cursor that the client sends (the last item it shows). */
    private static boolean after(JsonObject item, Request r, boolean push) {
        if (push) {
            return number(item, "sendtime") < parse(r.get("sendtime"));
        }
        JsonObject cursor = new JsonObject();
        cursor.addProperty("topid", r.get("topid"));
        cursor.addProperty("orderid", r.get("orderid"));
        cursor.addProperty("time", r.get("time"));
        return ORDER.compare(item, cursor) > 0;
    }

    private JsonObject article(String titleId) {
        JsonObject info = info(titleId);
        if (info == null) {
            return result(false, "文章不存在");
        }
        JsonObject answer = info.deepCopy();
        answer.addProperty("subtitle", info.get("titlesubtext").getAsString());
        answer.addProperty("commentnum", String.valueOf(select(comments(), "titleid", titleId).size()));
        return answer;
    }

    /** Newest first; "more" (type 1) starts below the commentid that the client sends. */
    private JsonObject commentList(Request r) {
        List<JsonObject> list = sorted(select(comments(), "titleid", r.get("titleid")));
        list.sort(Comparator.comparingLong(o -> -number(o, "commentid")));
        long below = "1".equals(r.get("type")) ? parse(r.get("commentid")) : Long.MAX_VALUE;
        JsonArray page = new JsonArray();
        for (JsonObject c : list) {
            if (number(c, "commentid") < below && page.size() < count(r.get("page"), 10)) {
                page.add(c);
            }
        }
        return object("infolist", page);
    }

    private JsonObject addComment(Request r) {
        String text = r.get("context").trim();
        if (text.isEmpty()) {
            return result(false, "评论内容不能为空");
        }
        JsonObject comment = object("commentid", String.valueOf(nextCommentId++));
        comment.addProperty("titleid", r.get("titleid"));
        comment.addProperty("name", r.get("lgname"));
        comment.addProperty("nameimage", "");
        comment.addProperty("infotime", String.valueOf(System.currentTimeMillis()));
        comment.addProperty("address", r.get("address"));
        comment.addProperty("goodnum", "0");
        comment.addProperty("context", text);
        comment.addProperty("clienttype", r.get("clienttype"));
        comment.addProperty("isgood", "false");
        comments().add(comment);
        JsonObject answer = result(true, "");
        answer.addProperty("autoaudit", seed.get("autoaudit").getAsString());
        return answer;
    }

    private JsonObject praise(String commentId) {
        for (JsonElement e : comments()) {
            JsonObject c = e.getAsJsonObject();
            if (commentId.equals(c.get("commentid").getAsString())) {
                c.addProperty("goodnum", String.valueOf(number(c, "goodnum") + 1));
                c.addProperty("isgood", "true");
                return result(true, "");
            }
        }
        return result(false, "评论不存在");
    }

    /** The keyword in the titles (and in the list's resource when one is given); 1-based page index. */
    private JsonObject search(Request r) {
        String keyword = r.get("keyword").trim();
        int num = count(r.get("num"), 10);
        int page = count(r.get("page"), 1);
        JsonArray hits = new JsonArray();
        for (JsonObject info : sorted(seed.getAsJsonArray("infos"))) {
            boolean inResource = r.get("resourceid").isEmpty() || r.get("resourceid").equals(info.get("resourceid").getAsString());
            if (!keyword.isEmpty() && inResource && info.get("titletext").getAsString().contains(keyword)) {
                hits.add(info);
            }
        }
        JsonObject group = object("resourceid", r.get("resourceid"));
        group.addProperty("resname", "");
        group.add("resourcetitle", page(hits, page, num));
        JsonArray groups = new JsonArray();
        groups.add(group);
        return object("resource", groups);
    }

    private JsonObject version(String clientVersion) {
        String current = seed.get("version").getAsString();
        boolean newer = compareVersions(current, clientVersion) > 0;
        JsonObject answer = object("hasnew", newer ? (seed.get("forceupdate").getAsBoolean() ? "2" : "1") : "0");
        answer.addProperty("downloadurl", seed.get("downloadurl").getAsString());
        answer.addProperty("html", "");
        JsonObject msg = object("newversion", current);
        msg.addProperty("prompt", seed.get("updateprompt").getAsString());
        answer.add("updatemsg", msg);
        return answer;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = (i < x.length ? parse(x[i]) : 0) - (i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    private JsonObject collect(String name, Request r) {
        Set<String> mine = collected.computeIfAbsent(r.get("userId"), k -> new LinkedHashSet<>());
        String id = r.get("collectId");
        switch (name) {
            case "collect.do":
                return mine.add(id) ? result(true, "") : result(false, "已收藏");
            case "cancelCollect.do":
                return mine.remove(id) ? result(true, "") : result(false, "未收藏");
            case "realCollect.do":
                return result(mine.contains(id), "");
            default: {
                JsonArray apps = new JsonArray();
                for (String appId : mine) {
                    apps.addAll(select(seed.getAsJsonArray("apps"), "appid", appId));
                }
                JsonObject answer = result(true, "");
                answer.add("resources", apps);
                return answer;
            }
        }
    }

    /** Stores each uploaded file and answers its path: pictures in picjsonArray, a video in videojson. */
    private JsonObject upload(Request r) throws IOException {
        JsonArray pics = new JsonArray();
        String video = "";
        for (Request.Upload file : r.files.values()) {
            File saved = new File(uploads, System.nanoTime() + "_" + new File(file.fileName).getName());
            Files.write(saved.toPath(), file.bytes);
            String path = "http://www.app.example/files/uploads/" + saved.getName();
            if (file.fileName.endsWith(".mp4") || file.fileName.endsWith(".3gp")) {
                video = path;
            } else {
                pics.add(path);
            }
        }
        JsonObject answer = result(true, "");
        answer.add("picjsonArray", pics);
        answer.addProperty("videojson", video);
        answer.addProperty("filepath", pics.size() > 0 ? pics.get(0).getAsString() : video);
        return answer;
    }

    /** Linked files: pictures as plain solid images, pages as plain HTML, uploads as stored, the rest as bytes. */
    private Response file(String path) throws IOException {
        if (path.startsWith("files/uploads/")) {
            File f = new File(uploads, path.substring("files/uploads/".length()));
            return f.isFile() ? new Response(200, "application/octet-stream", Files.readAllBytes(f.toPath())) : Response.notFound();
        }
        if (path.matches(".*\\.(jpg|jpeg|png|gif)$")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x2060A0 ^ (path.hashCode() & 0x7F7F7F)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
            return new Response(200, path.endsWith(".png") ? "image/png" : "image/jpeg", out.toByteArray());
        }
        if (path.endsWith(".html") || path.isEmpty() || path.endsWith("/")) {
            String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".apk")) {
            return new Response(200, "application/vnd.android.package-archive", ("package " + seed.get("version")).getBytes(StandardCharsets.UTF_8));
        }
        return Response.notFound();
    }

    private JsonArray comments() {
        return seed.getAsJsonArray("comments");
    }

    private JsonObject enterprises() {
        return seed.getAsJsonObject("enterprises");
    }

    private JsonObject info(String titleId) {
        JsonArray found = select(seed.getAsJsonArray("infos"), "titleid", titleId);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonObject resource(String id) {
        JsonArray found = select(seed.getAsJsonArray("resources"), "resourceid", id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray select(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray rows, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < rows.size() && i < index * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static String flag(JsonElement covered) {
        return Integer.toHexString(covered.toString().hashCode());
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static JsonObject result(boolean ok, String message) {
        JsonObject o = object("result", String.valueOf(ok));
        o.addProperty("success", ok);
        o.addProperty("message", message);
        return o;
    }

    private static long number(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null ? 0 : parse(v.getAsString());
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int count(String s, int fallback) {
        long n = parse(s);
        return n > 0 ? (int) n : fallback;
    }
}
