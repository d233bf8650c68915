/*
 * Three public entry points differ only in the kind they send, event, page or active, and only
 * sendActive takes a callback. post reads the server address and package name on the caller's
 * thread. It then queues the work on one shared worker, which builds the JSON body, posts it and
 * judges the reply. Reports leave one at a time in call order. Any failure, from a bad address to
 * a timeout, ends as onFail, and nothing is retried.
 */
package com.solrevo.greenwifi.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solrevo.greenwifi.R;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the app's reports as JSON over HTTP to the report server named by the setting
 * report_server_url, on a worker thread. A callback hears the outcome on the main thread.
 */
public class ReportSender {
    /**
     * A single thread means a slow server delays every later report queued behind it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ReportCallback {
        void onSuccess();

        void onFail();
    }

    public static void send(Context context, String event, String value, String extra) {
        post(context, "event", event, value, extra, null);
    }

    public static void sendPageEvent(Context context, String page, String value, String extra) {
        post(context, "page", page, value, extra, null);
    }

    public static void sendActive(Context context, String type, ReportCallback callback) {
        // Active reports carry empty value and extra fields.
        post(context, "active", type, "", "", callback);
    }

    private static void post(Context context, String kind, String name, String value, String extra, ReportCallback callback) {
        final String url = context.getString(R.string.report_server_url);
        final String packageName = context.getPackageName();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    JSONObject body = new JSONObject();
                    body.put("app", packageName);
                    body.put("kind", kind);
                    body.put("name", name);
                    body.put("value", value);
                    body.put("extra", extra);
                    // The time is taken when the worker builds the body, so a report that waited
                    // in the queue carries a later time than its call.
                    body.put("time", System.currentTimeMillis());
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each get up to 5 seconds before they throw.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // Only 2xx counts as success: 204 / 100 is 2, which is ok, while 302 gives 3
                    // and 500 gives 5, both failures.
                    ok = conn.getResponseCode() / 100 == 2;
                    conn.disconnect();
                } catch (Exception e) {
                    ok = false;
                }
                if (callback != null) {
                    // The result is copied into a final local because the inner Runnable can only
                    // use effectively final values.
                    final boolean success = ok;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                callback.onSuccess();
                            } else {
                                callback.onFail();
                            }
                        }
                    });
                }
            }
        });
    }
}
