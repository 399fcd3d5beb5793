/*
 * Loan guarantor record that is serialised with Gson and also serves as an IPersonInfo. The
 * constructor and setValue both take all 29 fields positionally, in one shared order. Amount and
 * count fields marked with StringToZeroTypeAdapter are sent as "0" when empty; the other fields go
 * out as they are.
 */
package cn.com.norronix.gjj.model.loan;

import cn.com.norronix.gjj.api.adapter.StringToZeroTypeAdapter;
import cn.com.norronix.gjj.model.inter.IPersonInfo;

import com.google.gson.annotations.JsonAdapter;

/**
 * 贷款保证人。作为IPersonInfo时，xm为姓名，zjhm为证件号码，lxdh为附加值。
 * 构造和setValue的参数顺序即LoanApply.setBzr收到的顺序（LoanEnsurePFragment提交的顺序），isLocal为是否本地。
 */
public class Bzr implements IPersonInfo {
    public String xm;
    public String jcType;
    public String zjlx;
    public String zjhm;
    public String xb;
    public String nl;
    public String hkszd;
    public String txdz;
    public String dwmc;
    public String lxdh;
    public String khjcsj;
    public String zjjcsj;
    /**
     * On each annotated field, an empty string is written as "0" and null stays JSON null. Reading
     * keeps the string exactly as the server sent it.
     */
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jcjs;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String yjce;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String yjcl;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String zhye;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String zjlxjc;
    public String grzh;
    public String dwzh;
    public String ysr;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String xyklxyqqs;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String xykljyqqs;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String xxddlxyqqs;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String dkljyqqs;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String sydkye;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String sdyhke;
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String guaranteedebts;
    public String cdgx;
    public String isLocal;

    /**
     * All 29 parameters are Strings, so swapping two arguments still compiles and silently stores
     * values in the wrong fields. Keep this order identical to setValue's.
     */
    public Bzr(String xm, String jcType, String zjlx, String zjhm, String xb, String nl, String hkszd, String txdz,
               String dwmc, String lxdh, String khjcsj, String zjjcsj, String jcjs, String yjce, String yjcl,
               String zhye, String zjlxjc, String grzh, String dwzh, String ysr, String xyklxyqqs, String
               xykljyqqs, String xxddlxyqqs, String dkljyqqs, String sydkye, String sdyhke, String guaranteedebts,
               String cdgx, String isLocal) {
        // Delegates to setValue, so construction and later updates assign the fields in exactly
        // the same way.
        setValue(xm, jcType, zjlx, zjhm, xb, nl, hkszd, txdz, dwmc, lxdh, khjcsj, zjjcsj, jcjs, yjce, yjcl, zhye, zjlxjc,
                grzh, dwzh, ysr, xyklxyqqs, xykljyqqs, xxddlxyqqs, dkljyqqs, sydkye, sdyhke, guaranteedebts, cdgx, isLocal);
    }

    /**
     * Overwrites every field, including with null. To change only some values, a caller must pass
     * the current values for all the fields it wants to keep.
     */
    public void setValue(String xm, String jcType, String zjlx, String zjhm, String xb, String nl, String hkszd, String txdz,
                         String dwmc, String lxdh, String khjcsj, String zjjcsj, String jcjs, String yjce, String yjcl,
                         String zhye, String zjlxjc, String grzh, String dwzh, String ysr, String xyklxyqqs, String
                         xykljyqqs, String xxddlxyqqs, String dkljyqqs, String sydkye, String sdyhke, String guaranteedebts,
                         String cdgx, String isLocal) {
        this.xm = xm;
        this.jcType = jcType;
        this.zjlx = zjlx;
        this.zjhm = zjhm;
        this.xb = xb;
        this.nl = nl;
        this.hkszd = hkszd;
        this.txdz = txdz;
        this.dwmc = dwmc;
        this.lxdh = lxdh;
        this.khjcsj = khjcsj;
        this.zjjcsj = zjjcsj;
        this.jcjs = jcjs;
        this.yjce = yjce;
        this.yjcl = yjcl;
        this.zhye = zhye;
        this.zjlxjc = zjlxjc;
        this.grzh = grzh;
        this.dwzh = dwzh;
        this.ysr = ysr;
        this.xyklxyqqs = xyklxyqqs;
        this.xykljyqqs = xykljyqqs;
        this.xxddlxyqqs = xxddlxyqqs;
        this.dkljyqqs = dkljyqqs;
        this.sydkye = sydkye;
        this.sdyhke = sdyhke;
        this.guaranteedebts = guaranteedebts;
        this.cdgx = cdgx;
        // isLocal is stored as a string like every other field, not as a boolean.
        this.isLocal = isLocal;
    }

    @Override
    public String getName() {
        // Returns xm as the person's name; it is null if it was never set.
        return xm;
    }

    @Override
    public String getIdCard() {
        return zjhm;
    }

    @Override
    public String getExpand() {
        // Returns lxdh as the expand value, so it changes whenever lxdh is reassigned.
        return lxdh;
    }
}
