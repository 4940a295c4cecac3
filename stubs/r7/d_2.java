// Stand-in for the REST library's Callback (shrunk name r7.d_2): b = response, a = failure; called on the main thread.
package r7;

public interface d_2<T> {
    void b(b_2<T> call, z_2<T> response);

    void a(b_2<T> call, Throwable t);
}
