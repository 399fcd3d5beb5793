/*
 * Page shown when a route has no target, registered under SimpleActivity.FRAGMENT_NOT_FOUND;
 * builds a centered TextView in code, with no layout file.
 */
package cn.com.norronix.tools.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.norronix.api.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 未找到页面时显示
 */
@Route(path = SimpleActivity.FRAGMENT_NOT_FOUND)
public class NotFoundFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // Arguments are optional; with none, or an empty title, the not-found string resource is
        // shown instead.
        String title = getArguments() == null ? null : getArguments().getString("title");
        view.setText(TextUtils.isEmpty(title) ? getString(R.string.txt_page_not_found) : title);
        return view;
    }
}
