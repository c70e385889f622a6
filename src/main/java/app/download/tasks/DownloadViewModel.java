package app.download.tasks;

import app.dao.StatusRepository;
import app.download2.BucketQueryCallable;
import app.download2.DownloadDao;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's shared view model. Koin builds it with the StatusRepository (see ComponentFactory and
 * app.ads.ViewModelInitializer); screens reach it as repository, statusRepository or db.
 * Most members are event and data holders that the screens post to and observe. Database work
 * runs on the IO dispatcher, because DownloadDao refuses the main thread.
 */
public final class DownloadViewModel extends ViewModel {

    // The same repository under the three names the callers use.
    public final StatusRepository repository;
    public final StatusRepository statusRepository;
    public final StatusRepository db;

    // Holders written by the tasks of this package (LiveDataSetter, PostValueAction,
    // HomeTabInitializer and the coroutines).
    public final MutableLiveData downloadsLiveData = new MutableLiveData();
    public final MutableLiveData singleBucketLiveData = new MutableLiveData();
    public final MutableLiveData batchesLiveData = new MutableLiveData();
    public final MutableLiveData historyListLiveData = new MutableLiveData();
    public final MutableLiveData tabsLiveData = new MutableLiveData();
    public final MutableLiveData inProgressLiveData = new MutableLiveData();
    public final MutableLiveData countLiveData = new MutableLiveData();
    public final MutableLiveData bucketDetailsLiveData = new MutableLiveData();
    public final MutableLiveData newTabsLiveData = new MutableLiveData();
    public final MutableLiveData historyLiveData = new MutableLiveData();
    public final MutableLiveData valueLiveData = new MutableLiveData();
    public final MutableLiveData updatedLiveData = new MutableLiveData();
    public final MutableLiveData selectedLiveData = new MutableLiveData();
    public List siteNames = new ArrayList();

    // MainActivity
    public final MutableLiveData sharedText = new MutableLiveData();
    public final MutableLiveData startupTrigger = new MutableLiveData();

    // MainTabFragment: busy flag its FragmentPostAction clears (kinds other than 0)
    public final MutableLiveData<Boolean> isBusy = new MutableLiveData<>();

