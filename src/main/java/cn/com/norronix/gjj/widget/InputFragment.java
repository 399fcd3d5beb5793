/*
 * Shows a small centred, translucent dialog with a title, one text field, a confirm button and a
 * cancel button. The setters may be called before or after the dialog is built. Before it is built
 * they only store values, which onCreateDialog applies later. After it is built they also update
 * the live views. Confirm hands the field's current text to the Consumer set through
 * setOnInputListener. Cancel dismisses the fragment.
 */
package cn.com.norronix.gjj.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Consumer;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.norronix.api.R;

public class InputFragment extends DialogFragment {

    /**
     * Built once and then returned on every later onCreateDialog call, so the views and their
     * listeners survive re-creation requests.
     */
    AppCompatDialog mDialog;

    private String title;
    TextView titleTv;

    private String value;
    EditText editText;

    int inputType;

    Consumer<String> listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            mDialog = new AppCompatDialog(getActivity(), R.style.Dialog);

            // The view is inflated with a null parent because the dialog window becomes its
            // container through setContentView below.
            View view = LayoutInflater.from(getActivity()).inflate(cn.com.norronix.dxalgjj.R.layout.dialog_frag_input, null);
            titleTv = view.findViewById(cn.com.norronix.dxalgjj.R.id.titleTv);
            editText = view.findViewById(cn.com.norronix.dxalgjj.R.id.editText);
            InputFragment frag = this;
            // Confirm only reports the text and does not dismiss the dialog itself.
            view.findViewById(cn.com.norronix.dxalgjj.R.id.sureTv).setOnClickListener(v -> listener.accept(editText.getText().toString()));
            view.findViewById(cn.com.norronix.dxalgjj.R.id.cancelTv).setOnClickListener(v -> frag.dismiss());

            // These checks apply values that setters stored before the views existed. An empty
            // title keeps the layout's own text.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }
            // An inputType of 0 means setInputType was never called, so the layout's input type is
            // left alone.
            if (inputType != 0) {
                editText.setInputType(inputType);
            }
            if (!TextUtils.isEmpty(value)) {
                editText.setText(value);
                // Moves the cursor to the end of the prefilled text. For example, the value "abc"
                // puts it at index 3.
                editText.setSelection(value.length());
            }

            mDialog.setContentView(view);

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Alpha 0.7 makes the whole dialog window, including its content, partly transparent.
            params.alpha = 0.7f;
            params.gravity = Gravity.CENTER;
            mDialog.getWindow().setAttributes(params);

            // The keyboard is requested only once the dialog is showing, because the edit text has
            // no window to receive input before that. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            mDialog.setOnShowListener(dialog -> {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 1);
            });
        }
        return mDialog;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setValue(String value) {
        this.value = value;
        if (editText != null) {
            editText.setText(value);
            editText.setSelection(value.length());
        }
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        if (editText != null) {
            editText.setInputType(inputType);
        }
    }

    public void setOnInputListener(Consumer<String> listener) {
        this.listener = listener;
    }

}
