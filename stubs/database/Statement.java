// Stand-in for the SQLite support library's query.
package database;

public interface Statement {
    String getQuery();

    void close();
}
