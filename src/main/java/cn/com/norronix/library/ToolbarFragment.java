package cn.com.norronix.library;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.norronix.api.R;
import cn.com.norronix.library.presenter.IViewDelegate;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

/**
 * Fragment whose view holds a view with id toolbar. By default the toolbar becomes the host
 * activity's action bar, so the fragment's options menu shows in it; with usedInflateMenu() it
 * keeps its own menu instead (for fragments that share one activity, like tabs).
 */
public abstract class ToolbarFragment<V extends IViewDelegate, T extends AbstractDataBinder> extends LazyFragment<V, T> {
    public Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            bindToolbarView(view, getTitle());
        }
        return view;
    }

    /**
     * Sets up the toolbar found in root: its title (kept when title is empty), its menu and, when
     * canBack(), an up arrow that goes back like the back key.
     */
    protected void bindToolbarView(View root, String title) {
        toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        // Set before the toolbar becomes the action bar, so the activity's title does not replace it.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        if (usedInflateMenu()) {
            toolbar.getMenu().clear();
            onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            if (canBack()) {
                toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            }
        } else if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setDisplayShowHomeEnabled(canBack());
                ab.setDisplayHomeAsUpEnabled(canBack());
            }
            setHasOptionsMenu(true);
        }
        if (canBack()) {
            toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        }
    }

    /**
     * The toolbar's title; null keeps the one it has.
     */
    protected String getTitle() {
        return null;
    }

    /**
     * Override to return false to hide the up arrow.
     */
    public boolean canBack() {
        return true;
    }

    /**
     * Override to return true to keep the menu in the toolbar instead of the activity's action bar.
     */
    public boolean usedInflateMenu() {
        return false;
    }
}
