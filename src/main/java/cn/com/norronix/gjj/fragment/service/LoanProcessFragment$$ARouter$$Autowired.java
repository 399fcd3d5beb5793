/*
 * Copies the routed "id" and "dkzt" string arguments from a LoanProcessFragment's argument bundle
 * into its fields whenever ARouter injects that fragment, after looking up a SerializationService.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanProcessFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoanProcessFragment substitute = (LoanProcessFragment)target;
    substitute.id = substitute.getArguments().getString("id");
    substitute.dkzt = substitute.getArguments().getString("dkzt");
  }
}