    // MainFragment and its observers and tasks
    public final MutableLiveData dialogDataEvent = new MutableLiveData();
    public final MutableLiveData badgeCount = new MutableLiveData();
    public final MutableLiveData newItemCount = new MutableLiveData();
    public final MutableLiveData openBookmarks = new MutableLiveData();
    public final MutableLiveData openHistory = new MutableLiveData();
    public final MutableLiveData openBrowserTab = new MutableLiveData();
    public final MutableLiveData loadingVisible = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData progressVisible = new MutableLiveData();
    public final MutableLiveData webViewLoaded = new MutableLiveData();
    public final MutableLiveData instagramLinkEvent = new MutableLiveData();
    public final MutableLiveData facebookLinkEvent = new MutableLiveData();
    /** The download tabs' toolbar (ToolbarClickListener2): first and second icon taps, the two check boxes, list/grid toggle. */
    public final MutableLiveData firstIconClicked = new MutableLiveData();
    public final MutableLiveData secondIconClicked = new MutableLiveData();
    public final MutableLiveData firstChecked = new MutableLiveData();
    public final MutableLiveData secondChecked = new MutableLiveData();
    public final MutableLiveData gridView = new MutableLiveData();
    public final MutableLiveData generalLinkEvent = new MutableLiveData();
    public final MutableLiveData downloadRequestEvent = new MutableLiveData();
    public final MutableLiveData saveVideoEvent = new MutableLiveData();
    public final MutableLiveData queueVideoEvent = new MutableLiveData();
    public final MutableLiveData copiedLinkEvent = new MutableLiveData();
    // The private-folder request (TRUE): MainFragment opens the lock screen (FeedResultLambda 2).
    public final MutableLiveData mediaListEvent = new MutableLiveData();
    public final MutableLiveData resolutionEvent = new MutableLiveData();
    public final MutableLiveData pauseWebViewEvent = new MutableLiveData();
    public final MutableLiveData webViewVisibleEvent = new MutableLiveData();
    public final MutableLiveData privateModeEvent = new MutableLiveData();
    public final MutableLiveData tabCountEvent = new MutableLiveData();
    public final MutableLiveData shareLinkEvent = new MutableLiveData();
    // A list of media to download (FeedResultLambda 0); DeferredFragmentTask clears it once handled.
    public final MutableLiveData instagramLoginEvent = new MutableLiveData();
    public final MutableLiveData facebookLoginEvent = new MutableLiveData();
    public final MutableLiveData exitAppEvent = new MutableLiveData();
    public final MutableLiveData closeSearchEvent = new MutableLiveData();
    public final MutableLiveData fetchFailedUrl = new MutableLiveData();
    // MainFragmentObserver 15 clears the downloads-tab request (privateModeEvent) under this name.
    public final MutableLiveData checkFragmentsEvent = privateModeEvent;
    public final MutableLiveData resetPagerEvent = new MutableLiveData();
    // MainFragmentObserver passes FALSE back to the event it handled: the same holders as
    // openBookmarks, openHistory and the "MostVisited" tile's (downloadRequestEvent, kind 8).
    public final MutableLiveData openBookmarkEvent = openBookmarks;
    // The social screens' open events under the names the search labels set (openFacebook ...),
    // MainFragment observes (instagramLinkEvent for Facebook, facebookLinkEvent for Instagram,
    // generalLinkEvent for X) and MainFragmentObserver clears (openFbEvent ...): one event each.
    public final MutableLiveData openFbEvent = instagramLinkEvent;
    // The feedback request: the settings' feedback row posts it (settingsShowEvent), MainFragment
    // observes it (loadingVisible) to open ReportFragment and clears it under this name.
    public final MutableLiveData openFeedbackEvent = loadingVisible;
    public final MutableLiveData openHistoryEvent = openHistory;
    public final MutableLiveData openInstagramEvent = facebookLinkEvent;
    public final MutableLiveData openMostVisitedEvent = downloadRequestEvent;
    public final MutableLiveData openSearchEvent = new MutableLiveData();
    public final MutableLiveData openTabFiveEvent = new MutableLiveData();
    // MainFragmentObserver 7 clears the browser-tab request (openBrowserTab) under this name.
    public final MutableLiveData openTabFourEvent = openBrowserTab;
    public final MutableLiveData openTwitterEvent = generalLinkEvent;
    /** Posted by SearchFragment.openWhatsappStatus; MainFragment observes it as resolutionEvent (MainFragmentObserver 12). */
    public final MutableLiveData openWhatsappEvent = resolutionEvent;
    public final MutableLiveData menuItem26Clicked = new MutableLiveData();
    public final MutableLiveData menuItem28Clicked = new MutableLiveData();
    public final MutableLiveData clipboardChecked = new MutableLiveData();
    // A copied link the user chose to open (CopyToClipboardAction): the shared-link holder SearchFragment opens.
    public final MutableLiveData downloadLink = sharedText;
    public final MutableLiveData pastedLink = new MutableLiveData();
    // The Facebook sheet's queue (FbVideoSheet's SelectedVideosCollector, getVideos()), which
    // MainFragment observes as facebookLoginEvent (FeedResultLambda 1, the downloadFacebook
    // preference) and clears under this name: one holder.
    public final MutableLiveData facebookListData = facebookLoginEvent;
    // The batch VideoSelectionSheet starts (SelectedVideoBatchJob, startDownloads), which
    // MainFragment observes as shareLinkEvent (FeedResultLambda 3 -> downloadInstaItems) and
    // clears under this name: one holder.
    public final MutableLiveData videoListData = shareLinkEvent;
    // FeedResultLambda 2 clears the private-folder request it handles (one-shot).
    public final MutableLiveData refreshRequested = mediaListEvent;
    // "Move to private folder" from the file menu without a PIN (CompletedFragmentAction kind 1,
    // code 11) asks for the lock screen, which MainFragment opens on mediaListEvent.
    public final MutableLiveData showPinDialog = mediaListEvent;
    public final MutableLiveData instagramResults = new MutableLiveData();
    // The in-progress row's "Open the page it came from" (DownloadClickListener, after browserUrl): the browser tab.
    public final MutableLiveData newDownload = openBrowserTab;
    public final MutableLiveData closeTutorial = new MutableLiveData();
    public final MutableLiveData privateBackPressed = new MutableLiveData();

    // SearchFragment (homeViewModel) and its observers
    public final MutableLiveData sites = new MutableLiveData();
    public final MutableLiveData shortcuts = new MutableLiveData();
    public final MutableLiveData suggestions = new MutableLiveData();
    public final MutableLiveData historyItems = new MutableLiveData();
    public final MutableLiveData tabs = new MutableLiveData();
    // A shared or pasted link (MainActivity's sharedText) for SearchFragment (HomeObserver kind 5),
    // which clears it through copiedLink once opened.
    public final MutableLiveData downloads = sharedText;
    // The address to open in the browser (HomeObserver kind 6, which clears it as enteredUrl): the
    // picked history or bookmark row (selectedVideoUrl, selectedUrl) and the other pages the screens
    // ask to open (pendingUrl).
    public final MutableLiveData bookmarks = new MutableLiveData();
    public final MutableLiveData recentSearches = new MutableLiveData();
    public final MutableLiveData engines = new MutableLiveData();
    public final MutableLiveData webViewEvents = new MutableLiveData();
    public final MutableLiveData homePageEnabled = new MutableLiveData();
    public final MutableLiveData searchTopTabsVisible = new MutableLiveData();
    public final MutableLiveData socialUrl = new MutableLiveData();
    public final MutableLiveData linkOpened = new MutableLiveData();
    public final MutableLiveData sourceSelected = new MutableLiveData();
    public final MutableLiveData sectionRequested = new MutableLiveData();
    public final MutableLiveData navigationTarget = new MutableLiveData();
    // The Feedback tile (HomeObserver kind 4) asks for the feedback screen MainFragment opens.
    public final MutableLiveData feedbackRequested = loadingVisible;
    // HomeObserver kind 4 clears the tile tap it handled (tabs) under this name.
    public final MutableLiveData searchAction = tabs;
    public final MutableLiveData searchText = new MutableLiveData();
    public final MutableLiveData enteredUrl = bookmarks;
    public final MutableLiveData copiedLink = sharedText;
    public final MutableLiveData scrollToTop = new MutableLiveData();
    public final MutableLiveData isAdShowed = new MutableLiveData();
    public final MutableLiveData whatsappAccessGranted = new MutableLiveData();
    // The address SearchFragment opens (UrlOpenTask): MainFragment shows the browser with it
    // (saveVideoEvent, MainFragmentObserver kind 9).
    public final MutableLiveData urlToLoad = saveVideoEvent;
    public final MutableLiveData openingUrl = new MutableLiveData();
    public final MutableLiveData openTwitter = generalLinkEvent;
    public final MutableLiveData openInstagram = facebookLinkEvent;
    public final MutableLiveData openFacebook = instagramLinkEvent;
    public final MutableLiveData openSettings = new MutableLiveData();
    public final MutableLiveData openMostVisited = downloadRequestEvent;
    public final MutableLiveData tabCount = new MutableLiveData();

