/*
 * Holds a signing record whose two identifier fields are protected. Each is exposed only through a
 * getter that passes it to ObjectUtils.getEncryptStr with the arguments 3 and 17. The status code
 * is translated into Chinese text. Glr is a non-static inner class, so each Glr instance needs an
 * enclosing SigningData.
 */
package cn.com.norronix.gjj.model;

import cn.com.norronix.library.tools.ObjectUtils;

import java.util.List;

public class SigningData {

    public String htbh;
    public String qyzt;
    protected String jkrzjh;
    public String xyksrq;
    public String dkzh;
    public String qyrq;
    public String xyjsrq;
    public String jkrxm;


    public List<Glr> list;


    public String getEncrypJkrzjh() {
        return ObjectUtils.getEncryptStr(jkrzjh, 3, 17);
    }


    public String getQyztCn() {
        // qyzt must not be null, because a switch on a null String throws NullPointerException;
        // codes other than 1, 2 and 3 are returned unchanged.
        switch (qyzt) {
            case "1":
                return "已签约";
            case "2":
                return "审核中";
            case "3":
                return "已解约";
            default:
                return qyzt;
        }
    }


    public class Glr {

        public String dwzh;
        public String seq;
        public String xingming;
        public String grzh;
        protected String zjhm;
        public String yjkrgx;


        public String getEncrypZjh() {
            return ObjectUtils.getEncryptStr(zjhm, 3, 17);
        }

    }
}
