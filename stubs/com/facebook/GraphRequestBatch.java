// Stand-in for the Facebook SDK: runs its requests in order on the main thread after executeAsync
// returns, then its callbacks.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GraphRequestBatch {
    private final List<GraphRequest> requests;
    private final List<Callback> callbacks = new ArrayList<>();

    public GraphRequestBatch(GraphRequest... requests) {
        this.requests = Arrays.asList(requests);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Unlike the SDK, no network call is made; each request is answered locally.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GraphRequest request : requests) {
                    request.execute();
                }
                for (Callback callback : callbacks) {
                    callback.onBatchCompleted(GraphRequestBatch.this);
                }
            }
        });
    }

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }
}
