package add.Native.com.admodule;

/**
 * Outcome of a server call made through AddShow. Both methods run on the main thread.
 */
public interface ErrorListner {
    void onLoaded(String response);

    void onFailed(String error);
}
