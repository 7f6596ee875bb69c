/*
 * Joins its arguments into one message and writes it to Android's Log, but only while
 * BuildFlags.DEBUG is true.
 */
package com.ZalneRix.MinecraftDungeons;

import android.text.TextUtils;
import android.util.Log;

public final class DebugLog {
    private static String TAG = "Logger";

    public static final void log(String tag, Object... params) {
        // The level is fixed here, so the branch taken below is the first whose constant equals
        // LogLevel.INFO.
        int logLevel = LogLevel.INFO;
        if (!BuildFlags.DEBUG) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        // With no params the tag itself is the message; otherwise each param, or "null", is
        // followed by " , ", so log("T", a, b) gives "a , b , " with a trailing separator.
        if (params == null || params.length == 0) {
            buffer.append(tag);
        } else {
            for (Object object : params) {
                if (object == null) {
                    buffer.append("null").append(" , ");
                } else {
                    buffer.append(object).append(" , ");
                }
            }
        }
        // An empty or null tag falls back to "Logger"; this runs after the message is built, so a
        // no-params message keeps the original tag.
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (LogLevel.DEBUG == logLevel) {
            Log.d(tag, buffer.toString());
        } else if (LogLevel.INFO == logLevel) {
            Log.i(tag, buffer.toString());
        } else if (LogLevel.WARN == logLevel) {
            Log.w(tag, buffer.toString());
        } else if (LogLevel.ERROR == logLevel) {
            Log.e(tag, buffer.toString());
        } else if (LogLevel.VERBOSE == logLevel) {
            Log.v(tag, buffer.toString());
        }
    }

}
