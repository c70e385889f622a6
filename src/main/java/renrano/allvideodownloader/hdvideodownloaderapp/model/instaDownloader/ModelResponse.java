/*
 * Outer wrapper whose "graphql" key holds a ModelGraphql; getGraphql returns null if the response
 * lacks that key.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelResponse implements Serializable {
    @SerializedName("graphql")
    private ModelGraphql graphql;

    public ModelGraphql getGraphql() {
        return this.graphql;
    }
}
