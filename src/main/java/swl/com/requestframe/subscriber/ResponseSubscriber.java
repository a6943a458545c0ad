package swl.com.requestframe.subscriber;

import rx.Subscriber;

/**
 * Subscriber whose subclasses handle onNext; errors are printed and completion is ignored unless
 * overridden.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
