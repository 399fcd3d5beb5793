/*
 * Holds one person's data for a loan form and exposes xm, zjhm and lxdh through IPersonInfo as
 * name, ID card and extra value. Values enter through the constructor or setValue, both of which
 * assign every field from 29 positional String arguments. Fields marked with @JsonAdapter are
 * converted by StringToZeroTypeAdapter, not by Gson's default String handling.
 */
package cn.com.norronix.gjj.model.loan;

import cn.com.norronix.gjj.api.adapter.StringToZeroTypeAdapter;
import cn.com.norronix.gjj.model.inter.IPersonInfo;

import com.google.gson.annotations.JsonAdapter;

public class Gtjkr implements IPersonInfo {
    public String xm;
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
     * The annotation changes only this field's JSON conversion; the other unannotated fields keep
     * Gson's defaults.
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
    public String zjlxqj;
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

    /**
     * Parameter order differs from the field order: jcType is second, and zjlxqj comes right after
     * zjlxjc, before grzh. Since all 29 parameters are Strings, swapped arguments still compile
     * and land silently in the wrong fields. There is no no-argument constructor, so Gson builds
     * instances without running this one.
     */
    public Gtjkr(String xm, String jcType, String zjlx, String zjhm, String xb, String nl, String hkszd, String txdz, String dwmc, String lxdh, String khjcsj, String zjjcsj, String jcjs, String yjce, String yjcl, String zhye, String zjlxjc, String zjlxqj, String grzh, String dwzh,
                 String ysr, String xyklxyqqs, String xykljyqqs, String xxddlxyqqs, String dkljyqqs, String sydkye, String sdyhke, String guaranteedebts, String cdgx) {
        // No argument is checked or converted; nulls and empty strings are stored as given.
        this.jcType = jcType;
        this.xm = xm;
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
        this.zjlxqj = zjlxqj;
        this.xxddlxyqqs = xxddlxyqqs;
        this.dkljyqqs = dkljyqqs;
        this.sydkye = sydkye;
        this.sdyhke = sdyhke;
        this.guaranteedebts=guaranteedebts;
        this.cdgx=cdgx;
    }

    /**
     * Set by both the constructor and setValue from their second argument, and carries no JSON
     * adapter.
     */
    public String jcType;
    /**
     * Overwrites every field of an existing instance in the same argument order as the
     * constructor, so code holding a reference to this object sees the new values.
     */
    public void setValue(String xm, String jcType, String zjlx, String zjhm, String xb, String nl, String hkszd, String txdz, String dwmc, String lxdh, String khjcsj, String zjjcsj, String jcjs, String yjce, String yjcl, String zhye, String zjlxjc, String zjlxqj, String grzh, String dwzh,
                         String ysr, String xyklxyqqs, String xykljyqqs, String xxddlxyqqs, String dkljyqqs, String sydkye, String sdyhke, String guaranteedebts, String cdgx) {
        this.jcType = jcType;
        this.xm = xm;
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
        this.zjlxqj = zjlxqj;
        this.xxddlxyqqs = xxddlxyqqs;
        this.dkljyqqs = dkljyqqs;
        this.sydkye = sydkye;
        this.sdyhke = sdyhke;
        this.guaranteedebts=guaranteedebts;
        this.cdgx=cdgx;
    }

    @Override
    public String getName() {
        return xm;
    }

    @Override
    public String getIdCard() {
        return zjhm;
    }

    @Override
    public String getExpand() {
        // The extra value reported through IPersonInfo is lxdh.
        return lxdh;
    }
}
