package com.pelbeza.commons.tools;

import java.util.Collection;

/**
 * @des 集合工具
 */
public class Arrays {

    /**
     * @return true for null or an empty collection
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
