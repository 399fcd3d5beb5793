/*
 * Fills ApproveBusinessFragment's ywlsh field from the string argument "ywlsh" when ARouter.inject
 * is called on that fragment, as its initData does.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApproveBusinessFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApproveBusinessFragment substitute = (ApproveBusinessFragment)target;
    // A missing "ywlsh" key leaves the field null.
    substitute.ywlsh = substitute.getArguments().getString("ywlsh");
  }
}
