package cn.com.norronix.library.tools;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static Intent getDialIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
