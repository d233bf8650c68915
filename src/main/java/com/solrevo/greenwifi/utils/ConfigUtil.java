/*
 * Loads assets/config.json on first use into a JSONObject and a parsed NomalConfig under one lock,
 * then answers switch lookups and activity lookups from them. Every public method goes through
 * config() first, so the file is read once from whichever thread asks first and never again.
 */
package com.solrevo.greenwifi.utils;

import android.util.Log;

import com.rallemex.uic.config.entity.NomalConfig;
import com.solrevo.greenwifi.MainApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The app's configuration: assets/config.json, read once. Its switches decide where the splash
 * leads and what the screens show; data.activity holds the activities' entries.
 */
public class ConfigUtil {
    private static JSONObject config;
    private static NomalConfig nomalConfig;

    /**
     * If reading or parsing fails, config stays null and the next call tries again.
     */
    private static synchronized JSONObject config() {
        if (config == null) {
            try (InputStream in = MainApp.instance.getAppContext().getAssets().open("config.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(out.toString("UTF-8"));
                nomalConfig = new NomalConfig(config);
            } catch (Exception e) {
                throw new IllegalStateException("config.json can't be read", e);
            }
        }
        return config;
    }

    /**
     * id must not be null, as it is the receiver of equals; no match gives null.
     */
    public static NomalConfig.DataBean.ActivityBean getActivityConfig(String id) {
        // Called only for its side effect: it makes sure nomalConfig has been built.
        config();
        if (nomalConfig.getData() == null) {
            return null;
        }
        for (NomalConfig.DataBean.ActivityBean bean : nomalConfig.getData().getActivity()) {
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    public static boolean isSwitchOn() {
        // optBoolean gives false when the key is missing, so an absent switch is off.
        return config().optBoolean("switch_on");
    }

    public static boolean isAdEnabled() {
        return config().optBoolean("ad_enabled");
    }

    public static boolean isSpecialMode() {
        return config().optBoolean("special_mode");
    }

    public static void onHomePressed() {
        Log.d("ConfigUtil", "home pressed");
    }
}
