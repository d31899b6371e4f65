/*
 * Runs one of eight small coroutine bodies chosen by caseIndex, each acting on the single receiver
 * object. invoke builds a fresh copy through create, which re-casts receiver to the type that case
 * expects, then runs invokeSuspend on that copy with Unit as the resumed value. No body suspends,
 * so each one finishes within a single invokeSuspend call. Case 0 opens a Bluetooth RFCOMM socket
 * to a printer and yields its output stream, and case 4 restarts a camera graph and starts surface
 * setup. The other cases notify a session error listener, close a resource, clear a screen flash,
 * or make one call on their receiver.
 */
package app.camera;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Trace;
import android.util.Log;

import f7.n_2;

import i0.CameraState;
import i0.DeferrableSurface;
import i0.SessionConfig;
import i0.SessionError;
import i0.SessionErrorListener;
import i0.SurfaceClosedException;
import i0.ValidatingBuilder;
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

import n.CameraGraphState;
import n.Checks;
import n.DecrementSurfaces;
import n.GraphStateListener;
import n.SurfaceResetTask;
import n.UseCaseState;

import n7.Builders;
import n7.CoroutineScope;
import n7.Deferred;
import n7.Job;

import o0.ScreenFlash;

import q4.CameraLog;
import q4.DeferrableSurfaces;

import r.GraphContext;

import s.Resource;
import s.ResourceHolder;
import s.ScreenFlashHolder;
import s.SetupCompletions;
import s.SurfaceSetupTask;
import s.UseCaseCamera;
import s.UseCaseSurfaceManager;

import v.GraphState;
import v.StreamConfig;

import w.GraphProcessor;
import w.d2_2;

import z.CameraGraph;
import z.GraphListener;

