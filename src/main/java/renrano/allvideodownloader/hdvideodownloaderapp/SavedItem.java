package renrano.allvideodownloader.hdvideodownloaderapp;

/**
 * Element type of the saved list that Pref reads and writes through Gson. Nothing in the tree
 * reads a member of it, so it declares none.
 */
public class SavedItem {
}
