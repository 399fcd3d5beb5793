/*
 * Copies the "password" fragment argument into UpdatePswFragment's password field when ARouter
 * injection runs on it. getArguments() must be non-null at that point, or the read throws.
 */
package cn.com.norronix.gjj.fragment.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdatePswFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdatePswFragment substitute = (UpdatePswFragment)target;
    substitute.password = substitute.getArguments().getString("password");
  }
}
