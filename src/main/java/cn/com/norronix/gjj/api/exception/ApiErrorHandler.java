/*
 * Turns errors from API calls into messages for the user and into fallback responses. errorMessage
 * sorts a Throwable into one of three cases: a network failure anywhere in its cause chain, an
 * HTTP error, or a ResultException. A session-invalid ResultException also starts loginOut, which
 * shows a toast, signs the user out, opens the login route and closes the other activities.
 * displayErrorConsumer shows the message as a toast on the main thread, and throwableToResponse
 * wraps it in an EPResponse.
 */
package cn.com.norronix.gjj.api.exception;

import android.content.Context;

import cn.com.norronix.gjj.activity.MainActivity;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.tools.ActivitiesManager;
import cn.com.norronix.library.tools.LogUtils;
import cn.com.norronix.library.tools.ToastUtils;
import cn.com.norronix.tools.route.RouterUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiErrorHandler {


    /**
     * Meant for use as an RxJava onError consumer; the context is only checked for null, and the
     * toast is posted to the main thread because the error may arrive on a background thread.
     */
    public static Consumer<Throwable> displayErrorConsumer(final Context context) {
        return throwable -> {
            if (context == null) {
                LogUtils.e("Context is null");
            } else {
                String message = errorMessage(false, throwable);
                if (message != null) {
                    Observable.just(message)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ToastUtils::showLong);
                }
            }
        };
    }

    /**
     * Starts from the exception's own message and replaces it only for network errors or an HTTP
     * 404; any other HTTP code keeps the original text. If classification itself throws, the error
     * is logged and the original message is used.
     */
    private static String errorMessage(boolean display, Throwable e) {
        String message = e.getMessage();
        try {
            if (isNetWorkError(e)) {
                message = "网络未连接或不可用，请检查后重试";
            } else if (e instanceof HttpException || e.getCause() instanceof HttpException) {
                // Casts whichever of e or its direct cause matched the instanceof test.
                HttpException httpException = (HttpException) (e instanceof HttpException ? e : e.getCause());
                message = httpException.code() == 404 ? "接口暂未开放" : message;
            } else if (e instanceof ResultException || e.getCause() instanceof ResultException) {
                ResultException ex = (ResultException) (e instanceof ResultException ? e : e.getCause());
                // Only the session-invalid code is handled; other codes fall through and keep the
                // exception message.
                switch (ex.code) {
                    case ResultException.CODE_SESSION_INVALID:
                        loginOut(ex.getMessage());
                        // Returns before the display check, but the finally block still logs the
                        // original error.
                        return ex.getMessage();
                }
            }
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage(), ex);
        } finally {
            LogUtils.e(e.getMessage(), e);
        }
        if (display) {
            ToastUtils.showLong(message);
        }
        return message;
    }

    /**
     * All steps run on the main thread. The login screen is opened from the current activity
     * before finishAllActivityExceptOne closes everything except MainActivity.
     */
    private static void loginOut(String message){
        Observable.just(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> {
                    ToastUtils.showLong(string);
                    User.get().loginOut(ActivitiesManager.getInstance().currentActivity());
                    ARouter.getInstance().build(RouterUtil.getUri("/public/login")).navigation(ActivitiesManager.getInstance().currentActivity());
                    ActivitiesManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                });

    }

    /**
     * Walks the cause chain recursively and stops when getCause() returns null, so a network error
     * wrapped at any depth still counts.
     */
    private static boolean isNetWorkError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        return throwable instanceof UnknownHostException ||
                throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException ||
                isNetWorkError(throwable.getCause());
    }

    /**
     * Network errors get the code "-0000001" and everything else gets "9999999". Because the
     * message comes from errorMessage, a session-invalid error also logs the user out here.
     */
    public static <T> EPResponse<T> throwableToResponse(Throwable throwable) {
        return new EPResponse<>(isNetWorkError(throwable) ? "-0000001" : "9999999"
                , errorMessage(false, throwable));
    }


}
