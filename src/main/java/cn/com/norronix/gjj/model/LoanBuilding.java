/*
 * Carries one building's listing data between Android components through Parcelable and from JSON
 * through Gson, where several fields accept alternate key names.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoanBuilding implements Parcelable {

    /**
     * Gson reads either "title" or "lpmc" into this field but always writes "title"; the annotated
     * fields below follow the same pattern.
     */
    @SerializedName(alternate = "lpmc", value = "title")
    public String title;//楼盘名称
    @SerializedName(alternate = "lpdz", value = "address")
    public String address;//楼盘地址
    @SerializedName(alternate = "kfsmc", value = "kfs")
    public String kfs;//开发商
    /**
     * Accepts three input keys: "lpzh", "lhdh" or "zhuanghao".
     */
    @SerializedName(alternate = {"lhdh", "zhuanghao"}, value = "lpzh")
    public String lpzh;//楼栋号（幢号）
    @SerializedName(alternate = "ysz", value = "yszh")
    public String yszh;//预售证号码
    /**
     * No annotation, so only the key "fdslggh" maps here.
     */
    public String fdslggh;//房地产管理局归档号
    @SerializedName(alternate = "fwjgrq", value = "ggrq")
    public String ggrq;//竣工日期

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.kfs);
        dest.writeString(this.lpzh);
        dest.writeString(this.yszh);
        dest.writeString(this.fdslggh);
        dest.writeString(this.ggrq);
    }

    public LoanBuilding() {
    }

    public LoanBuilding(String title, String address, String kfs, String lpzh, String yszh, String fdslggh, String ggrq) {
        this.title = title;
        this.address = address;
        this.kfs = kfs;
        this.lpzh = lpzh;
        this.yszh = yszh;
        this.fdslggh = fdslggh;
        this.ggrq = ggrq;
    }

    /**
     * Reads fields in exactly writeToParcel's order; a mismatch would shift values into the wrong
     * fields.
     */
    protected LoanBuilding(Parcel in) {
        this.title = in.readString();
        this.address = in.readString();
        this.kfs = in.readString();
        this.lpzh = in.readString();
        this.yszh = in.readString();
        this.fdslggh = in.readString();
        this.ggrq = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<LoanBuilding> CREATOR = new Creator<LoanBuilding>() {
        @Override
        public LoanBuilding createFromParcel(Parcel source) {
            return new LoanBuilding(source);
        }

        @Override
        public LoanBuilding[] newArray(int size) {
            return new LoanBuilding[size];
        }
    };
}
