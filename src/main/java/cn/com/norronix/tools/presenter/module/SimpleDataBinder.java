/*
 * Works out which fragment a SimpleActivity should host from its launch bundle, then passes that
 * fragment and the bundle to the activity. A router path is tried first, taken from the bundle or
 * from the query of a URI string stored in the bundle. If routing yields no fragment, a class name
 * is instantiated by reflection instead. Query parameters of that URI are copied into the bundle
 * so the fragment can read them as arguments.
 */
package cn.com.norronix.tools.presenter.module;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.norronix.library.presenter.data.AbstractDataBinder;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.route.RouterUtil.Params;

import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleDataBinder extends AbstractDataBinder<SimpleActivity> {

    public SimpleDataBinder(SimpleActivity presenter) {
        super(presenter);
    }

    public void loadData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        //先加载fragmentUri，失败后再加载fragmentClz
        String fragmentClz = bundle.getString(Params.FRAGMENT_CLZ);
        String fragmentUri = bundle.getString(Params.FRAGMENT_URI);
        // A full URI string stored under a fixed key; its query may carry the fragment path and
        // page parameters.
        String uri = bundle.getString("NTeRQWvye18AkPd6G");
        Uri parseUri = null;
        if (!TextUtils.isEmpty(uri)) {
            parseUri = Uri.parse(uri);
        }
        // A fragment path given directly in the bundle takes priority over one found in the URI
        // query.
        if (TextUtils.isEmpty(fragmentUri) && parseUri != null) {
            fragmentUri = parseUri.getQueryParameter(Params.FRAGMENT_URI);
        }
        Fragment mFragment = null;
        if (!TextUtils.isEmpty(fragmentUri)) {
            mFragment = (Fragment) ARouter.getInstance()
                    .build(fragmentUri)
                    .navigation();
        }
        if (mFragment == null && !TextUtils.isEmpty(fragmentClz)) {
            try {
                // Reflection needs a public no-arg constructor; any failure is only printed, so
                // mFragment stays null.
                mFragment = (Fragment) Class.forName(fragmentClz).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Parameters are copied only when a fragment exists and a path was known; bundle entries
        // with the same names are overwritten by the query values.
        if (mFragment != null && !TextUtils.isEmpty(fragmentUri) && parseUri != null) {
            for (String name : parseUri.getQueryParameterNames()) {
                bundle.putString(name, parseUri.getQueryParameter(name));
            }
        }
        // Also called with a null fragment when neither the route nor the class resolved.
        presenter.setPage(mFragment, bundle);
    }
}
