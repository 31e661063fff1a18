package app.json;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.notification.ActionParser;
import app.notification.BigPictureStyleParser;
import app.notification.BigTextStyleParser;
import app.notification.BundleParser;
import app.notification.InboxStyleParser;
import app.notification.IntentParser;
import app.notification.NotificationBuilderParser;
import app.notification.Parser;
import app.notification.PendingIntentParser;
import app.notification.RemoteInputParser;
import app.notification.StringValueParser;
import app.notification.UriValueParser;

/**
 * Builds the object a JSON description stands for (the "notification" data of a push message and
 * the values nested in it). Its "type" key names the class to build, and the parser registered
 * under that name reads the other keys; an unknown or missing type gives null.
 */
public class JsonDeserializer {
    public static JsonDeserializer instance;

    private final Map<String, Parser<?>> parsers = new HashMap<>();

    public JsonDeserializer() {
        parsers.put("Notification", new NotificationBuilderParser());
        parsers.put("Action", new ActionParser());
        parsers.put("RemoteInput", new RemoteInputParser());
        parsers.put("PendingIntent", new PendingIntentParser());
        parsers.put("Intent", new IntentParser());
        parsers.put("Bundle", new BundleParser());
        parsers.put("Uri", new UriValueParser(1));
        parsers.put("String", new StringValueParser(1));
        parsers.put("BigTextStyle", new BigTextStyleParser());
        parsers.put("BigPictureStyle", new BigPictureStyleParser());
        parsers.put("InboxStyle", new InboxStyleParser());
    }

    public Object deserialize(Context context, JSONObject json) {
        Parser<?> parser = parsers.get(json.optString("type"));
        return parser == null ? null : parser.parse(context, this, json);
    }
}
