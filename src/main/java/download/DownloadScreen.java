package download;

import bindings.ProgressBinding;

/**
 * A screen that shows a download's progress; binding holds its views.
 */
public class DownloadScreen {
    public ProgressBinding binding;
}
