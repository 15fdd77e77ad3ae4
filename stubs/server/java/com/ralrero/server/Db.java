// Stand-in for the app's server (test build only): in-memory tables (lists of row maps), seeded from
// seed.json, whose top-level keys are the table names.
package com.ralrero.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Db {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    /** A fresh copy of seed.json (from the class path). */
    public static Db seed() {
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every change: the tables hold seed.json again. */
    public void reseed() {
        tables.clear();
        tables.putAll(seed().tables);
    }

    @SuppressWarnings("unchecked")
    public static Db fromJson(String json) {
        Db db = new Db();
        JSONObject root = JSON.parseObject(json, Feature.OrderedField);
        for (String name : root.keySet()) {
            List<Map<String, Object>> rows = db.table(name);
            for (Object row : root.getJSONArray(name)) rows.add((Map<String, Object>) row);
        }
        return db;
    }

    /** The table's rows (an empty table is made on first use). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** One more than the largest "id" of the table. */
    public int nextId(String table) {
        int max = 0;
        for (Map<String, Object> r : table(table)) max = Math.max(max, toInt(r.get("id")));
        return max + 1;
    }

    /** Adds the row, giving it the next "id" when it has none; returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) row.put("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** The first row whose key equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (eq(r.get(key), value)) return r;
        return null;
    }

    /** The row with that id, or ApiError(0, notFound). */
    public Map<String, Object> get(String table, Object id, String notFound) {
        Map<String, Object> r = find(table, "id", id);
        if (r == null) throw new ApiError(notFound);
        return r;
    }

    /** The rows whose key equals value (compared as text). */
    public List<Map<String, Object>> where(String table, String key, Object value) {
        return filter(table, r -> eq(r.get(key), value));
    }

    public List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    public boolean delete(String table, Predicate<Map<String, Object>> p) {
        return table(table).removeIf(p);
    }

    /** Values are equal as text ("3" equals 3). */
    public static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        return Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    public static int toInt(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).intValue();
        String s = v.toString().trim();
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    public static double toDouble(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).doubleValue();
        String s = v.toString().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A copy of the row with only the keys given (absent keys are left out). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) if (row.containsKey(k)) out.put(k, row.get(k));
        return out;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String dateTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Now, in Unix seconds. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
