/*
 * Embeds a web page in webLl through AgentWeb. The page and its query parameters come from the
 * host DeductionSigningFragment's signing data, and the fragment's pause, resume and destroy are
 * forwarded to that page. The isSigning flag set in onCreateView drives both the page choice and
 * where onSubmitClick goes. The countdown timer created there gates the submit button through
 * start and timeFinish.
 */
package cn.com.norronix.gjj.fragment.service.deduction;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.fragment.service.DeductionSigningFragment;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.BaseFragment;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.util.UrlTools;
import cn.com.norronix.tools.webview.AppAgentWebSettings;
import cn.com.norronix.tools.webview.AppWebViewClient;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the agreement page and keeps "下一步" locked for ten seconds. After that, the user must tick
 * readCb to move on: to RevokeFragment for a signed agreement, else to ApplyFragment.
 */
public class ProtocolFragment extends BaseFragment<AbstractViewDelegate, AbstractDataBinder> {

    @BindView(R.id.webLl)
    LinearLayout webLl;
    AgentWeb mAgentWeb;
    @BindView(R.id.readCb)
    CheckBox readCb;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    DeductionSigningFragment presenter;
    /**
     * Created in onCreateView, then cancelled and cleared in onDestroy.
     */
    CountDownTimer timer = null;
    String text;
    //标识是解约还是签约
    boolean isSigning;

    @Override
    protected void onAttachContext(Context context) {
        if (SimpleActivity.getFragment(context) instanceof DeductionSigningFragment) {
            presenter = (DeductionSigningFragment) SimpleActivity.getFragment(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_deduction_protocol, container, false);
        ButterKnife.bind(this, view);
        // qyzt "1" selects the page built with the name, ID number and contract number, and later
        // leads to RevokeFragment. Any other value, null included, selects the page built with the
        // name only.
        isSigning = "1".equals(presenter.entity.signing.qyzt);
        // Each value is URL-encoded, so a name such as "a b&c" becomes "a+b%26c" and cannot split
        // the query string.
        String url1 = "https://app.fund-portal.example/html/qianyue.html?" + "userName=" + encodeParam(User.get().getRealName());

        String url2 = "https://app.fund-portal.example/html/jieyue.html?" + "userName=" + encodeParam(User.get().getRealName()) + "&idNumber=" + encodeParam(User.get().idNum) + "&caseID=" + encodeParam(presenter.entity.signing.htbh);
        String url = isSigning ? url2 : url1;
        // The callback lambda reads mAgentWeb, which is assigned only after go(url) returns, so it
        // depends on the client invoking it after this chain has finished.
        mAgentWeb = AgentWeb.with(presenter.context())
                .setAgentWebParent(webLl, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(ContextCompat.getColor(presenter.context(), cn.com.norronix.api.R.color.colorAccent))// 使用默认进度条
                .setAgentWebWebSettings(new AppAgentWebSettings(presenter.context()))
                .useMiddlewareWebClient(new AppWebViewClient(presenter.context(), () -> mAgentWeb.getJsAccessEntrace().callJs(UrlTools.getRemoveElementJs("head_title"))))
                .setMainFrameErrorView(R.layout.multi_status_view_no_network, -1)//参数1是错误显示的布局，参数2为点击刷新控件ID
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .createAgentWeb()
                .ready()
                .go(url);
        //支持宽视口并按概览模式加载页面
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        //解决与父布局的上下滑动冲突
        mAgentWeb.getWebCreator().getWebView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.getScrollView().requestDisallowInterceptTouchEvent(false);
            } else {
                presenter.getScrollView().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        text = "下一步";
        // Runs for 10000 ms with a tick every 1000 ms. The division truncates, so 9400 ms left is
        // shown as "下一步(9秒)".
        timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                submitBtn.setText(String.format(text + "(%d秒)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timeFinish();
            }
        };
        // This runs after ButterKnife.bind, whose setOnClickListener makes submitBtn clickable.
        // start has to come later so that its setClickable(false) takes effect.
        start();

        return view;
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // While unticked, only a tip is shown and the page does not change.
        if (!readCb.isChecked()) {
            showTips(4, "请阅读并同意该协议");
        } else {
            if (isSigning) {
                presenter.goPage(RevokeFragment.class);
            } else {
                presenter.goPage(ApplyFragment.class);
            }
        }
    }

    public void start() {
        timer.start();
        // The button stays unclickable and dimmed to half opacity until timeFinish restores both.
        submitBtn.setClickable(false);
        submitBtn.setAlpha(0.5f);
    }

    /**
     * UTF-8 is always supported on the Java platform, so the checked exception is rewrapped as
     * unchecked. String.valueOf turns a null value into the text "null" before encoding.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void timeFinish() {
        submitBtn.setClickable(true);
        // Restores the plain label that onTick had replaced with the countdown text.
        submitBtn.setText(text);
        submitBtn.setAlpha(1.0f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAgentWeb is null until onCreateView has run, so each lifecycle callback checks it
        // first.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (timer != null) {
            // Cancelling stops later ticks from touching submitBtn after destruction. Nulling the
            // field makes a repeated call skip this block.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected Class<AbstractViewDelegate> getViewDelegateClass() {
        return null;
    }

    @Override
    protected Class<AbstractDataBinder> getDataBinderClass() {
        return null;
    }
}
