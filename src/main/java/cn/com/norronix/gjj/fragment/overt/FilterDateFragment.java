/*
 * Lets the user pick a start and end date, either from three preset ranges or with two date
 * pickers, and returns the pair to the calling activity. Each picker is built on the first tap of
 * its field and is re-seeded on later taps from a Date kept in that field's tag, if one is set.
 * Confirm checks that both fields are filled and that the end is not before the start. It then
 * returns a QueryDate under the "queryDate" extra with RESULT_OK and closes the screen.
 */
package cn.com.norronix.gjj.fragment.overt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.QueryDate;
import cn.com.norronix.gjj.util.PickerUtils;
import cn.com.norronix.library.ToolbarFragment;
import cn.com.norronix.library.tools.TimeUtils;
import cn.com.norronix.library.widget.InputEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/public/filterDate")
public class FilterDateFragment extends ToolbarFragment{

    @BindView(R.id.startTimeEt)
    InputEditText startTimeEt;
    @BindView(R.id.endTimeEt)
    InputEditText endTimeEt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_filter_date, container, false);
        bindToolbarView(root, "明细筛选");
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Created on the first tap of the matching field and reused afterwards.
     */
    TimePickerView startPv;
    TimePickerView endPv;

    @OnClick({R.id.time1Tv, R.id.time2Tv, R.id.time3Tv})
    public void onTimeClick(View view) {
        QueryDate queryDate;
        // time1Tv, time2Tv and time3Tv give the last 3, 6 and 12 months ending today; only these
        // three ids are bound here, so the final branch is time3Tv.
        if (view.getId() == R.id.time1Tv) {
            queryDate = QueryDate.recentlyMonthDayByToday(3);
        } else if (view.getId() == R.id.time2Tv) {
            queryDate = QueryDate.recentlyMonthDayByToday(6);
        } else {
            queryDate = QueryDate.recentlyMonthDayByToday(12);
        }
        startTimeEt.setText(queryDate.start);
        endTimeEt.setText(queryDate.end);
    }

    @OnClick(R.id.startTimeEt)
    public void onStartClick() {
        if (startPv == null) {
            startPv = PickerUtils.buildTimeView(startTimeEt, "yyyy-MM-dd");
        } else {
            // When the tag holds a Date, the existing picker is moved to that date before it is
            // shown again.
            if (startTimeEt.getTag() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) startTimeEt.getTag());
                startPv.setDate(calendar);
            }
        }
        startPv.show();
    }

    @OnClick(R.id.endTimeEt)
    public void onEndClick() {
        if (endPv == null) {
            endPv = PickerUtils.buildTimeView(endTimeEt, "yyyy-MM-dd");
            endPv.show();
        } else {
            if (endTimeEt.getTag() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) endTimeEt.getTag());
                endPv.setDate(calendar);
            }
        }
        endPv.show();
    }

    @OnClick(R.id.confirmBtn)
    public void onConfirmClick() {
        String start = startTimeEt.getText().toString();
        String end = endTimeEt.getText().toString();
        // Checks run in order and stop at the first failure, so an empty start is reported even
        // when the end is also empty.
        if (TextUtils.isEmpty(start)) {
            showTips(4, "请输入开始时间");
        } else if (TextUtils.isEmpty(end)) {
            showTips(4, "请选择结束时间");
        } else if (TimeUtils.string2Millis(end, "yyyy-MM-dd") < TimeUtils.string2Millis(start, "yyyy-MM-dd")) {
            showTips(4, "结束时间不能小于开始时间");
        } else {
            // The caller reads the range from the "queryDate" extra; onBackPressed then leaves
            // this screen.
            Intent intent = new Intent();
            intent.putExtra("queryDate", new QueryDate(start, end));
            getActivity().setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Returns null because this screen builds its own view and names no binder or delegate class.
     */
    @Override
    protected Class getDataBinderClass() {
        return null;
    }

    @Override
    protected Class getViewDelegateClass() {
        return null;
    }
}
