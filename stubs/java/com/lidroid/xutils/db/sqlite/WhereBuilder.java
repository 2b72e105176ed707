/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a WHERE clause of
 * "column op ?" terms joined by AND. Values are bound as parameters, never written into the SQL;
 * a null value with "=" or "!=" becomes IS NULL / IS NOT NULL.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "LIKE");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    private WhereBuilder append(String join, String columnName, String op, Object value) {
        if (!columnName.matches("[A-Za-z_][A-Za-z0-9_]*") || !OPERATORS.contains(op.toUpperCase())) {
            throw new IllegalArgumentException("bad where term: " + columnName + " " + op);
        }
        if (join != null) {
            sql.append(' ').append(join).append(' ');
        }
        sql.append('"').append(columnName).append('"');
        if (value == null && ("=".equals(op) || "!=".equals(op) || "<>".equals(op))) {
            sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(op).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    /** Booleans are stored as 1/0; everything else is bound as its text (SQLite converts it back
     * for numeric columns). */
    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    /** The clause without "WHERE", with one "?" per value of getWhereArgs(). */
    public String getWhereSql() {
        return sql.toString();
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[args.size()]);
    }
}
