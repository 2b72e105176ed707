/*
 * Part of the back-end replacement (see StubServer): the library's hosts — the picture-upload
 * signature of the service host and the upload host that stores the picture and serves it back.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LibraryRoutes {
    static final String UPLOAD_HOST = "http://upload.qiniu.com";

    static void register(final StubServer server) {
        final State state = server.state;

        server.on("courier", "GET", "/v1_0/app/version/check", req -> {
            JSONObject app = state.object("apps").getJSONObject(req.param("app_name"));
            if (app == null) {
                return StubServer.Reply.fail("1002", "未知的应用");
            }
            String current = req.param("app_version");
            JSONObject info = new JSONObject();
            info.put("app_version", app.getString("latest"));
            info.put("upgrade_note", app.getString("upgrade_note"));
            info.put("download_url", app.getString("download_url"));
            info.put("has_update_version", compareVersions(app.getString("latest"), current) > 0);
            info.put("force_upgrade", compareVersions(app.getString("min_supported"), current) > 0);
            return StubServer.Reply.ok(info);
        });

        server.on("config", "GET", "/config/updated", req -> {
            JSONObject config = state.object("config");
            JSONObject content = new JSONObject();
            content.put("versionId", config.getIntValue("versionId"));
            content.put("result", req.intParam("versionId") < config.getIntValue("versionId")
                    ? config.getJSONArray("result") : new com.alibaba.fastjson.JSONArray());
            return StubServer.Reply.ok(content);
        });

        server.on("service", "GET", "/signature/pic/v3", req -> {
            String key = "pic/" + state.newId() + ".jpg";
            String token = Sign.hash("upload:" + key);
            JSONObject qiniu = new JSONObject();
            qiniu.put("key", key);
            qiniu.put("token", token);
            qiniu.put("url", UPLOAD_HOST + "/" + key);
            JSONObject content = new JSONObject();
            content.put("qiniu", qiniu);
            return StubServer.Reply.ok(content);
        });

        server.on("upload", "POST", "/", req -> {
            String key = part(req, "key");
            String token = part(req, "token");
            // Unlike a real Qiniu upload, which verifies a signed put policy and its deadline,
            // this stub only checks that the token equals Sign.hash of "upload:" plus the key.
            if (key == null || token == null || !token.equals(Sign.hash("upload:" + key))) {
                return StubServer.Reply.raw(401, "{\"error\":\"bad token\"}");
            }
            state.files.put(key, filePart(req));
            // A real Qiniu form upload answers by default with both hash and key, but this stub
            // returns only the key.
            return StubServer.Reply.raw(200, "{\"key\":\"" + key + "\"}");
        });

        // The app asks for a size with a style suffix ("pic/1.jpg!148x148"): the stored picture is served.
        server.on("upload", "GET", "*", req -> {
            byte[] file = state.files.get(req.path.substring(1).replaceFirst("!.*$", ""));
            return file == null ? StubServer.Reply.status(404) : StubServer.Reply.bytes(file);
        });
    }

    /** Compares dotted version numbers part by part. */
    static int compareVersions(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length && !left[i].isEmpty() ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    /** A text part of a multipart/form-data body. */
    static String part(StubServer.Req req, String name) {
        Matcher matcher = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)\\r\\n")
                .matcher(new String(req.bodyBytes, java.nio.charset.StandardCharsets.ISO_8859_1));
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The bytes of the multipart part named "file". */
    static byte[] filePart(StubServer.Req req) {
        String text = new String(req.bodyBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"file\"");
        if (name < 0) {
            return new byte[0];
        }
        int start = text.indexOf("\r\n\r\n", name) + 4;
        String contentType = req.header("Content-Type");
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int end = text.indexOf(boundary, start);
        return text.substring(start, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
