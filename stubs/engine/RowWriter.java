// Stand-in for the SQLite support library's program that takes bound arguments.
package engine;

public interface RowWriter {
    void writeNull(int index);
    void writeLong(int index, long value);
    void writeDouble(int index, double value);
    void writeString(int index, String value);
    void writeBlob(int index, byte[] value);
}
