/*
 * One step of a loan's progress; getStatus maps yxbz "1", "2", "3" to 0, 1, 2, and null, empty or
 * any other code also gives 0.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

/**
 * 贷款的进度
 */
public class LoanProcess {
    public String xuhao; // 序号
    public String clrq; // 处理日期
    public String beizhu; // 备注
    public String yxbz;

    public int getStatus() {
        String value = !TextUtils.isEmpty(yxbz) ? yxbz : "";
        switch (value) {
            case "1":   // 未结束
                return 0;
            case "2":   // 已经通过
                return 1;
            case "3":   // 已经结束
                return 2;
            default:
                return 0;
        }
    }

    public String dkhj;
}