    // MainTabFragment (typed: the Kotlin callers read the values)
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hintVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>();
    public final MutableLiveData<Set<String>> shownHints = new MutableLiveData<>(new HashSet<>());
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData currentTab = new MutableLiveData();
    public final MutableLiveData downloadCount = new MutableLiveData();
    public final MutableLiveData completedCount = new MutableLiveData();
    public final MutableLiveData failedCount = new MutableLiveData();
    public final MutableLiveData pendingItems = new MutableLiveData();
    public final MutableLiveData bottomBarVisible = new MutableLiveData();
    public final MutableLiveData isDownloadComplete = new MutableLiveData();
    // MainTabFragment's "download running" flag (DownloadEventHandler events 22/23); the boolean isDownloading is CompletedFragment's.
    public final MutableLiveData isDownloadingLiveData = new MutableLiveData();
    public final MutableLiveData currentUrl = new MutableLiveData();
    public final MutableLiveData isSelecting = new MutableLiveData();
    public final MutableLiveData selectionActive = new MutableLiveData();
    public final MutableLiveData selectionEnabled = new MutableLiveData();
    public final MutableLiveData reloadDownloads = new MutableLiveData();
    public final MutableLiveData searchVideo = new MutableLiveData();
    public final MutableLiveData isPinSet = new MutableLiveData();

    // CompletedFragment, its actions and the selection sheet
    public final MutableLiveData refreshEvent = new MutableLiveData();
    public final MutableLiveData layoutModeEvent = new MutableLiveData();
    // The list / grid switch (CompletedFragmentAction kind 7): the grid flag the downloads toolbar
    // posts (gridView).
    public final MutableLiveData hostFilterEvent = gridView;
    // Selection mode on or off (kind 8): the selection flag the main screen clears when the
    // downloads tab opens (selectionEnabled); the in-progress list's updatedLive is the same flag.
    public final MutableLiveData selectAllEvent = selectionEnabled;
    public final MutableLiveData deleteSelectedEvent = new MutableLiveData();
    public final MutableLiveData deleteVisibleEvent = new MutableLiveData();
    public final MutableLiveData sortEvent = new MutableLiveData();
    public final MutableLiveData downloadsEvent = new MutableLiveData();
    public final MutableLiveData selectedCount = new MutableLiveData();
    public final MutableLiveData allSelected = new MutableLiveData();
    public final MutableLiveData clearRequested = new MutableLiveData();
    public final MutableLiveData listUpdated = new MutableLiveData();
    public final MutableLiveData deleteCompleted = new MutableLiveData();
    public final MutableLiveData hasCompletedVideos = new MutableLiveData();
    public final MutableLiveData completedListShown = new MutableLiveData();
    public final MutableLiveData hasItems = new MutableLiveData();
    // The page a file came from ("Open page": CompletedFragmentAction code 20, the in-progress
    // row's DownloadClickListener): the address MainFragment opens in the browser (saveVideoEvent,
    // MainFragmentObserver kind 9), as urlToLoad.
    public final MutableLiveData browserUrl = saveVideoEvent;
    // ... then asks for the browser tab (openBrowserTab, MainFragmentObserver 7), as the in-progress row's newDownload.
    public final MutableLiveData openBrowser = openBrowserTab;
    /** Posted by CompletedFragment; MainFragment observes it as mediaListEvent (FeedResultLambda 2 -> MainFragmentTask 8). */
    public final MutableLiveData openPrivateFolder = mediaListEvent;
    public String selectedName;
    public boolean isMp3;
    public boolean isMp4;
    public boolean isBatch;
    public boolean isDownloading;
    public boolean isNotPopular;

