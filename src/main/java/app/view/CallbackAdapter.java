/*
 * Bundles many small single-method callbacks into one class whose behavior is chosen by the final
 * kind value given at construction. apply, dispatch, create and onResult switch on kind, while
 * accept, c, extract and onFailure ignore it. apply maps a value to another by kind, and create
 * builds components from a container. onResult turns a boolean into start-up work for several
 * static rule, monitor and session holders. The only instance state is kind, but onResult writes
 * static fields of other classes, and the static helpers are plain string and size utilities.
 */
package app.view;

import app.integration.Callback3;
import app.integration.SwitchCallback;

import app.callback2.FragmentRegistry;

import config.ConfigManager;

import callbacks.Callback4;
import callbacks.Callback5;
import callbacks.TaskAction;

import iterables.DialogNavigator;
import iterables.AgreementController;

import android.content.Context;
import android.os.Build;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import features.Callback2;
import features.CallbackQueue;
import features.TaskRunner;

import com.telnenix.sdk.util.TelnenixLogger;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.huawei.hms.support.log.HMSLog;

import components.ComponentContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import analytics.session.DeviceSession;
import app.obrenix.LeakTracker;
import app.wrapper.ConfigHolder;
import components.ComponentProvider;
import data.ValueHolder;
import encoding.StreamEncoder;
import monitoring.Monitor;
import platform.InfoPublisher;
import platform.InfoRegistry;
import platform.LibraryInfo;
import rules.BlockRules;
import rules.FilterRules;
import rules.MatchRules;
import tasks.ListenerInterface;
import registry.ComponentRegistrar2;
import platform.InfoComponent.MessageHandler;
import util.Action;

import support.SupportCallback;

