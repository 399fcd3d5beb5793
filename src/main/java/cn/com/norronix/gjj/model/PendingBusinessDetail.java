/*
 * Holds one detailed record as a plain mutable bean: a top-level object with string fields, one
 * int, three single nested objects and three lists of nested objects, each reached through a
 * getter/setter pair. Nothing is computed or checked here. Every getter returns exactly what the
 * matching setter last stored, and every setter replaces the earlier value without merging. The
 * nested types are static member classes, so they are built on their own and then attached with
 * setBtqrObj, setSkxxObj, setTqrObj, setFileList, setSpxxList and setOtherMsgList. No call order
 * is required, and references that were never set stay null.
 */
package cn.com.norronix.gjj.model;

import java.util.List;

public class PendingBusinessDetail {

    /**
     * The single nested objects (btqrObj, skxxObj, tqrObj) start out null, so a reader needs a
     * null check until the matching setter has run.
     */
    private BtqrObjBean btqrObj;
    /**
     * The string fields have no format enforced here; each value is kept exactly as given,
     * including null or empty.
     */
    private String fkyhmc;
    private String fkyhzh;
    private SkxxObjBean skxxObj;
    private String tqyy;
    private String tqjeDx;
    private String tqbj;
    private String zfdx;
    /**
     * This is the only primitive field. When it is never set it reads 0, so getTime cannot tell an
     * absent value from an explicit 0.
     */
    private int time;
    private TqrObjBean tqrObj;
    private String tqlx;
    private String ywlsh;
    private String tqjeXx;
    private String tqywlx;
    /**
     * The three lists are null, not empty, until a setter supplies one, so iterate only after a
     * null check.
     */
    private List<FileListBean> fileList;
    private List<SpxxListBean> spxxList;
    private List<OtherMsgListBean> otherMsgList;

    public String getFkyhmc() {
        return fkyhmc;
    }

    public void setFkyhmc(String fkyhmc) {
        this.fkyhmc = fkyhmc;
    }

    /**
     * Although it is declared among the accessors, this field behaves like every other string
     * field and stays null until setZffs runs.
     */
    private String zffs;//支付方式

    public String getZffs() {
        return zffs;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }

    public String getTqjeXx() {
        return tqjeXx;
    }

    public void setTqjeXx(String tqjeXx) {
        this.tqjeXx = tqjeXx;
    }

    public String getTqywlx() {
        return tqywlx;
    }

    public void setTqywlx(String tqywlx) {
        this.tqywlx = tqywlx;
    }

    public BtqrObjBean getBtqrObj() {
        return btqrObj;
    }

    public void setBtqrObj(BtqrObjBean btqrObj) {
        this.btqrObj = btqrObj;
    }

    public String getFkyhzh() {
        return fkyhzh;
    }

    public void setFkyhzh(String fkyhzh) {
        this.fkyhzh = fkyhzh;
    }

    public SkxxObjBean getSkxxObj() {
        return skxxObj;
    }

    public void setSkxxObj(SkxxObjBean skxxObj) {
        this.skxxObj = skxxObj;
    }

    public String getTqyy() {
        return tqyy;
    }

    public void setTqyy(String tqyy) {
        this.tqyy = tqyy;
    }

    public String getTqjeDx() {
        return tqjeDx;
    }

    public void setTqjeDx(String tqjeDx) {
        this.tqjeDx = tqjeDx;
    }

    public String getTqbj() {
        return tqbj;
    }

    public void setTqbj(String tqbj) {
        this.tqbj = tqbj;
    }

    public String getZfdx() {
        return zfdx;
    }

