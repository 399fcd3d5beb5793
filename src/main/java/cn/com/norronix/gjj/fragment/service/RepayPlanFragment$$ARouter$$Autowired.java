/*
 * Copies the "id" and "dkqs" string arguments of a RepayPlanFragment into its fields of the same
 * names; getString leaves a field null when its entry is absent.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepayPlanFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepayPlanFragment substitute = (RepayPlanFragment)target;
    substitute.id = substitute.getArguments().getString("id");
    substitute.dkqs = substitute.getArguments().getString("dkqs");
  }
}
