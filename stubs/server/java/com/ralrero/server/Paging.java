// Stand-in for the app's server (test build only): 1-based paging into {"data", "total", "per_page"}.
package com.ralrero.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Paging {
    /** Page "page" (1-based) of rows, the page size from the field sizeKey (else dfltSize). */
    public static Map<String, Object> page(Call c, List<?> rows, String sizeKey, int dfltSize) {
        int size = Math.max(1, c.intParam(sizeKey, dfltSize));
        return page(rows, c.intParam("page", 1), size);
    }

    public static Map<String, Object> page(List<?> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", rows.subList(from, to));
        out.put("total", rows.size());
        out.put("per_page", size);
        out.put("current_page", page);
        return out;
    }
}
