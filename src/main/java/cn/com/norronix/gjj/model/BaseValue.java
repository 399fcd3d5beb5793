/*
 * Holds coded option entries, each pairing a lookup code with a display name, and the fixed option
 * tables behind the app's profile and loan form pickers. Entries reach a picker through
 * getPickerViewText, which shows the name. The static helpers turn a stored code back into an
 * entry or a list position by scanning a table in order. The tables in ProfileHolder and
 * LoanHolder are shared static lists, so list order decides both the order shown and the indexes
 * that getIndex returns. Entries also pass between Android components as Parcelables, carrying an
 * optional nested child entry with them.
 */
package cn.com.norronix.gjj.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseValue implements IPickerViewData, Parcelable {

    /**
     * Called by the picker library to label each row, so users see the name, not the code.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Key used by every lookup helper; matching is exact String equality, so "090" and "90" are
     * different codes.
     */
    public String code;
    /**
     * Display text only; no helper here searches by it.
     */
    public String name;
    /**
     * Set only by the four-argument constructor or when read from a Parcel; no table in this class
     * fills it.
     */
    public String enumid;
    /**
     * Gson fills this from either a "tag" or an "ext1" JSON key and writes it back out under
     * "tag". In the EXTRACT_* tables it carries a second code next to code.
     */
    @SerializedName(value = "tag", alternate = {"ext1"})
    public String tag;
    /**
     * Optional nested entry that is parceled recursively, so a chain of children is written and
     * read depth-first.
     */
    public BaseValue child;


    /**
     * Leaves tag, enumid and child null; most table entries are built this way.
     */
    public BaseValue(String code, String name) {
        this.code = code;
        this.name = name;
    }


    /**
     * Used by the extraction tables and the bank placeholder, leaving enumid and child null.
     */
    public BaseValue(String code, String name, String tag) {
        this.code = code;
        this.name = name;
        this.tag = tag;
    }

    /**
     * Besides the Parcel constructor, this is the only constructor that sets enumid.
     */
    public BaseValue(String code, String name, String tag, String enumid) {
        this.code = code;
        this.name = name;
        this.tag = tag;
        this.enumid = enumid;
    }

    /**
     * Returns the first entry whose code matches, scanning in list order. On a miss, including a
     * null code, it builds a fresh entry with code "90" and name "未知" that belongs to no table, so
     * callers can read its fields but must not compare it by identity with table entries. Every
     * entry in values needs a non-null code, because the entry's code is the receiver of equals.
     */
    public static BaseValue get(List<BaseValue> values, String code) {
        for (BaseValue value : values) {
            if (value.code.equals(code))
                return value;
        }
        // A new object on every miss. For CARDTYPE this has the same code as the table's own "90"
        // entry but is a different instance.
        return new BaseValue("90", "未知");
    }

    /**
     * Gives the position of the first matching code, for example to preselect a picker row. A miss
     * also returns 0, so it cannot be told apart from a match on the first entry: in LOAN_TYPE,
     * "05" and an absent code both give 0. For MARITAL, "30" walks past "10", "20" and "40" and
     * returns 3. An empty list also returns 0.
     */
    public static int getIndex(List<BaseValue> values, String code) {
        int index = 0;
        for (BaseValue value : values) {
            if (value.code.equals(code))
                return index;
            index++;
        }
        // Falls back to the first row instead of signalling a miss.
        return 0;
    }

    /**
     * Returns the size of REPAYMENT_EARLY when no entry matches.
     */
    public static int getRepaymentEarlyIndex(String code) {
        // Counts positions while scanning REPAYMENT_EARLY. "817" gives 0 and "804" gives 1. Any
        // other code, null included, leaves index at 2 after the loop.
        int index = 0;
        for (BaseValue value : LoanHolder.REPAYMENT_EARLY) {
            if (value.code.equals(code))
                return index;
            index++;
        }
        // Returning the count instead of 0 lets callers tell a miss from the first entry. The
        // value is then one past the last position, so callers must range-check it before using it
        // as a list index.
        return index;
    }


    /**
     * Resolves a bank code against LoanHolder.BANK with three outcomes. It returns null for a null
     * or empty code and the matching table entry when one exists; "02" gives the 工商银行 entry. When
     * nothing matches, it returns a fresh placeholder with empty code and tag and the name "未知".
     */
    public static BaseValue getBankByCode(String code) {
        // Checked first because code is the receiver of equals below, which would throw on null.
        if (TextUtils.isEmpty(code)) return null;
        for (BaseValue baseValue : LoanHolder.BANK) {
            if (code.equals(baseValue.code)) {
                return baseValue;
            }
        }
        return new BaseValue("", "未知", "");
    }

    /**
     * Option tables for personal profile fields. Each one is an anonymous ArrayList subclass
     * filled by an instance initializer and built once when the class initializes. The lists are
     * mutable and shared by every caller, so adding to or reordering one changes pickers and
     * getIndex results everywhere.
     */
    public static class ProfileHolder {

        /***
         * 性别
         */
        public static final List<BaseValue> SEX = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("1", "男"));
                add(new BaseValue("2", "女"));
            }
        };

        /**
         * 证件类型
         */
        public static final List<BaseValue> CARDTYPE = new ArrayList<BaseValue>() {
            {
                // Includes a "90" entry, the same code that get uses for its fallback.
                add(new BaseValue("01", "身份证"));
                add(new BaseValue("02", "军官证"));
                add(new BaseValue("03", "护照"));
                add(new BaseValue("90", "未知"));
            }
        };

        /**
         * 婚姻状况
         */
        public static final List<BaseValue> MARITAL = new ArrayList<BaseValue>() {
            {
                // Codes are not in ascending order: "40" comes before "30", so list position and
                // code order differ.
                add(new BaseValue("10", "未婚"));
                add(new BaseValue("20", "已婚"));
                add(new BaseValue("40", "离婚"));
                add(new BaseValue("30", "丧偶"));
                add(new BaseValue("90", "未知"));
            }
        };
        /**
         * 职业类型
         */
        public static final List<BaseValue> JOB = new ArrayList<BaseValue>() {
            {
                // Codes are sparse two-digit strings, and lookups need the exact string, so "11"
                // matches but "011" does not.
                add(new BaseValue("11", "国家公务员"));
                add(new BaseValue("13", "专业技术人员"));
                add(new BaseValue("17", "职员"));
                add(new BaseValue("21", "企业管理人员"));
                add(new BaseValue("24", "工人"));
                add(new BaseValue("27", "农民"));
                add(new BaseValue("37", "现役军人"));
                add(new BaseValue("51", "自由职业者"));
                add(new BaseValue("54", "个体经营者"));
                add(new BaseValue("70", "无业人员"));
                add(new BaseValue("80", "退(离)休人员"));
                add(new BaseValue("90", "其他"));
            }
        };

        /**
         * 职称
         */
        public static final List<BaseValue> JOB_TITLE = new ArrayList<BaseValue>() {
            {
                // Codes mix widths: "090" and "90" are separate entries here, and "990" is also
                // present, so callers must keep leading zeros intact.
                add(new BaseValue("001", "初级职称"));
                add(new BaseValue("002", "中级职称"));
                add(new BaseValue("003", "高级职称"));
                add(new BaseValue("004", "公务员"));
                add(new BaseValue("990", "自由职业者"));
                add(new BaseValue("010", "高等学校教师"));
                add(new BaseValue("020", "中等专业学校教师"));
                add(new BaseValue("030", "技工学校教师"));
                add(new BaseValue("050", "中学教师"));
                add(new BaseValue("080", "工程技术人员"));
                add(new BaseValue("090", "农业技术人员(农艺)"));
                add(new BaseValue("120", "经济专业人员"));
                add(new BaseValue("130", "会计专业人员"));
                add(new BaseValue("220", "播音员"));
                add(new BaseValue("230", "卫生技术人员(医师)"));
                add(new BaseValue("250", "卫生技术人员(护理)"));
                add(new BaseValue("260", "卫生技术人员(技师)"));
                add(new BaseValue("280", "艺术人员(演员)"));
                add(new BaseValue("370", "体育教练"));
                add(new BaseValue("390", "律师"));
                add(new BaseValue("400", "公证员"));
                add(new BaseValue("410", "小学教师"));
                add(new BaseValue("420", "船舶技术人员(驾驶)"));
                add(new BaseValue("460", "飞行技术人员(驾驶)"));
                add(new BaseValue("610", "自然科学研究人员"));
                add(new BaseValue("620", "社会科学研究人员"));
                add(new BaseValue("640", "图书、资料专业人员"));
                add(new BaseValue("670", "群众文化专业人员"));
                add(new BaseValue("680", "审计专业人员"));
                add(new BaseValue("90", "其他"));
            }
        };
        /**
         * 职务等级
         */
        public static final List<BaseValue> JOB_LEVEL = new ArrayList<BaseValue>() {
            {
                // Codes are four characters mixing digits and a trailing letter, except the
                // closing "90". The list is not sorted by code; for example, the "083Q" group
                // follows "453A".
                add(new BaseValue("0001", "职员"));
                add(new BaseValue("0002", "科级"));
                add(new BaseValue("0003", "处级及以上"));
                add(new BaseValue("001A", "书记"));
                add(new BaseValue("001B", "副书记"));
                add(new BaseValue("002A", "委员"));
                add(new BaseValue("002K", "常务委员"));
                add(new BaseValue("002P", "候补委员"));
                add(new BaseValue("002S", "主任委员"));
                add(new BaseValue("002T", "副主任委员"));
                add(new BaseValue("004A", "主任"));
                add(new BaseValue("004B", "副主任"));
                add(new BaseValue("005A", "顾问"));
                add(new BaseValue("010A", "巡视员"));
                add(new BaseValue("011A", "调研员"));
                add(new BaseValue("012A", "督导员"));
                add(new BaseValue("014A", "监察员"));
                add(new BaseValue("015A", "纪检员"));
                add(new BaseValue("016A", "审纪员"));
                add(new BaseValue("017A", "组织员"));
                add(new BaseValue("102A", "秘书长"));
                add(new BaseValue("102B", "副秘书长"));
                add(new BaseValue("104A", "秘书"));
                add(new BaseValue("105A", "检察长"));
                add(new BaseValue("105B", "副检察长"));
                add(new BaseValue("106A", "检察员"));
                add(new BaseValue("107A", "审判长"));
                add(new BaseValue("107B", "副审判长"));
                add(new BaseValue("108A", "审判员"));
                add(new BaseValue("109A", "庭长"));
                add(new BaseValue("109B", "副庭长"));
                add(new BaseValue("201A", "主席"));
                add(new BaseValue("201B", "副主席"));
                add(new BaseValue("205A", "总理"));
                add(new BaseValue("211A", "部长"));
                add(new BaseValue("211B", "副部长"));
                add(new BaseValue("211J", "部长助理"));
                add(new BaseValue("212A", "审计长"));
                add(new BaseValue("215A", "关长"));
                add(new BaseValue("215B", "副关长"));
                add(new BaseValue("216A", "局长"));
                add(new BaseValue("216B", "副局长"));
                add(new BaseValue("217A", "厅长"));
                add(new BaseValue("217B", "副厅长"));
                add(new BaseValue("219A", "处长"));
                add(new BaseValue("219B", "副处长"));
                add(new BaseValue("220A", "科长"));
                add(new BaseValue("220B", "副科长"));
                add(new BaseValue("221S", "主任科员"));
                add(new BaseValue("221T", "副主任科员"));
                add(new BaseValue("221A", "科员"));
                add(new BaseValue("222A", "股长"));
                add(new BaseValue("222B", "副股长"));
                add(new BaseValue("224A", "办事员"));
                add(new BaseValue("252A", "市长"));
                add(new BaseValue("252B", "副市长"));
                add(new BaseValue("255A", "区长"));
                add(new BaseValue("255B", "副区长"));
                add(new BaseValue("258A", "县长"));
                add(new BaseValue("258B", "副县长"));
                add(new BaseValue("260A", "镇长"));
                add(new BaseValue("260B", "副镇长"));
                add(new BaseValue("261A", "乡长"));
                add(new BaseValue("261B", "副乡长"));
                add(new BaseValue("262A", "村长"));
                add(new BaseValue("401A", "组长"));
                add(new BaseValue("401B", "副组长"));
                add(new BaseValue("402A", "行长"));
                add(new BaseValue("402B", "副行长"));
                add(new BaseValue("404A", "台长"));
                add(new BaseValue("404B", "副台长"));
                add(new BaseValue("405A", "理事长"));
                add(new BaseValue("405B", "副理事长"));
                add(new BaseValue("406A", "理事"));
                add(new BaseValue("408A", "监事"));
                add(new BaseValue("410A", "会长"));
                add(new BaseValue("410B", "副会长"));
                add(new BaseValue("412A", "干事"));
                add(new BaseValue("414A", "社长"));
                add(new BaseValue("414B", "副社长"));
                add(new BaseValue("415A", "馆长"));
                add(new BaseValue("415B", "副馆长"));
                add(new BaseValue("416A", "所长"));
                add(new BaseValue("416B", "副所长"));
                add(new BaseValue("417A", "院长"));
                add(new BaseValue("417B", "副院长"));
                add(new BaseValue("418A", "校长"));
                add(new BaseValue("418B", "副校长"));
                add(new BaseValue("419A", "教务长"));
                add(new BaseValue("419B", "副教务长"));
                add(new BaseValue("420A", "总务长"));
                add(new BaseValue("420B", "副总务长"));
                add(new BaseValue("425A", "护士长"));
                add(new BaseValue("426A", "园长"));
                add(new BaseValue("426B", "副园长"));
                add(new BaseValue("431A", "董事长"));
                add(new BaseValue("431B", "副董事长"));
                add(new BaseValue("432K", "常务董事"));
                add(new BaseValue("432A", "董事"));
                add(new BaseValue("434Q", "总经理"));
                add(new BaseValue("434R", "副总经理"));
                add(new BaseValue("436A", "经理"));
                add(new BaseValue("436B", "副经理"));
                add(new BaseValue("437A", "分局长"));
                add(new BaseValue("437B", "副分局长"));
                add(new BaseValue("438A", "站长"));
                add(new BaseValue("438B", "副站长"));
                add(new BaseValue("439A", "厂长"));
                add(new BaseValue("439B", "副厂长"));
                add(new BaseValue("440A", "场长"));
                add(new BaseValue("440B", "副场长"));
                add(new BaseValue("441A", "矿长"));
                add(new BaseValue("441B", "副矿长"));
                add(new BaseValue("451Q", "总指挥"));
                add(new BaseValue("451R", "副总指挥"));
                add(new BaseValue("451A", "指挥"));
                add(new BaseValue("451B", "副指挥"));
                add(new BaseValue("452Q", "总调度长"));
                add(new BaseValue("452R", "副总调度长"));
                add(new BaseValue("452A", "调度长"));
                add(new BaseValue("452B", "副调度长"));
                add(new BaseValue("453A", "调度"));
                add(new BaseValue("083Q", "总工程师"));
                add(new BaseValue("083R", "副总工程师"));
                add(new BaseValue("083S", "主任工程师"));
                add(new BaseValue("093Q", "总农艺师"));
                add(new BaseValue("093R", "副总农艺师"));
                add(new BaseValue("103Q", "总兽医师"));
                add(new BaseValue("103R", "副总兽医师"));
                add(new BaseValue("113Q", "总兽牧师"));
                add(new BaseValue("113R", "副总兽牧师"));
                add(new BaseValue("123Q", "总经济师"));
                add(new BaseValue("123R", "副总经济师"));
                add(new BaseValue("133Q", "总会计师"));
                add(new BaseValue("133R", "副总会计师"));
                add(new BaseValue("143Q", "总统计师"));
                add(new BaseValue("143R", "副总统计师"));
                add(new BaseValue("153Q", "总编辑"));
                add(new BaseValue("153R", "副总编辑"));
                add(new BaseValue("244Q", "总医药师"));
                add(new BaseValue("244R", "副总医药师"));
                add(new BaseValue("373Q", "总教练"));
                add(new BaseValue("501Q", "总设计师"));
                add(new BaseValue("501R", "副总设计师"));
                add(new BaseValue("502Q", "总工艺师"));
                add(new BaseValue("502R", "副总工艺师"));
                add(new BaseValue("503Q", "总地质师"));
                add(new BaseValue("503R", "副总地质师"));
                add(new BaseValue("504Q", "总农经师"));
                add(new BaseValue("504R", "副总农经师"));
                add(new BaseValue("90", "其他"));
            }
        };


        /**
         * 学历
         */
        public static final List<BaseValue> EDUCATION = new ArrayList<BaseValue>() {
            {
                // Listed by descending code from "80" to "10", then "90", so getIndex on "10"
                // returns 6.
                add(new BaseValue("80", "小学教育"));
                add(new BaseValue("70", "初级中学教育"));
                add(new BaseValue("60", "普通高级中学教育"));
                add(new BaseValue("40", "中等职业教育"));
                add(new BaseValue("30", "大学专科教育"));
                add(new BaseValue("20", "大学本科教育"));
                add(new BaseValue("10", "研究生教育"));
                add(new BaseValue("90", "其他"));
            }
        };


        /**
         * 是否
         */
        public static final List<BaseValue> YES_OR_NO = new ArrayList<BaseValue>() {
            {
                // Uses "2", not "0", for the negative answer.
                add(new BaseValue("1", "是"));
                add(new BaseValue("2", "否"));
            }
        };

        public static final List<BaseValue> PASS = new ArrayList<BaseValue>() {
            {
                // The two codes differ in width, "10" and "1", and exact matching keeps them
                // apart.
                add(new BaseValue("10", "通过"));
                add(new BaseValue("1", "退回"));
            }
        };

    }


    /**
     * Option tables for loan and withdrawal forms, built and shared the same way as
     * ProfileHolder's. getBankByCode reads BANK directly and getRepaymentEarlyIndex reads
     * REPAYMENT_EARLY directly, so the contents and order of these two tables affect those
     * helpers.
     */
    public static class LoanHolder {

        public static final List<BaseValue> LOAN_TYPE = new ArrayList<BaseValue>() {
            {

                // "05" is listed first, so getIndex returns 0 both for it and for any unknown
                // code.
                add(new BaseValue("05", "贴息组合贷款"));
                add(new BaseValue("01", "公积金贷款"));
                add(new BaseValue("02", "组合贷款"));
                add(new BaseValue("03", "贴息贷款"));
                add(new BaseValue("04", "商业贷款转公积金贷款"));

            }
        };

        /**
         * Same labels as the first two GX entries but with different codes ("1"/"2" against
         * "01"/"10"), so a code from one table does not resolve in the other.
         */
        public static final List<BaseValue> LOAN_GX = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("1", "本人"));
                add(new BaseValue("2", "配偶"));
            }
        };

        public static final List<BaseValue> FWXX = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("1", "本市"));
                add(new BaseValue("2", "非本市"));
            }
        };


        /**
         * 公共关系
         */
        public static final List<BaseValue> GX = new ArrayList<BaseValue>() {
            {
                // Codes are not sorted; "28" and "38" are appended after "99".
                add(new BaseValue("01", "本人"));
                add(new BaseValue("10", "配偶"));
                add(new BaseValue("20", "子"));
                add(new BaseValue("30", "女"));
                add(new BaseValue("51", "父亲"));
                add(new BaseValue("52", "母亲"));
                add(new BaseValue("71", "兄"));
                add(new BaseValue("73", "弟"));
                add(new BaseValue("75", "姐姐"));
                add(new BaseValue("97", "其他亲属"));
                add(new BaseValue("99", "非亲属"));
                add(new BaseValue("28", "女婿"));
                add(new BaseValue("38", "儿媳"));
            }
        };

        /**
         * 销售类型
         */
        public static final List<BaseValue> XSLX = new ArrayList<BaseValue>() {
            {

                add(new BaseValue("1", "预售"));
                add(new BaseValue("2", "现售"));
            }
        };

        /**
         * 房屋类别
         */
        public static final List<BaseValue> FWLB = new ArrayList<BaseValue>() {
            {

                // Two entries share the name "房改房" under codes "08" and "51". The picker shows the
                // same text twice, and only the code tells them apart.
                add(new BaseValue("01", "商品房现房"));
                add(new BaseValue("15", "商品房期房"));
                add(new BaseValue("16", "二手房"));
                add(new BaseValue("03", "自建房"));
                add(new BaseValue("17", "大修住房"));
                add(new BaseValue("02", "保障性住房"));
                add(new BaseValue("04", "两限房"));
                add(new BaseValue("05", "集资房"));
                add(new BaseValue("06", "危改房"));
                add(new BaseValue("07", "经济适用房"));
                add(new BaseValue("99", "其他"));
                add(new BaseValue("12", "拆迁安置房"));
                add(new BaseValue("08", "房改房"));
                add(new BaseValue("51", "房改房"));

            }
        };


        /**
         * 房屋类型
         */
        public static final List<BaseValue> FWLX = new ArrayList<BaseValue>() {
            {

                add(new BaseValue("1", "抵押物为所购房"));
                add(new BaseValue("2", "抵押物为非所购房"));

            }
        };


        /**
         * 贷款身份
         */
        public static final List<BaseValue> DKSF = new ArrayList<BaseValue>() {
            {

                // Codes run from "1" to "4" in list order, so here getIndex returns the code minus
                // one.
                add(new BaseValue("1", "主借款人"));
                add(new BaseValue("2", "主借款人配偶"));
                add(new BaseValue("3", "共同借款人"));
                add(new BaseValue("4", "共同借款人配偶"));

            }
        };

        public static final List<BaseValue> DK_ZFG = new ArrayList<BaseValue>() {
            {

                // Both entries carry the same name, so a picker shows two identical rows that
                // differ only by code.
                add(new BaseValue("1", "售房人"));
                add(new BaseValue("2", "售房人"));

            }
        };


        /**
         * 行号
         */
        public static final List<BaseValue> BANK = new ArrayList<BaseValue>() {
            {

                // Searched by getBankByCode; a code outside "01" to "03" gets that method's
                // placeholder.
                add(new BaseValue("01", "建设银行"));
                add(new BaseValue("02", "工商银行"));
                add(new BaseValue("03", "中国银行"));

            }
        };

        public static final List<BaseValue> EXTRACT_BUY_SELF = new ArrayList<BaseValue>() {
            {
                // Built with the three-argument constructor, so tag holds a second code for each
                // option. Code "5" is absent, so get on "5" returns the generic fallback.
                add(new BaseValue("1", "购房(本地期房)", "1907"));
                add(new BaseValue("2", "购房(本地新房)", "2907"));
                add(new BaseValue("3", "购房(本地二手房)", "3907"));
                add(new BaseValue("4", "购房(棚户区改造)", "4907"));
                add(new BaseValue("6", "购房(外地期房)", "6907"));
                add(new BaseValue("7", "购房(外地新房)", "7907"));
                add(new BaseValue("8", "购房(外地二手房)", "8907"));
            }
        };


        public static final List<BaseValue> EXTRACT_REPAY_FUND = new ArrayList<BaseValue>() {
            {
                // Single-entry table, so getIndex returns 0 for every code.
                add(new BaseValue("20", "偿还本地公积金住房贷款本息", "20907"));
            }
        };


        public static final List<BaseValue> EXTRACT_REPAY_BUSINESS = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("21", "偿还本地商业银行住房贷款本息", "21907"));
                add(new BaseValue("24", "偿还外地商业银行住房贷款本息", "24907"));
            }
        };

        /**
         * 贷款业务类型
         */
        public static final List<BaseValue> TYPE = new ArrayList<BaseValue>() {
            {
                // Codes "01" to "10" run in list order at indexes 0 to 9, and "99" sits at index
                // 10.
                add(new BaseValue("01", "贷款发放"));
                add(new BaseValue("02", "正常还款"));
                add(new BaseValue("03", "提前还款"));
                add(new BaseValue("04", "逾期还款"));
                add(new BaseValue("05", "公积金提取还款"));
                add(new BaseValue("06", "结清"));
                add(new BaseValue("07", "贷款展期"));
                add(new BaseValue("08", "贷款缩期"));
                add(new BaseValue("09", "核销"));
                add(new BaseValue("10", "结转逾期"));
                add(new BaseValue("99", "其他"));
            }
        };


        /**
         * 账户变更原因
         */
        public static final List<BaseValue> ACCOUNT_CHANGE_REASON = new ArrayList<BaseValue>() {
            {
                // The first two entries use their label as the code, so the code passed on is the
                // text itself.
                add(new BaseValue("卡丢失或冻结", "卡丢失或冻结"));
                add(new BaseValue("存折变卡", "存折变卡"));
                add(new BaseValue("", "其他"));
            }
        };


        /***
         * 状态
         */
        public static final List<BaseValue> LOAN_STATUS = new ArrayList<BaseValue>() {
            {
                // "80" and "81" share one name, so a lookup by code shows the same label for both.
                add(new BaseValue("49", "未放款"));
                add(new BaseValue("50", "放款确认"));
                add(new BaseValue("60", "还款"));
                add(new BaseValue("72", "逾期"));
                add(new BaseValue("80", "还清"));
                add(new BaseValue("81", "还清"));
                add(new BaseValue("99", "其他"));
            }
        };

        /**
         * 还款方式
         */
        public static final List<BaseValue> REPAYMENT_WAY = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("01", "等额本息"));
                add(new BaseValue("02", "等额本金"));
                add(new BaseValue("03", "一次还本付息"));
                add(new BaseValue("04", "自由还款方式"));
                add(new BaseValue("99", "其他"));
            }
        };


        /**
         * 提前还款方式
         */
        public static final List<BaseValue> REPAYMENT_EARLY = new ArrayList<BaseValue>() {
            {
                // Order matters to getRepaymentEarlyIndex: inserting an entry shifts both the
                // match positions and the value returned on a miss.
                add(new BaseValue("817", "提前还清"));
                add(new BaseValue("804", "减少月供"));
            }
        };

        /**
         * 户数
         */
        public static final List<BaseValue> HOUSE_NUM = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("1", "首套房"));
                add(new BaseValue("2", "非首套房"));
            }
        };

        /**
         * 本地或异地
         */
        public static final List<BaseValue> JCD = new ArrayList<BaseValue>() {
            {
                add(new BaseValue("1", "本地"));
                add(new BaseValue("2", "异地"));
            }
        };


    }


    /**
     * No file descriptors are written, so 0 is the expected value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five fields in a fixed order that the Parcel constructor reads back in the same
     * order. Adding or moving a field here needs the same change there, or later fields are read
     * into the wrong slots. writeParcelable records a null child as a null marker, so leaf entries
     * parcel without special handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.tag);
        dest.writeString(this.enumid);
        dest.writeParcelable(this.child, flags);
    }

    /**
     * Reads the fields in writeToParcel's order. BaseValue's own class loader is passed so the
     * nested child can be resolved through CREATOR, and a null marker comes back as a null child.
     */
    protected BaseValue(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.tag = in.readString();
        this.enumid = in.readString();
        this.child = in.readParcelable(BaseValue.class.getClassLoader());
    }

    /**
     * Android finds this by the exact field name CREATOR when unparceling BaseValue instances,
     * including nested children.
     */
    public static final Creator<BaseValue> CREATOR = new Creator<BaseValue>() {
        @Override
        public BaseValue createFromParcel(Parcel source) {
            return new BaseValue(source);
        }

        @Override
        public BaseValue[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new BaseValue[size];
        }
    };
}
