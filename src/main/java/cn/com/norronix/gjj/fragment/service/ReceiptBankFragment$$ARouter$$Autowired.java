/*
 * Copies the "needLhh" and "key" arguments of a ReceiptBankFragment into its fields of the same
 * names; the arguments bundle must be set, and a missing needLhh reads as false.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptBankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptBankFragment substitute = (ReceiptBankFragment)target;
    substitute.needLhh = substitute.getArguments().getBoolean("needLhh");
    substitute.key = substitute.getArguments().getString("key");
  }
}
