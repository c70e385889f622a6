/*
 * Wraps a single Model_Node under the JSON key node and serves as the element type of the edges
 * list in Model_EdgeSidecarToChildren.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Edge implements Serializable {
    @SerializedName("node")
    private Model_Node node;

    public Model_Node getNode() {
        return this.node;
    }
}
