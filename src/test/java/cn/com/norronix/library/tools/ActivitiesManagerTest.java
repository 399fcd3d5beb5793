/*
 * Checks that ActivitiesManager keeps BaseActivity instances as a stack. The newest created
 * activity is current, finishing all but one class leaves only that class, and back on the top
 * activity finishes it and pops it. The manager is emptied before each test so activities from
 * earlier tests do not leak in.
 */
package cn.com.norronix.library.tools;

import android.app.Activity;

import cn.com.norronix.library.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesManagerTest {

    public static class HomeActivity extends BaseActivity {
        @Override
        protected Class getDataBinderClass() {
            return null;
        }

        @Override
        protected Class getViewDelegateClass() {
            return null;
        }
    }

    /**
     * PageActivity extends HomeActivity, yet finishAllActivityExceptOne(HomeActivity.class)
     * finishes it, so the kept class has to match exactly and subclasses are not kept.
     */
    public static class PageActivity extends HomeActivity {
    }

    @Before
    public void emptyStack() {
        // appExit(null) is used here to empty the shared stack of the singleton.
        ActivitiesManager.getInstance().appExit(null);
    }

    @Test
    public void finishesAllButTheKeptClass() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity page = Robolectric.buildActivity(PageActivity.class).create().get();
        Activity page2 = Robolectric.buildActivity(PageActivity.class).create().get();
        // The activity created last is the current one.
        assertSame(page2, ActivitiesManager.getInstance().currentActivity());

        ActivitiesManager.getInstance().finishAllActivityExceptOne(HomeActivity.class);

        assertTrue(page.isFinishing());
        assertTrue(page2.isFinishing());
        assertFalse(home.isFinishing());
        // Exactly one entry remains: the kept home activity.
        assertEquals(Arrays.asList(home), ActivitiesManager.getInstance().getActivityStack());
        assertSame(home, ActivitiesManager.getInstance().currentActivity());
    }

    @Test
    public void backFinishesAndPopsTheActivity() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity page = Robolectric.buildActivity(PageActivity.class).create().get();

        page.onBackPressed();

        assertTrue(page.isFinishing());
        // Back finishes the page and removes it, so the activity under it becomes current again.
        assertSame(home, ActivitiesManager.getInstance().currentActivity());
    }
}
