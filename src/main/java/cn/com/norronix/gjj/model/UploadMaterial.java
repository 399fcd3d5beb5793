/*
 * Describes one material slot, with a required flag and its attached UploadFile list. checkItems
 * scans a list of these slots for a required one that still has no files.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadMaterial {
    @SerializedName(value = "isbc", alternate = "isRequire")
    public int isbc;//是否必传

    @SerializedName(value = "clid", alternate = "materialId")
    public String clid;//材料id

    @SerializedName(value = "name", alternate = "materialName")
    public String name;//材料名称

    @SerializedName(value = "filename", alternate = "fileName")
    public List<UploadFile> files = new ArrayList<>();//文件列表


    public String getTitle() {
        // Any isbc other than 1 reads as optional. For example, name A with isbc 1 gives A(必传),
        // and a null name with isbc 0 gives null(可选).
        return name + "(" + (isbc == 1 ? "必传" : "可选") + ")";
    }

    /**
     * Returns true when something is still missing, not when everything passes. A null or empty
     * list returns false, and so does a list in which every required entry has files.
     */
    public static boolean checkItems(List<UploadMaterial> list) {
        if (list == null || list.isEmpty()) return false;
        for (UploadMaterial material : list) {
            if (material.isbc == 1) {
                if (material.files.isEmpty()) return true;  //无文件
            }
        }
        return false;
    }
}
