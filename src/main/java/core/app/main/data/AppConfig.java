/*
 * Static store over the "app_config" shared preferences. The whole remote config is kept as one
 * JSON string, and every getter parses it again, so values always follow the latest saveConfig.
 * Besides the config, it keeps the info text, the chosen server's name, a started flag and a
 * purchase state. The selection is stored by name and matched against the current server list on
 * each read.
 */
package core.app.main.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.squreup.lib.model.Server;

import core.app.main.App;
import core.app.main.model.RemoteConfig;

import org.json.JSONObject;

import java.util.ArrayList;

public class AppConfig {
    static SharedPreferences prefs() {
        return App.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    static RemoteConfig config() {
        try {
            // An empty store parses as {}, so before any fetch the getters give empty lists and 0
            // or false. Stored text that fails to parse becomes an IllegalStateException.
            return new RemoteConfig(prefs().getString("config", "{}"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveConfig(RemoteConfig config) {
        prefs().edit().putString("config", config.toString()).apply();
        // A config without an info field leaves the earlier info text in place, because setInfo
        // ignores empty content.
        setInfo(config.json.optString("info"));
    }

    /** Before the first config is stored, a network step waits for one. */
    public static boolean shouldPrefetch() {
        return !prefs().contains("config");
    }

    public static RemoteConfig.Info getInfo() {
        // Before any info has been saved, the content is empty.
        return new RemoteConfig.Info(prefs().getString("info", ""));
    }

    /** Keeps the info content; an empty one leaves the stored info as it is. */
    public static void setInfo(String content) {
        if (!content.isEmpty()) prefs().edit().putString("info", content).apply();
    }

    public static void setStarted(boolean started) {
        prefs().edit().putBoolean("started", started).apply();
    }

    public static ArrayList<Server> getServers() {
        return config().getServers();
    }

    /** The server picked in the list; the first one when none or the automatic entry is picked. */
    public static Server getSelectedServer() {
        ArrayList<Server> servers = getServers();
        // Names are compared with equals, so the match is exact and case-sensitive. An empty
        // server list gives null, which MainActivity shows as the no-server message.
        String name = prefs().getString("server", "");
        for (Server server : servers) {
            if (server.getName().equals(name)) return server;
        }
        return servers.isEmpty() ? null : servers.get(0);
    }

    public static void setSelectedServer(Server server) {
        // The automatic entry stores an empty name, so the choice stays automatic and follows
        // whichever server comes first in later configs.
        prefs().edit().putString("server", server.getType() == 1 ? "" : server.getName()).apply();
    }

    public static ArrayList<JSONObject> getMoreApps() {
        return config().list("apps");
    }

    public static RemoteConfig.AdConfig getAdConfig() {
        return config().getAdConfig();
    }

    public static int getAdNetwork() {
        // Missing keys read as 0 or false, so a config with no ads object has ads off and network
        // 0.
        return getAdConfig().json.optInt("network");
    }

    public static boolean isAdEnabled() {
        return getAdConfig().json.optBoolean("enabled");
    }

    public static boolean isBannerEnabled() {
        return getAdConfig().json.optBoolean("banner");
    }

    /** 0 is unpaid; nothing in the app sets it. */
    public static int getPurchaseState() {
        return prefs().getInt("purchase_state", 0);
    }

    public static int getTimeLimit() {
        // The value is 0 when the key is missing; MainActivity reads it again at each connect.
        return config().json.optInt("time_limit");
    }
}
