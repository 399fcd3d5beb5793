package cn.com.norronix.gjj.api.function;

import cn.com.norronix.gjj.model.EPResponse;

/**
 * 基于Jdk8的特性开发的EPSOFT API 具体实现的回调，抽象方法
 *
 * @param <E> 回调的数据类型
 */
@FunctionalInterface
public interface ApiFunction<E> {

    void onResult(EPResponse<E> response);

}
