/*
 * Fetches a pending business item for approval and caches it, then splits it into five tab views
 * built as multitype Items lists. It also submits the approval decision. load stores the
 * PendingBusinessDetail in the detail field but passes the caller only the response status.
 * loadDetail must then be called for each tab to build rows from that cached object, so no tab can
 * show data until a load has succeeded. submit sends the decision and opinion, with the user's
 * personal account number, through SubmitTransformer.
 */
package cn.com.norronix.gjj.presenter.data.service;

import android.support.v4.content.ContextCompat;

import cn.com.norronix.api.R;
import cn.com.norronix.gjj.api.ServiceApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.api.transformer.SubmitTransformer;
import cn.com.norronix.gjj.constants.AppConstants;
import cn.com.norronix.gjj.model.Category;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Filler;
import cn.com.norronix.gjj.model.PendingBusinessDetail;
import cn.com.norronix.gjj.model.PureRow;
import cn.com.norronix.gjj.model.RowPicture;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.tools.SizeUtils;

import com.google.gson.JsonElement;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.drakeet.multitype.Items;

public class ApproveBusinessDataBinder extends AbstractDataBinder<IPresenter> {
    /**
     * Set by a successful load and read by loadDetail; it stays null until the first successful
     * load.
     */
    PendingBusinessDetail detail;

    public ApproveBusinessDataBinder(IPresenter presenter) {
        super(presenter);
    }

    public void load(String processId, final ApiFunction<Items> function) {
        final User user = User.get();
        recycleDisposable("load", ServiceApi.request()
                .getPendingBusinessDetail(user.token, processId)
                .map(new Function<EPResponse<PendingBusinessDetail>, EPResponse<Items>>() {
                    @Override
                    public EPResponse<Items> apply(@NonNull EPResponse<PendingBusinessDetail> response) throws Exception {
                        // The Items response carries only the copied status. No list is built
                        // here, because the rows depend on which tab is later requested.
                        EPResponse<Items> tmp = new EPResponse<>(response);
                        if (response.isSuccess()) {
                            // A failed response leaves any previously cached detail in place.
                            detail = response.body;
                        }
                        return tmp;
                    }
                })
                .compose(new LoadingTransformer(presenter))
                .subscribe(new Consumer<EPResponse<Items>>() {
                    @Override
                    public void accept(@NonNull EPResponse<Items> response) throws Exception {
                        function.onResult(response);
                    }
                })
        );
    }

    /**
     * Builds rows synchronously from the cached detail and wraps them in a new EPResponse. If
     * nothing has been loaded yet, the callback is never invoked.
     */
    public void loadDetail(int tabPosition, ApiFunction<Items> function) {
        if (detail != null) {
            function.onResult(new EPResponse<>(handleResult(tabPosition, detail)));
        }
    }

    public void submit(String processId, String approveResult, String approveOpinion, final ApiFunction<JsonElement> function) {
        User user = User.get();
        // Uses the disposable key "load", the same key load uses, and composes SubmitTransformer
        // rather than LoadingTransformer. The account number comes from user.getInfo().grzh.
        recycleDisposable("load", ServiceApi.request()
                .approvePendingBusiness(user.token, processId, user.getInfo().grzh, approveResult, approveOpinion)
                .compose(new SubmitTransformer(presenter))
                .subscribe(new Consumer<EPResponse<JsonElement>>() {
                    @Override
                    public void accept(@NonNull EPResponse<JsonElement> response) throws Exception {
                        function.onResult(response);
                    }
                })
        );
    }

