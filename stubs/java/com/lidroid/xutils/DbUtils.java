/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: its object store, doing
 * real SQLite work through Android's own database classes. Each entity class has a table named
 * like xUtils names it (the class name with '.' replaced by '_'), made when first used, with a
 * column per non-static, non-transient field of a plain type (numbers, boolean as 0/1, String).
 * A field "id" of an integer type is the AUTOINCREMENT primary key; save() leaves it to SQLite and
 * writes the new row id back. Names are quoted in the SQL (a field may be called "delete"); values
 * are always bound as parameters.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbUtils {
    private final SQLiteOpenHelper helper;

    private DbUtils(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.getApplicationContext(), dbName);
    }

    /** The first row that matches, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        WhereBuilder where = selector.getWhereBuilder();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM \"" + tableName(type) + "\""
                    + (where == null ? "" : " WHERE " + where.getWhereSql()) + " LIMIT 1";
            cursor = open(type).rawQuery(sql, where == null ? null : where.getWhereArgs());
            if (!cursor.moveToFirst()) {
                return null;
            }
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(entity, read(cursor, index, field.getType()));
                }
            }
            return (T) entity;
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        try {
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            List<Object> values = new ArrayList<Object>();
            Field autoId = null;
            for (Field field : columns(type)) {
                if (isAutoId(field)) {
                    autoId = field;
                } else {
                    names.append(values.isEmpty() ? "\"" : ", \"").append(field.getName()).append('"');
                    marks.append(values.isEmpty() ? "?" : ", ?");
                    values.add(field.get(entity));
                }
            }
            String sql = "INSERT INTO \"" + tableName(type) + "\" (" + names + ") VALUES (" + marks + ")";
            SQLiteStatement statement = compile(open(type), sql, values);
            long rowId;
            try {
                rowId = statement.executeInsert();
            } finally {
                statement.close();
            }
            if (rowId == -1) {
                throw new DbException("insert into " + tableName(type) + " failed");
            }
            // Here save() itself writes the new row id into the entity, while in xUtils 2 save()
            // leaves the id field as it was and only saveBindingId() writes it back.
            if (autoId != null) {
                Class<?> idType = autoId.getType();
                autoId.set(entity, idType == int.class || idType == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Writes the named columns (all but the id when none are named) of the row with the entity's id. */
    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        Class<?> type = entity.getClass();
        try {
            Field idField = null;
            List<Field> columns = columns(type);
            for (Field field : columns) {
                if ("id".equals(field.getName())) {
                    idField = field;
                }
            }
            Object id = idField == null ? null : idField.get(entity);
            if (id == null) {
                throw new DbException(type.getName() + " has no id to update by");
            }
            List<String> names = Arrays.asList(updateColumnNames);
            StringBuilder sql = new StringBuilder("UPDATE \"").append(tableName(type)).append("\" SET ");
            List<Object> values = new ArrayList<Object>();
            for (Field field : columns) {
                if (field != idField && (names.isEmpty() || names.contains(field.getName()))) {
                    sql.append(values.isEmpty() ? "\"" : ", \"").append(field.getName()).append("\" = ?");
                    values.add(field.get(entity));
                }
            }
            if (values.isEmpty() || !names.isEmpty() && values.size() != names.size()) {
                throw new DbException("unknown column in " + names + " for " + type.getName());
            }
            values.add(id);
            SQLiteStatement statement = compile(open(type), sql.append(" WHERE \"id\" = ?").toString(), values);
            try {
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        try {
            String sql = "DELETE FROM \"" + tableName(entityType) + "\""
                    + (whereBuilder == null ? "" : " WHERE " + whereBuilder.getWhereSql());
            SQLiteStatement statement = compile(open(entityType), sql,
                    whereBuilder == null ? new ArrayList<Object>() : Arrays.<Object>asList(whereBuilder.getWhereArgs()));
            try {
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** The database, with the entity's table made if it is not there yet. */
    private SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type)).append("\" (");
        List<Field> columns = columns(type);
        for (int i = 0; i < columns.size(); i++) {
            Field field = columns.get(i);
            sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
            if (isAutoId(field)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if ("id".equals(field.getName())) {
                sql.append(" PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }

    private static boolean isAutoId(Field field) {
        Class<?> t = field.getType();
        // Only a field named "id" is taken as the key in this stub, while xUtils 2 also takes a
        // field named "_id" or one marked with its @Id annotation.
        return "id".equals(field.getName()) && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        } else if (t == String.class) {
            return "TEXT";
        }
        // Fields of any other type, such as java.util.Date or byte[], get no column here and are
        // neither stored nor read back, while xUtils 2 stores such types through its column
        // converters.
        return null;
    }

    /** The statement with each value bound by its type (booleans as 1/0). */
    private static SQLiteStatement compile(SQLiteDatabase db, String sql, List<?> values) {
        SQLiteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                statement.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
        return statement;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
