// Stand-in for the Play services dynamic ObjectWrapper (wraps an object as a binder).
package m3;

public final class ObjectWrapper extends IObjectWrapper.ObjectWrapperStub {
    public final Object object;

    public ObjectWrapper(Object object) {
        this.object = object;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ((ObjectWrapper) wrapper).object;
    }
}
