/*
 * Handles taps on seven document rows of a file-print screen, each tagged with a number from 1 to
 * 7 in currentType. For rows 1, 2 and 7 it opens the loan-history picker, expecting a result back
 * under request code 1. For rows 3 to 6 it asks the presenter to load that type and hands the
 * result to a callback. On success the callback opens the returned file in the preview screen, and
 * on failure it shows the message with showTips. Each handler records the row's number and label
 * before doing anything else.
 */
package cn.com.norronix.gjj.presenter.view.service;

import android.widget.TextView;

import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.constants.AppConstants;
import cn.com.norronix.gjj.fragment.service.FilePrintFragment;
import cn.com.norronix.library.presenter.view.AbstractViewDelegate;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

public class FilePrintViewDelegate extends AbstractViewDelegate<FilePrintFragment> {
    /**
     * Number of the row tapped last, from 1 to 7. It is only written in this class and stays
     * public for other code to read.
     */
    public int currentType;
    /**
     * Label text of the row tapped last, set together with currentType.
     */
    public String title;

    public FilePrintViewDelegate(FilePrintFragment presenter) {
        super(presenter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frag_file_print;
    }

    @OnClick(R.id.hkmxRtv) void
    onHkmxClick(TextView textView) {
        // Set before navigating so that, when the picker returns, currentType already tells which
        // document was asked for.
        currentType = 1;
        title = textView.getText().toString();
        // Starts the picker with request code 1 and current "-1"; the title is a fixed prompt, not
        // the row's label.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanHistory"))
                .withString("title","选择相应贷款")
                .withString("current","-1")
                .navigation(getContext(),1);
    }

    @OnClick(R.id.jqzmRtv) void
    onJqzmClick(TextView textView) {
        currentType = 2;
        title = textView.getText().toString();
        // Same picker as row 1, but adds an allowDkzts filter string; only this row passes it.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanHistory"))
                .withString("title","选择相应贷款")
                .withString("current","-1")
                .withString("allowDkzts","80,81")
                .navigation(getContext(),1);
    }

    @OnClick(R.id.grjcRtv) void
    onGrjcClick(TextView textView) {
        currentType = 3;
        title = textView.getText().toString();
        // The callback receives a result object: on success its body is the file path passed to
        // toFilePreview, and on failure its msg is shown with showTips using the first argument 3.
        presenter.load(3,r -> {
            if(r.isSuccess()){
                toFilePreview(textView.getText().toString(), r.body);
            }else{
                showTips(3, r.msg);
            }
        });
    }

    @OnClick(R.id.grjcmxRtv) void
    onGrjcmxClick(TextView msgTv) {
        currentType = 4;
        title = msgTv.getText().toString();
        // Same load-then-preview flow as row 3, only with type 4; the failure path also passes 3
        // to showTips.
        presenter.load(4,r -> {
            if(r.isSuccess()){
                toFilePreview(msgTv.getText().toString(), r.body);
            }else{
                showTips(3, r.msg);
            }
        });
    }

    @OnClick(R.id.wtkhqyRtv) void
    onWtkhqyClick(TextView msgTv) {
        currentType = 5;
        title = msgTv.getText().toString();
        presenter.load(5,r -> {
            if(r.isSuccess()){
                toFilePreview( msgTv.getText().toString(), r.body);
            }else{
                showTips(3, r.msg);
            }
        });
    }

    @OnClick(R.id.wtkhjyRtv) void
    onWtkhjyClick(TextView msgTv) {
        currentType = 6;
        title = msgTv.getText().toString();
        presenter.load(6,r -> {
            if(r.isSuccess()){
                toFilePreview( msgTv.getText().toString(), r.body);
            }else{
                showTips(3, r.msg);
            }
        });
    }

    @OnClick(R.id.zhbgRtv) void
    onZhbgClick(TextView msgTv) {
        currentType = 7;
        title = msgTv.getText().toString();
        // Navigates exactly like row 1, so only currentType (7) tells the two apart when the
        // picker result comes back.
        ARouter.getInstance().build(RouterUtil.getUri("/service/loanHistory"))
                .withString("title","选择相应贷款")
                .withString("current","-1")
                .navigation(getContext(),1);
    }

    /**
     * Builds the preview URL by joining the file endpoint, "fs/" and the path: a body of "a/b.pdf"
     * becomes ENDPOINT_FILE + "fs/a/b.pdf". Unlike the picker, it is opened without a request
     * code.
     */
    public void toFilePreview(String title, String url){
        ARouter.getInstance().build(RouterUtil.getUri("/public/file/preview"))
                .withString("title", title)
                .withString("url", AppConstants.ENDPOINT_FILE + "fs/"+url)
                .navigation(getContext());
    }
}