public final class CallbackAdapter implements Callback3.ConsumerCallback,
        androidx.media3.exoplayer.mediacodec.f_2,
        MediaCodecUtil.e_2,
        ComponentRegistrar2,
        Action,
        ListenerInterface,
        Callback2.Listener,
        ComponentProvider,
        MessageHandler,
        SupportCallback {

    /**
     * Picks the branch taken by apply, dispatch, create and onResult; a value matched by no case
     * falls to that method's default branch, so kind 0 reaches the default in create.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public static int sumSizes(int a, int b, int c) {
        // Adds b and c to the value CodedOutputStream.j returns for a, using plain int addition
        // that can overflow for large inputs.
        return CodedOutputStream.j(a) + b + c;
    }

    public static androidx.fragment.app.a_2 beginTransaction(FragmentManager manager, FragmentManager owner) {
        // The getClass call only forces a NullPointerException when manager is null; manager is
        // otherwise unused and the new object is built from owner.
        manager.getClass();
        return new androidx.fragment.app.a_2(owner);
    }

    /**
     * Order is prefix, index, suffix, status, so (3, "row ", 200, " code ") gives "row 3 code
     * 200".
     */
    public static String buildStringWithInts(int index, String prefix, int status, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).append(status).toString();
    }

    public static String buildStringWithInt(int index, String prefix, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix).toString();
    }

    public static String concatStrings(String prefix, String mimeType) {
        return new StringBuilder(prefix).append(mimeType).toString();
    }

    /**
     * Appends to the caller's builder, so the builder stays changed after the call, and returns
     * its full contents, not just the appended part.
     */
    public static String appendLongAndString(StringBuilder builder, long position, String suffix) {
        builder.append(position);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder concatThreeStrings(String prefix, String left, String right) {
        return new StringBuilder(prefix).append(left).append(right);
    }

    public static void logInfo(int tag, String first, String second) {
        // second is passed first to HMSLog.i, and the message is first followed by the int
        // parameter, so (2, "retry ", "Net") logs "retry 2" with "Net".
        HMSLog.i(second, new StringBuilder(first).append(tag).toString());
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Any object that is not a FragmentRegistry.Entry throws ClassCastException before anything is
     * released.
     */
    @Override
    public void accept(Object obj) {
        ((FragmentRegistry.Entry) obj).resource.release();
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6: {
                // Case 6 requires value to be a g_2; any other type throws ClassCastException.
                com.google.common.collect.j_2 items = ((androidx.media3.exoplayer.source.g_2) value).m().b;

                SwitchCallback function = new SwitchCallback(2);

                // isNotNull picks the wrapper: a non-null items gives a DialogNavigator and a null
                // one an AgreementController, both built with the same SwitchCallback(2) before
                // f_2.m receives the result.
                return com.google.common.collect.f_2.m(isNotNull(items)
                        ? new DialogNavigator<>(items, function)
                        : new AgreementController<>(items, function));
            }
            case 8: {
                // Case 8 unwraps a ValueHolder and returns its stored value unchanged.
                return ((ValueHolder) value).value;
            }
            // Every kind other than 6 and 8, not only 0, treats value as a ConfigHolder and
            // serializes it.
            case 0:
            default: {
                ConfigHolder holder = (ConfigHolder) value;

                // Fails fast with NullPointerException on a null holder, before any stream is
                // created.
                holder.getClass();

                StreamEncoder encoder = com.google.firebase.messaging.u_2.a;

                // A null shared encoder also fails here, outside the try block, so that error is
                // not swallowed.
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(holder, byteArrayOutputStream);
                } catch (IOException e) {
                    // the bytes written so far are returned
                }

                // toByteArray returns a copy of the buffer; if encode wrote nothing, the result is
                // an empty array, not null.
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public void dispatch(Callback3.Receiver receiver, Callback3 source) {
        // Kind 1 passes source to the receiver; every other kind, including 0, calls receive with
        // no argument.
        switch (kind) {
            default:
            case 0: {
                receiver.receive();
                break;
            }
            case 1: {
                receiver.receiveFrom(source);
                break;
            }
        }
    }

    @Override
    public int c(Object value) {
        // The prefix test is case-sensitive, so a name starting "omx.google" scores 0 and one
        // starting "OMX.google" scores 1.
        return ((androidx.media3.exoplayer.mediacodec.d_2) value).a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 18: {
                // Case 18 gathers every LibraryInfo registered in the container and pairs that set
                // with the shared InfoRegistry.
                Set infos = container.getAll(LibraryInfo.class);
                InfoRegistry instance = InfoRegistry.instance;
                // Lazy creation with a second check inside the lock: the outer read skips locking
                // once an instance exists, and the inner read stops two threads that both saw null
                // from each creating one.
                if (instance == null) {
                    synchronized (InfoRegistry.class) {
                        instance = InfoRegistry.instance;
                        if (instance == null) {
                            InfoRegistry instance2 = new InfoRegistry();
                            // Stored in the static field, so later calls in either path reuse this
                            // same registry.
                            InfoRegistry.instance = instance2;
                            instance = instance2;
                        }
                    }
                }
                return new InfoPublisher(infos, instance);
            }
            case 19:
                // Kind 19 and all remaining kinds delegate to two different static factories of
                // FirebaseSessionsRegistrar.
                return FirebaseSessionsRegistrar.e(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public String extract(Context context) {
        String m;
        // Features are tested in a fixed order and the first match wins, so a device that reports
        // both television and watch yields "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            m = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            m = "watch";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            m = "auto";
        } else {
            // The embedded check runs only on API 26 (O) and above; a device matching none of the
            // types, such as a phone, gets an empty string, never null.
            m = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
        }
        return m;
    }

    @Override
    public void onResult(boolean enabled) {
        // Cases 10 to 15 act only when enabled is true. Each of them except 11 first asks
        // LeakTracker.isRetained for its class, skips the work when it returns true, and passes
        // any Throwable from the work to reportLeak instead of letting it propagate.
        switch (this.kind) {
            case 10:
                if (enabled) {
                    int mode = Callback5.mode;
                    if (!LeakTracker.isRetained(Callback5.class)) {
                        try {
                            // Kind 10 adds a new Callback4 to the shared pending queue and flushes
                            // the queue at once.
                            Callback4 callback = new Callback4();
                            CallbackQueue.pending.add(callback);
                            CallbackQueue.flush();
                            return;
                        } catch (Throwable e3) {
                            LeakTracker.reportLeak(e3, Callback5.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 11:
                if (enabled) {
                    // Kind 11 only ever sets the flag; false leaves ConfigManager.enabled as it
                    // was.
                    ConfigManager.enabled = true;
                    return;
                }
                return;
            case 12:
                if (enabled) {
                    FilterRules filterRules = FilterRules.instance;
                    if (!LeakTracker.isRetained(FilterRules.class)) {
                        try {
                            // After loading, the rules are enabled when names or params holds at
                            // least one entry and disabled when both are null or empty, so empty
                            // names with one param still gives true.
                            FilterRules.instance.load();
                            HashSet<String> names = FilterRules.names;
                            if (names == null || names.isEmpty()) {
                                HashMap params = FilterRules.params;
                                if (params == null || params.isEmpty()) {
                                    FilterRules.enabled = false;
                                    return;
                                }
                            }
                            FilterRules.enabled = true;
                            return;
                        } catch (Throwable e4) {
                            LeakTracker.reportLeak(e4, FilterRules.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 13:
                if (enabled) {
                    Monitor monitor = Monitor.instance;
                    if (!LeakTracker.isRetained(Monitor.class)) {
                        try {
                            // Kind 13 hands a TaskAction(3) to TaskRunner; only a Throwable thrown
                            // out of execute reaches the catch below.
                            TaskRunner.execute(new TaskAction(3));
                            return;
                        } catch (Throwable e5) {
                            LeakTracker.reportLeak(e5, Monitor.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 14:
                if (enabled) {
                    MatchRules matchRules = MatchRules.instance;
                    if (!LeakTracker.isRetained(MatchRules.class)) {
                        try {
                            // The flag is set before load, so it stays true even when load throws
                            // and the leak is reported.
                            MatchRules.enabled = true;
                            MatchRules.instance.load();
                            return;
                        } catch (Throwable e5) {
                            LeakTracker.reportLeak(e5, MatchRules.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 15:
                if (enabled) {
                    BlockRules blockRules = BlockRules.instance;
                    if (!LeakTracker.isRetained(BlockRules.class)) {
                        try {
                            BlockRules.instance.load();
                            // Enabled only when load leaves entries non-empty; an empty result
                            // keeps whatever value enabled already had.
                            if (BlockRules.entries.isEmpty()) {
                                return;
                            }
                            BlockRules.enabled = true;
                            return;
                        } catch (Throwable e5) {
                            LeakTracker.reportLeak(e5, BlockRules.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            // The default branch covers kind 0 and every kind outside 10 to 15, and it copies
            // enabled into DeviceSession.firstLaunch.
            default:
                if (enabled) {
                    DeviceSession session = DeviceSession.instance;
                    if (!LeakTracker.isRetained(DeviceSession.class)) {
                        try {
                            DeviceSession.firstLaunch.set(true);
                            return;
                        } catch (Throwable e) {
                            LeakTracker.reportLeak(e, DeviceSession.class);
                            return;
                        }
                    }
                    return;
                }
                // Unlike the numbered cases, false is acted on here: under the same retention
                // check it resets firstLaunch to false.
                DeviceSession session = DeviceSession.instance;
                if (!LeakTracker.isRetained(DeviceSession.class)) {
                    try {
                        DeviceSession.firstLaunch.set(false);
                        return;
                    } catch (Throwable e2) {
                        LeakTracker.reportLeak(e2, DeviceSession.class);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Only the message text is logged, at debug level; the stack trace is dropped and a null
        // message prints as "null".
        TelnenixLogger.INSTANCE.debug("Error adding synced geofences | message = " + exception.getMessage());
    }
}
