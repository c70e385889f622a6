/*
 * Maps an object whose "edges" array lists child entries, each a ModelEdge wrapping a ModelNode.
 * The list is null when the key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelEdgeSidecarToChildren implements Serializable {
    @SerializedName("edges")
    private List<ModelEdge> edges;

    public List<ModelEdge> getEdges() {
        return this.edges;
    }
}
