package cn.com.norronix.gjj.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.presenter.data.FilePreviewDataBinder;
import cn.com.norronix.gjj.presenter.view.FilePreviewViewDelegate;
import cn.com.norronix.library.ToolbarActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;

/**
 * Preview of a printed document. The route brings its title and the file's url; the file is
 * downloaded when the user asks to open it.
 */
@Route(path = "/public/file/preview")
public class FilePreviewActivity extends ToolbarActivity<FilePreviewViewDelegate, FilePreviewDataBinder> {

    public String title;
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the view delegate that shows the title.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<FilePreviewDataBinder> getDataBinderClass() {
        return FilePreviewDataBinder.class;
    }

    @Override
    protected Class<FilePreviewViewDelegate> getViewDelegateClass() {
        return FilePreviewViewDelegate.class;
    }

    public void download(ApiFunction<File> function) {
        getDataBinder().download(url, function);
    }
}
