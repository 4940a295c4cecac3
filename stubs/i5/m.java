// Stand-in for the Kotlin runtime's single-element list (shrunk name i5.m).
package i5;

import java.util.AbstractList;

public final class m<E> extends AbstractList<E> {
    private final E element;

    public m(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
