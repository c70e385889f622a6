package renrano.allvideodownloader.hdvideodownloaderapp.game;

/**
 * Body of the "qureka-ad" reply of Game_Interface. Nothing in the tree reads a member of it, so
 * it declares none.
 */
public class Game_Model {
}
