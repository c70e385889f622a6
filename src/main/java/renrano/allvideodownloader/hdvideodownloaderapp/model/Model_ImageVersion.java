package renrano.allvideodownloader.hdvideodownloaderapp.model;

import j6.b_2;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ImageVersion implements Serializable {
    /**
     * candidates stays null when never assigned, so check it before indexing.
     */
    @b_2("candidates")
    private ArrayList<Model_Candidates> candidates;

    public ArrayList<Model_Candidates> getCandidates() {
        return this.candidates;
    }
}
