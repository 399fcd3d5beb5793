/*
 * Runs the multi-step loan application as a stack of child fragments in FragmentStackViewDelegate,
 * starting from SelTypeFragment. titleArr mirrors that stack as titles so a back press can restore
 * the previous page title, and pageType holds the current one. The LoanApply entity is taken from
 * StoreConstants and passed to the binder by loadList, loadUploadMaterials and save, and onDestroy
 * clears it from the store.
 */
package cn.com.norronix.gjj.fragment.service;

import android.os.Bundle;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.constants.StoreConstants;
import cn.com.norronix.gjj.fragment.service.apply.SelTypeFragment;
import cn.com.norronix.gjj.model.ExtractFileDesc;
import cn.com.norronix.gjj.model.LoanApply;
import cn.com.norronix.gjj.model.UserInfo;
import cn.com.norronix.gjj.presenter.ILoanHandlePresenter;
import cn.com.norronix.gjj.presenter.data.service.LoanApplyDataBinder;
import cn.com.norronix.gjj.presenter.view.service.FragmentStackViewDelegate;
import cn.com.norronix.library.ToolbarFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

@Route(path = "/service/loan/apply")
public class LoanApplyFragment extends ToolbarFragment<FragmentStackViewDelegate, LoanApplyDataBinder>
        implements ILoanHandlePresenter {

    /**
     * Shared with the child pages through this fragment, and null until load runs.
     */
    public LoanApply entity;
    public String pageType;
    /**
     * One title per pushed page, starting with the root title added in load, and kept in step with
     * the delegate's fragment stack.
     */
    List<String> titleArr = new ArrayList<>();

    @Override
    protected Class<LoanApplyDataBinder> getDataBinderClass() {
        return LoanApplyDataBinder.class;
    }

    @Override
    protected Class<FragmentStackViewDelegate> getViewDelegateClass() {
        return FragmentStackViewDelegate.class;
    }

    @Override
    public void load(ApiFunction<Void> function) {
        titleArr.add("贷款申请");
        // load must run before loadList, loadUploadMaterials or save, because they all read
        // entity.
        entity = StoreConstants.getObj(LoanApply.class);
        getViewDelegate().putFragment(SelTypeFragment.class);
    }

    public void loadLoan(ApiFunction<Void> function) {
        getDataBinder().loadLoan(function);
    }

    public void loadList(ApiFunction<Items> function) {
        getDataBinder().loadList(entity, pageType, function);
    }

    public void loadLoanPerson(ApiFunction<UserInfo> function) {
        getDataBinder().loadLoanPerson(function);
    }

    public void calculateYhke(String zgjjdknx, String jkhtzh, String zcyhke, String beforeYhke, ApiFunction<String> function) {
        getDataBinder().calculateYhke(zgjjdknx, jkhtzh, zcyhke, beforeYhke, function);
    }

    public void loadUploadMaterials(ApiFunction<List<ExtractFileDesc>> function) {
        getDataBinder().loadUploadMaterials(entity, function);
    }

    public void save(ApiFunction<JsonElement> function) {
        getDataBinder().save(entity, function);
    }

    @Override
    public void goPage(Class<?> cls) {
        goPage(cls,null);
    }

    public void goPage(Class<?> cls,Bundle args) {
        // Pushes the current pageType, so callers set pageType before navigating; a null pageType
        // is pushed as it is.
        titleArr.add(pageType);
        getViewDelegate().setTitle(pageType);
        getViewDelegate().putFragment(true,cls,args);
    }

    @Override
    public void close() {
        // Bypasses this class's onBackPressed and its title stack, going straight to the parent's
        // back handling.
        super.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // For example, titles [root, A, B] give a size of 3, so B is removed and pageType becomes
        // A. With only the root left, the list is unchanged.
        int size = this.titleArr.size();
        // 大于1个才可以回到上一页
        if (size > 1) {
            this.titleArr.remove(size - 1);
            this.pageType = this.titleArr.get(size - 2);
            this.getViewDelegate().setTitle(this.pageType);
        }
        // When the view delegate has no page to go back to, the parent handles the press;
        // otherwise the press is consumed.
        if (!this.getViewDelegate().back()) {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁释放
        StoreConstants.clearRam(LoanApply.class);
    }

    @Override
    protected String getTitle() {
        return "贷款申请";
    }
}
