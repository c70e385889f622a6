/*
 * Gson target for a list of categories, each with an id, a cat_name and a list of image entries
 * that carry a preview string. No field has @SerializedName, so JSON keys must equal the field
 * names exactly.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import java.util.ArrayList;

public class Creater_Model {

    public ArrayList<Data> data;
    public boolean status;

    public class Data {

        public int id;
        public String cat_name;
        public ArrayList<Image> image;

        public class Image {

            public int id;
            /**
             * cat_id is stored as received; nothing checks it against the id of the enclosing
             * Data.
             */
            public int cat_id;
            public String preview;

            public Image() {
            }

            public int getId() {
                return this.id;
            }

            public int getCat_id() {
                return this.cat_id;
            }

            public String getPreview() {
                return this.preview;
            }
        }

        public Data() {
        }

        public int getId() {
            return this.id;
        }

        public String getCat_name() {
            return this.cat_name;
        }

        public ArrayList<Image> getImage() {
            return this.image;
        }
    }

    public boolean isStatus() {
        return this.status;
    }

    public ArrayList<Data> getData() {
        return this.data;
    }
}
