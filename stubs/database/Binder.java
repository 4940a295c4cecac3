// Stand-in for the SQLite support library's query binder.
package database;

public interface Binder {
    void bindTo(Binder binder);
}