    /**
     * Maps a tab index to rows. Tab 0 gives the withdrawal summary plus optional payee and extra
     * sections, tab 1 the btqrObj fields plus the requested amount, tab 2 the tqrObj fields, tab 3
     * the approval records and tab 4 the attached files. Any other index returns an empty list.
     */
    private Items handleResult(int tabPosition, PendingBusinessDetail data) {
        detail = data;
        Items items = new Items();
        if (tabPosition == 0) {
            items.add(new PureRow("提取原因", data.getTqyy()));
            items.add(new PureRow("提取业务类型", data.getTqywlx()));
            items.add(new PureRow("提取本金（元）", data.getTqbj()));
            items.add(new PureRow("提取利息（元）", data.getTqlx()));
            items.add(new PureRow("提取合计金额（大写）", data.getTqjeDx()));
            items.add(new PureRow("提取合计金额（小写）", data.getTqjeXx()));
            items.add(new PureRow("付款银行名称", data.getFkyhmc()));
            items.add(new PureRow("付款银行账号", data.getFkyhzh()));
            items.add(new PureRow("支付对象", data.getZfdx()));
            items.add(new PureRow("支付方式", data.getZffs()));
            // The payee section and its Category header are added only when getSkxxObj returns an
            // object.
            PendingBusinessDetail.SkxxObjBean objBean = data.getSkxxObj();
            if (objBean != null) {
                items.add(new Category("收款信息"));
                items.add(new PureRow("收款账户名称", objBean.getZhmc()));
                items.add(new PureRow("收款银行名称", objBean.getSkyhmc()));
                items.add(new PureRow("收款账户号码", objBean.getZhhm()));
            }

            // The extra section appears only for a non-empty list. Each entry becomes a row
            // labelled by its own getLable text.
            List<PendingBusinessDetail.OtherMsgListBean> listBeans = data.getOtherMsgList();
            if (listBeans != null && !listBeans.isEmpty()) {
                items.add(new Category("相关情况"));
                for (PendingBusinessDetail.OtherMsgListBean listBean : listBeans) {
                    items.add(new PureRow(listBean.getLable(), listBean.getValue()));
                }
            }
        } else if (tabPosition == 1) {
            PendingBusinessDetail.BtqrObjBean btqrObj = data.getBtqrObj();
            items.add(new PureRow("姓名", btqrObj.getXingming()));
            items.add(new PureRow("性别", btqrObj.getXingbie()));
            items.add(new PureRow("手机号码", btqrObj.getSjhm()));
            items.add(new PureRow("证件类型", btqrObj.getZjlx()));
            items.add(new PureRow("证件号码", btqrObj.getZjhm()));
            items.add(new PureRow("机构名称", btqrObj.getJgmc()));
            items.add(new PureRow("单位账号", btqrObj.getDwzh()));
            items.add(new PureRow("单位名称", btqrObj.getDwmc()));
            items.add(new PureRow("个人账号", btqrObj.getGrzh()));
            items.add(new PureRow("个人账户状态", btqrObj.getZhzt()));
            items.add(new PureRow("封存原因", btqrObj.getFcyy()));
            items.add(new PureRow("缴至年月", btqrObj.getJzny()));
            items.add(new PureRow("账户余额（元）", btqrObj.getZhye()));
            // This last row reads getTqbj from the top-level detail, not from btqrObj.
            items.add(new PureRow("申请提取金额（元）", data.getTqbj()));
        } else if (tabPosition == 2) {
            PendingBusinessDetail.TqrObjBean tqrObj = data.getTqrObj();
            items.add(new PureRow("姓名", tqrObj.getXingming()));
            items.add(new PureRow("性别", tqrObj.getXingbie()));
            items.add(new PureRow("手机号码", tqrObj.getSjhm()));
            items.add(new PureRow("证件类型", tqrObj.getZjlx()));
            items.add(new PureRow("证件号码", tqrObj.getZjhm()));
            items.add(new PureRow("提取人类别", tqrObj.getTqrlb()));
        } else if (tabPosition == 3) {
            // Each approval record yields four rows and an 8dp Filler, so two records give ten
            // items; a null or empty list leaves the tab empty.
            List<PendingBusinessDetail.SpxxListBean> listBeans = data.getSpxxList();
            if (listBeans != null && !listBeans.isEmpty()) {
                for (PendingBusinessDetail.SpxxListBean spxxListBean : listBeans) {
                    items.add(new PureRow("审批人", spxxListBean.getSpr()));
                    items.add(new PureRow("审批时间", spxxListBean.getSpsj()));
                    items.add(new PureRow("审批结论", spxxListBean.getSpjl()));
                    items.add(new PureRow("审批意见", spxxListBean.getSpyj()));
                    items.add(new Filler(ContextCompat.getColor(getContext(), R.color.windowBackground), SizeUtils.dp2px(8f)));
                }
            }
        } else if (tabPosition == 4) {
            List<PendingBusinessDetail.FileListBean> fileListBeans = data.getFileList();
            if (fileListBeans != null && !fileListBeans.isEmpty()) {
                for (PendingBusinessDetail.FileListBean fileListBean : fileListBeans) {
                    // Each file gives a RowPicture whose image address is
                    // AppConstants.ENDPOINT_FILE joined with the file's URL, then three rows and a
                    // Filler, which makes five items per file.
                    items.add(new RowPicture("要件名称", fileListBean.getFileName(), AppConstants.ENDPOINT_FILE + fileListBean.getFileUrl()));
                    items.add(new PureRow("是否必须", fileListBean.getRRequire()));
                    items.add(new PureRow("收取时间", fileListBean.getReceiveTime()));
                    items.add(new PureRow("收取人", fileListBean.getReceiveUser()));
                    items.add(new Filler(ContextCompat.getColor(getContext(), R.color.windowBackground), SizeUtils.dp2px(8f)));
                }
            }
        }
        return items;
    }
}
