package com.talveno.haoshuimian.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.model.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A session the server rejects at the start (410) asks for a login instead of handing empty data on. */
@RunWith(RobolectricTestRunner.class)
public class ReLoginAtStartTest {

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
    }

    @Test
    public void aRejectedSessionAtStartAsksForALogin() {
        UserData session = App.getUserData();
        App.setUserData(new UserData(session.getUserid(), session.getUtoken() + "-old", session.getRongkey(),
                session.getRongtoken(), session.getIslogin()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // every tab's request is refused (410): one notice, no reply handed on as data
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(App.isReLogin);
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦"));

        // the notice takes a new device session and asks for a login in place of the main screen
        Intent login = AppTestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNotEquals(session.getUtoken() + "-old", App.getUserData().getUtoken());
        assertFalse(App.isReLogin);
    }
}
