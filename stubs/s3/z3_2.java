// Stand-in for the billing library's immutable list (shrunk name s3.z3_2).
package s3;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public final class z3_2 extends AbstractList<Object> {
    private final Object[] items;

    private z3_2(Object[] items) {
        this.items = items;
    }

    public static z3_2 q(Collection<?> items) {
        return new z3_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    /**
     * Unchecked index, unlike List.listIterator(int), which throws IndexOutOfBoundsException
     * outside 0..size().
     */
    @Override
    public ListIterator<Object> listIterator(int index) {
        return new x3(this, index);
    }
}