    // VideoListFragment (private folder list) and its listeners
    // The saved (unlocked) rows CompletedFragment's fetch puts in historyListLiveData (LiveDataSetter 3).
    @SuppressWarnings("unchecked")
    public final MutableLiveData<List<VideoDetailsBucket>> searchResults = (MutableLiveData<List<VideoDetailsBucket>>) historyListLiveData;
    public final MutableLiveData actionEvents = new MutableLiveData();
    public final MutableLiveData pinVerified = new MutableLiveData();
    public final MutableLiveData pendingUrl = bookmarks;
    // The address of a history or bookmark row the user picked (HistoryItemClickListener,
    // BookmarkClickListener): the same holder as pendingUrl, which HistoryActionHandler sets.
    public final MutableLiveData selectedVideoUrl = pendingUrl;
    public final MutableLiveData selectedUrl = pendingUrl;
    public final MutableLiveData showPanel = new MutableLiveData();
    public final MutableLiveData pageRequest = new MutableLiveData();
    public String videoName;
    public boolean isPlayable;
    public boolean isWhatsapp;
    public boolean isDownloadable;

    // InProgressFragment and its callbacks
    // The in-progress rows (DatabaseInsertTask 12 -> LiveDataSetter 5) and the newest queued
    // download (LiveDataSetter 1), under the names the fragment observes.
    public final MutableLiveData downloadsLive = inProgressLiveData;
    public final MutableLiveData selectedLive = new MutableLiveData();
    public final MutableLiveData allDownloadsLive = singleBucketLiveData;
    public final MutableLiveData removedLive = new MutableLiveData();
    // Selection mode of the in-progress list (InProgressCallback 2), as selectAllEvent.
    public final MutableLiveData updatedLive = selectionEnabled;
    // Select all (InProgressCallback 3): the downloads tab's select-all box and button (selectAll).
    public final MutableLiveData batchLive = selectAll;
    public final MutableLiveData selectionLive = new MutableLiveData();
    public final MutableLiveData batchCancelEvent = new MutableLiveData();
    public MutableLiveData bucketsLive = new MutableLiveData();

    // VideoDownloadFragment (browser), its tab sheet and callbacks
    public final MutableLiveData browserState = new MutableLiveData();
    // The browser's tab counter (BrowserCallbacks kind 2) shows tabCount, which the tab sheet's reload and the New-tab paths post.
    public final MutableLiveData downloadStatus = tabCount;
    public final MutableLiveData mediaStatus = new MutableLiveData();
    public final MutableLiveData openList = new MutableLiveData();
    // The tab sheet's list: its NewTabs query lands in downloadsLiveData (LiveDataSetter kind 0).
    public final MutableLiveData tabsLive = downloadsLiveData;
    public final MutableLiveData tabSelected = new MutableLiveData();
    public final MutableLiveData activeTabUrl = new MutableLiveData();
    public final MutableLiveData urlToOpen = new MutableLiveData();

    // Sheets, the social screens and the settings
    public final MutableLiveData videosLiveData = new MutableLiveData();
    public final MutableLiveData videoInfoList = new MutableLiveData();
    // The result lists are handed to the holder of the sheet that shows them next: one video
    // (ImageSaveTask, then VideoOptionsSheet) and the pending links of an Instagram page
    // (MainListLoader, then MainFragmentTask 10's VideoOptionsSheet) go to videoInfoList; several
    // videos of a page (ActionClickListener, then VideoSelectionSheet, and the browser's other
    // result hand-overs) go to videosLiveData.
    public final MutableLiveData downloadResults = videoInfoList;
    public final MutableLiveData currentMode = videoInfoList;
    public final MutableLiveData multiSelectResults = videosLiveData;
    public final MutableLiveData pageLink = videosLiveData;
    // RefreshListJob and persistVideoListJob hand one page's results on as RefreshListCoroutine
    // does (setResults, then VideoOptionsSheet through scheduleRefresh): videoInfoList.
    public final MutableLiveData sortMode = videoInfoList;
    public final MutableLiveData listKey = videoInfoList;
    public final MutableLiveData sheetShowing = new MutableLiveData();
    // One to three stars: the rate sheet's button reads "Send feedback" and opens the feedback
    // screen, the event MainFragment observes as loadingVisible.
    public final MutableLiveData lowRating = loadingVisible;
    public final MutableLiveData pageUrl = new MutableLiveData();
    /** The site-grid tile tapped (HomeItems*Break); SearchFragment observes it as tabs (HomeObserver kind 4). */
    public final MutableLiveData selectedLink = tabs;
    // The rows LiveDataSetter kind 4 writes (the private-folder picker's query), read here by
    // VideoSelectionFragment.
    public final MutableLiveData videoDetails = tabsLiveData;
    // The settings' "Browser" row: the tab request MainFragment observes as openBrowserTab
    // (MainFragmentObserver 7). Its "Private folder" row: the lock screen MainFragment opens on
    // mediaListEvent, the one way into the folder once a PIN is set.
    public final MutableLiveData settingsNavigateEvent = openBrowserTab;
    public final MutableLiveData settingsOpenEvent = mediaListEvent;
    public final MutableLiveData settingsShowEvent = loadingVisible;
    // The most visited pages that HistoryFragment lists on its "MostVisited" tab: the history,
    // most visited first.
    public final MutableLiveData bookmarkList = historyLiveData;
    public final MutableLiveData historyCleared = new MutableLiveData();
    private final MutableLiveData doneState = new MutableLiveData();
    // The browser's results (updateResults) are what FbVideoSheet lists when ActionRunnable 5
    // opens it after a Facebook page's parse: one holder with videoInfoList.
    private final MutableLiveData videoListLiveData = videoInfoList;
    private final MutableLiveData videos = facebookListData;
    /** Where a started batch is published: shareLinkEvent, which MainFragment observes (videoListData). */
    public final MutableLiveData downloadOptions = shareLinkEvent;

