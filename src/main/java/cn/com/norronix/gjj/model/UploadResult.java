/*
 * Records one uploaded file's clid, url and wjmc, all three set together by the constructor.
 */
package cn.com.norronix.gjj.model;

public class UploadResult {
    //上传成功的文件
    public String clid;
    public String url;
    public String wjmc;

    public UploadResult(String clid, String url, String wjmc) {
        this.clid = clid;
        this.url = url;
        this.wjmc = wjmc;
    }
}
