package app.reporting;

import app.payload.ReportPayload;

import com.google.android.datatransport.Transport;

/** Sends crash reports through its transport. */
public class ReportSender {
    public final Transport<ReportPayload> transport;

    public ReportSender(Transport<ReportPayload> transport) {
        this.transport = transport;
    }
}
