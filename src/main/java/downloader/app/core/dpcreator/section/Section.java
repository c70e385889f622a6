package downloader.app.core.dpcreator.section;

import java.util.ArrayList;

/** One category of the older DP creator's frame list: its index, tab title and frame cells. */
public class Section {
    public final int index;
    public final String title;
    public final ArrayList<SectionItem> items;

    public Section(int index, String title, ArrayList<SectionItem> items) {
        this.index = index;
        this.title = title;
        this.items = items;
    }
}
