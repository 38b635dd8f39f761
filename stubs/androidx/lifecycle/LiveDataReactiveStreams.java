// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served by this registry): only toPublisher,
// which this app calls. Each subscriber observes the LiveData for the owner's lifecycle on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> Publisher<T> toPublisher(final LifecycleOwner owner, final LiveData<T> liveData) {
        return new Publisher<T>() {
            @Override
            public void subscribe(final Subscriber<? super T> subscriber) {
                final Handler main = new Handler(Looper.getMainLooper());
                final ArrayDeque<T> pending = new ArrayDeque<>();
                final long[] requested = {0};
                final boolean[] cancelled = {false};
                final boolean[] observing = {false};
                final Observer<T> observer = new Observer<T>() {
                    @Override
                    public void onChanged(T value) {
                        if (cancelled[0]) {
                            return;
                        }
                        if (requested[0] > 0) {
                            // Counts down even at a demand of Long.MAX_VALUE, which the library
                            // treats as unbounded and never lowers.
                            requested[0]--;
                            subscriber.onNext(value);
                        } else {
                            pending.clear();
                            pending.add(value);
                        }
                    }
                };
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(final long n) {
                        // Always posted, where the library runs a request made on the main thread
                        // at once; here its demand and first observe wait for the main looper.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (cancelled[0]) {
                                    return;
                                }
                                if (n <= 0) {
                                    cancelled[0] = true;
                                    liveData.removeObserver(observer);
                                    subscriber.onError(new IllegalArgumentException("non-positive request"));
                                    return;
                                }
                                requested[0] = requested[0] + n < 0 ? Long.MAX_VALUE : requested[0] + n;
                                while (requested[0] > 0 && !pending.isEmpty()) {
                                    requested[0]--;
                                    subscriber.onNext(pending.poll());
                                }
                                if (!observing[0]) {
                                    observing[0] = true;
                                    liveData.observe(owner, observer);
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                cancelled[0] = true;
                                liveData.removeObserver(observer);
                            }
                        });
                    }
                });
            }
        };
    }
}
