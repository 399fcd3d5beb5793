/*
 * Copies the "id", "type" and "title" arguments into the fields of a FilePrintFragment when
 * ARouter injects it, and a missing key leaves its field null.
 */
package cn.com.norronix.gjj.fragment.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FilePrintFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilePrintFragment substitute = (FilePrintFragment)target;
    // getArguments() is dereferenced directly, so an arguments Bundle is required.
    substitute.id = substitute.getArguments().getString("id");
    substitute.type = substitute.getArguments().getString("type");
    substitute.title = substitute.getArguments().getString("title");
  }
}
