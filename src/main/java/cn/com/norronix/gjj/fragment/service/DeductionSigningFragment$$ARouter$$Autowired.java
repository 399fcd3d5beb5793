/*
 * Fills DeductionSigningFragment's id and dkzt from string arguments, and attach from the
 * serializable argument "attach", when ARouter injects that fragment.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class DeductionSigningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeductionSigningFragment substitute = (DeductionSigningFragment)target;
    substitute.id = substitute.getArguments().getString("id");
    substitute.dkzt = substitute.getArguments().getString("dkzt");
    // attach is read as a Serializable and cast to a raw HashMap, so the caller must pass a
    // HashMap of strings under this key.
    substitute.attach = (HashMap)substitute.getArguments().getSerializable("attach");
  }
}