    // WhatsApp status screens
    public final MutableLiveData folderImages = new MutableLiveData();
    public final MutableLiveData folderVideos = new MutableLiveData();
    // The status videos found through the folder's tree URI (loadWhatsappVideosJob, API 30+),
    // the holder WhatsappVideosFragment observes there.
    public final MutableLiveData whatsappVideos = folderVideos;
    public final MutableLiveData statusRefresh = new MutableLiveData();
    public final MutableLiveData statusUpdate = new MutableLiveData();
    public final MutableLiveData statusFiles = new MutableLiveData();
    public final MutableLiveData cachedPermissionPending = new MutableLiveData();
    public final MutableLiveData cachedPermissionRequest = new MutableLiveData();
    public final MutableLiveData pendingPermissionRequest = new MutableLiveData();
    public final MutableLiveData videoPermissionPending = new MutableLiveData();
    public Uri folderUri;

    // Tools: bios, captions, hashtags, profile-picture tabs
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    public final MutableLiveData loadStatus = new MutableLiveData();
    public final MutableLiveData captionsLiveData = new MutableLiveData();

    // State of the file menu sheet (MenuBottomSheetFragment): which items it shows and its title,
    // read from the flags the completed list sets before it opens the sheet (menuState).
    public boolean primaryMode;
    public boolean secondaryMode;
    public boolean showExtraItems;
    public boolean hideCard;
    public boolean compactMode;
    public String title = "";
    // Menu sheet events: the picked item (searchMenuSelection while the search list is open) and
    // the visibility the search icon asks for.
    // The code MenuBottomSheetFragment sets is the one CompletedFragment observes as downloadsEvent.
    public final MutableLiveData menuSelection = downloadsEvent;
    public final MutableLiveData searchMenuSelection = new MutableLiveData();
    public final MutableLiveData searchVisibility = new MutableLiveData();
    public final MutableLiveData mainVisibility = new MutableLiveData();
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData tabsData = new MutableLiveData();
    public final MutableLiveData tabsState = new MutableLiveData();
    // The home screen's picks: the source (Facebook, Instagram, History) and the section
    // (MostVisited) asked for; sourceSelected / sectionRequested announce them.
    public final MutableLiveData<String> source = new MutableLiveData<>();
    public final MutableLiveData<String> section = new MutableLiveData<>();
    // Which list the browser menu opens with openList: "Bookmark" or "History".
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    // Progress (0-100) of the private folder's move (ProgressUpdateCoroutine).
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    /**
     * The menu sheet's flags under the names CompletedFragment.onFileSaved sets them: a video
     * (.mp4) keeps Play and "Convert to MP3", audio (.mp3) Play without it, any other file Open; a
     * file not from the "popular" host keeps "Copy link" and "Open page"; a batch drops the card
     * and Rename; a running download (isDownloading) gets the compact sheet. The title is the
     * file's name.
     */
    public final DownloadViewModel menuState() {
        this.primaryMode = this.isMp4;
        this.secondaryMode = this.isMp3;
        this.showExtraItems = this.isNotPopular;
        this.hideCard = this.isBatch;
        this.compactMode = this.isDownloading;
        this.title = this.selectedName;
        return this;
    }

    /** Whether a download is running now (MainFragment keeps the pager and badge as they are then). */
    public static final class DownloadState {
        public volatile boolean isActive;
        /** Set while the downloads tab must not show the new-items badge. */
        public volatile boolean badgeSuppressed;
        /** Set when a setting was changed that takes effect after the app restarts. */
        public volatile boolean restartRequired;
        /** Positions of the completed list whose items were removed (CompletedFragment.onItemRemoved). */
        public final List<Integer> removedPositions = java.util.Collections.synchronizedList(new ArrayList<>());
    }

    /** Whether the browser's page is loading (SearchFragment reads it before opening a tab). */
    public static final class LoadState {
        public volatile boolean isLoading;
    }

    public final LoadState loadState = new LoadState();
    public final LoadState pageState = loadState;

    public final DownloadState downloadState = new DownloadState();
    public final DownloadState state = downloadState;

    /**
     * For ViewModelProvider's default factory, which the splash uses: the repository is the one the
     * Koin container (started by MyApp) holds.
     */
    public DownloadViewModel() {
        this((StatusRepository) org.koin.java.KoinJavaComponent.get(StatusRepository.class));
    }

    public DownloadViewModel(StatusRepository statusRepository) {
        this.repository = statusRepository;
        this.statusRepository = statusRepository;
        this.db = statusRepository;
        statusRepository.database.database.getInvalidationTracker().addObserver(historyTracker);
    }

