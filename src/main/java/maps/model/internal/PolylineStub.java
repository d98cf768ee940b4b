/*
 * Abstract receiving base for PolylineDelegate, built on RemoteStub with a null descriptor.
 */
package maps.model.internal;

public abstract class PolylineStub extends RemoteStub implements PolylineDelegate {
    public static final int NO_VALUE = 0;

    protected PolylineStub() {
        super(null);
    }
}
