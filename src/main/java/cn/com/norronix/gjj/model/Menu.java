/*
 * Describes one menu entry: a title, an optional subtitle, an image given either as a string or as
 * a drawable resource, a layout type, and a uri used for navigation. Holder groups the fixed
 * menus. It builds its lists once, when the class is first used, through anonymous ArrayList
 * subclasses whose initializer blocks call add. type() turns an unset or non-positive type into
 * TYPE_FOUR, so a Menu built with 0 still gets a layout.
 */
package cn.com.norronix.gjj.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.api.WebApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单数据模型，用于展示各个菜单项的数据。{@link #type}属性用于控制菜单展示布局，
 * 详见{@link MenuType}，默认展示为{@link MenuType#TYPE_FOUR}定义的展示方式。
 */
public class Menu {
    public String title;
    public String picture;
    public String subTitle;
    @DrawableRes
    public int pictureRes;

    /**
     * Read through type() rather than directly so the TYPE_FOUR fallback applies; it stays 0 for
     * an instance made by the private constructor.
     */
    protected int type;

    /**
     * 用于从Web页面导航至指定业务
     */
    public String uri;

    /**
     * With SOURCE retention these constants are checked only by lint at compile time; setType and
     * Menu(int) take a plain int, so any value gets through.
     */
    @IntDef({MenuType.TYPE_TWO, MenuType.TYPE_TWO_BRIEF, MenuType.TYPE_FOUR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {
        int TYPE_TWO = 1;
        int TYPE_TWO_BRIEF = 2;
        int TYPE_FOUR = 3;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return 对于小于1的数据，默认返回{@link MenuType#TYPE_FOUR}
     */
    public int type() {
        // Example: type 0 or -1 returns 3 (TYPE_FOUR), while 2 returns 2; values above 3 are
        // returned unchanged.
        return this.type > 0 ? this.type : MenuType.TYPE_FOUR;
    }

    public Menu(int type) {
        this.type = type;
    }

    public Menu(String title, String picture, @MenuType int type, String uri) {
        this.title = title;
        this.picture = picture;
        this.type = type;
        this.uri = uri;
    }

    public Menu(String title, String subTitle, String picture, @MenuType int type, String uri) {
        this.title = title;
        this.subTitle = subTitle;
        this.picture = picture;
        this.type = type;
        this.uri = uri;
    }

    /**
     * The drawable variants leave picture null and the string variants leave pictureRes at 0, so
     * each of these four constructors sets only one image source.
     */
    public Menu(String title, @DrawableRes int pictureRes, @MenuType int type, String uri) {
        this.title = title;
        this.pictureRes = pictureRes;
        this.type = type;
        this.uri = uri;
    }

    public Menu(String title, String subTitle, @DrawableRes int pictureRes, @MenuType int type, String uri) {
        this.title = title;
        this.subTitle = subTitle;
        this.pictureRes = pictureRes;
        this.type = type;
        this.uri = uri;
    }

    private Menu() {
    }

    /**
     * The static initializer below runs once, on first access to Holder, and every caller then
     * gets the same mutable list instances.
     */
    public static class Holder {


        public static final List<Menu> SERVICE_QUERY;
        public static final List<Menu> SERVICE_EXTRACT;
        public static final List<Menu> SERVICE_TOOL;
        public static final List<Menu> SERVICE_OTHER;
        public static final Menu BUSINESS_PENDING;
        public static final List<Menu> SERVICE_NEWS;

        static {
            SERVICE_QUERY = new ArrayList<Menu>() {
                {
                    add(new Menu("个人信息查询", "个人信息查询", R.drawable.ic_menu_zhmx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/query/user"));
                    add(new Menu("个人账户信息", "个人账户信息", R.drawable.ic_menu_zhcx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/query/account"));
                    add(new Menu("个人明细查询", "个人账户明细查询", R.drawable.ic_menu_zhmx, Menu.MenuType.TYPE_TWO_BRIEF, "/user/accountDetail"));
                    // The query carries title, current and a nested uri; the nested value contains
                    // no ? or & of its own, so the outer query parses into three flat parameters.
                    add(new Menu("贷款信息查询", "个人贷款信息查询", R.drawable.ic_menu_zhmx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/loanHistory?title=个人贷款信息查询&current=1&uri=/service/loanQuery"));
                    add(new Menu("还款明细", "个人还款明细查询", R.drawable.ic_menu_dkxxcx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/loanHistory?title=个人还款明细查询&current=1&uri=/service/loanDetail"));
                    add(new Menu("贷款进度查询", "个人贷款进度查询", R.drawable.ic_menu_dkjdcx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/loanHistory?title=个人贷款进度查询&current=1&uri=/service/query/loanProgress"));
                    add(new Menu("在途业务查询", "在途业务查询", R.drawable.ic_menu_zhmx, Menu.MenuType.TYPE_TWO_BRIEF, "/service/business/halfway"));
                }
            };

            SERVICE_EXTRACT = new ArrayList<Menu>() {
                {
                    // Each extract entry reuses /service/extract/fund and differs only in its
                    // title and type parameters.
                    add(new Menu("偿还公积金贷款", "偿还公积金贷款提取", R.drawable.ic_menu_hkzhbg, Menu.MenuType.TYPE_TWO_BRIEF, "/service/extract/fund?title=偿还公积金贷款提取&type=-2"));
                    add(new Menu("离退休", "离退休提取(销户)", R.drawable.ic_menu_hkzhbg, Menu.MenuType.TYPE_TWO_BRIEF, "/service/extract/fund?title=离退休提取&type=50"));
                    add(new Menu("解除劳动关系", "解除劳动关系提取(销户)", R.drawable.ic_menu_hkzhbg, Menu.MenuType.TYPE_TWO_BRIEF, "/service/extract/fund?title=解除劳动关系提取&type=61"));
                }
            };

            SERVICE_TOOL = new ArrayList<Menu>() {
                {
                    add(new Menu("营业网点", "营业网点信息查询", R.drawable.ic_menu_ywwd, Menu.MenuType.TYPE_TWO_BRIEF, "/public/serviceHall"));
                    add(new Menu("合作银行", "合作银行信息查询", R.drawable.ic_menu_hzyh, Menu.MenuType.TYPE_TWO_BRIEF, "/public/serviceBank"));
                    add(new Menu("还款计算器", "公积金还款试算", R.drawable.ic_menu_dkjsq, Menu.MenuType.TYPE_TWO_BRIEF, "/service/loanCalculated"));
                }
            };


            // An anonymous subclass with no initializer, so this list starts empty.
            SERVICE_OTHER = new ArrayList<Menu>() {
            };

            // A single entry rather than a list.
            BUSINESS_PENDING = new Menu("业务审批", "提取等业务审批", R.drawable.ic_menu_hkzhbg, Menu.MenuType.TYPE_TWO_BRIEF, "/service/business/pending");

            SERVICE_NEWS = new ArrayList<Menu>() {
                {
                    add(new Menu("政策资讯", "政策资讯新闻", R.drawable.ic_menu_zcfg, Menu.MenuType.TYPE_TWO_BRIEF, "/public/news/single?type=00"));
                    add(new Menu("中心动态", "中心工作动态", R.drawable.ic_menu_zxdt, Menu.MenuType.TYPE_TWO_BRIEF, "/public/news/single?type=02"));
                    add(new Menu("公告通知", "最新公告通知", R.drawable.ic_menu_ggtz, Menu.MenuType.TYPE_TWO_BRIEF, "/public/news/single?type=03"));
                    add(new Menu("业务新闻", "实时业务新闻", R.drawable.ic_menu_ywxw, Menu.MenuType.TYPE_TWO_BRIEF, "/public/news/single?type=04"));
                    add(new Menu("留言互动", "在线留言咨询及留言回复查询", R.drawable.ic_menu_zmhd, Menu.MenuType.TYPE_TWO_BRIEF, "/public/feedback"));
                    add(new Menu("咨询电话", "0457-12329热线电话", R.drawable.ic_menu_zxdh, Menu.MenuType.TYPE_TWO_BRIEF, "/public/externalProgram?type=callTel&tel=0457-12329"));
                    // WebApi.getServiceGuide() is evaluated once, during Holder's initialization,
                    // so this uri keeps the value returned then.
                    add(new Menu("服务指南", "缴存、贷款、提取、冲还贷指南", R.drawable.ic_menu_fwzn, Menu.MenuType.TYPE_TWO_BRIEF, WebApi.getServiceGuide()));
                }
            };

        }


    }
}
