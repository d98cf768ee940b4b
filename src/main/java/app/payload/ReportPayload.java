package app.payload;

/** A crash report ready to be sent through a transport. */
public class ReportPayload {
    public final byte[] body;

    public ReportPayload(byte[] body) {
        this.body = body;
    }
}
