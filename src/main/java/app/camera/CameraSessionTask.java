package app.camera;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Trace;
import android.util.Log;

import f7.n_2;

import i0.SurfaceClosedException;
import i0.DeferrableSurface;
import i0.CameraState;
import i0.SessionError;
import i0.ValidatingBuilder;
import i0.SessionConfig;
import i0.y1_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import n.DecrementSurfaces;
import n.CameraGraphState;
import n.UseCaseState;
import n.Checks;

import n7.CoroutineScope;
import n7.Builders;
import n7.Deferred;
import n7.Job;

import o0.ScreenFlash;

import q4.CameraLog;
import q4.DeferrableSurfaces;

import r.GraphContext;

import s.b1_2;
import s.d3;
import s.l1_2;
import s.SetupCompletions;
import s.SurfaceSetupTask;
import s.UseCaseCamera;
import s.UseCaseSurfaceManager;

import v.GraphState;
import v.StreamConfig;

import w.d2_2;
import w.GraphProcessor;

import z.GraphListener;

/**
 * One class runs eight task bodies chosen by caseIndex; receiver must have the type that case
 * casts it to, or the cast fails at run time.
 */
public final class CameraSessionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public final Object receiver;

    /**
     * Both constructors store the same fields and differ only in argument order; create picks one per
     * case.
     */
    public CameraSessionTask(Object receiver, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    public CameraSessionTask(Continuation completion, Object receiver, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Only case 0 returns what invokeSuspend produced, the output stream or null; every other case
        // discards it and returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                return ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 expects a Unit scope, unlike the CoroutineScope that every other case casts to.
                CameraSessionTask task = (CameraSessionTask) create((Unit) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                CameraSessionTask task = (CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new CameraSessionTask((BluetoothPrinter) this.receiver, completion, 0);
            case 1:
                return new CameraSessionTask((SessionConfig) this.receiver, completion, 1);
            case 2:
                return new CameraSessionTask(completion, (b1_2) this.receiver, 2);
            case 3:
                return new CameraSessionTask((l1_2) this.receiver, completion, 3);
            case 4:
                return new CameraSessionTask(completion, (UseCaseCamera) this.receiver, 4);
            case 5:
                return new CameraSessionTask((d2_2) this.receiver, completion, 5);
            case 6:
                return new CameraSessionTask((n_2) this.receiver, completion, 6);
            default:
                // Any caseIndex above 6 reaches here, so the copy always carries 7.
                return new CameraSessionTask((y1_2) this.receiver, completion, 7);
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        OutputStream outputStream;
        switch (this.caseIndex) {
            case 4:
                ResultKt.throwOnFailure(result);
                // A closed use case skips graph and surface setup entirely but still returns
                // Unit.INSTANCE.
                if (((UseCaseCamera) this.receiver).h.b()) {
                    if (CameraLog.e("CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                    }
                } else {
                    z.CameraGraph graph = ((UseCaseCamera) this.receiver).a.a();
                    GraphContext inactiveGraphs = ((UseCaseCamera) this.receiver).a;
                    // The graph state is reset to CLOSED under its lock; if it was not already
                    // closed it passes through CLOSING first, so both transitions are reported.
                    inactiveGraphs.c.b = inactiveGraphs.a();
                    CameraGraphState cameraGraphState = inactiveGraphs.b;
                    z.CameraGraph graphA = inactiveGraphs.a();
                    synchronized (cameraGraphState.a) {
                        if (CameraLog.e("CXCP")) {
                            Log.d("CXCP", "Camera graph updated from " + cameraGraphState.d + " to " + graphA);
                        }
                        if (!(cameraGraphState.e == CameraState.CLOSED)) {
                            cameraGraphState.c(CameraState.CLOSING, null);
                            cameraGraphState.c(CameraState.CLOSED, null);
                        }
                        cameraGraphState.d = graphA;
                        cameraGraphState.e = CameraState.CLOSED;
                    }
                    // A graph already closed is not started; this path returns null instead of
                    // Unit.INSTANCE.
                    if (graph.v_3.b()) {
                        Checks.h("Cannot start ", graph, " after calling close()");
                        return null;
                    }
                    Trace.beginSection(graph + "#start");
                    Log.i("CXCP", "Starting " + graph);
                    GraphListener graphListenerA = graph.i;
                    graphListenerA.getClass();
                    Log.d("CXCP", graphListenerA + " onGraphStarting");
                    graphListenerA.e.h(GraphState.c);
                    // Every listener in d receives the same GraphState.c state after e does.
                    for (n.GraphStateListener listener : (List<n.GraphStateListener>) graphListenerA.d) {
                        listener.a.b(listener.a(), GraphState.c);
                    }
                    GraphProcessor graphProcessor = graph.l;
                    synchronized (graphProcessor.q) {
                        graphProcessor.f();
                    }
                    Trace.endSection();

                    Map cameraConfig = (Map) ((UseCaseCamera) this.receiver).a.f.getValue();
                    UseCaseState useCaseState = (UseCaseState) ((UseCaseCamera) this.receiver).j.getValue();
                    // primarySurface ends as the first surface from b() not listed in g.a; it
                    // stays null when there is no session or every surface is listed.
                    if (((ValidatingBuilder) useCaseState.e.getValue()).c()) {
                        SessionConfig cameraSession = (SessionConfig) useCaseState.f.getValue();
                        DeferrableSurface primarySurface = null;
                        if (cameraSession != null) {
                            List list = Collections.unmodifiableList(cameraSession.g.a);
                            list.getClass();
                            Iterable sessionSurfaces = cameraSession.b();
                            sessionSurfaces.getClass();
                            Iterator iterator = sessionSurfaces.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                Object next = iterator.next();
                                if (!list.contains((DeferrableSurface) next)) {
                                    primarySurface = (DeferrableSurface) next;
                                    break;
                                }
                            }
                        }
                        if (primarySurface != null) {
                            StreamConfig sessionConfig = (StreamConfig) CollectionsKt.first(((UseCaseCamera) this.receiver).a.b(CollectionsKt.listOf(primarySurface)));
                        }
                    }
                    if (CameraLog.e("CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                    }
                    UseCaseState currentState = (UseCaseState) ((UseCaseCamera) this.receiver).j.getValue();
                    if (((ValidatingBuilder) currentState.e.getValue()).c()) {
                        UseCaseSurfaceManager surfaceManager = (UseCaseSurfaceManager) ((UseCaseCamera) this.receiver).i.getValue();
                        surfaceManager.getClass();
                        UseCaseState surfaceState = (UseCaseState) ((UseCaseCamera) this.receiver).j.getValue();
                        surfaceState.getClass();
                        cameraConfig.getClass();

                        Job deferredSetup = null;
                        // Setup is allowed once, never after stop (i set), and only while h is
                        // null; each violation throws.
                        synchronized (surfaceManager.e) {
                            if (surfaceManager.f != null) {
                                throw new IllegalStateException("Surfaces should only be set up once!");
                            }
                            if (surfaceManager.i != null) {
                                throw new IllegalStateException("Surfaces being setup after stopped!");
                            }
                            if (!(surfaceManager.h == null)) {
                                throw new IllegalStateException("Check failed.");
                            }
                            Object value = surfaceState.g.getValue();
                            value.getClass();
                            List albumConfigs = (List) value;
                            try {
                                DeferrableSurfaces.a(albumConfigs);
                            } catch (SurfaceClosedException e) {
                                if (CameraLog.i()) {
                                    Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                }
                                Builders.r(surfaceManager.a_2.a, null, new n.SurfaceResetTask(surfaceState, e, null, 5), 3);
                                // On this path f stays null, so the only-once check does not block
                                // a later setup attempt.
                                deferredSetup = Builders.a(Boolean.FALSE);
                            }
                            if (deferredSetup == null) {
                                // f is assigned before the lock is released, so a concurrent or
                                // later setup call fails the only-once check.
                                Deferred deferred = Builders.d(surfaceManager.a_2.a, null, null, new SurfaceSetupTask(surfaceState, surfaceManager, albumConfigs, cameraConfig, graph, null), 3);
                                deferred.N(new DecrementSurfaces(albumConfigs, 4));
                                surfaceManager.f = deferred;
                                deferredSetup = deferred;
                            }
                        }
                        // Registered on both the failed and the launched path, outside the lock.
                        deferredSetup.N(SetupCompletions.h);
                    } else {
                        // Only reached when the current state reports c() as false.
                        if (CameraLog.f()) {
                            Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                        }
                    }
                }
                return Unit.INSTANCE;

            case 5:
                ResultKt.throwOnFailure(result);
                ((d2_2) this.receiver).m(true);
                return Unit.INSTANCE;

            case 6:
                ResultKt.throwOnFailure(result);
                ((n_2) this.receiver).h = null;
                return Unit.INSTANCE;

            default:
                ResultKt.throwOnFailure(result);
                ((h1.a) ((y1_2) this.receiver).l).a();
                return Unit.INSTANCE;

            case 1:
                ResultKt.throwOnFailure(result);
                SessionConfig session = (SessionConfig) this.receiver;
                // Both the session and its listener may be null; either one skips the
                // notification.
                if (session != null) {
                    i0.SessionErrorListener errorListener = session.f;
                    if (errorListener != null) {
                        errorListener.a(session, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                    }
                }
                return Unit.INSTANCE;

            case 0:
                ResultKt.throwOnFailure(result);
                BluetoothPrinter printer = (BluetoothPrinter) this.receiver;
                // Cleared first so connected is true only after a socket reports connected.
                printer.connected = false;
                outputStream = null;
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

                // A missing or disabled adapter leaves the stream null, which is what case 0
                // returns.
                if (btAdapter != null && btAdapter.isEnabled()) {
                    BluetoothSocket socket = null;
                    try {
                        String address = printer.address;

                        BluetoothDevice device = btAdapter.getRemoteDevice(address);

                        String uuid = "00001101-0000-1000-8000-00805F9B34FB";

                        socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
                        // Discovery is cancelled before connecting because an ongoing scan slows
                        // the connection.
                        btAdapter.cancelDiscovery();
                        // connect() blocks until connected or throws IOException, which lands in
                        // the catch below.
                        socket.connect();
                        if (socket.isConnected()) {
                            // Conexión establecida
                            outputStream = socket.getOutputStream();
                            printer.connected = true;
                        } else {
                            // La conexión no se pudo establecer
                            Log.d("====> print: ", "Socket no conectado");
                            socket.close();
                        }
                    } catch (Exception error) {
                        // Error al conectar el socket
                        printer.connected = false;
                        Log.e("====> print: ", "Error connect: " + error.getMessage());

                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException closeError) {
                                // Rethrows the checked exception without wrapping it
                                throw CameraSessionTask.<RuntimeException>sneakyThrow(closeError);
                            }
                        }
                    }

                } else {
                    printer.connected = false;
                    Log.d("====> print: ", "Bluetooth adapter apagado o no disponible");
                }
                // Callers get null on every failure path and must check before writing.
                return outputStream;

            case 2:
                ResultKt.throwOnFailure(result);
                d3 resource = ((b1_2) this.receiver).c;
                // c is closed only if present; a null resource does nothing.
                if (resource != null) {
                    resource.close();
                }
                return Unit.INSTANCE;

            case 3:
                ResultKt.throwOnFailure(result);
                ScreenFlash screenFlash = ((l1_2) this.receiver).h;
                // h is cleared only if set, but the log line follows either way.
                if (screenFlash != null) {
                    screenFlash.b();
                }

                if (CameraLog.e("CXCP")) {
                    Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked");
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception escapes
     * undeclared; the erased cast never fails. Returning RuntimeException lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
