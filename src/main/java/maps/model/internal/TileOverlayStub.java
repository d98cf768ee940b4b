/*
 * Abstract receiving base for TileOverlayDelegate, built on RemoteStub with a null descriptor.
 */
package maps.model.internal;

public abstract class TileOverlayStub extends RemoteStub implements TileOverlayDelegate {
    public static final int NO_VALUE = 0;

    protected TileOverlayStub() {
        super(null);
    }
}
