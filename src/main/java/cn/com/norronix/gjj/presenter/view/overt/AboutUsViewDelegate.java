/*
 * Fills the about-us screen with a hotline row and the app name plus version, and handles taps on
 * two rows: the hotline row opens the dialer with a fixed number, and the service-hall row
 * navigates through ARouter to the public service-hall route. The binding class injects the views
 * before initWidget reads them.
 */
package cn.com.norronix.gjj.presenter.view.overt;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.overt.AboutUsFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.library.tools.AppUtils;
import cn.com.norronix.library.tools.IntentUtils;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.widget.PureRowTextView;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class AboutUsViewDelegate extends AbstractViewDelegate<AboutUsFragment> {

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.telephoneCtv)
    PureRowTextView telephoneCtv;

    public AboutUsViewDelegate(AboutUsFragment presenter) {
        super(presenter);
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // The same literal number is used for the displayed text and for the dial intent in
        // onTelephoneClick, so both must be changed together.
        telephoneCtv.setText(getContext().getString(R.string.format_txt_hotline, "0457-12329"));
        // Produces text such as "AppName  V1.2.3": two spaces, then a V prefix before the version
        // name.
        nameTv.setText(AppUtils.getAppName() + "  V" +AppUtils.getAppVersionName());
    }

    @OnClick(R.id.telephoneCtv)
    public void onTelephoneClick() {
        try {
            getContext().startActivity(IntentUtils.getDialIntent("0457-12329"));
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    @OnClick(R.id.serviceHallCtv)
    public void onServiceHallClick() {
        // RouterUtil.getUri builds the route URI, and the delegate's context is the starting point
        // for navigation.
        ARouter.getInstance()
                .build(RouterUtil.getUri("/public/serviceHall"))
                .navigation(getContext());
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.frag_about_us;
    }
}
