/*
 * Copies the "title", "current" and "uri" arguments into a LoanHistoryFragment's fields when
 * ARouter injects it.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanHistoryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoanHistoryFragment substitute = (LoanHistoryFragment)target;
    substitute.title = substitute.getArguments().getString("title");
    substitute.current = substitute.getArguments().getString("current");
    // getArguments() is read without a null check, so the fragment needs an arguments Bundle.
    substitute.uri = substitute.getArguments().getString("uri");
  }
}
