/*
 * Holds one person's mortgage-related details, including spouse fields, and exposes personalName,
 * zjhm and personalTel through IPersonInfo. Data arrives through the 14-argument constructor or
 * setValue, which take their arguments in the same order as the fields are declared.
 */
package cn.com.norronix.gjj.model.loan;

import cn.com.norronix.gjj.model.inter.IPersonInfo;

public class MortgagePersonList implements IPersonInfo {
    public String personalName;
    public String cardType;
    public String zjhm;
    public String custName;
    public String custTel;
    public String familyTel;
    public String personalTel;
    public String remark;
    public String spouseName;
    public String spouseCardType;
    public String spouseCardNo;
    public String spouseCustName;
    public String spouseTel;
    public String certificateNo;

    /**
     * All 14 parameters are Strings in field order; swapped arguments compile without error and
     * fill the wrong fields.
     */
    public MortgagePersonList(String personalName, String cardType, String zjhm, String custName, String custTel, String familyTel, String personalTel, String remark, String spouseName, String spouseCardType, String spouseCardNo, String spouseCustName, String spouseTel,
                              String certificateNo) {
        this.personalName = personalName;
        this.cardType = cardType;
        this.zjhm = zjhm;
        this.custName = custName;
        this.custTel = custTel;
        this.familyTel = familyTel;
        this.personalTel = personalTel;
        this.remark = remark;
        this.spouseName = spouseName;
        this.spouseCardType = spouseCardType;
        this.spouseCardNo = spouseCardNo;
        this.spouseCustName = spouseCustName;
        this.spouseTel = spouseTel;
        this.certificateNo = certificateNo;
    }

    /**
     * Refills every field of an existing instance, leaving no field unchanged, with the same
     * argument order as the constructor.
     */
    public void setValue(String personalName, String cardType, String zjhm, String custName, String custTel, String familyTel, String personalTel, String remark, String spouseName, String spouseCardType, String spouseCardNo, String spouseCustName, String spouseTel,
                         String certificateNo) {
        this.personalName = personalName;
        this.cardType = cardType;
        this.zjhm = zjhm;
        this.custName = custName;
        this.custTel = custTel;
        this.familyTel = familyTel;
        this.personalTel = personalTel;
        this.remark = remark;
        this.spouseName = spouseName;
        this.spouseCardType = spouseCardType;
        this.spouseCardNo = spouseCardNo;
        this.spouseCustName = spouseCustName;
        this.spouseTel = spouseTel;
        this.certificateNo = certificateNo;
    }

    @Override
    public String getName() {
        // The name is personalName, not custName or spouseName.
        return personalName;
    }

    @Override
    public String getIdCard() {
        return zjhm;
    }

    @Override
    public String getExpand() {
        // Of the three phone fields, only personalTel is reported as the extra value.
        return personalTel;
    }
}
