/*
 * Groups endpoint path constants into three nested interfaces, and most paths are built by joining
 * the interface's PATH_PREFIX with a suffix. Interface fields are implicitly public static final,
 * so each concatenation is a compile-time constant and can be used where Java requires constant
 * expressions, such as annotation values.
 */
package cn.com.norronix.gjj.constants;

/**
 * Holds only nested interfaces and has no fields or methods of its own.
 */
public class MainPage {

    /**
     * Service 首页接口常量
     */
    public interface PService {

        /**
         * Every PService path starts with this prefix; for example, PATH_LOAN_CALCULATED resolves
         * to "/service/loanCalculated".
         */
        String PATH_PREFIX = "/service";

        /**
         * 贷款计算接口
         */
        String PATH_LOAN_CALCULATED = PATH_PREFIX + "/loanCalculated";

        /**
         * 综合查询接口
         */
        String PATH_LOAN_QUERY = PATH_PREFIX + "/loanQuery";

        /**
         * 办事进度查询接口【贷款】
         */
        String PATH_LOAN_PROCESS = PATH_PREFIX + "/query/loanProgress";

        /**
         * 信息查询接口【消息等】
         */
        String PATH_MESSAGE = PATH_PREFIX + "/message";

        /**
         * 信息详情查询接口【消息等】
         */
        String PATH_MESSAGE_DETAIL = PATH_PREFIX + "/message/detail";

        /**
         * 办事不齐全业务查询接口
         */
        String PATH_BUSINESS_PENDING = PATH_PREFIX + "/business/pending";

        /**
         * 办事进度贷款详情查询接口
         */
        String PATH_LOAN_DETAIL = PATH_PREFIX + "/loanDetail";

        /**
         * 全市联网受理单打印申请接口
         */
        String PATH_FILE_PRINT = PATH_PREFIX + "/print/file";

        /**
         * 偿还计划查询接口
         */
        String PATH_REPAY_PLAN = PATH_PREFIX + "/repay/plan";

        /**
         * The remaining service paths use the same prefix rule, and several have more than one
         * level; for example, PATH_REPAYMENT_CHANGE_ACCOUNT is "/service/repayment/changeAccount".
         */
        String PATH_BUSINESS_APPROVE = PATH_PREFIX + "/business/approve";

        String PATH_LOAN_APPLY = PATH_PREFIX + "/loan/apply";

        String PATH_MY_BUSINESS_LOAN = PATH_PREFIX + "/loan/myBusiness";

        String PATH_MY_HOUSE_LOAN = PATH_PREFIX + "/loan/myHouse";

        String PATH_RECEIPT_BANK = PATH_PREFIX + "/receipt/bank";

        String PATH_DEDUCTION_SIGNING = PATH_PREFIX + "/deduction/signing";

        String PATH_LOAN_HISTORY = PATH_PREFIX + "/loanHistory";

        String PATH_REPAYMENT_CHANGE_ACCOUNT = PATH_PREFIX + "/repayment/changeAccount";

        String PATH_REPAYMENT_EARLY = PATH_PREFIX + "/repayment/early";

        String PATH_HALFWAY_BUSINESS = PATH_PREFIX + "/business/halfway";

        String PATH_FUND_EXTRACT = PATH_PREFIX + "/extract/fund";
    }

    /**
     * Public 首页接口常量
     */
    public interface PPublic {

        /**
         * Public paths use "/public", so PATH_SERVICE here resolves to "/public/service", which
         * differs from the PService prefix "/service" even though the text looks alike.
         */
        String PATH_PREFIX = "/public";

        /**
         * APP入口配置接口
         */
        String PATH_APP_ENTRY = PATH_PREFIX + "/appEntry";

        /**
         * 服务大厅接口
         */
        String PATH_SERVICE_HALL = PATH_PREFIX + "/serviceHall";

        String PATH_SERVICE_BANK = PATH_PREFIX + "/serviceBank";

        /**
         * 窗口服务接口【服务大厅】
         */
        String PATH_SERVICE = PATH_PREFIX + "/service";

        /**
         * 主页导航按钮接口
         */
        String PATH_MAIN_NAVIGATION = PATH_PREFIX + "/navigation";

        String PATH_LOGIN = PATH_PREFIX + "/login";

        String PATH_RESET_PASSWORD = PATH_PREFIX + "/resetPassword";

        String PATH_ABOUT_US = PATH_PREFIX + "/aboutUs";

        /**
         * Resolves to "/public/new", while PATH_NEWS_SINGLE below resolves to
         * "/public/news/single".
         */
        String PATH_NEWS = PATH_PREFIX + "/new";

        String PATH_WEB = PATH_PREFIX + "/web";

        String PATH_NEWS_SINGLE = PATH_PREFIX + "/news/single";

        String PATH_LOAN_BUILDING = PATH_PREFIX + "/loanBuilding";

        String PATH_LOAN_BUILDING_DETAIL = PATH_PREFIX + "/loanBuildingDetail";

        String PATH_FEEDBACK = PATH_PREFIX + "/feedback";

        String PATH_INTEREST_QUERY = PATH_PREFIX + "/interestQuery";

        String PATH_ADD_FEEDBACK = PATH_PREFIX + "/addFeedback";

        String PATH_FILE_PREVIEW = PATH_PREFIX + "/file/preview";

        String PATH_FILTER_DATE = PATH_PREFIX + "/filterDate";

        String PATH_EXTERNAL_PROGRAM = PATH_PREFIX + "/externalProgram";

        String PATH_FEEDBACK_DETAIL = PATH_PREFIX + "/feedbackDetail";

        String PATH_SEARCH = PATH_PREFIX + "/search";

        String PATH_HANDLE_RESULT = PATH_PREFIX + "/handleResult";
    }

    /**
     * Only the first two PUser paths are built from PATH_PREFIX; the other three are written as
     * literals.
     */
    public interface PUser {
        String PATH_PREFIX = "/user";

        /**
         * Resolves to "/user/update/login/password".
         */
        String PATH_UPDATE_PASSWORD = PATH_PREFIX + "/update/login/password";

        String PATH_PROFILE = PATH_PREFIX + "/profile";

        /**
         * Written as a literal, so it sits under "/service/query" instead of "/user" and does not
         * change if PATH_PREFIX changes.
         */
        String PATH_USER_INFO = "/service/query/user";

        String PATH_ACCOUNT = "/service/query/account";

        /**
         * Also a literal; it starts with "/user" but would not follow a change to PATH_PREFIX.
         */
        String PATH_ACCOUNT_DETAIL = "/user/accountDetail";
    }
}
