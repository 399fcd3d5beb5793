/*
 * Holds one loan application as a single mutable object: house details, the main borrower and
 * spouse, lists of Gtjkr, Bzr and MortgagePersonList entries, a PerLoanApplyMortgageVO, loan terms
 * and uploaded files. Each set method copies its arguments into fields or list entries, raises the
 * matching flag in the inner StuffSituation, then passes the whole object to
 * StoreConstants.saveObj. Each del method removes data, recomputes its flag and passes the object
 * the same way. The house and loan sections keep separate flags for "商品房" and for any other type,
 * chosen by situation.type at call time, so that type should be set before setHouseInfo and
 * setLoanInput. StuffSituation.allowNext combines the flags, and completeCalculation derives
 * applyScale from applyAmount and totalprice.
 */
package cn.com.norronix.gjj.model;

import cn.com.norronix.gjj.api.adapter.StringToZeroTypeAdapter;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.model.loan.Bzr;
import cn.com.norronix.gjj.model.loan.Gtjkr;
import cn.com.norronix.gjj.model.loan.MortgagePersonList;
import cn.com.norronix.gjj.model.loan.PerLoanApplyMortgageVO;
import cn.com.norronix.library.tools.ValidateUtils;

import com.google.gson.annotations.JsonAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LoanApply {

    //房屋信息
    public String isCity;//商品房|非商品房

    public String possessorName;//所有权人
    public String possessorCardNo;//所有权人证件号码
    public String cqrgxDTO;//与借款人关系01-本人
    public String partownerName;//共有权人姓名
    public String partownerCardNo;//共有权人证件号码
    public String gyrgxDTO;//共有人与借款人关系CT0075
    public String possessorPhone;//联系电话
    public String partownerPhone;//联系电话
    public String bdcdyh;//房屋不动产证号
    public String fetchHouseContractNo;//房屋选房合同号
    public String houseAddress;//房屋坐落
    public String pDate;//合同签订日期
    /**
     * completeCalculation trims this and parses it as a BigDecimal divisor, so it must be plain
     * decimal text such as "1000000"; empty, null or "0" leaves applyScale empty.
     */
    public String totalprice;//总价
    public String area;//房屋建筑面积
    public String fwtnmj;//房屋套内面积
    public String unitPrice;//单价
    public String alreadyPaySum;//已付房款
    public String houseNum;//房屋编号
    public String buildDevelopers;//建房单位
    public String houseCreateYear;//房屋产权取得年限
    public String buildYear;//房屋建成年代
    public String htdjbah;//合同登记备案号
    public String billNo;//商品房统一发票编号
    public String invoiceCode;//商品房发票代码
    public String housesalesDTO;//住房销售类型

    //借款人信息
    public String jkrxm;//借款人xm
    public String jcType;//借款人缴存类型CT0043|CT0064 01-住房公积金;04-高新技术省级决策自动引进人才;05-政府部门事业单位在岗在编人员;06-安居公积金
    public String jkrzjlx;//证件类型CT0004
    public String jkrsfzh;//证件号码
    public String jkrnl;//年龄
    public String jkrxb;//性别CT0006
    public String jkrsjh;//手机号码
    public String jkrgrzh;//个人账号
    public String jkrdwzh;//单位账号
    public String jkrdwmc;//单位名称
    public String jkrkhjcsj;//开户基数
    public String jkrzjjcsj;//总计基数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrysr;//收入
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrjcjs;//缴存基数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkryjce;//月缴存额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkryjcl;//月缴存率
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrzhye;//账户余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrzjlxjc;//主借
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrxyklxyqqs;//欠款期数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrxykljyqqs;//欠款期数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrxxddlxyqqs;//欠款期数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrdkljyqqs;//欠款金额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrzjlxqj;//主借
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrsydkye;//剩余贷款余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrsdyhke;//剩余贷款余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String jkrguaranteedebts;//对外担保个数
    /**
     * setLoanMainP keeps the spouse arguments only when this is exactly "20"; any other value,
     * null included, blanks every spouse field to "".
     */
    public String jkrhyzk;//婚姻状况CT0013,十婚,20有配偶，10无配偶
    /**
     * Always overwritten with "01" by setLoanMainP, whatever it held before.
     */
    public String jkrcdgx;//与共同申请人的关系CT0075,01本人

    //配偶信息
    public String poxm;//配偶姓名
    public String pojcType;//缴存类型,CT0043
    public String pozjlx;//证件类型,CT0004
    public String pozjhm;//证件号码
    public String ponl;//年龄
    public String poxb;//性别,CT0006
    public String polxdh;//联系电话
    public String pogrzh;//个人账号
    public String podwzh;//单位账号
    public String podwmc;//单位名称
    public String pokhjcsj;//开户基数
    public String pozjjcsj;//总计基数
    /**
     * Same adapter rule as the borrower block: the spouse's numeric fields through
     * poguaranteedebts go through StringToZeroTypeAdapter in Gson.
     */
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poysr;//收入
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String pojcjs;//缴存基数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poyjce;//月缴存额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poyjcl;//月缴存率
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String pozhye;//账户余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String pozjlxjc;//主借
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poxyklxyqqs;//欠款期数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poxykljyqqs;//欠款金额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poxxddlxyqqs;//欠款期数
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String podkljyqqs;//欠款金额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String pozjlxqj;//主借
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String posydkye;//剩余贷款余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String posdyhke;//剩余贷款余额
    @JsonAdapter(StringToZeroTypeAdapter.class)
    public String poguaranteedebts;//对外担保个数
    /**
     * Set to "10" by setLoanMainP when jkrhyzk is "20", otherwise to "".
     */
    public String pocdgx;//与共同申请人的关系CT0075,10配偶
    /**
     * No method of this class assigns pohkszd or potxdz; setLoanMainP leaves them as they were in
     * both marriage branches.
     */
    public String pohkszd;
    public String potxdz;

    //贷款信息
    public String loanType;//商业贷款 0
    public String fetchHouseMode;//选房方式CT0068 W,1暂时，2确人
    /**
     * The dividend in completeCalculation; like totalprice it must parse as a plain BigDecimal
     * after trimming.
     */
    public String applyAmount;//贷款金额
    public String bigDkAmount;//大贷款金额
    /**
     * Overwritten by completeCalculation, which discards whatever setLoanInput stored here.
     */
    public String applyScale;//贷款比例
    public String applyTerm;//贷款期限
    public String beginDate;//起始时间
    public String endDate;//结束时间
    public String interestRate;//贷款利率
    public String monthReturn;//每月还款额
    public String loanPayType;//贷款还款类型,C/B
    public String loanMode;//贷款方式
    public String bankCode; //还款行CT0073

    /**
     * Section progress flags; every set and del method below updates them before calling
     * StoreConstants.saveObj, so the object handed over carries the current progress.
     */
    public StuffSituation situation = new StuffSituation();
    /**
     * Uploaded files, replaced as a whole by setMaterials.
     */
    public List<UploadFile> list = new ArrayList<>();

    /**
     * The index string passed to setCdr is a position in this list.
     */
    public List<Gtjkr> gtjkr = new ArrayList<>();
    /**
     * The index string passed to setBzr is a position in this list.
     */
    public List<Bzr> bzr = new ArrayList<>();
    /**
     * Never null through this class: delDyw swaps in a fresh instance instead of setting null.
     */
    public PerLoanApplyMortgageVO perLoanApplyMortgageVO = new PerLoanApplyMortgageVO();
    /**
     * Entries are added or edited by position in setDywQlr; delDyw does not clear this list.
     */
    public List<MortgagePersonList> mortgagePersonList = new ArrayList<>();

    /**
     * Inner (non-static) class, so each instance is tied to the LoanApply that created it; the
     * outer class writes its package-private flags directly.
     */
    public class StuffSituation {
        /**
         * Compared by exact equality with "商品房"; any other text, or null, selects the non-商品房
         * flags throughout.
         */
        public String type;//商品房|非商品房

        /**
         * Kept apart from hasEsfFwxx so that house info entered under one type does not count once
         * type changes: with hasSpfFwxx true and type then switched away, hasFwxx() is false until
         * setHouseInfo runs again.
         */
        boolean hasSpfFwxx;
        boolean hasEsfFwxx;

        public boolean isSpf() {
            return "商品房".equals(type);
        }

        /**
         * Reports the house flag of the current type only.
         */
        public boolean hasFwxx() {
            return "商品房".equals(type) ? hasSpfFwxx : hasEsfFwxx;
        }

        /**
         * Reflects only the main borrower; hasCdrCdr and hasCdrDbr do not affect it.
         */
        public boolean hasCdrxx() {
            return hasCdrZdr;
        }

        /**
         * Reflects only the collateral record; hasDywQlr is not consulted.
         */
        public boolean hasDywxx() {
            return hasDywInfo;
        }

        public boolean hasDkxx() {
            return "商品房".equals(type) ? hasSpfDkxx : hasEsfDkxx;
        }

        /**
         * Loan-info flags split by type the same way as the house flags, raised by setLoanInput.
         */
        boolean hasSpfDkxx;
        boolean hasEsfDkxx;

        /**
         * Raised by setLoanMainP; no method here lowers it.
         */
        public boolean hasCdrZdr;

        /**
         * Raised by setCdr and recomputed by delCdr as whether gtjkr still has any entry.
         */
        public boolean hasCdrCdr;

        /**
         * Raised by setBzr and recomputed by delBzr from whether bzr is empty.
         */
        public boolean hasCdrDbr;

        /**
         * Raised by setDyw, lowered by delDyw.
         */
        public boolean hasDywInfo;

        /**
         * Raised by setDywQlr, recomputed by delDywQlr; delDyw leaves it alone.
         */
        public boolean hasDywQlr;


        /**
         * True only when house info, main borrower and loan info are all present for the current
         * type; the gtjkr, bzr and collateral flags play no part. With type "商品房", hasSpfFwxx and
         * hasCdrZdr true but only hasEsfDkxx set, the result is false.
         */
        public boolean allowNext() {
            if (isSpf()) {
                return hasSpfFwxx && hasCdrZdr && hasSpfDkxx;
            } else {
                return hasEsfFwxx && hasCdrZdr && hasEsfDkxx;
            }
        }
    }

    /**
     * Copies every house argument unchanged, with no validation, then marks house info done for
     * whichever type situation.type currently names.
     */
    public void setHouseInfo(String isCity,
                             String possessorName,
                             String possessorCardNo,
                             String cqrgxDTO,
                             String partownerName,
                             String partownerCardNo,
                             String gyrgxDTO,
                             String possessorPhone,
                             String partownerPhone,
                             String bdcdyh,
                             String fetchHouseContractNo,
                             String houseAddress,
                             String pDate,
                             String totalprice,
                             String area,
                             String fwtnmj,
                             String unitPrice,
                             String alreadyPaySum,
                             String houseNum,
                             String buildDevelopers,
                             String houseCreateYear,
                             String buildYear,
                             String htdjbah,
                             String billNo,
                             String invoiceCode,
                             String housesalesDTO) {
        this.isCity = isCity;
        this.possessorName = possessorName;
        this.possessorCardNo = possessorCardNo;
        this.cqrgxDTO = cqrgxDTO;
        this.partownerName = partownerName;
        this.partownerCardNo = partownerCardNo;
        this.gyrgxDTO = gyrgxDTO;
        this.possessorPhone = possessorPhone;
        this.partownerPhone = partownerPhone;
        this.bdcdyh = bdcdyh;
        this.fetchHouseContractNo = fetchHouseContractNo;
        this.houseAddress = houseAddress;
        this.pDate = pDate;
        this.totalprice = totalprice;
        this.area = area;
        this.fwtnmj = fwtnmj;
        this.unitPrice = unitPrice;
        this.alreadyPaySum = alreadyPaySum;
        this.houseNum = houseNum;
        this.buildDevelopers = buildDevelopers;
        this.houseCreateYear = houseCreateYear;
        this.buildYear = buildYear;
        this.htdjbah = htdjbah;
        this.billNo = billNo;
        this.invoiceCode = invoiceCode;
        this.housesalesDTO = housesalesDTO;

        // Decided by situation.type, not the isCity argument just stored, so a call with isCity
        // "商品房" while type is still null raises hasEsfFwxx.
        if (situation.isSpf()) {
            situation.hasSpfFwxx = true;
        } else {
            situation.hasEsfFwxx = true;
        }
        // Saving after the flag change means the object handed over already reports the section as
        // done.
        StoreConstants.saveObj(this);
    }

    /**
     * Fills the main borrower and, depending on marital status, the spouse fields; the spouse
     * arguments are ignored unless jkrhyzk is "20".
     */
    public void setLoanMainP(String jkrxm,
                             String jcType,
                             String jkrzjlx,
                             String jkrsfzh,
                             String jkrnl,
                             String jkrxb,
                             String jkrsjh,
                             String jkrgrzh,
                             String jkrdwzh,
                             String jkrdwmc,
                             String jkrkhjcsj,
                             String jkrzjjcsj,
                             String jkrysr,
                             String jkrjcjs,
                             String jkryjce,
                             String jkryjcl,
                             String jkrzhye,
                             String jkrzjlxjc,
                             String jkrxyklxyqqs,
                             String jkrxykljyqqs,
                             String jkrxxddlxyqqs,
                             String jkrdkljyqqs,
                             String jkrzjlxqj,
                             String jkrsydkye,
                             String jkrsdyhke,
                             String jkrguaranteedebts,
                             String jkrhyzk,
                             String poxm,
                             String pojcType,
                             String pozjlx,
                             String pozjhm,
                             String ponl,
                             String poxb,
                             String polxdh,
                             String pogrzh,
                             String podwzh,
                             String podwmc,
                             String pokhjcsj,
                             String pozjjcsj,
                             String poysr,
                             String pojcjs,
                             String poyjce,
                             String poyjcl,
                             String pozhye,
                             String pozjlxjc,
                             String poxyklxyqqs,
                             String poxykljyqqs,
                             String poxxddlxyqqs,
                             String podkljyqqs,
                             String pozjlxqj,
                             String posydkye,
                             String posdyhke,
                             String poguaranteedebts) {
        this.jkrxm = jkrxm;
        this.jcType = jcType;
        this.jkrzjlx = jkrzjlx;
        this.jkrsfzh = jkrsfzh;
        this.jkrnl = jkrnl;
        this.jkrxb = jkrxb;
        this.jkrsjh = jkrsjh;
        this.jkrgrzh = jkrgrzh;
        this.jkrdwzh = jkrdwzh;
        this.jkrdwmc = jkrdwmc;
        this.jkrkhjcsj = jkrkhjcsj;
        this.jkrzjjcsj = jkrzjjcsj;
        this.jkrysr = jkrysr;
        this.jkrjcjs = jkrjcjs;
        this.jkryjce = jkryjce;
        this.jkryjcl = jkryjcl;
        this.jkrzhye = jkrzhye;
        this.jkrzjlxjc = jkrzjlxjc;
        this.jkrxyklxyqqs = jkrxyklxyqqs;
        this.jkrxykljyqqs = jkrxykljyqqs;
        this.jkrxxddlxyqqs = jkrxxddlxyqqs;
        this.jkrdkljyqqs = jkrdkljyqqs;
        this.jkrzjlxqj = jkrzjlxqj;
        this.jkrsydkye = jkrsydkye;
        this.jkrsdyhke = jkrsdyhke;
        this.jkrguaranteedebts = jkrguaranteedebts;
        this.jkrhyzk = jkrhyzk;
        // Fixed code for the main borrower's relation; any value previously held is replaced.
        this.jkrcdgx = "01";

        // Exact string match: "20" copies all spouse arguments and sets pocdgx to "10"; "10", null
        // or anything else falls to the else branch.
        if ("20".equals(jkrhyzk)) {
            this.poxm = poxm;
            this.pojcType = pojcType;
            this.pozjlx = pozjlx;
            this.pozjhm = pozjhm;
            this.ponl = ponl;
            this.poxb = poxb;
            this.polxdh = polxdh;
            this.pogrzh = pogrzh;
            this.podwzh = podwzh;
            this.podwmc = podwmc;
            this.pokhjcsj = pokhjcsj;
            this.pozjjcsj = pozjjcsj;
            this.poysr = poysr;
            this.pojcjs = pojcjs;
            this.poyjce = poyjce;
            this.poyjcl = poyjcl;
            this.pozhye = pozhye;
            this.pozjlxjc = pozjlxjc;
            this.poxyklxyqqs = poxyklxyqqs;
            this.poxykljyqqs = poxykljyqqs;
            this.poxxddlxyqqs = poxxddlxyqqs;
            this.podkljyqqs = podkljyqqs;
            this.pozjlxqj = pozjlxqj;
            this.posydkye = posydkye;
            this.posdyhke = posdyhke;
            this.poguaranteedebts = poguaranteedebts;
            this.pocdgx = "10";
        } else {
            this.poxm = "";
            this.pojcType = "";
            this.pozjlx = "";
            this.pozjhm = "";
            this.ponl = "";
            this.poxb = "";
            this.polxdh = "";
            this.pogrzh = "";
            this.podwzh = "";
            this.podwmc = "";
            this.pokhjcsj = "";
            this.pozjjcsj = "";
            this.poysr = "";
            this.pojcjs = "";
            this.poyjce = "";
            this.poyjcl = "";
            this.pozhye = "";
            this.pozjlxjc = "";
            this.poxyklxyqqs = "";
            this.poxykljyqqs = "";
            this.poxxddlxyqqs = "";
            this.podkljyqqs = "";
            this.pozjlxqj = "";
            this.posydkye = "";
            this.posdyhke = "";
            this.poguaranteedebts = "";
            this.pocdgx = "";
        }
        // Marks the main borrower done even when every argument was null or empty.
        situation.hasCdrZdr = true;

        StoreConstants.saveObj(this);
    }

    /**
     * Adds or edits one gtjkr entry; index is turned into a position by ValidateUtils.getNumber
     * with -1 as its default.
     */
    public void setCdr(String index, String jkrxm, String jcType, String jkrzjlx, String jkrsfzh,
                       String jkrnl, String jkrxb, String jkrsjh, String jkrgrzh, String jkrdwzh,
                       String jkrdwmc, String jkrkhjcsj, String jkrzjjcsj, String jkrysr, String jkrjcjs,
                       String jkryjce, String jkryjcl, String jkrzhye, String jkrzjlxjc, String jkrxyklxyqqs,
                       String jkrxykljyqqs, String jkrxxddlxyqqs, String jkrdkljyqqs, String jkrzjlxqj,
                       String jkrsydkye, String jkrsdyhke, String jkrguaranteedebts, String jkrhyzk, String jkrcdgx,
                       String jkrhkszd) {
        int i = ValidateUtils.getNumber(index, -1);
        // A value of 0 or more edits the entry at that position in place; a position at or beyond
        // gtjkr.size() makes get throw IndexOutOfBoundsException before any flag changes or save.
        if (i >= 0) {
            //编辑
            gtjkr.get(i).setValue(jkrxm, jcType, jkrzjlx, jkrsfzh, jkrnl, jkrxb, jkrsjh, jkrgrzh, jkrdwzh,
                    jkrdwmc, jkrkhjcsj, jkrzjjcsj, jkrysr, jkrjcjs, jkryjce, jkryjcl, jkrzhye, jkrzjlxjc, jkrxyklxyqqs,
                    jkrxykljyqqs, jkrxxddlxyqqs, jkrdkljyqqs, jkrzjlxqj, jkrsydkye, jkrsdyhke, jkrguaranteedebts, jkrhyzk,
                    jkrcdgx, jkrhkszd);
        } else {
            // A negative result, such as the -1 default, appends a new entry at the end; two calls
            // with the same data give two entries.
            gtjkr.add(new Gtjkr(jkrxm, jcType, jkrzjlx, jkrsfzh, jkrnl, jkrxb, jkrsjh, jkrgrzh, jkrdwzh,
                    jkrdwmc, jkrkhjcsj, jkrzjjcsj, jkrysr, jkrjcjs, jkryjce, jkryjcl, jkrzhye, jkrzjlxjc, jkrxyklxyqqs,
                    jkrxykljyqqs, jkrxxddlxyqqs, jkrdkljyqqs, jkrzjlxqj, jkrsydkye, jkrsdyhke, jkrguaranteedebts, jkrhyzk,
                    jkrcdgx, jkrhkszd));
        }


        // Raised on both paths, edit and append.
        situation.hasCdrCdr = true;
        StoreConstants.saveObj(this);
    }

    /**
     * List.remove(Object) drops the first element equal to the argument under Gtjkr's equals; when
     * none matches, the list is unchanged.
     */
    public void delCdr(Gtjkr gtjkr) {
        this.gtjkr.remove(gtjkr);
        // Recomputed rather than set false, so the flag stays true while other entries remain.
        situation.hasCdrCdr = !this.gtjkr.isEmpty();
        StoreConstants.saveObj(this);
    }

    /**
     * Same add-or-edit rule as setCdr, applied to bzr and hasCdrDbr.
     */
    public void setBzr(String index, String jkrxm, String jcType, String jkrzjlx, String jkrsfzh,
                       String jkrnl, String jkrxb, String jkrsjh, String jkrgrzh, String jkrdwzh,
                       String jkrdwmc, String jkrkhjcsj, String jkrzjjcsj, String jkrysr, String jkrjcjs,
                       String jkryjce, String jkryjcl, String jkrzhye, String jkrzjlxjc, String jkrxyklxyqqs,
                       String jkrxykljyqqs, String jkrxxddlxyqqs, String jkrdkljyqqs, String jkrzjlxqj,
                       String jkrsydkye, String jkrsdyhke, String jkrguaranteedebts, String jkrhyzk, String jkrcdgx,
                       String jkrhkszd) {
        int i = ValidateUtils.getNumber(index, -1);
        if (i >= 0) {
            //编辑
            bzr.get(i).setValue(jkrxm, jcType, jkrzjlx, jkrsfzh, jkrnl, jkrxb, jkrsjh, jkrgrzh, jkrdwzh,
                    jkrdwmc, jkrkhjcsj, jkrzjjcsj, jkrysr, jkrjcjs, jkryjce, jkryjcl, jkrzhye, jkrzjlxjc, jkrxyklxyqqs,
                    jkrxykljyqqs, jkrxxddlxyqqs, jkrdkljyqqs, jkrzjlxqj, jkrsydkye, jkrsdyhke, jkrguaranteedebts, jkrhyzk,
                    jkrcdgx, jkrhkszd);
        } else {
            bzr.add(new Bzr(jkrxm, jcType, jkrzjlx, jkrsfzh, jkrnl, jkrxb, jkrsjh, jkrgrzh, jkrdwzh,
                    jkrdwmc, jkrkhjcsj, jkrzjjcsj, jkrysr, jkrjcjs, jkryjce, jkryjcl, jkrzhye, jkrzjlxjc, jkrxyklxyqqs,
                    jkrxykljyqqs, jkrxxddlxyqqs, jkrdkljyqqs, jkrzjlxqj, jkrsydkye, jkrsdyhke, jkrguaranteedebts, jkrhyzk,
                    jkrcdgx, jkrhkszd));
        }

        situation.hasCdrDbr = true;
        StoreConstants.saveObj(this);
    }

    /**
     * Mirrors delCdr for bzr and hasCdrDbr.
     */
    public void delBzr(Bzr bzr) {
        this.bzr.remove(bzr);
        situation.hasCdrDbr = !this.bzr.isEmpty();
        StoreConstants.saveObj(this);
    }

    /**
     * Passes every collateral argument straight to perLoanApplyMortgageVO.setValue in the same
     * order, then marks collateral info present.
     */
    public void setDyw(String dywlx, String dywdzdjh, String dywcqr, String dywsfzh, String dywlxfs, String dywzhgx,
                       String dywcqbl, String dyhtbabh, String dyhtqssj, String dyhtjzsj,
                       String zgzwe, String dywdbqsj, String dbfw, String beizhu, String dywqlrzjlx,
                       String dywqlrgjjzh, String dywqlrsydkye, String dywqlrsdyhke) {
        perLoanApplyMortgageVO.setValue(dywlx, dywdzdjh, dywcqr, dywsfzh, dywlxfs, dywzhgx, dywcqbl, dyhtbabh,
                dyhtqssj, dyhtjzsj, zgzwe, dywdbqsj, dbfw, beizhu, dywqlrzjlx, dywqlrgjjzh, dywqlrsydkye, dywqlrsdyhke);

        situation.hasDywInfo = true;
        StoreConstants.saveObj(this);
    }

    public void delDyw() {
        // A new instance drops all previous collateral values at once; mortgagePersonList and
        // hasDywQlr stay untouched.
        this.perLoanApplyMortgageVO = new PerLoanApplyMortgageVO();
        situation.hasDywInfo = false;
        StoreConstants.saveObj(this);
    }

    /**
     * Same add-or-edit rule as setCdr, by position in mortgagePersonList.
     */
    public void setDywQlr(String index, String quanliuclx, String quanliuqk, String tsgyqk, String tsgyqksm,
                          String factBanlCode, String factBanlName, String ownerClaimantcerTypeA, String factOwnerClaimantcerNo,
                          String factOweogIndepart, String factPor, String rgh, String sfzh, String xschg,
                          String xschgzh) {
        int i = ValidateUtils.getNumber(index, -1);
        if (i >= 0) {
            //编辑
            mortgagePersonList.get(i).setValue(quanliuclx, quanliuqk, tsgyqk, tsgyqksm, factBanlCode, factBanlName,
                    ownerClaimantcerTypeA, factOwnerClaimantcerNo, factOweogIndepart, factPor, rgh, sfzh, xschg, xschgzh);
        } else {
            mortgagePersonList.add(new MortgagePersonList(quanliuclx, quanliuqk, tsgyqk, tsgyqksm, factBanlCode,
                    factBanlName, ownerClaimantcerTypeA, factOwnerClaimantcerNo, factOweogIndepart, factPor, rgh, sfzh, xschg, xschgzh));
        }

        // Raised on both paths, edit and append.
        situation.hasDywQlr = true;

        StoreConstants.saveObj(this);
    }

    public void delDywQlr(MortgagePersonList mortgagePersonList) {
        this.mortgagePersonList.remove(mortgagePersonList);
        // True again only if entries remain after removal.
        situation.hasDywQlr = !this.mortgagePersonList.isEmpty();
        StoreConstants.saveObj(this);
    }

    /**
     * Stores loan terms as given; the applyScale stored here is later replaced by
     * completeCalculation.
     */
    public void setLoanInput(String loanType,
                             String fetchHouseMode,
                             String applyAmount,
                             String bigDkAmount,
                             String applyScale,
                             String applyTerm,
                             String beginDate,
                             String endDate,
                             String interestRate,
                             String monthReturn,
                             String loanPayType,
                             String loanMode,
                             String bankCode) {
        this.loanType = loanType;
        this.fetchHouseMode = fetchHouseMode;
        this.applyAmount = applyAmount;
        this.bigDkAmount = bigDkAmount;
        this.applyScale = applyScale;
        this.applyTerm = applyTerm;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.interestRate = interestRate;
        this.monthReturn = monthReturn;
        this.loanPayType = loanPayType;
        this.loanMode = loanMode;
        this.bankCode = bankCode;
        // As in setHouseInfo, situation.type picks which loan flag is raised.
        if (situation.isSpf()) {
            situation.hasSpfDkxx = true;
        } else {
            situation.hasEsfDkxx = true;
        }

        StoreConstants.saveObj(this);
    }

    /**
     * Derives applyScale only; unlike the set methods it raises no flag and does not call
     * StoreConstants.saveObj.
     */
    public void completeCalculation() {
        // Loan ratio in percent: applyAmount "300000" over totalprice "1000000" gives 30. When either
        // value is missing, cannot be parsed, or totalprice is zero, the ratio is left empty.
        try {
            // Multiplying by 100 before dividing keeps the percent exact until the final rounding:
            // 250000 × 100 / 800000 = 31.25, cut by scale 0 and RoundingMode.DOWN to "31";
            // toPlainString keeps exponent notation out of the stored text.
            applyScale = new BigDecimal(applyAmount.trim()).multiply(BigDecimal.valueOf(100))
                    .divide(new BigDecimal(totalprice.trim()), 0, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            applyScale = "";
        }
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here; null
     * replaces the empty default. No flag changes and no save.
     */
    public void setMaterials(List<UploadFile> list) {
        this.list = list;
    }
}
