package com.pelbeza.commons.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 链式Map: ChainMap.create(k, v).put(k, v)...map()
 */
public class ChainMap {

    private final Map<String, Object> map = new HashMap<String, Object>();

    public static ChainMap create(String key, Object value) {
        return new ChainMap().put(key, value);
    }

    public ChainMap put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * The backing map itself, not a copy.
     */
    public Map<String, Object> map() {
        return map;
    }
}
