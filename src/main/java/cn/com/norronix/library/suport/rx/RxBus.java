/*
 * Process-wide event bus: post hands an event to every current subscriber, and toObservable yields
 * only events of the given type posted after subscribing. The subject is serialized, so posts may
 * come from several threads.
 */
package cn.com.norronix.library.suport.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post发送事件，toObservable按类型接收之后发送的事件
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus singleton() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
