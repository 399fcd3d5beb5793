/*
 * Holds the signed-in user's session, stored as one object under the key "user" in the EPApi
 * store. get() reads that object back, save() writes it and registers the push alias from id, and
 * loginOut() clears token and spqx, rewrites the same stored object and deletes the alias. Login
 * state rests only on token being non-empty. Per-account details come from infos, chosen by the
 * selectAccount index.
 */
package cn.com.norronix.gjj.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.norronix.api.EPApi;
import cn.com.norronix.library.tools.ObjectUtils;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    public  String  loginName;
    public  String  id;
    public  String  idNum;
    public  String  token;
    public  int     spqx;
    /**
     * Index into infos used by getInfo; 0 picks the first account.
     */
    public int selectAccount = 0;
    /**
     * Gson reads and writes this field under the JSON key "picUrl".
     */
    @SerializedName("picUrl")
    protected String avatar;
    public List<UserInfo> infos;
    private String userName;
    private String fundAccount;//资金账号

    public String getRealName() {
        return userName;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    public UserInfo getInfo() {
        // An index past the end, or a null list, yields an empty UserInfo instead of null, so
        // callers can read fields without a null check, though those fields may be null.
        if (null != infos && infos.size() > selectAccount)
            return infos.get(selectAccount);

        return new UserInfo();
    }

    public void loginOut(Context context) {
        // Only token and spqx are cleared; infos and the other fields stay in the rewritten stored
        // object.
        token = null;
        spqx = 0;
        EPApi.getStore().set(true, "user", this);
        JPushInterface.deleteAlias(context, 1);
    }

    /**
     * 获取手机号码
     */
    public String getMobile() {
        // A stored mobile takes precedence; otherwise the selected account's sjhm is used, which
        // is null when getInfo falls back to an empty UserInfo.
        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        return getInfo().sjhm;
    }
    public String getEncryptMobile(){
        return ObjectUtils.getEncryptStr(getMobile(),3,7);
    }
    public String getEncryptIdCard(){
        return ObjectUtils.getEncryptStr(idNum,4,14);
    }
    /*****
     * 推送 Alias
     ****/
    public String getPushAlias() {
        return id;
    }



    private String channelCode;
    private String status;
    private String createTime;
    private String mobile;
    private String personAuth;
    private String nameAuth;

    /**
     * 获取当前用户
     */
    public static User get() {
        return EPApi.getStore().getObject(User.class, "user");
    }

    /**
     * 保存当前用户
     */
    public void save(Context context) {
        EPApi.getStore().set(true, "user", this);
        // The alias set here is id, the same value getPushAlias returns; loginOut removes it with
        // the same sequence number 1.
        JPushInterface.setAlias(context, 1, id);
    }







    public String getAvatar() {
        // picUrl may hold several comma-separated values; only the part before the first comma is
        // returned, e.g. "a.png,b.png" gives "a.png".
        if (!TextUtils.isEmpty(avatar) && avatar.contains(",")) {
            return avatar.substring(0, avatar.indexOf(","));
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
