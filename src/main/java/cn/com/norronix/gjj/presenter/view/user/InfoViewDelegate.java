/*
 * Shows the signed-in user's personal profile. initWidget asks the fragment to load, and the
 * result comes back through onResult, passed as a method reference. On success, every row is
 * filled from the cached User.get() and not from the response body. The rows therefore show
 * whatever that cached user holds when the callback runs. Failures switch the status view to a
 * no-network or error state, and retry repeats the same load.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.view.View;

import butterknife.BindView;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.user.InfoFragment;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.widget.MultipleStatusView;
import cn.com.norronix.library.widget.PureRowTextView;

public class InfoViewDelegate extends AbstractViewDelegate<InfoFragment> {
    /**
     * The status view's id comes from the api module's R; the rows use the app's R.
     */
    @BindView(cn.com.norronix.api.R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.nameCtv)
    PureRowTextView nameCtv;
    @BindView(R.id.accountCtv)
    PureRowTextView accountCtv;
    @BindView(R.id.statusCtv)
    PureRowTextView statusCtv;
    @BindView(R.id.companyNumCtv)
    PureRowTextView companyNumCtv;
    @BindView(R.id.companyNameCtv)
    PureRowTextView companyNameCtv;
    @BindView(R.id.phoneCtv)
    PureRowTextView phoneCtv;
    @BindView(R.id.csnyCtv)
    PureRowTextView csnyCtv;
    @BindView(R.id.xbCtv)
    PureRowTextView xbCtv;
    @BindView(R.id.hyztCtv)
    PureRowTextView hyztCtv;
    @BindView(R.id.zyCtv)
    PureRowTextView zyCtv;
    @BindView(R.id.zcCtv)
    PureRowTextView zcCtv;
    @BindView(R.id.zwCtv)
    PureRowTextView zwCtv;
    @BindView(R.id.xlCtv)
    PureRowTextView xlCtv;
    @BindView(R.id.jtysrCtv)
    PureRowTextView jtysrCtv;
    @BindView(R.id.gddhhmCtv)
    PureRowTextView gddhhmCtv;
    @BindView(R.id.jtzzCtv)
    PureRowTextView jtzzCtv;
    @BindView(R.id.yzbmCtv)
    PureRowTextView yzbmCtv;


    public InfoViewDelegate(InfoFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // Retry sends the result to the same onResult as the first load; the lambda and the method
        // reference below do the same thing.
        multipleStatusView.setOnRetryClickListener(v -> presenter.load(result -> onResult(result)));
        presenter.load(this::onResult);
        // onResult replaces this loading state with content, no network, or an error.
        multipleStatusView.showLoading();


    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_user_info;
    }

    /**
     * Called with the fragment's load result; only success and the network-error flag are read
     * from the response.
     */
    public void onResult(EPResponse<User> response) {
        if (response.isSuccess()) {
            // The response body is ignored; all values come from the cached user.
            User user = User.get();
            // The name row carries the person's name in its pure text and the masked ID number in
            // its main text.
            nameCtv.setPureText(user.getInfo().xingming);
            nameCtv.setText(user.getEncryptIdCard());
            accountCtv.setText(user.getInfo().grzh);
            statusCtv.setText(user.getInfo().getGrzhztCn());
            companyNumCtv.setText(user.getInfo().dwzh);
            companyNameCtv.setText(user.getInfo().dwmc);
            phoneCtv.setText(user.getEncryptMobile());
            csnyCtv.setText(user.getInfo().csrq);
            // Sex, marital status, job, job title, job level and education go through accessor
            // methods, while the income, phone, address and postcode rows below use the raw
            // fields.
            xbCtv.setText(user.getInfo().getSex());
            hyztCtv.setText(user.getInfo().getMarital());
            zyCtv.setText(user.getInfo().getJob());
            zcCtv.setText(user.getInfo().getJobTitle());
            zwCtv.setText(user.getInfo().getJobLevel());
            xlCtv.setText(user.getInfo().getEducation());
            jtysrCtv.setText(user.getInfo().jtysr);
            gddhhmCtv.setText(user.getInfo().gddhhm);
            jtzzCtv.setText(user.getInfo().jtzz);
            yzbmCtv.setText(user.getInfo().yzbm);


            // Content is revealed only after every row is filled; on failure the rows keep
            // whatever they showed before.
            multipleStatusView.showContent();
        } else {
            // A network failure shows the no-network state; any other failure shows the response
            // message.
            if (response.isNetError()) {
                multipleStatusView.showNoNetwork();
            } else {
                multipleStatusView.showError(response.msg);
            }
        }
    }
}
