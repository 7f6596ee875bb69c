package com.ZalneRix.MinecraftDungeons;

import android.text.TextUtils;
import android.util.Log;

public final class DebugLog {
    private static String TAG = "Logger";

    public static final void log(String patch, Object... params) {
        int logLevel = LogLevel.INFO;
        if (!BuildFlags.DEBUG) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        if (params == null || params.length == 0) {
            buffer.append(patch);
        } else {
            for (Object object : params) {
                if (object == null) {
                    buffer.append("null").append(" , ");
                } else {
                    buffer.append(object).append(" , ");
                }
            }
        }
        if (TextUtils.isEmpty(patch)) {
            patch = TAG;
        }
        if (LogLevel.DEBUG == logLevel) {
            Log.d(patch, buffer.toString());
        } else if (LogLevel.INFO == logLevel) {
            Log.i(patch, buffer.toString());
        } else if (LogLevel.WARN == logLevel) {
            Log.w(patch, buffer.toString());
        } else if (LogLevel.ERROR == logLevel) {
            Log.e(patch, buffer.toString());
        } else if (LogLevel.VERBOSE == logLevel) {
            Log.v(patch, buffer.toString());
        }
    }

}
