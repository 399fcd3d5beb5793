/*
 * Copies the routed "title" string argument from a MyHouseLoanFragment's argument bundle into its
 * field whenever ARouter injects that fragment.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseLoanFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseLoanFragment substitute = (MyHouseLoanFragment)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
