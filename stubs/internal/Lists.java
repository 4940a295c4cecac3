// Stand-in for the billing library's holder of its immutable-list factory.
package internal;

public final class Lists {
    public static final ListFactory factory = new ListFactory();
}
