/*
 * Renders one AutoForm field as a RecyclerView row whose layout and behaviour come from the type
 * string fixed when the binder is built. The binder passes that type to each Holder, which keeps
 * only the views that layout uses: "input" gives a title layout plus an EditText, and any other
 * type treats the whole row as a PureRowTextView. For "select" and "date" rows, a click on the
 * text opens an option picker or a date picker. Each bind stores the item on the holder and then
 * copies its title, value and options, and getCode and getValue read the entered data back out.
 */
package cn.com.norronix.gjj.multitype.overt;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.AutoForm;
import cn.com.norronix.gjj.model.BaseValue;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.widget.LeftTextLayout;
import cn.com.norronix.library.widget.PureRowTextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class AutoFormViewBinder extends ItemViewBinder<AutoForm, AutoFormViewBinder.Holder> {
    /**
     * Form type shared by every row this binder makes: "input" picks the editable layout, and
     * "select" and "date" add pickers on top of the text layout.
     */
    String type;

    public AutoFormViewBinder(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Any type other than "input" falls to the text layout, so "select", "date" and unknown
        // types all inflate the same row.
        int layoutId;
        switch (type) {
            case "input":
                layoutId = R.layout.recycle_item_form_input;
                break;
            default:
                layoutId = R.layout.recycle_item_form_text;
                break;
        }

        return new Holder(type, inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull AutoForm item) {
        // Stored first so that getCode reports the code of the item now shown.
        holder.value = item;
        holder.setTitle(item.title);
        holder.setValue(item.value);
        holder.setOption(item.option);
    }

    static class Holder extends RecyclerView.ViewHolder {
        PureRowTextView textView;
        LeftTextLayout layout;
        EditText editText;
        OptionsPickerView optionOpv;
        TimePickerView timeOpv;
        AutoForm value;
        String type;

        public Holder(String type, @NonNull View itemView) {
            super(itemView);

            this.type = type;

            // Only the views of the chosen layout are looked up and the other fields stay null, so
            // later methods must branch on the same type.
            switch (type) {
                case "input":
                    layout = (LeftTextLayout) itemView.findViewById(R.id.leftTextLayout);
                    editText = (EditText) itemView.findViewById(R.id.editText);
                    break;
                default:
                    // The text layout's root view is itself the row widget, so it is cast rather
                    // than found by id.
                    textView = (PureRowTextView) itemView;
                    break;
            }

            // Both picker types rely on textView, which the default branch above has set.
            if ("select".equals(type) || "date".equals(type)) {
                if ("date".equals(type)) {
                    // The date picker is built once per holder with a year-month-day pattern,
                    // while select pickers come later from setOption because they need the option
                    // list.
                    timeOpv = PickerUtils.buildTimeView(textView, "yyyy-MM-dd");
                }

                textView.setOnClickListener(v -> {
                    if ("select".equals(type)) {
                        // A select row with no options bound yet has no picker, so the click does
                        // nothing.
                        if (null != optionOpv) {
                            optionOpv.show();
                        }
                    } else {
                        timeOpv.show();
                    }
                });
            }
        }

        void setTitle(String title) {
            // An empty or null title leaves the previous text in place.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            switch (type) {
                case "input":
                    layout.setText(title);
                    break;
                default:
                    textView.setPureText(title);
                    break;
            }
        }

        void setValue(String value) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            switch (type) {
                case "input":
                    editText.setText(value);
                    break;
                default:
                    textView.setText(value);
                    break;
            }
        }

        String getCode() {
            // Null until the holder is first bound.
            return null != value ? value.code : null;
        }

        String getValue() {
            String value;
            switch (type) {
                case "input":
                    value = editText.getText().toString();
                    break;
                case "select":
                    // the selected option's code is kept in the tag
                    value = (String) textView.getTag();
                    break;
                default:
                    value = textView.getText().toString();
                    break;
            }
            return value;
        }

        void setOption(List<BaseValue> data) {
            // A null or empty list keeps any picker built for an earlier bind.
            if (null == data || data.isEmpty()) {
                return;
            }
            // The option picker is rebuilt on each bind with data, so a recycled holder offers
            // the options of the field it now shows.
            optionOpv = PickerUtils.buildPicker(textView, data);
        }
    }
}
