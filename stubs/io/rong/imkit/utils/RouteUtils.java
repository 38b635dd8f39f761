/* Stand-in for RongCloud IMKit: io.rong.imkit.utils.RouteUtils, the kit's map of its screens to the app's activities. */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    /** Intent extra / fragment argument keys the conversation screen reads. */
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TITLE = "title";

    public enum RongActivityType {
        ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ROUTES = new EnumMap<>(RongActivityType.class);

    private RouteUtils() {
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ROUTES.put(type, activity);
    }

    /** Opens the registered conversation activity with the target id, type and the extras given. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle extras) {
        Class<? extends Activity> activity = ROUTES.get(RongActivityType.ConversationActivity);
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
