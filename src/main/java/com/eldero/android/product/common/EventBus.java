package com.eldero.android.product.common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: an event posted under a tag reaches every observer of that tag, on the
 * poster's thread. An event posted as null is delivered as its tag (RxJava carries no nulls).
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event != null ? event : tag});
    }

    public Observable<Object> toObservable(String tag) {
        return bus.filter(pair -> tag.equals(pair[0])).map(pair -> pair[1]);
    }
}
