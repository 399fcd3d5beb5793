/*
 * Copies the string arguments "id" and "dkzt" from ChangeRepayAccountFragment's argument bundle
 * into its fields of the same names when ARouter injects that fragment.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeRepayAccountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeRepayAccountFragment substitute = (ChangeRepayAccountFragment)target;
    substitute.id = substitute.getArguments().getString("id");
    // Each key missing from the bundle leaves its field null.
    substitute.dkzt = substitute.getArguments().getString("dkzt");
  }
}
