/*
 * Checks that BaseActivity.showTips shows a tip that cannot be cancelled, closes once its show
 * time has passed, and only then calls the callback. RxJava's computation scheduler is replaced by
 * a TestScheduler before each test and restored after it, so the test moves time by hand instead
 * of sleeping.
 */
package cn.com.norronix.library;

import android.os.Looper;

import cn.com.norronix.library.tools.ActivitiesManagerTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTipsTest {
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void useTestTime() {
        // Every request for the computation scheduler gets this one TestScheduler, so a timer
        // started there fires only when advanceTimeBy reaches it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void tipClosesAfterItsShowTimeThenCallsBack() {
        BaseActivity activity = Robolectric.buildActivity(ActivitiesManagerTest.HomeActivity.class).create().get();
        AtomicInteger calls = new AtomicInteger();

        activity.showTips(2, "已提交", v -> calls.incrementAndGet());
        long showTime = activity.tipDialog.getShowTime();
        assertTrue(activity.tipDialog.isShowing());
        assertFalse(shadowOf(activity.tipDialog).isCancelable());

        // At one millisecond short of the show time the tip must still be up with no callback.
        // Idling the main looper runs any work the timer posted to the main thread before the
        // checks.
        scheduler.advanceTimeBy(showTime - 1, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.tipDialog.isShowing());
        assertEquals(0, calls.get());

        // The last millisecond crosses the show time, so the tip closes and the callback runs
        // exactly once.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.tipDialog.isShowing());
        assertEquals(1, calls.get());
    }
}
