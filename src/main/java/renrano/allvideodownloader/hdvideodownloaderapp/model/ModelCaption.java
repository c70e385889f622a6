/*
 * Caption catalogue entry mapped by Gson: a category with an "id", "name" and "image" that holds
 * subcategories, each carrying a list of caption strings. Unlike DpCreatorData and HashTagData,
 * every field here has a setter and the lists start as mutable ArrayLists, so callers may fill or
 * change instances after parsing. Each subcategory also carries a selection flag that is not bound
 * to a named JSON key.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ModelCaption {

    /**
     * Mutable ArrayList by default, so adding works; setNewSubCategories can replace it, including
     * with null.
     */
    @SerializedName("newsubcategories")
    private List<NewSubCategory> newSubCategories = new ArrayList<>();

    @SerializedName("id")
    private Integer id;

    /**
     * Holds the "image" key, which getIamge and setIamge read and write.
     */
    @SerializedName("image")
    private String iamge;

    @SerializedName("name")
    private String name;

    /**
     * Wraps the single caption string from each element of "list_captions".
     */
    public static final class ListCaption {

        @SerializedName("caption")
        private String caption;

        public final String getCaption() {
            return this.caption;
        }
    }

    public static final class NewSubCategory {

        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        @SerializedName("list_captions")
        private List<ListCaption> listCaptions = new ArrayList<>();

        private boolean isSetSelected;

        public final Integer getId() {
            return this.id;
        }

        public final List<ListCaption> getListCaptions() {
            return this.listCaptions;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isSetSelected() {
            return this.isSetSelected;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setListCaptions(List<ListCaption> listCaptions) {
            this.listCaptions = listCaptions;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setSetSelected(boolean isSetSelected) {
            this.isSetSelected = isSetSelected;
        }
    }

    public final String getIamge() {
        return this.iamge;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<NewSubCategory> getNewSubCategories() {
        return this.newSubCategories;
    }

    public final void setIamge(String iamge) {
        this.iamge = iamge;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNewSubCategories(List<NewSubCategory> newSubCategories) {
        this.newSubCategories = newSubCategories;
    }
}
