/*
 * Runs the registration screen under Robolectric against the local test server, checking the toast
 * text and the next screen for each input case.
 */
package com.galtenex.dapengapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.DapengServer;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
    private RegActivity activity;

    /**
     * Fills name, user, password and repeat password in that order, so at least four fields are
     * required.
     */
    private String register(String... fields) throws InterruptedException {
        int[] ids = {R.id.reg_user_name, R.id.reg_user_user, R.id.reg_user_pwd, R.id.reg_user_repwd};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(fields[i]);
        }
        // Clearing old toasts ensures the loop below waits for the toast from this click only.
        ShadowToast.reset();
        activity.findViewById(R.id.reg_button).performClick();
        // Polls up to 100 times at 50 ms each, about 5 seconds, running queued main-looper work
        // each time; it returns null if no toast appears.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registers() throws Exception {
        // Binds port 8866 before the activity posts to it.
        DapengServer.main(null);
        activity = Robolectric.buildActivity(RegActivity.class).setup().get();
        assertEquals("注册成功！请登录！", register("张三", "zhangsan", "pw", "pw"));
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reusing the user name fails, because the server already holds it from the first
        // registration.
        assertEquals("注册失败！请重试！", register("李四", "zhangsan", "pw", "pw"));
        // An empty user name gives the input-error message.
        assertEquals("您的输入有误，请认真输入！", register("王五", "", "pw", "pw"));
        assertEquals("您两次输入的密码不相同哦！请重试", register("王五", "wangwu", "pw", "px"));
        // Known MD5 digest of "a".
        assertEquals("0cc175b9c0f1b6a831c399e269772661", MD5.getMD5("a"));
    }
}
