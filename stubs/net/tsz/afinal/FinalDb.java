// Stand-in for afinal's SQLite ORM (net.tsz.afinal.FinalDb, which no registry serves):
// a reflective ORM over SQLiteDatabase. An entity's table is named by @Table (else the class name), its id
// field by @Id (else a field "id" or "_id"; an int/long id is autoincremented); every other instance
// field of a simple type is a column unless marked @Transient. Tables are created when first used. The where
// strings are the callers' own SQL.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one instance per database name, and makes a new one when the application context differs
 * or the database has closed. Every operation first calls table(), which takes the class's cached
 * TableInfo and runs its CREATE TABLE IF NOT EXISTS once per table name and instance. TableInfo
 * turns an entity's fields into ContentValues for writes, storing booleans as 0 or 1 and dates as
 * epoch milliseconds. It rebuilds entities from cursor rows through the no-argument constructor,
 * so entity classes need one. save leaves out an autoincremented id so that SQLite assigns it.
 */
public final class FinalDb {
    private static final String TAG = "FinalDb";
    private static final Map<String, FinalDb> INSTANCES = new HashMap<>();

    private final Context appContext;
    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<String> checkedTables = new HashSet<>();

    /** Called when the database is created and when its version goes up. */
    public interface DbUpdateListener {
        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private FinalDb(Context context, String dbName, boolean debug, int version, final DbUpdateListener listener) {
        this.debug = debug;
        this.appContext = context.getApplicationContext();
        this.db = new SQLiteOpenHelper(appContext, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                if (listener != null) {
                    listener.onCreate(db);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener, an upgrade leaves the old tables as they are, whereas afinal's
                // FinalDb drops every table when no listener is given.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        }.getWritableDatabase();
    }

    public static synchronized FinalDb create(Context context, String dbName, boolean debug, int version, DbUpdateListener listener) {
        FinalDb instance = INSTANCES.get(dbName);
        if (instance == null || instance.appContext != context.getApplicationContext() || !instance.db.isOpen()) {
            instance = new FinalDb(context, dbName, debug, version, listener);
            INSTANCES.put(dbName, instance);
        }
        return instance;
    }

    // ---- save, update, delete, find ----

    public void save(Object entity) {
        TableInfo table = table(entity.getClass());
        ContentValues values = table.values(entity, !table.autoId);
        log("insert into " + table.name);
        db.insertOrThrow(table.name, null, values);
    }

    public void update(Object entity, String where) {
        TableInfo table = table(entity.getClass());
        log("update " + table.name + " where " + where);
        db.update(table.name, table.values(entity, false), where, null);
    }

    public void deleteAll(Class<?> clazz) {
        TableInfo table = table(clazz);
        log("delete from " + table.name);
        db.delete(table.name, null, null);
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        TableInfo table = table(clazz);
        log("delete from " + table.name + " where " + where);
        db.delete(table.name, where, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, "SELECT * FROM " + table(clazz).name);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return query(clazz, "SELECT * FROM " + table(clazz).name + " WHERE " + where);
    }

    private <T> List<T> query(Class<T> clazz, String sql) {
        TableInfo table = table(clazz);
        log(sql);
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                result.add(table.read(clazz, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    // ---- mapping ----

    private TableInfo table(Class<?> clazz) {
        TableInfo table = TableInfo.of(clazz);
        synchronized (checkedTables) {
            if (checkedTables.add(table.name)) {
                db.execSQL(table.createSql());
            }
        }
        return table;
    }

    private static final class TableInfo {
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

        final String name;
        final Field id;
        final String idColumn;
        final boolean autoId;
        final List<Field> columns = new ArrayList<>();

        private TableInfo(Class<?> clazz) {
            Table tableAnnotation = clazz.getAnnotation(Table.class);
            name = tableAnnotation != null && !tableAnnotation.name().isEmpty()
                    ? tableAnnotation.name() : clazz.getName().replace('.', '_');
            Field idField = null;
            String idName = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || field.isAnnotationPresent(Transient.class) || typeOf(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Id idAnnotation = field.getAnnotation(Id.class);
                    if (idAnnotation != null) {
                        idField = field;
                        idName = idAnnotation.column().isEmpty() ? field.getName() : idAnnotation.column();
                    } else {
                        columns.add(field);
                    }
                }
            }
            if (idField == null) {
                for (Field field : columns) {
                    if (field.getName().equals("id") || field.getName().equals("_id")) {
                        idField = field;
                        idName = field.getName();
                    }
                }
                columns.remove(idField);
            }
            if (idField == null) {
                throw new IllegalArgumentException(clazz + " has no id field");
            }
            id = idField;
            idColumn = idName;
            Class<?> idType = idField.getType();
            autoId = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
        }

        static synchronized TableInfo of(Class<?> clazz) {
            TableInfo table = CACHE.get(clazz);
            if (table == null) {
                table = new TableInfo(clazz);
                CACHE.put(clazz, table);
            }
            return table;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (").append(idColumn)
                    .append(autoId ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
            for (Field field : columns) {
                sql.append(", ").append(field.getName()).append(' ').append(typeOf(field.getType()));
            }
            return sql.append(")").toString();
        }

        static String typeOf(Class<?> type) {
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class || type == java.util.Date.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            return null;
        }

        ContentValues values(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            try {
                if (withId) {
                    put(values, idColumn, id.get(entity));
                }
                for (Field field : columns) {
                    put(values, field.getName(), field.get(entity));
                }
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            return values;
        }

        private static void put(ContentValues values, String column, Object value) {
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof java.util.Date) {
                values.put(column, ((java.util.Date) value).getTime());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }

        <T> T read(Class<T> clazz, Cursor cursor) {
            try {
                java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                T entity = ctor.newInstance();
                set(entity, id, cursor, cursor.getColumnIndex(idColumn));
                for (Field field : columns) {
                    set(entity, field, cursor, cursor.getColumnIndex(field.getName()));
                }
                return entity;
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("cannot read " + clazz, ex);
            }
        }

        private static void set(Object entity, Field field, Cursor cursor, int index) throws IllegalAccessException {
            if (index < 0) {
                return;
            }
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            if (type == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(entity, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(entity, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(entity, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                field.set(entity, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (type == java.util.Date.class) {
                field.set(entity, new java.util.Date(cursor.getLong(index)));
            }
        }
    }
}
