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

    static State seeded() throws IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json is not on the class path");
        }
        String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        return new State(JSON.parseObject(text, Feature.OrderedField));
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
