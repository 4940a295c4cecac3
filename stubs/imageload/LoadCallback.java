// Stand-in for the image loader's Callback (imageload.LoadCallback): called on the main thread.
package imageload;

public interface LoadCallback {
    void onSuccess();

    void onError(Exception e);
}