public final class CameraSessionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the body that create and invokeSuspend run; any value outside 0 to 6 runs the
     * default branch, and create gives such copies index 7, so an index of 9 becomes 7 on the
     * copy.
     */
    public final int caseIndex;
    /**
     * Receiver for the selected case, held as Object; create casts it to that case's type, so a
     * BluetoothPrinter under case 4 fails there with ClassCastException, while a null receiver
     * passes every cast.
     */
    public final Object receiver;

    /**
     * Both constructors store the same fields and differ only in argument order; create picks one per
     * case.
     */
    public CameraSessionTask(Object receiver, Continuation completion, int caseIndex) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    public CameraSessionTask(Continuation completion, Object receiver, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * create ignores its value argument, so the scope is only used for the cast in each branch,
     * and a wrong type there throws ClassCastException before any body runs.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        // Only case 0 returns what invokeSuspend produced, the output stream or null; every other
        // case discards it and returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                return ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 expects a Unit scope; every other case casts to CoroutineScope.
                ((CameraSessionTask) create((Unit) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((CameraSessionTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns a new task bound to completion with the same receiver; the value argument is not
     * read, and the cast in each branch checks the receiver's type.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new CameraSessionTask((BluetoothPrinter) this.receiver, completion, 0);
            case 1:
                return new CameraSessionTask((SessionConfig) this.receiver, completion, 1);
            case 2:
                return new CameraSessionTask(completion, (ResourceHolder) this.receiver, 2);
            case 3:
                return new CameraSessionTask((ScreenFlashHolder) this.receiver, completion, 3);
            case 4:
                return new CameraSessionTask(completion, (UseCaseCamera) this.receiver, 4);
            case 5:
                return new CameraSessionTask((d2_2) this.receiver, completion, 5);
            case 6:
                return new CameraSessionTask((n_2) this.receiver, completion, 6);
            default:
                return new CameraSessionTask((y1_2) this.receiver, completion, 7);
        }
    }


    /**
     * Every case first calls throwOnFailure, so a failed result is rethrown before any side
     * effect; the default branch sits before cases 1, 0, 2 and 3 in the source, but Java still
     * matches those cases by value.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Declared outside the switch but written and returned only by case 0.
        OutputStream outputStream;
        switch (this.caseIndex) {
            case 4:
                ResultKt.throwOnFailure(result);
                // A closed use case skips graph and surface setup entirely but still returns
                // Unit.INSTANCE.
                if (((UseCaseCamera) this.receiver).closed.get()) {
                    if (CameraLog.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                    }
                } else {
                    // The graph is read once here, and this same object is both recorded in the
                    // graph state and started below.
                    CameraGraph graph = ((UseCaseCamera) this.receiver).graphContext.getGraph();
                    GraphContext graphContext = ((UseCaseCamera) this.receiver).graphContext;
                    graphContext.current.graph = graphContext.getGraph();
                    CameraGraphState cameraGraphState = graphContext.graphState;
                    CameraGraph currentGraph = graphContext.getGraph();
                    // Under the state lock, a state other than CLOSED is reported as CLOSING and
                    // then CLOSED before the new graph is stored, so observers see the old graph
                    // finish before the swap; a state already CLOSED produces no reports.
                    synchronized (cameraGraphState.lock) {
                        if (CameraLog.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Camera graph updated from " + cameraGraphState.graph + " to " + currentGraph);
                        }
                        if (cameraGraphState.state != CameraState.CLOSED) {
                            cameraGraphState.report(CameraState.CLOSING, null);
                            cameraGraphState.report(CameraState.CLOSED, null);
                        }
                        cameraGraphState.graph = currentGraph;
                        cameraGraphState.state = CameraState.CLOSED;
                    }
                    // A graph already closed is not started; this path returns null instead of
                    // Unit.INSTANCE.
                    if (graph.closed.get()) {
                        Checks.concat("Cannot start ", graph, " after calling close()");
                        return null;
                    }
                    // The trace section opened here is closed only after the processor starts, so
                    // it spans listener notification and processor start.
                    Trace.beginSection(graph + "#start");
                    Log.i("CXCP", "Starting " + graph);
                    GraphListener graphListener = graph.listener;
                    graphListener.getClass();
                    Log.d("CXCP", graphListener + " onGraphStarting");
                    // STARTING reaches the state flow and the listeners before
                    // graphProcessor.start runs.
                    graphListener.state.emit(GraphState.STARTING);
                    // Every registered listener receives STARTING after the state flow does.
                    for (GraphStateListener listener : (List<GraphStateListener>) graphListener.listeners) {
                        listener.target.onGraphState(listener.getKey(), GraphState.STARTING);
                    }
                    GraphProcessor graphProcessor = graph.processor;
                    synchronized (graphProcessor.lock) {
                        graphProcessor.start();
                    }
                    Trace.endSection();

                    // The stream config map read here is later handed to SurfaceSetupTask; it is
                    // read before the validity checks and goes unused when they fail.
                    Map cameraConfig = (Map) ((UseCaseCamera) this.receiver).graphContext.streamConfigs.getValue();
                    UseCaseState useCaseState = (UseCaseState) ((UseCaseCamera) this.receiver).state.getValue();
                    // primarySurface ends as the first surface from getSurfaces() not listed in the
                    // repeating config; it stays null when there is no session or every surface is
                    // listed.
                    if (((ValidatingBuilder) useCaseState.validatingBuilder.getValue()).isValid()) {
                        SessionConfig cameraSession = (SessionConfig) useCaseState.sessionConfig.getValue();
                        DeferrableSurface primarySurface = null;
                        if (cameraSession != null) {
                            // Membership is tested with contains against an unmodifiable view of
                            // the repeating surfaces; for session surfaces A, B, C with A and C
                            // repeating, primarySurface becomes B.
                            List list = Collections.unmodifiableList(cameraSession.repeatingConfig.surfaces);
                            list.getClass();
                            Iterable sessionSurfaces = cameraSession.getSurfaces();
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
                            StreamConfig sessionConfig = (StreamConfig) CollectionsKt.first(((UseCaseCamera) this.receiver).graphContext.getStreamConfigs(CollectionsKt.listOf(primarySurface)));
                        }
                    }
                    if (CameraLog.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                    }
                    // The state is read again instead of reusing useCaseState, so this check and
                    // the setup below use the value current at this point.
                    UseCaseState currentState = (UseCaseState) ((UseCaseCamera) this.receiver).state.getValue();
                    if (((ValidatingBuilder) currentState.validatingBuilder.getValue()).isValid()) {
                        UseCaseSurfaceManager surfaceManager = (UseCaseSurfaceManager) ((UseCaseCamera) this.receiver).surfaceManager.getValue();
                        surfaceManager.getClass();
                        UseCaseState surfaceState = (UseCaseState) ((UseCaseCamera) this.receiver).state.getValue();
                        surfaceState.getClass();
                        cameraConfig.getClass();

                        // Stays null until the locked block picks one outcome: a completed FALSE
                        // deferred when the increment fails, or the async setup job otherwise.
                        Job deferredSetup = null;
                        // Setup is allowed once, never after stop, and only while no surfaces are
                        // active; each violation throws.
                        synchronized (surfaceManager.lock) {
                            if (surfaceManager.setupJob != null) {
                                throw new IllegalStateException("Surfaces should only be set up once!");
                            }
                            if (surfaceManager.stopped != null) {
                                throw new IllegalStateException("Surfaces being setup after stopped!");
                            }
                            if (surfaceManager.activeSurfaces != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            // The surfaces must be non-null; getClass throws NullPointerException
                            // on null before any reference count changes.
                            Object value = surfaceState.surfaces.getValue();
                            value.getClass();
                            List surfaces = (List) value;
                            try {
                                // Each surface is incremented before the setup job starts, so the
                                // surfaces stay in use while it runs; if any is already closed,
                                // setup is abandoned and a SurfaceResetTask is launched on the
                                // manager's scope instead.
                                DeferrableSurfaces.incrementAll(surfaces);
                            } catch (SurfaceClosedException e) {
                                if (CameraLog.isWarnEnabled()) {
                                    Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                }
                                Builders.launch(surfaceManager.threads.scope, null, new SurfaceResetTask(surfaceState, e, null, 5), 3);
                                // On this path setupJob stays null, so the only-once check does not
                                // block a later setup attempt.
                                deferredSetup = Builders.completableDeferred(Boolean.FALSE);
                            }
                            if (deferredSetup == null) {
                                // setupJob is assigned before the lock is released, so a concurrent
                                // or later setup call fails the only-once check.
                                Deferred deferred = Builders.async(surfaceManager.threads.scope, null, null, new SurfaceSetupTask(surfaceState, surfaceManager, surfaces, cameraConfig, graph, null), 3);
                                // DecrementSurfaces is attached so the incrementAll above is
                                // undone once the setup job ends.
                                deferred.invokeOnCompletion(new DecrementSurfaces(surfaces, 4));
                                surfaceManager.setupJob = deferred;
                                deferredSetup = deferred;
                            }
                        }
                        // SetupCompletions is attached to whichever deferred was chosen, so it
                        // also runs for the already-completed FALSE result.
                        deferredSetup.invokeOnCompletion(SetupCompletions.INSTANCE);
                    } else {
                        // Only reached when the current state reports isValid() as false.
                        if (CameraLog.isErrorEnabled()) {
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
                // A null receiver or a session without an error listener makes this case do
                // nothing.
                if (session != null) {
                    SessionErrorListener errorListener = session.errorListener;
                    if (errorListener != null) {
                        errorListener.onError(session, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                    }
                }
                return Unit.INSTANCE;

            case 0:
                ResultKt.throwOnFailure(result);
                BluetoothPrinter printer = (BluetoothPrinter) this.receiver;
                // connected is cleared first, so it reads true only after a socket reports
                // connected during this call.
                printer.connected = false;
                outputStream = null;
                // getDefaultAdapter returns null on devices without Bluetooth; both that case and
                // a disabled adapter skip straight to returning null.
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

                if (btAdapter != null && btAdapter.isEnabled()) {
                    BluetoothSocket socket = null;
                    try {
                        String address = printer.address;

                        // getRemoteDevice throws IllegalArgumentException for a malformed address,
                        // which the catch below handles like a connect failure.
                        BluetoothDevice device = btAdapter.getRemoteDevice(address);

                        String uuid = "00001101-0000-1000-8000-00805F9B34FB";

                        socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid));
                        // Discovery is cancelled before connecting because an ongoing discovery
                        // scan slows the connection attempt.
                        btAdapter.cancelDiscovery();
                        // connect blocks until the connection succeeds or throws IOException.
                        socket.connect();
                        if (socket.isConnected()) {
                            // Conexión establecida
                            outputStream = socket.getOutputStream();
                            // The socket stays open and is not stored here; the caller takes over
                            // the returned stream.
                            printer.connected = true;
                        } else {
                            // La conexión no se pudo establecer
                            Log.d("====> print: ", "Socket no conectado");
                            // An unconnected socket is closed here and outputStream stays null.
                            socket.close();
                        }
                    } catch (Exception error) {
                        // Error al conectar el socket
                        printer.connected = false;
                        Log.e("====> print: ", "Error connect: " + error.getMessage());

                        // socket is still null when the failure came before it was created, for
                        // example from getRemoteDevice.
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
                // Null unless the connect path above succeeded; invoke passes this value through
                // as the task's result.
                return outputStream;

            case 2:
                ResultKt.throwOnFailure(result);
                Resource resource = ((ResourceHolder) this.receiver).resource;
                // The resource is closed only if present; a null resource does nothing.
                if (resource != null) {
                    resource.close();
                }
                return Unit.INSTANCE;

            case 3:
                ResultKt.throwOnFailure(result);
                ScreenFlash screenFlash = ((ScreenFlashHolder) this.receiver).screenFlash;
                // The screen flash is cleared only if set, but the log line follows either way.
                if (screenFlash != null) {
                    screenFlash.clear();
                }

                if (CameraLog.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked");
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * The cast to T is erased and never checked, so a checked exception escapes without a throws
     * clause; the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
