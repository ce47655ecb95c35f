package sdk.common.base.config;

import com.eldero.android.complat.utils.SpHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The logged-in user in the "user_info" preferences: "userinfo" (the user's JSON) and "type",
 * as LoginPlugin reads them.
 */
public class UserSession {
    private static final String STORE = "user_info";

    public static void save(String json, int type) {
        SpHelper.getNamed(STORE).put("userinfo", json);
        SpHelper.getNamed(STORE).put("type", type);
    }

    public static void clear() {
        SpHelper.getNamed(STORE).clear();
    }

    /** The JSON array text json as an array; empty text gives an empty array. */
    public static JSONArray toJsonArray(String json) throws JSONException {
        if (json == null || json.isEmpty()) {
            return new JSONArray();
        }
        return new JSONArray(json);
    }
}
