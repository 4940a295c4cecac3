// Stand-in for the ads SDK's measurement context holding its service (shrunk package i1).
package i1;

public final class Context {
    public final Object service;

    public Context(Object service) {
        this.service = service;
    }
}
