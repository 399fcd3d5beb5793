/*
 * Sets a MessageDetailFragment's message field from the parcelable stored under "message" in its
 * argument bundle, casting it to Message, whenever ARouter injects that fragment.
 */
package cn.com.norronix.gjj.fragment.service;

import cn.com.norronix.gjj.model.Message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailFragment substitute = (MessageDetailFragment)target;
    substitute.message = (Message) substitute.getArguments().getParcelable("message");
  }
}
