package r;

import z.CameraGraph;

/** Holder of the current graph. */
public class Ref {
    public CameraGraph graph;
}
