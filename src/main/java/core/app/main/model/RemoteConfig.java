/*
 * Wraps the parsed config JSON and reads typed views from it: servers from the "servers" array,
 * lists of objects by key, and the "ads" object as an AdConfig. toString gives back the JSON text,
 * which AppConfig stores and later parses again. Missing keys give empty results rather than
 * errors.
 */
package core.app.main.model;

import com.squreup.lib.model.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class RemoteConfig {
    public final JSONObject json;

    public RemoteConfig(String text) throws JSONException {
        // Throws JSONException when the text is not a JSON object; ConfigFetcher and AppConfig
        // turn that into their error paths.
        json = new JSONObject(text);
    }

    public AdConfig getAdConfig() {
        JSONObject ads = json.optJSONObject("ads");
        // A missing "ads" value, or one that is not an object, becomes an empty object, so every
        // AdConfig read gives its default.
        return new AdConfig(ads == null ? new JSONObject() : ads);
    }

    public ArrayList<JSONObject> list(String name) {
        ArrayList<JSONObject> items = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        // A missing array gives an empty list. An element that is not an object is added as null,
        // because optJSONObject returns null for it.
        for (int i = 0; array != null && i < array.length(); i++) items.add(array.optJSONObject(i));
        return items;
    }

    public ArrayList<Server> getServers() {
        ArrayList<Server> servers = new ArrayList<>();
        // Only name and host are copied, so type stays 0 for every configured server.
        for (JSONObject server : list("servers")) servers.add(new Server(server.optString("name"), server.optString("host")));
        return servers;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Info {
        private final String content;

        public Info(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class AdConfig {
        /**
         * The object is shared with the caller, not copied, and AppConfig reads keys other than
         * the ids straight from it.
         */
        public final JSONObject json;

        AdConfig(JSONObject json) {
            this.json = json;
        }

        public String getAppId() {
            return json.optString("app_id");
        }

        public String getBannerId() {
            return json.optString("banner_id");
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
