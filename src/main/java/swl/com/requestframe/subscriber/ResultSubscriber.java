package swl.com.requestframe.subscriber;

import rx.Subscriber;

/**
 * Subscriber with empty completion and error handling, for callers that override what they need.
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
