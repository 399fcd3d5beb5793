package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.constants.AppConstants;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.EncryptUtils;
import cn.com.norronix.standin.StandInServer;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class APIRetrofitTest {

    static {
        // The endpoint setting is read once, where AppConstants is first loaded.
        if (System.getProperty(AppConstants.ENDPOINT_PROPERTY) == null) {
            System.setProperty(AppConstants.ENDPOINT_PROPERTY, StandInServer.start(0).baseUrl());
        }
    }

    @Test
    public void callsReturnTheEnvelopesBodyAndToken() {
        EPResponse<User> login = UserApi.request()
                .login("230102198501011232", EncryptUtils.encryptMD5ToString("zs123456").toLowerCase()).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals("张三", login.body.getRealName());
        assertFalse(login.token.isEmpty());

        // A plain result comes back as msg: the new message number that the app shows.
        EPResponse<JsonElement> added = FeedBackApi.request()
                .add("u1", "张三", "230102198501011232", "13800000001", "1", "提取", "11", "咨询", "标题", "内容").blockingFirst();
        assertTrue(added.isSuccess());
        assertTrue(added.msg.startsWith("LY"));
        assertTrue(added.hasValue);
    }
}
