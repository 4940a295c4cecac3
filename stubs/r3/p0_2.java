// Stand-in for the measurement SDK's result holder (shrunk name r3.p0_2; p1 = result within a timeout, none here).
package r3;

public class p0_2 {
    public String p1(long timeoutMillis) {
        return null;
    }
}
