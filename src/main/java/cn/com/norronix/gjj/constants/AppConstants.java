/*
 * Holds server addresses and fixed display values. The endpoints are read once at class load from
 * the system property named by ENDPOINT_PROPERTY, with built-in defaults as fallback. The API and
 * web addresses share one value; the file address has its own default but is overridden by the
 * same property.
 */
package cn.com.norronix.gjj.constants;

/**
 * 应用配置常量类
 */
public class AppConstants {

    /**
     * 指向其他服务地址的设置（系统属性，以/结尾，如 http://127.0.0.1:8080/），未设置时使用下面的地址
     */
    public static final String ENDPOINT_PROPERTY = "gjj.endpoint";

    /**
     * API访问地址
     */
    private static final String ENDPOINT = System.getProperty(ENDPOINT_PROPERTY, "http://app.example/");

    /**
     * API
     */
    public static final String ENDPOINT_API = ENDPOINT;

    /**
     * 文件访问地址
     */
    public static final String ENDPOINT_FILE = System.getProperty(ENDPOINT_PROPERTY, "http://203.0.113.10:8180/");

    /**
     * H5URL
     */
    public static final String ENDPOINT_WEB = ENDPOINT;

    /**
     * 客户咨询热线
     */
    public static final String HOTLINE = "0000-00000";


    /************************
     * 一些静态配置数据
     */

    public static final int PAGE_COUNT = 20;

    /**
     * Chinese unit labels for year, month, period, day, yuan and ten thousand yuan.
     */
    public static final String UNIT_NIAN = "年";

    public static final String UNIT_YUE = "月";

    public static final String UNIT_QI = "期";

    public static final String UNIT_RI = "日";

    public static final String UNIT_YUAN = "元";

    public static final String UNIT_WAN_YUAN = "万元";

}
