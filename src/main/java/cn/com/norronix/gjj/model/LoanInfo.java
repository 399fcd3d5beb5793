/*
 * Holds one loan record whose string fields Gson fills from JSON, and some annotated fields also
 * accept an alternate key. The lookup methods compare a code field against a BaseValue.LoanHolder
 * list and fall back to that list's last entry. The two permission checks read dkzt as a number.
 * getAttach and copyAttach move sjhm, dksf, dkzt and isconsign through a string map with the same
 * four keys, so a map produced by one restores the other.
 */
package cn.com.norronix.gjj.model;

import android.text.TextUtils;

import cn.com.norronix.library.tools.ValidateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

public class LoanInfo {
    public String isconsign;// 是否委托
    public String dkzh; // 贷款账户
    public String yhke; // 还款金额
    public String yhlx; // 还款利息
    public String yhbj; // 还款本金
    public String ydhkr;// 月对还款日
    public String dkye; // 贷款余额
    public String time; // 时间
    public String file;
    @SerializedName("ydfkrq")
    public String ydfkrq;   // 月对放款日期
    
    public String yhid; // 开户银行
    public String jkrxm; // 借款人名称
    public String nll; // 年利率
    public String swtyh; // 商务通机构
    public String success;
    public String ywlsh; // 业务流水号
    public String stateid;
    public String sjhm; // 手机号码
    public String zjhkr;
    public Items tempItems; // 暂存item
    public List<ExtractFileDesc> materials;

    public String dkqs; // 贷款期数
    public String dksyqs; // 贷款剩余期数
    /**
     * Gson fills this field from either the jkhtbh or the htbh key; htdkje and dkzt below follow
     * the same pattern with their own alternates.
     */
    @SerializedName(value = "jkhtbh", alternate = "htbh")
    public String jkhtbh; // 贷款合同号
    public String swtyhmc; // 商务通机构名称
    public String jkrzjh; // 借款人证件号
    public String jkrzjlx; // 借款人证件类型
    @SerializedName(value = "htdkje", alternate = "dkje")
    public String htdkje; // 合同贷款金额
    public String dkhkfs; // 还款方式
    public String dkhkfsmc; // 还款方式名称
    public String dksf; // 贷款属性
    @SerializedName(value = "dkzt", alternate = "processstate")
    public String dkzt; // 贷款状态
    public String yddqrq; // 月对到期日期
    public AccountRecord record;

    public String hkzh;//还款帐号
    public String hkyhmc;// 还款银行名称
    public String hkzhmc;   // 还款账户名
    public SigningData signing;
    public String message;
    public RepaySchedule schedule;

    /**
     * Only the exact string "1" gives 是; null, empty or any other value gives 否.
     */
    public String isConsignCn() {
        return "1".equals(isconsign) ? "是" : "否";
    }

    /**
     * @see BaseValue.LoanHolder#REPAYMENT_WAY
     */
    public BaseValue getDkhkfs() {
        // A null or empty dkhkfs skips the search, and an unmatched code also falls through. In
        // both cases the last REPAYMENT_WAY entry acts as the default, so that list must not be
        // empty or get(size - 1) throws IndexOutOfBoundsException; getDkzt and getDksf follow the
        // same rule with their lists.
        if (!TextUtils.isEmpty(dkhkfs)) {
            for (BaseValue value : BaseValue.LoanHolder.REPAYMENT_WAY) {
                if (dkhkfs.equals(value.code)) {
                    return value;
                }
            }
        }
        return BaseValue.LoanHolder.REPAYMENT_WAY.get(BaseValue.LoanHolder.REPAYMENT_WAY.size() - 1);
    }

    /**
     * 贷款状态
     *
     * @see BaseValue.LoanHolder#LOAN_STATUS
     */
    public BaseValue getDkzt() {
        if (!TextUtils.isEmpty(dkzt)) {
            for (BaseValue value : BaseValue.LoanHolder.LOAN_STATUS) {
                if (dkzt.equals(value.code)) {
                    return value;
                }
            }
        }
        return BaseValue.LoanHolder.LOAN_STATUS.get(BaseValue.LoanHolder.LOAN_STATUS.size() - 1);
    }

    /**
     * Unlike getDkzt there is no default entry here: an unmatched or empty code is echoed in the
     * text, so null yields "未知-null".
     */
    public static String getDkztCn(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (BaseValue value : BaseValue.LoanHolder.LOAN_STATUS) {
                if (code.equals(value.code)) {
                    return value.name;
                }
            }
        }
        return "未知-" + code;
    }

    public String getDkztCn() {
        return getDkztCn(dkzt);
    }

    /**
     * @see BaseValue.LoanHolder#DKSF
     */
    public BaseValue getDksf() {
        if (!TextUtils.isEmpty(dksf)) {
            for (BaseValue value : BaseValue.LoanHolder.DKSF) {
                if (dksf.equals(value.code)) {
                    return value;
                }
            }
        }
        return BaseValue.LoanHolder.DKSF.get(BaseValue.LoanHolder.DKSF.size() - 1);
    }

    /**
     * 贷款状态{@link #dkzt}在60到81之间时可查。
     */
    public boolean allowQuery() {
        // The parsed dkzt must lie in 60 to 81 inclusive, so "81" passes and "82" does not. 99 is
        // passed as the second argument of getNumber, and if that value comes back the check
        // fails.
        int number = ValidateUtils.getNumber(dkzt, 99);
        return number >= 60 && number <= 81;
    }

    public boolean allowHandleRepayment() {
        int number = ValidateUtils.getNumber(dkzt, 99);
        // Allows 50 to 79 except 70, so "79" passes while "70" and "80" fail; statuses 60 to 79
        // other than 70 satisfy both this check and allowQuery.
        return number >= 50 && number < 80 && number != 70;
    }


    /**
     * Builds a new map on each call; null fields are stored as null values under their keys.
     */
    public HashMap<String, String> getAttach() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sjhm", sjhm);
        map.put("dksf", dksf);
        map.put("dkzt", dkzt);
        map.put("isconsign", isconsign);
        return map;
    }

    /**
     * The map must not be null; a missing key sets the matching field to null, overwriting what it
     * held.
     */
    public void copyAttach(Map<String, String> map) {
        this.sjhm = map.get("sjhm");
        this.dksf = map.get("dksf");
        this.dkzt = map.get("dkzt");
        this.isconsign = map.get("isconsign");
    }
}
