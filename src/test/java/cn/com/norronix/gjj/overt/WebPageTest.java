/*
 * Opens the service-guide web page from Home by catching the started intent and building
 * `WebActivity` from it with Robolectric. It checks the loaded URL, the toolbar title and the
 * script injected when the page finishes. Then it calls the JS bridge as the served page's script
 * would, using links pulled from the fetched HTML. Back navigation, teardown and closing a second
 * page through its own bridge come last. The helpers find the WebView in a view tree, download a
 * page over HTTP and take the first regex group.
 */
package cn.com.norronix.gjj.overt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.norronix.AppTest;
import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.activity.WebActivity;
import cn.com.norronix.gjj.fragment.overt.LoginFragment;
import cn.com.norronix.tools.activity.SimpleActivity;
import cn.com.norronix.tools.webview.IWebInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web page with its JS bridge, opened from a home menu. Robolectric's WebView runs no
 * page, so the test reads the served page and does what its script and links do.
 */
public class WebPageTest extends AppTest {

    /**
     * A depth-first search in child order: it returns the first WebView found, or null if the tree
     * has none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String fetch(String url) throws Exception {
        // With "\\A" as the delimiter the whole UTF-8 body is one token; an empty body makes
        // `next()` throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    static String group(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the regex as its message when nothing matches; the regex must have a first
        // capture group.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    static CharSequence title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void serviceGuideWithItsBridge() throws Exception {
        PublicPagesTest.tapOnHome("服务指南");
        Intent[] opened = new Intent[1];
        // The menu tap only records a started intent. The loop polls for it and stores it in an
        // array, because the lambda can change an array element but not a local variable.
        waitFor(() -> (opened[0] = PublicPagesTest.nextStarted()) != null);
        String url = server.baseUrl() + "web/service-guide.html";
        // `setup()` creates, starts and resumes the activity, so the WebView has loaded its URL
        // before the checks.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, opened[0]).setup();
        WebActivity web = controller.get();
        WebView view = webView(web.getWindow().getDecorView());
        ShadowWebView page = shadowOf(view);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals("服务指南", title(web).toString());
        // The shadow WebView never finishes a page, so the client's callback is called by hand.
        // After idling, the evaluated script must mention head_title.
        page.getWebViewClient().onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLastEvaluatedJavascript().contains("head_title"));

        String html = fetch(url);
        // The bridge is the object registered as "AndroidInterface", the same name the page's
        // script calls and the regexes below look for.
        IWebInterface bridge = (IWebInterface) page.getJavascriptInterface("AndroidInterface");
        // The app info comes back as a JSON string; each field, `versionCode` too, is read as a
        // string.
        JsonObject info = JsonParser.parseString(bridge.getAppInfo()).getAsJsonObject();
        assertEquals("公积金", info.get("name").getAsString());
        assertEquals("1.0", info.get("versionName").getAsString());
        assertEquals("1", info.get("versionCode").getAsString());

        // a link of the page opens another web page, titled by that page
        String link = group("AndroidInterface\\.newUri\\('([^']*)'\\)", html);
        bridge.newUri(link);
        Activity article = next();
        assertEquals(link, article.getIntent().getStringExtra("url"));
        WebView articleView = webView(article.getWindow().getDecorView());
        // The shadow gives no title, so the `<title>` of the fetched linked page is passed to the
        // chrome client, and the toolbar takes it.
        shadowOf(articleView).getWebChromeClient().onReceivedTitle(articleView, group("<title>([^<]*)</title>", fetch(link)));
        assertEquals("住房公积金贷款管理办法修订", title(article).toString());

        // no app on this device takes the page's phone link
        String call = group("AndroidInterface\\.openOtherApp\\('([^']*)'\\)", html);
        // `openOtherApp` reports false while nothing resolves a VIEW intent for the link. After a
        // resolver is registered for exactly that intent it reports true and starts the intent
        // from the web page.
        assertFalse(bridge.openOtherApp(call));
        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse(call));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        assertTrue(bridge.openOtherApp(call));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(call, shadowOf(web).getNextStartedActivity().getDataString());

        // `toLogin` opens a SimpleActivity that hosts the LoginFragment.
        bridge.toLogin();
        Activity login = next();
        assertTrue(((SimpleActivity) login).getCurrentFragment() instanceof LoginFragment);

        // back goes back in the page first, then leaves it
        page.pushEntryToHistory(url);
        // Two history entries let the first back press be used by `goBack`, counted once, before
        // the second one leaves.
        page.pushEntryToHistory(link);
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, page.getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        controller.pause().stop().destroy();
        // Destroying the activity takes the WebView out of its parent.
        assertNull(view.getParent());

        // The article page has its own bridge; `close` on it finishes that page once the looper
        // has run.
        bridge = (IWebInterface) shadowOf(articleView).getJavascriptInterface("AndroidInterface");
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(article.isFinishing());
    }
}
