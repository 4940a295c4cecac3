// Stand-in for a Kotlin runtime type (shrunk name h5.b_2) that h5.d_2.b takes.
package h5;

public interface b_2 {
}
