package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;

/**
 * Serializing a response also serializes its Model_Graphql, which is Serializable.
 */
public class Model_Response implements Serializable {
    @b_2("graphql")
    private Model_Graphql graphql;

    public Model_Graphql getGraphql() {
        return this.graphql;
    }
}
