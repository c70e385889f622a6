package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ReelFeed implements Serializable {
    /**
     * id is a long here, while Model_Item keeps its id as a String.
     */
    @b_2("id")
    private long id;
    @b_2("items")
    private ArrayList<Model_Item> items;

    public long getId() {
        return this.id;
    }

    public ArrayList<Model_Item> getItems() {
        return this.items;
    }

    public void setId(long id) {
        this.id = id;
    }
}
