package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * edges is declared as List, so whether it serializes depends on the stored list instance.
 */
public class Model_EdgeSidecarToChildren implements Serializable {
    @b_2("edges")
    private List<Model_Edge> edges;

    public List<Model_Edge> getEdges() {
        return this.edges;
    }
}
