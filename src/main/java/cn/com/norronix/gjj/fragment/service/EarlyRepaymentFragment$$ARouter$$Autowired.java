/*
 * Copies the "id" and "dkzt" routing arguments into the same-named fields of an
 * EarlyRepaymentFragment when ARouter injects it.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EarlyRepaymentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarlyRepaymentFragment substitute = (EarlyRepaymentFragment)target;
    // getArguments() is used without a null check, so the fragment must carry an arguments Bundle
    // before inject runs.
    substitute.id = substitute.getArguments().getString("id");
    substitute.dkzt = substitute.getArguments().getString("dkzt");
  }
}
