/*
 * Stand-in for Firebase Remote Config: its "server" is the file remote_config.properties on the
 * class path (stubs/), which fetchAndActivate reads and activates, one config per application.
 * Before that, and for keys the file lacks, values are Firebase's defaults: false, "" and 0.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

public class FirebaseRemoteConfig {
    private static final Map<Object, FirebaseRemoteConfig> INSTANCES = new WeakHashMap<>();

    private final Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        return INSTANCES.computeIfAbsent(ActivityThread.currentApplication(), app -> new FirebaseRemoteConfig());
    }

    /** The fetch interval has no effect here: every fetch reads the file. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Succeeds with true when the fetched values differ from the active ones, which they then replace. */
    public Task<Boolean> fetchAndActivate() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            Properties fetched = new Properties();
            fetched.load(in);
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
