// Stand-in for the JPush SDK (not served): the answer to an alias/tags request (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
