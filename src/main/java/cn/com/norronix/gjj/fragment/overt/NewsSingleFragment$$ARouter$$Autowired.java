/*
 * Copies the "type" string from a NewsSingleFragment's argument bundle into its type field when
 * ARouter injection runs.
 */
package cn.com.norronix.gjj.fragment.overt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsSingleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsSingleFragment substitute = (NewsSingleFragment)target;
    // A missing "type" key yields null, replacing the "00" default; arguments must not be null.
    substitute.type = substitute.getArguments().getString("type");
  }
}