    // The history holder follows the History table, as a Room query's LiveData does: a visit or a
    // clear reads it again for the screens that observe it.
    private final androidx.room.InvalidationTracker.Observer historyTracker = new androidx.room.InvalidationTracker.Observer("History") {
        @Override
        public void onInvalidated(Set<String> tables) {
            getHistoryUrls();
        }
    };

    @Override
    protected void onCleared() {
        this.repository.database.database.getInvalidationTracker().removeObserver(historyTracker);
    }

    public final StatusRepository getStatusRepository() {
        return this.statusRepository;
    }

    public final MutableLiveData getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData getDoneState() {
        return this.doneState;
    }

    public final MutableLiveData getVideoListLiveData() {
        return this.videoListLiveData;
    }

    public final MutableLiveData getVideos() {
        return this.videos;
    }

    /** The videos found on a Facebook page, for the sheet that observes videoListLiveData (FbVideoSheet). */
    public final void setVideoList(java.util.ArrayList list) {
        this.videoListLiveData.postValue(list);
    }

    /**
     * One file of a batch was deleted (the status / batch viewer): its BatchDetailsBucket row goes,
     * and the batch's video row follows. remaining is the number of files the viewer showed before
     * the delete: with 1 left the row is no batch any more, otherwise its count is remaining - 1.
     * coverDeleted tells that the deleted file was the one the batch row shows; the row keeps
     * its count rules either way.
     */
    public final void updateBatch(int id, int batchId, int remaining, boolean coverDeleted) {
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            dao.deleteInProgressDownloadById(id);
            if (remaining <= 1) {
                // UPDATE VideoDetailsBucket SET batch = ? WHERE batchId = ?
                runStatement(dao.database, dao.__preparedStmtOfUpdateLocked, false, batchId);
            } else {
                // UPDATE VideoDetailsBucket SET batchCount = ? WHERE batchId = ?
                runStatement(dao.database, dao.__preparedStmtOfUpdateChecked, remaining - 1, batchId);
            }
        });
    }

    /**
     * Queues a batch of videos (VideoSelectionSheet): the list is saved as one VideoToDownload row
     * (DatabaseInsertTask 16, off the main thread) and published to target. May be called off the
     * main thread.
     */
    public final void startDownloads(List videos, MutableLiveData target) {
        ArrayList batch = new ArrayList(videos);
        target.postValue(batch);
        app.threading.DatabaseExecutor.execute(this, new app.dao.DatabaseInsertTask(this, 16, batch));
    }

    /** The URL of the tab the user switched to. */
    public final void updateUrl(String url) {
        this.activeTabUrl.setValue(url);
    }

    public final void setBrowserUrl(String url) {
        this.browserUrl.setValue(url);
    }

    /** Hands a finished result list to the holder the caller observes. */
    public final void postResults(List list, MutableLiveData target) {
        target.postValue(list);
    }

    /** Posts the DownloadBucket count to countLiveData. */
    public final void refreshDownloadCount() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CountEmitterCoroutine(this, null));
    }

    /** Called right after a download row is queued for insert: the count is posted again. */
    public final void refresh() {
        refreshDownloadCount();
    }

    /** Posts the visited history (most visited first) to historyLiveData. */
    public final void getHistoryUrls() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadHistoryCoroutine(this, null));
    }

    /** The rows of one batch, posted to bucketDetailsLiveData. */
    public final LiveData getBatchDetails(int batchId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchBucketCoroutine(this, batchId, null));
        return this.bucketDetailsLiveData;
    }

    // The other batch queries each get a holder of their own, so two screens asking for
    // different batches do not overwrite each other.
    public final LiveData<List<BatchDetailsBucket>> getBatchItems(int batchId) {
        return loadBatch(batchId);
    }

    public final LiveData<List<BatchDetailsBucket>> getBatchVideos(int batchId) {
        return loadBatch(batchId);
    }

    public final LiveData<List<BatchDetailsBucket>> getVideosByBatch(int batchId) {
        return loadBatch(batchId);
    }

    public final LiveData<List<BatchDetailsBucket>> getVideosByBatchId(int batchId) {
        return loadBatch(batchId);
    }

    public final LiveData<List<BatchDetailsBucket>> getBatchLiveData(int batchId) {
        return loadBatch(batchId);
    }

    public final LiveData<List<BatchDetailsBucket>> getBatch(int batchId) {
        return loadBatch(batchId);
    }

    private MutableLiveData<List<BatchDetailsBucket>> loadBatch(int batchId) {
        MutableLiveData<List<BatchDetailsBucket>> result = new MutableLiveData<>();
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> result.postValue(dao.getBatchDetails(batchId)));
        return result;
    }

    /** Reads the browser tabs again: the list goes to tabsLive, their number to tabCount. */
    public final void refreshTabs() {
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs ORDER BY timeStamp DESC", 0);
            Object tabList = new BucketQueryCallable(dao, query, 2).call();
            this.tabsLive.postValue(tabList);
            this.tabCount.postValue(tabList instanceof List ? ((List) tabList).size() : 0);
        });
    }

    /** Opens a new "Home" tab and makes it the only selected one. */
    public final void addTab() {
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            dao.resetSelection();
            dao.insertTab(new NewTabs(0, "Home", "Home", System.currentTimeMillis(), true));
        });
    }

    public final void addNewTab() {
        addTab();
    }

    public final void prepareNewTab() {
        addTab();
    }

    /** Stores a page (name, url, time) in the selected tab. */
    public final void insertData(String tabHostName, String hostUrl, long timeStamp) {
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            NewTabs selectedTab = dao.getSelectedTab();
            if (selectedTab != null) {
                // UPDATE NewTabs SET tabHostName = ?, hostUrl = ?, timestamp = ? WHERE tabId = ?
                dao.updateVideoPathWithName(selectedTab.getTabId(), timeStamp, tabHostName, hostUrl);
            }
        });
    }

    public final void deleteVideo(int id) {
        DownloadDao dao = this.repository.database;
        // DELETE FROM VideoDetailsBucket WHERE id = ?
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> runStatement(dao.database, dao.__preparedStmt10, id));
    }

    public final void deleteVideoById(int id) {
        deleteVideo(id);
    }

    /**
     * Records a saved or renamed file in its video row (SaveVideoAction): with isNewVideo its name,
     * path and size and the "new" mark; without it (a rename) only its name and path, so the row
     * keeps its size.
     */
    public final void updateVideoDetails(int id, String videoName, String videoPath, long videoSize, boolean isNewVideo) {
        app.threading.DatabaseExecutor.execute(this.repository, new app.dao.SaveVideoAction(isNewVideo, this.repository, id, videoName, videoPath, videoSize));
    }

    public final void updateDownloadEntry(int id, String videoName, String videoPath, long videoSize, boolean isNewVideo) {
        updateVideoDetails(id, videoName, videoPath, videoSize, isNewVideo);
    }

    public final void updateVideoPath(int id, String videoName, String videoPath, long videoSize, boolean isNewVideo) {
        updateVideoDetails(id, videoName, videoPath, videoSize, isNewVideo);
    }

    /** Moves one video row in or out of the private folder: its path and its lock mark. */
    public final void updateStatus(int id, String videoPath, boolean isLocked) {
        DownloadDao dao = this.repository.database;
        // UPDATE VideoDetailsBucket SET isLocked = ?, videoPath = ? WHERE id = ?
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> runStatement(dao.database, dao.__preparedStmt26, isLocked, videoPath, id));
    }

    public final void updateOriginalPath(int id, String videoPath, boolean isLocked) {
        updateStatus(id, videoPath, isLocked);
    }

    public final void updateVideoName(int id, String videoPath, boolean isLocked) {
        updateStatus(id, videoPath, isLocked);
    }

    public final void updateName(int id, String videoPath, boolean isLocked) {
        updateStatus(id, videoPath, isLocked);
    }

    /** Pauses or resumes one in-progress download, found by its file name. */
    public final void setPaused(String videoName, boolean isPause) {
        DownloadDao dao = this.repository.database;
        // UPDATE InProgressDownloadBucket SET isPause = ? WHERE videoName = ?
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> runStatement(dao.database, dao.__preparedStmt20, isPause, videoName));
    }

    /**
     * A WhatsApp status file was deleted (SaveFileAction, after the delete confirmation): its
     * VideoDetailsBucket row, found by path, goes too. Statement 29 has no other reader.
     */
    public final void saveFilePath(String videoPath) {
        DownloadDao dao = this.repository.database;
        // DELETE FROM VideoDetailsBucket WHERE videoPath = ?
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> runStatement(dao.database, dao.__preparedStmt29, videoPath));
    }

    /** The home screen picked a source (Facebook, Instagram, Twitter, History, Bookmark). */
    public final void setSource(String name) {
        setOrPost(this.source, name);
        // The site grid's Facebook, Instagram, X, History and Bookmark tiles open the screen
        // MainFragment shows for that name, as the search labels do (DispatchLambda 19).
        MutableLiveData open = "Facebook".equals(name) ? openFacebook : "Instagram".equals(name) ? openInstagram
                : "Twitter".equals(name) ? openTwitter : "Bookmark".equals(name) ? openBookmarks
                : "History".equals(name) ? openHistory : null;
        if (open != null) {
            setOrPost(open, Boolean.TRUE);
        }
    }

    /** The home screen asked for a section (MostVisited): MainFragment opens its list. */
    public final void selectSection(String name) {
        setOrPost(this.section, name);
        if ("MostVisited".equals(name)) {
            setOrPost(openMostVisited, Boolean.TRUE);
        }
    }

    /** The browser menu's Bookmarks or History row: MainFragment opens that list, as the home tiles do. */
    public final void setListType(String type) {
        setOrPost(this.listType, type);
        setOrPost("Bookmark".equals(type) ? openBookmarks : openHistory, Boolean.TRUE);
    }

    public final void setProgress(int value) {
        this.progress.postValue(value);
    }

    /**
     * The visited history for the history screen: the callback gets the holder to observe, and the
     * history is read again (most visited first, as getHistoryUrls).
     */
    public final void loadHistory(kotlin.jvm.functions.Function1 callback) {
        callback.invoke(this.historyLiveData);
        getHistoryUrls();
    }

    /**
     * The search screen's most-visited section: the callback gets the holder once the history has
     * been read into it (HomeObserver kind 2 follows it only when it holds rows).
     */
    public final void load(kotlin.jvm.functions.Function1 callback) {
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            new LoadHistoryCoroutine(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
            // After the holder's own post, on the main thread; a screen gone by then asks nothing.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                try {
                    callback.invoke(this.historyLiveData);
                } catch (IllegalStateException viewGone) {
                }
            });
        });
    }

    /** The search screen came back while the browser is hidden: tabs and history are read again. */
    public final void reload() {
        refreshTabs();
        getHistoryUrls();
    }

    /** The addresses of the visited sites whose address or name contains the typed text, most visited first. */
    public final LiveData getSuggestions(android.content.Context context, String query) {
        MutableLiveData result = new MutableLiveData();
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT hostUrl FROM History WHERE hostUrl LIKE ? OR tabHostName LIKE ? ORDER BY timesVisited DESC LIMIT 10", 2);
            String pattern = "%" + (query == null ? "" : query) + "%";
            sql.bindString(1, pattern);
            sql.bindString(2, pattern);
            ArrayList list = new ArrayList();
            android.database.Cursor cursor = androidx.room.util.DBUtil.query(dao.database, sql, false, null);
            try {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
                sql.release();
            }
            result.postValue(list);
        });
        return result;
    }

    /** Pauses (true) or resumes (false) the in-progress download with this name, as setPaused. */
    public final void updateItem(String videoName, boolean isPause) {
        setPaused(videoName, isPause);
    }

    public final void updateTaskName(String videoName, boolean isPause) {
        setPaused(videoName, isPause);
    }

    /** The completed list dropped a video: its row goes (by id, as deleteVideo). */
    public final void removeItem(int id) {
        deleteVideo(id);
    }

    /** A batch file was renamed or moved: the new path of its BatchDetailsBucket row. */
    public final void updatePath(int id, String videoPath) {
        DownloadDao dao = this.repository.database;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> runSql(dao.database, "UPDATE BatchDetailsBucket SET videoPath = ? WHERE id = ?", videoPath, id));
    }

    public final void updateFilePath(int id, String videoPath) {
        updatePath(id, videoPath);
    }

    /** Hands a result list (copied, the caller reuses its own) to the holder the caller names. */
    public final void submitResults(List list, MutableLiveData target) {
        target.postValue(new ArrayList(list));
    }

    public final void processLinks(List list, MutableLiveData target) {
        submitResults(list, target);
    }

    public final void saveList(List list, MutableLiveData target) {
        submitResults(list, target);
    }

    /**
     * The browser page's results (NetworkCheckCoroutine, RefreshListCoroutine), for VideoOptionsSheet
     * (videoInfoList), which the download button opens through scheduleRefresh; the multi-selection
     * sheet gets its list from the button itself (multiSelectResults).
     */
    public final void updateResults(List list) {
        submitResults(list, this.videoInfoList);
    }

    public final void setResults(List list) {
        submitResults(list, this.videoInfoList);
    }

    /** The resolutions of a Facebook video (MainFragment's pending links), as setVideoList. */
    public final void update(List list) {
        this.videoListLiveData.postValue(list == null ? null : new ArrayList(list));
    }

    private static void setOrPost(MutableLiveData target, Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            target.setValue(value);
        } else {
            target.postValue(value);
        }
    }

    // Runs one SQL write with its arguments bound as runStatement does, in its own transaction.
    private static void runSql(RoomDatabase database, String sql, Object... args) {
        database.assertNotMainThread();
        try (SupportSQLiteStatement sqlStatement = database.compileStatement(sql)) {
            bindAndExecute(database, sqlStatement, args);
        } catch (java.io.IOException ignored) {
        }
    }

    // Binds the arguments in order (Boolean as 0/1) and runs the statement in its own
    // transaction, like the DownloadDao writes.
    private static void runStatement(RoomDatabase database, SharedSQLiteStatement statement, Object... args) {
        database.assertNotMainThread();
        SupportSQLiteStatement sqlStatement = statement.acquire();
        try {
            bindAndExecute(database, sqlStatement, args);
        } finally {
            statement.release(sqlStatement);
        }
    }

    // Binds the arguments by position (null, text, boolean as 0/1, other numbers as long) and runs
    // the statement in its own transaction.
    private static void bindAndExecute(RoomDatabase database, SupportSQLiteStatement sqlStatement, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                sqlStatement.bindNull(i + 1);
            } else if (arg instanceof String) {
                sqlStatement.bindString(i + 1, (String) arg);
            } else if (arg instanceof Boolean) {
                sqlStatement.bindLong(i + 1, ((Boolean) arg).booleanValue() ? 1 : 0);
            } else {
                sqlStatement.bindLong(i + 1, ((Number) arg).longValue());
            }
        }
        database.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
