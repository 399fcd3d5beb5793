/*
 * Maps a loan record's dkywmxlx code to a BaseValue and builds a title from its name and jzrq.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

public class LoanDetail {
    public String bjje;
    public String dkywmxlx;
    public String fse;
    public String jzrq;
    public String lxje;

    public String getTitle() {
        return getYwlxCn().name + " " + jzrq;
    }

    public BaseValue getYwlxCn() {
        if (!TextUtils.isEmpty(dkywmxlx)) {
            for (BaseValue value : BaseValue.LoanHolder.TYPE) {
                if (dkywmxlx.equals(value.code)) {
                    return value;
                }
            }
        }
        // Fallback when the code is empty or unmatched: the last entry of TYPE.
        return BaseValue.LoanHolder.TYPE.get(BaseValue.LoanHolder.TYPE.size() - 1);
    }
}
