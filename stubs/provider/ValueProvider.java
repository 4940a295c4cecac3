// Stand-in for the dependency-injection library's Provider.
package provider;

public interface ValueProvider<T> {
    T get();
}
