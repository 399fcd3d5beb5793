/*
 * Copies the "title" and "type" arguments into a FundExtractFragment's fields when ARouter injects
 * it.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FundExtractFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FundExtractFragment substitute = (FundExtractFragment)target;
    // getArguments() is read without a null check, so an arguments Bundle is required.
    substitute.title = substitute.getArguments().getString("title");
    substitute.type = substitute.getArguments().getString("type");
  }
}
