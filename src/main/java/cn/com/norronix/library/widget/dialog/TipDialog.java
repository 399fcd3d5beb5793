/*
 * Builds a small dialog from the ep_library_dialog_tip layout. The Builder holds an icon type,
 * loading by default, and a word. create inflates the layout, shows either the spinner or one of
 * three icons, and hides the word when it is empty. The dialog itself just carries a caller-set
 * tag and reports a fixed show time.
 */
package cn.com.norronix.library.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.norronix.api.R;

/**
 * Small dialog with an icon and a word: 1 loading (a spinner), 2 success, 3 fail, 4 info. A tip is
 * meant to stay for getShowTime() milliseconds; the tag tells what the dialog is showing for.
 */
public class TipDialog extends AppCompatDialog {
    private static final int ICON_TYPE_LOADING = 1;
    private static final int ICON_TYPE_SUCCESS = 2;
    private static final int ICON_TYPE_FAIL = 3;
    private static final int ICON_TYPE_INFO = 4;

    /**
     * Same 1500 ms for every dialog, as getShowTime returns it unchanged.
     */
    private static final long SHOW_TIME = 1500;

    private Object tag;

    /**
     * Package-private, so code outside this package gets a dialog only through Builder.create.
     */
    TipDialog(Context context) {
        super(context, R.style.ep_library_TipDialog);
    }

    /**
     * How long a tip stays before it closes, in milliseconds.
     */
    public long getShowTime() {
        return SHOW_TIME;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static class Builder {
        private final Context context;
        /**
         * Loading unless setIconType picks another; a value outside 1 to 4 hides both the spinner
         * and the icon.
         */
        private int iconType = ICON_TYPE_LOADING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            View view = View.inflate(context, R.layout.ep_library_dialog_tip, null);
            View loading = view.findViewById(R.id.tipLoadingPb);
            ImageView icon = view.findViewById(R.id.tipIconIv);
            TextView word = view.findViewById(R.id.tipWordTv);
            // Loading keeps the spinner and hides the icon; every other type hides the spinner and
            // then sets or hides the icon.
            if (iconType == ICON_TYPE_LOADING) {
                icon.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.GONE);
                switch (iconType) {
                    case ICON_TYPE_SUCCESS:
                        icon.setImageResource(R.drawable.ep_library_ic_tip_success);
                        break;
                    case ICON_TYPE_FAIL:
                        icon.setImageResource(R.drawable.ep_library_ic_tip_fail);
                        break;
                    case ICON_TYPE_INFO:
                        icon.setImageResource(R.drawable.ep_library_ic_tip_info);
                        break;
                    default:
                        icon.setVisibility(View.GONE);
                        break;
                }
            }
            // A null or empty word hides the text view, so the dialog shows the icon or spinner
            // alone.
            if (TextUtils.isEmpty(tipWord)) {
                word.setVisibility(View.GONE);
            } else {
                word.setText(tipWord);
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}
