/*
 * Gson target for hashtag groups: a status flag plus a list of Data entries, each with an id, a
 * name and a list of HashTag items that hold a category, a tag name and a detail string. No
 * @SerializedName is used, so keys must equal the field names.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import java.util.ArrayList;

public class Hashtag_Model {

    public ArrayList<Data> data;
    /**
     * Reads false when the key is absent.
     */
    public boolean status;

    public class Data {

        public int id;
        public String name;
        public ArrayList<HashTag> hashtag;

        public class HashTag {
            public String category;
            public String tag_name;
            public String tag_name_detail;

            public HashTag() {
            }

            public String getCategory() {
                return this.category;
            }

            public String getTag_name() {
                return this.tag_name;
            }

            public String getTag_name_detail() {
                return this.tag_name_detail;
            }
        }

        public Data() {
        }

        public ArrayList<HashTag> getHashtag() {
            return this.hashtag;
        }

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }
    }

    public boolean isStatus() {
        return this.status;
    }

    public ArrayList<Data> getData() {
        return this.data;
    }
}
