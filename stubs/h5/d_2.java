// Stand-in for the Kotlin runtime interface h5.d_2 that PremiumCallback implements.
package h5;

public interface d_2 {
    Object b(b_2 container);
}
