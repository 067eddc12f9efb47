/*
 * Static factory for a rectangle object with the keys x, y, width and height.
 */
package rect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rectangle as JSON: x, y, width and height.
 */
public class RectJson {

    public static JSONObject create(int x, int y, int width, int height) {
        try {
            return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // With fixed keys and int values, put has nothing to reject, so the checked exception
            // is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
