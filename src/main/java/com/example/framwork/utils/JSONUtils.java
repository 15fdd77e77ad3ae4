package com.example.framwork.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over fastjson.
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return null;
        return JSON.parseObject(json, cls);
    }

    /** A JSON array as a list; empty for empty input. */
    public static <T> List<T> jsonString2Beans(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) return new ArrayList<>();
        List<T> list = JSON.parseArray(json, cls);
        return list == null ? new ArrayList<>() : list;
    }

    /** The array under key of a JSON object; empty when absent. */
    public static <T> List<T> parserArray(String json, String key, Class<T> cls) {
        return jsonString2Beans(getNoteJson(json, key), cls);
    }

    /** A top-level value of a JSON object as text (objects and arrays as JSON); "" when absent or not an object. */
    public static String getNoteJson(String json, String key) {
        Object value;
        try {
            Object parsed = JSON.parse(json, Feature.OrderedField);
            if (!(parsed instanceof JSONObject)) return "";
            value = ((JSONObject) parsed).get(key);
        } catch (RuntimeException e) {
            return "";
        }
        if (value == null) return "";
        if (value instanceof JSONObject || value instanceof JSONArray) return JSON.toJSONString(value);
        return String.valueOf(value);
    }

    public static String toJsonStr(Object o) {
        return JSON.toJSONString(o);
    }

    public static Object parseBean(String json, Class<?> cls) {
        return jsonString2Bean(json, cls);
    }
}
