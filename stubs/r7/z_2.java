// Stand-in for the REST library's Response (shrunk name r7.z_2): b = the converted body.
package r7;

public final class z_2<T> {
    public final T b;

    public z_2(T body) {
        this.b = body;
    }
}
