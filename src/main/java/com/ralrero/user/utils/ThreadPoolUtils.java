/*
 * Hands out one lazily created cached thread pool that all callers share.
 */
package com.ralrero.user.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolUtils {
    private static ExecutorService sPool;

    /**
     * The synchronized method makes concurrent first calls create only one pool. The cached pool
     * reuses idle threads and adds new ones as needed.
     */
    public static synchronized ExecutorService newInstance() {
        if (sPool == null) {
            sPool = Executors.newCachedThreadPool();
        }
        return sPool;
    }
}
