package downloader.app.core.dpcreator.model;

import java.util.ArrayList;
import java.util.List;

/** A category of the older DP creator's ring frames (AllVideoApplication.categories): its name and frames. */
public class FrameCategory {
    public String name = "";
    public List<Frame> frames = new ArrayList<>();

    public FrameCategory() {
    }

    public FrameCategory(String name, List<Frame> frames) {
        this.name = name;
        this.frames = frames;
    }
}
