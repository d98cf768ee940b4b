/*
 * Abstract receiving base for GroundOverlayDelegate, built on RemoteStub with a null descriptor.
 */
package maps.model.internal;

public abstract class GroundOverlayStub extends RemoteStub implements GroundOverlayDelegate {
    public static final int NO_VALUE = 0;

    protected GroundOverlayStub() {
        super(null);
    }
}
