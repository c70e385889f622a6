/*
 * Mutable holder for one folder entry with an image, a path, a name and an item count, all kept as
 * Strings and filled only through setters.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model;

public class Model_Folder_Item {

    String FolderImage;
    String FolderPath;
    String Foldername;
    /**
     * TotalItem is text, so callers must parse it to use it as a number; all four fields are
     * package-private and null until set.
     */
    String TotalItem;

    public String getFolderImage() {
        return this.FolderImage;
    }

    public String getFolderPath() {
        return this.FolderPath;
    }

    public String getFoldername() {
        return this.Foldername;
    }

    public String getTotalItem() {
        return this.TotalItem;
    }

    public void setFolderImage(String folderImage) {
        this.FolderImage = folderImage;
    }

    public void setFolderPath(String folderPath) {
        this.FolderPath = folderPath;
    }

    public void setFoldername(String foldername) {
        this.Foldername = foldername;
    }

    public void setTotalItem(String totalItem) {
        this.TotalItem = totalItem;
    }
}
