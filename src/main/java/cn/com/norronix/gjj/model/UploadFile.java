/*
 * Carries one uploaded file's data, read from JSON under either of two key names for each
 * annotated field. fpurl carries no annotation.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

public class UploadFile {
    public int isbc;//是否必传
    public String name;//名称(另外一种Title)
    /**
     * Gson writes this field as materialId but also accepts clid; UploadMaterial uses the reverse
     * pairing for its own clid.
     */
    @SerializedName(value = "materialId", alternate = "clid")
    public String clid;//资料id
    @SerializedName(value = "path", alternate = "url")
    public String path;//服务器文件id
    @SerializedName(value = "fileName", alternate = "wjmc")
    public String filename;//服务器文件名
    public String fpurl;//本地文件地址


    public UploadFile() {
    }

    public UploadFile(int isbc, String name, String clid, String path, String filename) {
        this.isbc = isbc;
        this.name = name;
        this.clid = clid;
        this.path = path;
        this.filename = filename;
    }
}
