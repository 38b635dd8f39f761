package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.UserSPUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.Standin;

/** Test support for part A: a logged-in session on the stand-in server, and waiting for replies. */
public final class PartA {
    private PartA() {
    }

    /** Logs the phone in on the stand-in (SMS code from its outbox) and stores the session as the app does. */
    public static JsonObject login(String phone) throws Exception {
        Standin.startIfNeeded();
        AppTestSupport.mainThreadRetrofit();
        AppTestSupport.freshApp();
        // ButterKnife's click debounce is re-armed by a post that an earlier test's looper may have dropped.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        String device = "parta-" + phone;
        call("Login/sms", "username=" + phone + "&deviceid=" + device);
        JsonObject data = call("Login/login", "smscode=" + Standin.lastSmsCode(phone) + "&deviceid=" + device)
                .getAsJsonObject("data");
        UserSPUtil.put("Privacy_Policy", true);
        UserSPUtil.put("user_id", data.get("userid").getAsString());
        UserSPUtil.put("utoken", data.get("utoken").getAsString());
        UserSPUtil.put("rongkey", data.get("rongkey").getAsString());
        UserSPUtil.put("rongtoken", data.get("rongtoken").getAsString());
        UserSPUtil.put("islogin", "Y");
        App.setUserData(new UserData(data.get("userid").getAsString(), data.get("utoken").getAsString(),
                data.get("rongkey").getAsString(), data.get("rongtoken").getAsString(), "Y"));
        return data;
    }

    /** A GET to the stand-in as the logged-in user: the reply envelope. */
    public static JsonObject get(String path, String query) throws Exception {
        UserData u = App.getUserData();
        return call(path, "userid=" + u.getUserid() + "&utoken=" + URLEncoder.encode(u.getUtoken(), "UTF-8")
                + (query.isEmpty() ? "" : "&" + query));
    }

    private static JsonObject call(String path, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/v3/patient/" + path + "?" + query)
                .openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        if (!AppTestSupport.until(condition, 15000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** The row of a list that shows the given text, after laying the list out on a tall screen; null if none. */
    public static View row(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
