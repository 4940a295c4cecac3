// Stand-in for Material's shape drawable (shrunk name u4.f_2; o = set interpolation).
package u4;

public class f_2 {
    /**
     * Ignores the value; Material's shape drawable stores the interpolation and redraws.
     */
    public void o(float interpolation) {
    }
}
