/*
 * Connects a ProfileViewDelegate to the views of its inflated layout and disconnects it again. The
 * constructor fills the delegate's fields by id. For the avatar and the picker rows it also
 * installs debounced click listeners that call the matching handler with the clicked view cast to
 * the handler's parameter type. Each clickable view is kept in its own field so unbind() can
 * detach its listener after nulling the delegate's fields. Construction runs on the UI thread, and
 * unbind() works once per binding.
 */
package cn.com.norronix.gjj.presenter.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.library.widget.PureRowTextView;

public class ProfileViewDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses it to detect a repeated call.
   */
  private ProfileViewDelegate target;

  /**
   * Kept apart from the delegate's fields because unbind() nulls those first and still needs these
   * views to detach their listeners.
   */
  private View avatarClickView;
  private View maritalClickView;
  private View pozjlxClickView;
  private View jobClickView;
  private View jobLevelClickView;
  private View jobTitleClickView;
  private View educationClickView;

  @UiThread
  public ProfileViewDelegate_ViewBinding(ProfileViewDelegate target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped, then cast for the field and kept
    // for the listener.
    View view;
    // The message names both the field and the handler, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.avatarTv, "field 'avatarTv' and method 'onAvatarClick'");
    target.avatarTv = Utils.castView(view, R.id.avatarTv, "field 'avatarTv'", TextView.class);
    avatarClickView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid double tap calls onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.nameCtv = Utils.findRequiredViewAsType(source, R.id.nameCtv, "field 'nameCtv'", PureRowTextView.class);
    target.idCardCtv = Utils.findRequiredViewAsType(source, R.id.idCardCtv, "field 'idCardCtv'", PureRowTextView.class);
    target.sexCtv = Utils.findRequiredViewAsType(source, R.id.sexCtv, "field 'sexCtv'", PureRowTextView.class);
    view = Utils.findRequiredView(source, R.id.maritalCtv, "field 'maritalCtv' and method 'onMaritalClick'");
    target.maritalCtv = Utils.castView(view, R.id.maritalCtv, "field 'maritalCtv'", PureRowTextView.class);
    maritalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks the clicked view against the handler's TextView parameter and throws on
        // a mismatch. The PureRowTextView row passes only if that class extends TextView.
        target.onMaritalClick(Utils.castParam(p0, "doClick", 0, "onMaritalClick", 0, TextView.class));
      }
    });
    target.poxmCtv = Utils.findRequiredViewAsType(source, R.id.poxmCtv, "field 'poxmCtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pozjlxCtv, "field 'pozjlxCtv' and method 'onPozjlxClick'");
    target.pozjlxCtv = Utils.castView(view, R.id.pozjlxCtv, "field 'pozjlxCtv'", PureRowTextView.class);
    pozjlxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler declares a PureRowTextView parameter, so the cast here targets that class
        // instead of TextView.
        target.onPozjlxClick(Utils.castParam(p0, "doClick", 0, "onPozjlxClick", 0, PureRowTextView.class));
      }
    });
    target.pozjhmCtv = Utils.findRequiredViewAsType(source, R.id.pozjhmCtv, "field 'pozjhmCtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jobCtv, "field 'jobCtv' and method 'onJobClick'");
    target.jobCtv = Utils.castView(view, R.id.jobCtv, "field 'jobCtv'", PureRowTextView.class);
    jobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobClick(Utils.castParam(p0, "doClick", 0, "onJobClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jobLevelCtv, "field 'jobLevelCtv' and method 'onJobLevelClick'");
    target.jobLevelCtv = Utils.castView(view, R.id.jobLevelCtv, "field 'jobLevelCtv'", PureRowTextView.class);
    jobLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobLevelClick(Utils.castParam(p0, "doClick", 0, "onJobLevelClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jobTitleCtv, "field 'jobTitleCtv' and method 'onJobTitleClick'");
    target.jobTitleCtv = Utils.castView(view, R.id.jobTitleCtv, "field 'jobTitleCtv'", PureRowTextView.class);
    jobTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJobTitleClick(Utils.castParam(p0, "doClick", 0, "onJobTitleClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.educationCtv, "field 'educationCtv' and method 'onEducationClick'");
    target.educationCtv = Utils.castView(view, R.id.educationCtv, "field 'educationCtv'", PureRowTextView.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducationClick(Utils.castParam(p0, "doClick", 0, "onEducationClick", 0, TextView.class));
      }
    });
    // The text-only rows get no listener; onSaveClick reads their text directly.
    target.telephoneCtv = Utils.findRequiredViewAsType(source, R.id.telephoneCtv, "field 'telephoneCtv'", TextView.class);
    target.houseAddressCtv = Utils.findRequiredViewAsType(source, R.id.houseAddressCtv, "field 'houseAddressCtv'", TextView.class);
    target.houseIncomeCtv = Utils.findRequiredViewAsType(source, R.id.houseIncomeCtv, "field 'houseIncomeCtv'", TextView.class);
    target.yzbmCtv = Utils.findRequiredViewAsType(source, R.id.yzbmCtv, "field 'yzbmCtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileViewDelegate target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarTv = null;
    target.nameCtv = null;
    target.idCardCtv = null;
    target.sexCtv = null;
    target.maritalCtv = null;
    target.poxmCtv = null;
    target.pozjlxCtv = null;
    target.pozjhmCtv = null;
    target.jobCtv = null;
    target.jobLevelCtv = null;
    target.jobTitleCtv = null;
    target.educationCtv = null;
    target.telephoneCtv = null;
    target.houseAddressCtv = null;
    target.houseIncomeCtv = null;
    target.yzbmCtv = null;

    // The anonymous listeners capture the constructor's target parameter, so removing each
    // listener breaks the path from the view back to the delegate.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    maritalClickView.setOnClickListener(null);
    maritalClickView = null;
    pozjlxClickView.setOnClickListener(null);
    pozjlxClickView = null;
    jobClickView.setOnClickListener(null);
    jobClickView = null;
    jobLevelClickView.setOnClickListener(null);
    jobLevelClickView = null;
    jobTitleClickView.setOnClickListener(null);
    jobTitleClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
  }
}
