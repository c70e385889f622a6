package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;

/**
 * Serializing an edge also serializes its node, so Model_Node must stay Serializable.
 */
public class Model_Edge implements Serializable {
    @b_2("node")
    private Model_Node node;

    public Model_Node getNode() {
        return this.node;
    }
}
