/*
 * Describes one file slot: a field key, title, required flag, optional linked chainField, allowed
 * count and tempUrl, plus a local path and UploadResult once a file is chosen. getResult walks a
 * mixed item list, stops at the first required slot without a result, and otherwise collects every
 * result in order. Only field, chainField, title, isMust and tempUrl cross a Parcel. A parceled
 * copy therefore has count 1, no localPath and no result.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ExtractFileDesc implements Parcelable {
    public String field;
    public String chainField;
    public String title;
    /**
     * With these defaults, constructors that omit isMust and count produce a required slot with
     * count 1.
     */
    public boolean isMust = true;
    public int count = 1;
    /**
     * transient keeps localPath and result out of both Java serialization and Gson's default
     * serialization.
     */
    public transient String localPath;
    public transient UploadResult result;
    public String tempUrl;

    public ExtractFileDesc(String field, String title) {
        this.field = field;
        this.title = title;
    }

    public ExtractFileDesc(String field, String title, boolean isMust) {
        this.field = field;
        this.title = title;
        this.isMust = isMust;
    }

    public ExtractFileDesc(String field, String title, boolean isMust, String chainField) {
        this.field = field;
        this.title = title;
        this.isMust = isMust;
        this.chainField = chainField;
    }

    public ExtractFileDesc(String field, String title, String tempUrl) {
        this.field = field;
        this.title = title;
        this.tempUrl = tempUrl;
    }

    public ExtractFileDesc(String field, String title, boolean isMust, int count, String tempUrl) {
        this.field = field;
        this.title = title;
        this.isMust = isMust;
        // A count of zero or less is ignored, leaving the default of 1.
        if (count > 0) {
            this.count = count;
        }
        this.tempUrl = tempUrl;
    }

    /**
     * Puts the marker in front of the title, for example (必传) plus the title when isMust is true
     * and (可选) plus the title otherwise.
     */
    public String getItemTitle() {
        return (isMust ? "(必传)" : "(可选)") + title;
    }

    /**
     * Items that are not ExtractFileDesc are skipped. For optional slots, result holds whether the
     * last checked optional slot had an upload, and chainField carries a linked field name from
     * one slot to the next.
     */
    public static FileResult<List<UploadResult>> getResult(Items items) {
        FileResult<List<UploadResult>> fileResult = new FileResult<>();
        List<UploadResult> results = new ArrayList<>();
        String chainField = null;
        Boolean result = null;
        for (Object obj : items) {
            if (obj instanceof ExtractFileDesc) {
                ExtractFileDesc desc = (ExtractFileDesc) obj;

//                未上传，再判断是否必传，必传文件不传返回错误
                if (!desc.isMust) {
                    // An optional slot is checked while no earlier checked optional slot had a
                    // result, or while chainField is non-empty. Example: optional A with
                    // chainField "B" has a result, so chainField becomes "B". At optional B the
                    // non-empty chainField forces a check, and if B has a result and a non-empty
                    // chainField of its own, "B" equals the pending name and chainField resets to
                    // "".
                    if ((result==null||!result)||!TextUtils.isEmpty(chainField)) {
                        result=desc.result!=null;
//                        如果当前正在进行下一文件的判断，上轮结算出的关联文件则作废，继续进行本次验证
                        if (result&&!TextUtils.isEmpty(desc.chainField)) {
                            if (desc.field.equals(chainField)) {
                                chainField = "";
                            } else {
                                chainField = desc.chainField;
                            }
                        }
                    }
                } else {
                    // Returns at the first required slot lacking a result, so later slots are not
                    // examined and no partial list is returned.
                    if (desc.result == null) {
                        return new FileResult<>(false, "请上传" + desc.title);
                    }
                }


                // Any slot with a result contributes it, whether required or optional.
                if (desc.result != null) {
                    results.add(desc.result);
                }
            }

        }
        // Reached only when every required slot has a result; pass is still true from the
        // no-argument constructor.
        fileResult.e = results;
        return fileResult;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value into the wrong field.
     */
    protected ExtractFileDesc(Parcel in) {
        field = in.readString();
        chainField = in.readString();
        title = in.readString();
        // isMust travels as a byte: 1 for true, 0 for false.
        isMust = in.readByte() != 0;
        tempUrl = in.readString();
    }

    public static final Creator<ExtractFileDesc> CREATOR = new Creator<ExtractFileDesc>() {
        @Override
        public ExtractFileDesc createFromParcel(Parcel in) {
            return new ExtractFileDesc(in);
        }

        @Override
        public ExtractFileDesc[] newArray(int size) {
            return new ExtractFileDesc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(field);
        dest.writeString(chainField);
        dest.writeString(title);
        dest.writeByte((byte) (isMust ? 1 : 0));
        dest.writeString(tempUrl);
    }
}
