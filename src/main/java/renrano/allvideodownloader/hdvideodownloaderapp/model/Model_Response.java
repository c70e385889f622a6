/*
 * Top-level Gson target whose only content is the graphql object, returned by getGraphql() and
 * null when the key is absent.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Response implements Serializable {
    @SerializedName("graphql")
    private Model_Graphql graphql;

    public Model_Graphql getGraphql() {
        return this.graphql;
    }
}
