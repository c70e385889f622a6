/*
 * One element of an "edges" array wrapping the "node" object; it is Serializable so it can pass
 * through Java serialization.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelEdge implements Serializable {
    @SerializedName("node")
    private ModelNode node;

    public ModelNode getNode() {
        return this.node;
    }
}
