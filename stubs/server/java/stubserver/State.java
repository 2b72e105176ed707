/*
 * Part of the back-end replacement (see StubServer): its in-memory state, seeded from
 * stubs/server/data/seed.json. Routes read and change it under its lock.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    public final JSONObject data;
    /** Files stored by the upload host, by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private int nextId = 100000;

    State(JSONObject data) {
        this.data = data;
    }

    /** seed.json, then each area's seed-AREA.json merged over it (top-level keys). */
    static State seeded() throws IOException {
        JSONObject data = read("/seed.json");
        for (String area : Routes.AREAS) {
            data.putAll(read("/seed-" + area + ".json"));
        }
        return new State(data);
    }

    private static JSONObject read(String name) throws IOException {
        InputStream in = State.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException(name + " is not on the class path");
        }
        String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        return JSON.parseObject(text, Feature.OrderedField);
    }

    /** The account whose token the request carries, or null. */
    public synchronized JSONObject user(StubServer.Req req) {
        String token = req.header("User-Token");
        for (Object account : list("accounts")) {
            JSONObject object = (JSONObject) account;
            if (token != null && token.equals(object.getString("token"))) {
                return object;
            }
        }
        return null;
    }

    public synchronized int newId() {
        return nextId++;
    }

    public JSONObject object(String key) {
        return data.getJSONObject(key);
    }

    public JSONArray list(String key) {
        JSONArray array = data.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            data.put(key, array);
        }
        return array;
    }
}
