/*
 * Holds the edges list, each element wrapping one Model_Node; getEdges() returns the stored list
 * itself, or null when the key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Model_EdgeSidecarToChildren implements Serializable {
    @SerializedName("edges")
    private List<Model_Edge> edges;

    public List<Model_Edge> getEdges() {
        return this.edges;
    }
}
