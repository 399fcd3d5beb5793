/*
 * Calls the real API interfaces against the test server and blocks for the first emission. It
 * checks that the EPResponse envelope carries the body, the token and the plain message.
 */
package cn.com.norronix.gjj.api;

import cn.com.norronix.AppTest;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.EncryptUtils;

import com.google.gson.JsonElement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class APIRetrofitTest extends AppTest {

    @Test
    public void callsReturnTheEnvelopesBodyAndToken() {
        // The password goes out as its MD5 digest string, lowercased.
        EPResponse<User> login = UserApi.request()
                .login(ZHANG_SAN, EncryptUtils.encryptMD5ToString("zs123456").toLowerCase()).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals("张三", login.body.getRealName());
        // A successful login must hand back a non-empty session token alongside the body.
        assertFalse(login.token.isEmpty());

        // A plain result comes back as msg: the new message number that the app shows.
        EPResponse<JsonElement> added = FeedBackApi.request()
                .add("u1", "张三", ZHANG_SAN, "13800000001", "1", "提取", "11", "咨询", "标题", "内容").blockingFirst();
        assertTrue(added.isSuccess());
        assertTrue(added.msg.startsWith("LY"));
        // hasValue is set for a plain result, even though it comes back in msg.
        assertTrue(added.hasValue);
    }
}
