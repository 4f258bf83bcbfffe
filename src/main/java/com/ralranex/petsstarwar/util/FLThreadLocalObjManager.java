/*
 * Keeps one SimpleDateFormat and one StringBuilder per thread, each created on first request and
 * then reused. SimpleDateFormat holds mutable state, so a per-thread copy keeps threads from
 * sharing one formatter.
 */
package com.ralranex.petsstarwar.util;

import java.text.SimpleDateFormat;

public class FLThreadLocalObjManager {
    private static ThreadLocal<SimpleDateFormat> mSimpleDateFormat = new ThreadLocal<SimpleDateFormat>();
    private static ThreadLocal<StringBuilder> mStringBuilder = new ThreadLocal<StringBuilder>();

    public static SimpleDateFormat getSimpleDateFormat() {
        SimpleDateFormat sdf = mSimpleDateFormat.get();
        if (sdf == null) {
            // Uses the default locale and time zone with a 24-hour clock.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mSimpleDateFormat.set(sdf);
        }
        return sdf;
    }

    /**
     * Each call empties this thread's builder before returning it, so earlier text must be used
     * before the next call on the same thread.
     */
    public static StringBuilder getStringBuilder() {
        StringBuilder sb = mStringBuilder.get();

        if (sb == null) {
            sb = new StringBuilder();
            mStringBuilder.set(sb);
        } else {
            sb.delete(0, sb.length());
        }

        return sb;
    }
}
