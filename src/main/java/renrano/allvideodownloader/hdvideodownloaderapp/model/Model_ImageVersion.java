/*
 * Wraps the candidates list under image_versions2 of a Model_Item; getCandidates() returns the
 * stored list, or null if the key is missing.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_ImageVersion implements Serializable {
    @SerializedName("candidates")
    private ArrayList<Model_Candidates> candidates;

    public ArrayList<Model_Candidates> getCandidates() {
        return this.candidates;
    }
}
