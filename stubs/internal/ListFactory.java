// Stand-in for the billing library's immutable-list factory (only read, never called, by the app's code).
package internal;

public final class ListFactory {
}
