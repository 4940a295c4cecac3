// Stand-in for the billing library's precondition helper (shrunk name s3.u3_2).
package s3;

public final class u3_2 {
    public static Object d(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