    public void setZfdx(String zfdx) {
        this.zfdx = zfdx;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public TqrObjBean getTqrObj() {
        return tqrObj;
    }

    public void setTqrObj(TqrObjBean tqrObj) {
        this.tqrObj = tqrObj;
    }

    public String getTqlx() {
        return tqlx;
    }

    public void setTqlx(String tqlx) {
        this.tqlx = tqlx;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this object's
     * contents as well.
     */
    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public List<SpxxListBean> getSpxxList() {
        return spxxList;
    }

    public void setSpxxList(List<SpxxListBean> spxxList) {
        this.spxxList = spxxList;
    }

    public List<OtherMsgListBean> getOtherMsgList() {
        return otherMsgList;
    }

    public void setOtherMsgList(List<OtherMsgListBean> otherMsgList) {
        this.otherMsgList = otherMsgList;
    }

    /**
     * Because this is a static member class, an instance needs no enclosing PendingBusinessDetail
     * and can be created, filled and attached independently.
     */
    public static class BtqrObjBean {

        /**
         * This class shares the field names xingming, xingbie, zjlx, sjhm and zjhm with
         * TqrObjBean, but the two are unrelated types, so moving values between them means copying
         * field by field.
         */
        private String jgmc;
        private String xingbie;
        private String zhye;
        private String zjlx;
        private String dwmc;
        private String grzh;
        private String jzny;
        private String kzye;
        private String sjhm;
        private String zjhm;
        private String dwzh;
        private String xingming;
        private String zhzt;
        private String fcyy;

        public String getJgmc() {
            return jgmc;
        }

        public void setJgmc(String jgmc) {
            this.jgmc = jgmc;
        }

        public String getXingbie() {
            return xingbie;
        }

        public void setXingbie(String xingbie) {
            this.xingbie = xingbie;
        }

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getGrzh() {
            return grzh;
        }

        public void setGrzh(String grzh) {
            this.grzh = grzh;
        }

        public String getJzny() {
            return jzny;
        }

        public void setJzny(String jzny) {
            this.jzny = jzny;
        }

        public String getKzye() {
            return kzye;
        }

        public void setKzye(String kzye) {
            this.kzye = kzye;
        }

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public String getDwzh() {
            return dwzh;
        }

        public void setDwzh(String dwzh) {
            this.dwzh = dwzh;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getZhzt() {
            return zhzt;
        }

        public void setZhzt(String zhzt) {
            this.zhzt = zhzt;
        }

        public String getFcyy() {
            return fcyy;
        }

        public void setFcyy(String fcyy) {
            this.fcyy = fcyy;
        }
    }

    /**
     * This three-string holder is attached through setSkxxObj, and all three values stay null
     * until they are set.
     */
    public static class SkxxObjBean {

        private String skyhmc;
        private String zhhm;
        private String zhmc;

        public String getSkyhmc() {
            return skyhmc;
        }

        public void setSkyhmc(String skyhmc) {
            this.skyhmc = skyhmc;
        }

        public String getZhhm() {
            return zhhm;
        }

        public void setZhhm(String zhhm) {
            this.zhhm = zhhm;
        }

        public String getZhmc() {
            return zhmc;
        }

        public void setZhmc(String zhmc) {
            this.zhmc = zhmc;
        }
    }

    /**
     * This is a stand-alone type separate from BtqrObjBean; among its six fields only tqrlb has no
     * counterpart there.
     */
    public static class TqrObjBean {

        private String xingming;
        private String xingbie;
        private String zjlx;
        private String sjhm;
        private String tqrlb;
        private String zjhm;

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getXingbie() {
            return xingbie;
        }

        public void setXingbie(String xingbie) {
            this.xingbie = xingbie;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public String getTqrlb() {
            return tqrlb;
        }

        public void setTqrlb(String tqrlb) {
            this.tqrlb = tqrlb;
        }

        public String getZjhm() {
            return zjhm;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }
    }

    /**
     * This is the element type of fileList. All seven values are strings, receiveTime included, so
     * no time parsing happens here.
     */
    public static class FileListBean {

        private String receiveTime;
        private String fileName;
        private String file;
        private String upperCase;
        private String fileUrl;
        private String rRequire;
        private String receiveUser;

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getUpperCase() {
            return upperCase;
        }

        public void setUpperCase(String upperCase) {
            this.upperCase = upperCase;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getRRequire() {
            return rRequire;
        }

        public void setRRequire(String rRequire) {
            this.rRequire = rRequire;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public void setReceiveUser(String receiveUser) {
            this.receiveUser = receiveUser;
        }
    }

    /**
     * This is the element type of spxxList. The list keeps whatever order the setter received,
     * because nothing here sorts or deduplicates it.
     */
    public static class SpxxListBean {

        private String spsj;
        private String spr;
        private String spjl;
        private String spyj;

        public String getSpsj() {
            return spsj;
        }

        public void setSpsj(String spsj) {
            this.spsj = spsj;
        }

        public String getSpr() {
            return spr;
        }

        public void setSpr(String spr) {
            this.spr = spr;
        }

        public String getSpjl() {
            return spjl;
        }

        public void setSpjl(String spjl) {
            this.spjl = spjl;
        }

        public String getSpyj() {
            return spyj;
        }

        public void setSpyj(String spyj) {
            this.spyj = spyj;
        }
    }

    /**
     * This is the element type of otherMsgList, and each element carries one lable/value pair. The
     * list may hold any number of pairs, including repeats of the same lable, since nothing checks
     * for them.
     */
    public static class OtherMsgListBean {

        private String lable;
        private String value;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
