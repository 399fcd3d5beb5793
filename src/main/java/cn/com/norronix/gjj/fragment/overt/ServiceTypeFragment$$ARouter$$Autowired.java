/*
 * When ARouter injection runs, copies the route's "tab" argument into mTab and "urlTitle" into
 * title on a ServiceTypeFragment.
 */
package cn.com.norronix.gjj.fragment.overt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceTypeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceTypeFragment substitute = (ServiceTypeFragment)target;
    substitute.mTab = substitute.getArguments().getString("tab");
    // Missing keys give null, which replaces mTab's "1" default; getTitle later turns a null title
    // into its fixed fallback.
    substitute.title = substitute.getArguments().getString("urlTitle");
  }
}
