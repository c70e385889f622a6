package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.karumi.dexter.Dexter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ResolutionDetail;

/**
 * The app's general helpers: storage folders, file renaming and sharing, sizes, network checks,
 * platform icons, fragments and small view helpers. Several callers reach the same helper under a
 * second name (formatSize, isConnected, shareFile, ...); those names forward to the one helper.
 */
public final class AppUtils {
    private static final String TAG = "GeneralWorkKt__";
    private static final String APP_FOLDER = "All Video Downloader";

    private AppUtils() {
    }

    /**
     * Checks the same permissions per API level that requestStoragePermissions asks for.
     */
    public static boolean hasStoragePermission(Activity context) {
        if (Build.VERSION.SDK_INT >= 34) {
            // android 14
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT == 33) {
            // android 13
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            // android 12L and below
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks for the storage/media permissions of the running API level through Dexter. The callback
     * gets TRUE once all are granted (nothing on a denial), and FALSE when Dexter reports an error.
     */
    public static void requestStoragePermissions(Activity activity, final Function1<? super Boolean, Unit> callback) {
        try {
            String[] permissions;
            if (Build.VERSION.SDK_INT >= 34) {
                // android 14
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO};
            } else if (Build.VERSION.SDK_INT == 33) {
                // android 13
                permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                // android 12L and below
                permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionListener2(0, callback))
                    .withErrorListener(error -> callback.invoke(Boolean.FALSE))
                    .check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the icon of the first site whose name occurs in str (case-insensitive); sites without
     * an icon of their own, and no match at all, show the google icon.
     */
    public static void setPlatformIcon(AppCompatImageView platformIcon, String str) {
        String s = str.toLowerCase(Locale.ROOT);
        int icon;
        if (s.contains("facebook")) {
            icon = R.drawable.ic_website_fb;
        } else if (s.contains("dailymotion")) {
            icon = R.drawable.ic_website_dailymotion;
        } else if (s.contains("vimeo")) {
            icon = R.drawable.ic_website_vimeo;
        } else if (s.contains("twitter")) {
            icon = R.drawable.ic_website_twitter;
        } else if (s.contains("instagram")) {
            icon = R.drawable.ic_website_insta;
        } else if (s.contains("pinterest")) {
            icon = R.drawable.ic_website_pin;
        } else if (s.contains("imdb")) {
            icon = R.drawable.ic_website_imdb;
        } else if (s.contains("likee") || s.contains("tiktok") || s.contains("ted")) {
            icon = R.drawable.ic_website_google;
        } else if (s.contains("9gag")) {
            icon = R.drawable.ic_website_gag;
        } else if (s.contains("linkedin")) {
            icon = R.drawable.ic_website_linkedin;
        } else if (s.contains("fandom")) {
            icon = R.drawable.ic_website_fandom;
        } else if (s.contains("whatsapp")) {
            icon = R.drawable.ic_website_whatsapp;
        } else {
            icon = R.drawable.ic_website_google;
        }
        platformIcon.setImageResource(icon);
    }

    /**
     * The branch is chosen from str. Inside a branch the icon changes only when neither str2 nor
     * videoUrl points at that site; otherwise the view keeps the image it already shows.
     */
    public static void setPlatformIconForUrl(AppCompatImageView platformIcon, String str, String str2, String videoUrl) {
        String s = str.toLowerCase(Locale.ROOT);
        if (s.contains("facebook")) {
            setIconUnless(platformIcon, str2, "facebook.com", videoUrl, "https://video.f", R.drawable.ic_website_fb);
        } else if (s.contains("dailymotion")) {
            setIconUnless(platformIcon, str2, "dailymotion.com", videoUrl, "dailymotion.com", R.drawable.ic_website_dailymotion);
        } else if (s.contains("vimeo")) {
            setIconUnless(platformIcon, str2, "vimeo.com", videoUrl, "https://vod", R.drawable.ic_website_vimeo);
        } else if (s.contains("twitter")) {
            setIconUnless(platformIcon, str2, "twitter.com", videoUrl, "https://video.twimg.", R.drawable.ic_website_twitter);
        } else if (s.contains("instagram")) {
            // The page test here is case-sensitive.
            if (!str2.contains("instagram.com") && !containsIgnoreCase(videoUrl, "https://instagram.")) {
                platformIcon.setImageResource(R.drawable.ic_website_insta);
            }
        } else if (s.contains("pinterest")) {
            setIconUnless(platformIcon, str2, "pinterest.com", videoUrl, "https://v.pin", R.drawable.ic_website_pin);
        } else if (s.contains("imdb")) {
            setIconUnless(platformIcon, str2, "imdb.com", videoUrl, "https://imdb-", R.drawable.ic_website_imdb);
        } else if (s.contains("likee")) {
            setIconUnless(platformIcon, str2, "likee.com", videoUrl, "https://video.like", R.drawable.ic_www_new);
        } else if (s.contains("tiktok")) {
            setIconUnless(platformIcon, str2, "tiktok.com", videoUrl, "https://v16", R.drawable.ic_www_new);
        } else if (s.contains("ted")) {
            setIconUnless(platformIcon, str2, "ted.com", videoUrl, "https://py.tedcdn.com/", R.drawable.ic_www_new);
        } else if (s.contains("9gag")) {
            setIconUnless(platformIcon, str2, "9gag.com", videoUrl, "https://img-9gag", R.drawable.ic_website_gag);
        } else if (s.contains("linkedin")) {
            setIconUnless(platformIcon, str2, "linkedin.com", videoUrl, "https://dms.licdn", R.drawable.ic_website_linkedin);
        } else if (s.contains("fandom")) {
            setIconUnless(platformIcon, str2, "fandom.com", videoUrl, "https://cdn.jwplayer.com/", R.drawable.ic_website_fandom);
        } else if (s.contains("whatsapp")) {
            platformIcon.setImageResource(R.drawable.ic_website_whatsapp);
        } else if (s.contains("reddit")) {
            // A title containing "Home" or "All", or a Google search URL, leaves the icon unchanged.
            if (!containsIgnoreCase(str, "Home") && !containsIgnoreCase(str, "All")
                    && !str.contains("https://www.google.com/search")) {
                platformIcon.setImageResource(R.drawable.ic_www_new);
            }
        } else {
            platformIcon.setImageResource(R.drawable.ic_www_new);
        }
    }

    /**
     * Same as setPlatformIconForUrl, for the source icon of a saved item.
     */
    public static void loadSourceIcon(AppCompatImageView platformIcon, String hostName, String browserUrl, String videoUrl) {
        setPlatformIconForUrl(platformIcon, hostName, browserUrl, videoUrl);
    }

    private static void setIconUnless(AppCompatImageView platformIcon, String page, String pageSite, String videoUrl, String videoSite, int icon) {
        if (!containsIgnoreCase(page, pageSite) && !containsIgnoreCase(videoUrl, videoSite)) {
            platformIcon.setImageResource(icon);
        }
    }

    // Case-insensitive contains check using the root locale
    private static boolean containsIgnoreCase(String text, String other) {
        return text.toLowerCase(Locale.ROOT).contains(other.toLowerCase(Locale.ROOT));
    }

    /**
     * Asks the media scanner to index the WhatsApp status folder (under Android/media/com.whatsapp
     * from Android 10 on, at the storage root before).
     */
    public static void scanWhatsAppStatuses(Context context) {
        String folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "/Android/media/com.whatsapp/" : "/";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + folder + "WhatsApp/Media/.Statuses";
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> {
            // The file has been scanned and added to the media store
        });
    }

    /**
     * Removes every notification this app has posted.
     */
    public static void cancelAllNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames within the same folder, newName taken as the whole file name. Returns false when a
     * file of that name already exists or renameTo fails.
     */
    public static boolean renameMediaFile(Activity context, File file, String newName) {
        String[] supportedTypes = {"video/mp4/image/jpeg/png/jpg"};
        File sourceLocation = new File(file.getAbsolutePath());
        File targetLocation = new File(file.getParentFile() + "/" + newName);
        if (!targetLocation.exists() && sourceLocation.renameTo(targetLocation)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetLocation)));
            if (sourceLocation.exists()) {
                sourceLocation.delete();
                try {
                    sourceLocation.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sourceLocation.exists()) {
                    context.deleteFile(sourceLocation.getName());
                }
            }
            // The old path is scanned as well, so the media store drops the entry that moved away.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, supportedTypes, new MediaScanCallback(context, 1));
            return true;
        }
        return false;
    }

    /**
     * Keeps the old extension: "/x/clip.mp4" renamed to "new" becomes "/x/new.mp4", or "/x/new"
     * with noExtension. Nothing changes when the source is missing or the target already exists.
     */
    public static boolean renameFileWithExtension(Activity context, File file, String newName, boolean noExtension) {
        File sourceLocation = new File(file.getAbsolutePath());
        String[] pathExt = file.getAbsolutePath().split("\\.", -1);
        final File targetLocation = new File(noExtension
                ? file.getParentFile() + "/" + newName
                : file.getParentFile() + "/" + newName + "." + pathExt[pathExt.length - 1]);
        if (sourceLocation.exists() && !targetLocation.exists() && sourceLocation.renameTo(targetLocation)) {
            final String[] supportedTypes = {"video/mp4/audio/mp3/image/jpeg/png/jpg"};
            final Context appContext = context;
            MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, supportedTypes, (path, uri) -> {
            });
            // The new path is scanned one second later, after the old path's scan was requested.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    MediaScannerConnection.scanFile(appContext, new String[]{targetLocation.getAbsolutePath()}, supportedTypes, (path, uri) -> {
                    }), 1000);
            return true;
        }
        return false;
    }

    /**
     * The file newName in the download folder: under Downloads on API 30 and later, at the storage
     * root before. A non-empty path is used as the folder on both.
     */
    public static File getOutputFile(String newName, String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new File(getDownloadFolder(path), newName)
                : new File(getAppFolder(path), newName);
    }

    /**
     * Same as getOutputFile.
     */
    public static File resolveFile(String fileName, String path) {
        return getOutputFile(fileName, path);
    }

    /**
     * Shares the videos of a batch in one chooser; paths under /data/ are left out.
     */
    public static void shareBatchVideos(Context activity, List<BatchDetailsBucket> list) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("*/*");
            ArrayList<Uri> mediaUris = new ArrayList<>();
            for (BatchDetailsBucket bucket : list) {
                if (!bucket.getVideoPath().startsWith("/data/")) {
                    mediaUris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(bucket.getVideoPath())));
                }
            }
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_with_friends));
            sendIntent.putExtra(Intent.EXTRA_STREAM, mediaUris);
            activity.startActivity(Intent.createChooser(sendIntent, ""));
        } catch (IllegalArgumentException e) {
            // getUriForFile throws when no FileProvider with this authority is declared.
            e.printStackTrace();
        }
    }

    /**
     * Same as shareBatchVideos.
     */
    public static void shareFiles(Context activity, List<BatchDetailsBucket> list) {
        shareBatchVideos(activity, list);
    }

    /**
     * Shares one file through the app's FileProvider, typed by its extension.
     */
    public static void shareVideo(Context context, File file) {
        try {
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String fileExtension = (dot == -1 ? "" : name.substring(dot + 1)).toLowerCase(Locale.ROOT);
            String mediaType;
            switch (fileExtension) {
                case "mp4":
                case "mov":
                    mediaType = "video/*";
                    break;
                case "jpg":
                case "jpeg":
                case "png":
                case "gif":
                    mediaType = "image/*";
                    break;
                case "mp3":
                    mediaType = "audio/mpeg";
                    break;
                case "aac":
                    mediaType = "audio/aac";
                    break;
                case "wav":
                    mediaType = "audio/wav";
                    break;
                default:
                    mediaType = "*/*";
                    break;
            }
            share.setType(mediaType);
            // The promotional text is attached only for recognised media types.
            if (!mediaType.equals("*/*")) {
                share.putExtra(Intent.EXTRA_TEXT, "Hey! I'm using this app for downloading videos from all social apps: https://play.google.com/store/apps/details?id=" + context.getPackageName());
            }
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(share, "Check this out"));
        } catch (Exception e) {
            Log.e(TAG, "shareVideo: " + e.getMessage(), e);
        }
    }

    /**
     * Same as shareVideo.
     */
    public static void shareFile(Context context, File file) {
        shareVideo(context, file);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Settings of the in-app browser. A null view does nothing.
     */
    public static void configureWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Cached pages are used even when stale; the network is used only on a cache miss.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            settings.setMediaPlaybackRequiresUserGesture(true);
            settings.setDomStorageEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setUseWideViewPort(true);
            settings.setSaveFormData(true);
            settings.setEnableSmoothTransition(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
        } catch (Exception e) {
            Log.e(TAG, "webViewSettings: " + e.getMessage(), e);
        }
    }

    /**
     * path is taken relative to the external storage root.
     */
    public static boolean fileExistsOnStorage(String path) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + path).exists();
    }

    /**
     * True when any entry of AppConstants.bannedWords occurs in input (case-insensitive).
     */
    public static boolean containsSupportedSite(String input) {
        String lowercaseUrl = input.toLowerCase(Locale.ROOT);
        for (String word : AppConstants.bannedWords) {
            if (lowercaseUrl.contains(word.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as containsSupportedSite: a search query that holds a restricted word.
     */
    public static boolean isRestrictedQuery(String query) {
        return containsSupportedSite(query);
    }

    /**
     * Each character not allowed in a file name becomes "_", e.g. "a:b?c" gives "a_b_c".
     */
    public static String sanitizeFileName(String title) {
        Pattern r = Pattern.compile("[|:/\"?*'@%<>$&%(#;`]");
        return r.matcher(title).replaceAll("_");
    }

    /**
     * Same as sanitizeFileName.
     */
    public static String formatFileName(String title) {
        return sanitizeFileName(title);
    }

    /**
     * Same as sanitizeFileName.
     */
    public static String cleanTitle(String title) {
        return sanitizeFileName(title);
    }

    /**
     * Copies only the audio tracks of inputPath into a new MPEG-4 file at outputPath. Each sample
     * keeps its source timestamp and flags. I/O failures are thrown to the caller unchanged.
     */
    public static void muxAudioTrack(File inputPath, File outputPath) {
        try {
            String inputFile = inputPath != null ? inputPath.getAbsolutePath() : null;
            String outputFile = outputPath.getAbsolutePath();
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(inputFile);
            int trackCount = extractor.getTrackCount();
            MediaMuxer muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Source track index -> muxer track index, for the selected (audio) tracks only.
            Map<Integer, Integer> indexMap = new HashMap<>(trackCount);
            int bufferSize = -1;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    int dstIndex = muxer.addTrack(format);
                    indexMap.put(i, dstIndex);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        int newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        bufferSize = Math.max(newSize, bufferSize);
                    }
                }
            }
            if (bufferSize < 0) {
                bufferSize = 1024 * 1024;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(inputFile);
            String orientationHintString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int orientationHintVal = orientationHintString != null ? Integer.parseInt(orientationHintString) : -1;
            if (orientationHintVal >= 0) {
                muxer.setOrientationHint(orientationHintVal);
            }
            ByteBuffer dstBuf = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            muxer.start();
            while (true) {
                bufferInfo.offset = 0;
                bufferInfo.size = extractor.readSampleData(dstBuf, bufferInfo.offset);
                // A negative size is the extractor's end-of-stream signal.
                if (bufferInfo.size < 0) {
                    Log.d("AudioExtractorDecoder", "Saw input EOS.");
                    bufferInfo.size = 0;
                    break;
                }
                int trackIndex = extractor.getSampleTrackIndex();
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                bufferInfo.flags = extractor.getSampleFlags();
                muxer.writeSampleData(indexMap.get(trackIndex), dstBuf, bufferInfo);
                extractor.advance();
            }
            muxer.stop();
            muxer.release();
        } catch (IOException e) {
            throw AppUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Copies the bytes of source into target, replacing what target held.
     */
    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Applies "System default", "Light mode" or "Dark mode" and saves it as isThemeEnable; any
     * other text changes nothing.
     */
    public static void applyThemeMode(ContextWrapper context, String requestedState) {
        switch (requestedState) {
            case "System default":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "Light mode":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "Dark mode":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                return;
        }
        PreferenceHelper.getInstance(context).prefs.edit().putString("isThemeEnable", requestedState).apply();
    }

    /**
     * Same as applyThemeMode, for the saved theme at start-up.
     */
    public static void applyValue(ContextWrapper context, String requestedState) {
        applyThemeMode(context, requestedState);
    }

    /**
     * Deletes depth-first and stops at the first failure. A path that is neither a file nor a
     * directory, e.g. a missing one, returns false.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (String child : children) {
                if (!deleteRecursively(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * True when no fragment with any of the listed tags is attached, and also for a null activity.
     * The tags must match those used when the fragments were added.
     */
    public static boolean hasNoActiveFragments(FragmentActivity context) {
        List<String> supportedFragmentTags = Arrays.asList(
                "loadBookmark",
                "loadHistory",
                "loadFeedback",
                "loadPopular",
                "loadYoutube",
                "loadPopularVideos",
                "loadWhatsapp",
                "loadSearch",
                "loadPrivate",
                "loadAddPrivate",
                "DialogBottomSheetMenu",
                "DialogBottomSheetFragment",
                "DialogBottomSheetFragmentFacebook",
                "DialogBottomSheetFragmentMultiple",
                "tabs_fragment",
                "onBoardingDownload_fragment",
                "onBoardingFb_fragment",
                "onBoardingGeneric_fragment",
                "onBoardingInsta_fragment",
                "onBoardingTwitter_fragment");
        if (context == null) {
            return true;
        }
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        for (String tag : supportedFragmentTags) {
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as hasNoActiveFragments.
     */
    public static boolean hasNoOpenFragments(FragmentActivity context) {
        return hasNoActiveFragments(context);
    }

    /**
     * Adds fragment over webContainer under tag, with webUrl as its "url" argument, and puts it on
     * the back stack. With no container nothing is committed (the arguments are set all the same).
     */
    public static void showWebFragment(AppCompatActivity appCompatActivity, FrameLayout webContainer, Fragment fragment, boolean isRemoveFlow, String webUrl, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("url", webUrl);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        if (isRemoveFlow) {
            transaction.setCustomAnimations(R.anim.layout_anim_recycler, R.anim.slide_right, 0, 0);
        } else {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0);
        }
        if (webContainer != null) {
            // commitAllowingStateLoss lets this run after onSaveInstanceState.
            transaction.add(webContainer.getId(), fragment, tag).addToBackStack(fragment.toString()).commitAllowingStateLoss();
        }
    }

    /**
     * Same as showWebFragment.
     */
    public static void showFragment(AppCompatActivity appCompatActivity, FrameLayout container, Fragment fragment, boolean isRemoveFlow, String webUrl, String tag) {
        showWebFragment(appCompatActivity, container, fragment, isRemoveFlow, webUrl, tag);
    }

    /**
     * Returns the trimmed value of the first cookie named cookieName in a "k=v; k2=v2" cookie
     * string, or null when there is none. Names compare case-sensitively.
     */
    public static String getCookieValue(String cookies, String cookieName) {
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            if (cookie.trim().isEmpty()) {
                continue;
            }
            String[] keyValue = cookie.split("=", -1);
            // A pair whose value itself contains "=" is skipped.
            if (keyValue.length == 2 && keyValue[0].trim().equals(cookieName)) {
                return keyValue[1].trim();
            }
        }
        return null;
    }

    /**
     * Bytes of all files under folder; 0 for a missing or unreadable folder.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getFolderSize(file);
                    } else if (file.isFile()) {
                        size += file.length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * A non-empty path is used as given; an empty one falls back to "All Video Downloader" at the
     * storage root. The folder is created when missing.
     */
    public static File getAppFolder(String path) {
        File dir = !path.isEmpty()
                ? new File(path)
                : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same as getAppFolder, used before API 30.
     */
    public static File legacyDownloadDir(String path) {
        return getAppFolder(path);
    }

    /**
     * A non-empty path is used as given; an empty one falls back to Download/All Video Downloader.
     * The folder is created when missing.
     */
    public static File getDownloadFolder(String path) {
        File dir = !path.isEmpty()
                ? new File(path)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APP_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same as getDownloadFolder, used from API 30 on.
     */
    public static File scopedDownloadDir(String path) {
        return getDownloadFolder(path);
    }

    /**
     * Blocking HEAD request for the size in bytes (-1 when the server sends no length). Only when
     * the request fails is a random estimate for the quality ("180" ... "1080") returned.
     */
    public static int estimateFileSize(URL videoUrl, String quality) {
        try {
            HttpURLConnection connection = (HttpURLConnection) videoUrl.openConnection();
            connection.setRequestMethod("HEAD");
            int contentLength = connection.getContentLength();
            connection.disconnect();
            return contentLength;
        } catch (IOException e) {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            switch (quality) {
                case "270":
                    return random.nextInt(30_000_000, 40_000_000);
                case "406":
                    return random.nextInt(50_000_000, 70_000_000);
                case "720":
                    return random.nextInt(70_000_000, 110_000_000);
                case "1080":
                    return random.nextInt(140_000_000, 200_000_000);
                case "180":
                    return random.nextInt(10_000_000, 30_000_000);
                default:
                    return random.nextInt(30_000_000, 50_000_000);
            }
        }
    }

    /**
     * Same as estimateFileSize.
     */
    public static int getContentLengthForQuality(URL videoUrl, String quality) {
        return estimateFileSize(videoUrl, quality);
    }

    /**
     * Blocking HEAD request for the size of a video URL in bytes. When it cannot be determined
     * (not HTTP, or any failure) a random estimate of 10-50 MB is returned.
     */
    public static int probeContentLength(URL videoUrl) {
        try {
            URLConnection connection = videoUrl.openConnection();
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setRequestMethod("HEAD");
                connection.connect();
                return connection.getContentLength();
            }
        } catch (Exception e) {
            // falls through to the estimate
        }
        return ThreadLocalRandom.current().nextInt(10_000_000, 50_000_001);
    }

    /**
     * Same as probeContentLength.
     */
    public static int getContentLength(URL videoUrl) {
        return probeContentLength(videoUrl);
    }

    /**
     * A frame of the video at str (path or URL), or null on any failure.
     */
    public static Bitmap extractVideoThumbnail(String str) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(str, new HashMap<String, String>());
            Bitmap frameAtTime = retriever.getFrameAtTime(-1L);
            if (frameAtTime == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frameAtTime.compress(Bitmap.CompressFormat.PNG, 40, out);
            return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Text of the first clipboard item, or null.
     */
    public static CharSequence getClipboardText(Context context) {
        if (context == null) {
            return null;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                return clip.getItemAt(0).getText();
            }
        }
        return null;
    }

    /**
     * title, or title with "(1)", "(2)", ... before its extension until no such file exists in
     * path. A null title gives a timestamped default name; an empty one comes back unchanged.
     */
    public static String uniqueFileName(String title, String path) {
        if (title == null) {
            return "X-Twitter_" + System.currentTimeMillis();
        }
        if (title.isEmpty()) {
            return title;
        }
        String filename = title;
        int i = 1;
        while (new File(path, filename).exists()) {
            int extensionIndex = title.indexOf('.');
            if (extensionIndex == -1) {
                filename = String.format(Locale.US, "%s(%d)", title, i++);
            } else {
                filename = String.format(Locale.US, "%s(%d)%s", title.substring(0, extensionIndex), i++, title.substring(extensionIndex));
            }
        }
        return filename;
    }

    /**
     * Reads a DASH manifest and reports one ResolutionDetail per representation that has a
     * BaseURL. The callback always runs, with an empty list for empty input or a parse error.
     */
    public static void parseDashResolutions(String htmlContent, Function1<? super ArrayList<ResolutionDetail>, Unit> l) {
        try {
            ArrayList<ResolutionDetail> detailArrayList = new ArrayList<>();
            if (htmlContent == null || htmlContent.isEmpty()) {
                l.invoke(detailArrayList);
                return;
            }
            Document doc = Jsoup.parse(htmlContent);
            Document doc1 = Jsoup.parse(doc.getElementsByTag("MPD").html());
            Document doc2 = Jsoup.parse(doc1.getElementsByTag("Period").html());
            Element rootBody = doc2.select("body").first();
            if (rootBody != null) {
                for (Element child : rootBody.children()) {
                    Element adaptationSetEl = child.select("adaptationset").first();
                    if (adaptationSetEl == null) {
                        continue;
                    }
                    for (Element detailElement : adaptationSetEl.children()) {
                        Element abrEl = detailElement.select("representation").first();
                        ResolutionDetail detail = new ResolutionDetail();
                        if (abrEl != null && abrEl.hasAttr("width")) {
                            // Not stored; a non-numeric value ends in the empty-list report.
                            Long.parseLong(abrEl.attr("width"));
                        }
                        if (abrEl != null && abrEl.hasAttr("height")) {
                            Long.parseLong(abrEl.attr("height"));
                        }
                        if (abrEl != null && abrEl.hasAttr("FBQualityLabel")) {
                            detail.setFBQualityLabel(abrEl.attr("FBQualityLabel"));
                        }
                        String sourceCode = abrEl != null ? abrEl.html() : "";
                        Elements baseUrlElements = Jsoup.parse(sourceCode).getElementsByTag("BaseURL");
                        // Entries without a BaseURL are not added.
                        if (!baseUrlElements.isEmpty()) {
                            detail.setVideoQualityURL(baseUrlElements.get(0).text());
                            detailArrayList.add(detail);
                        }
                    }
                }
            }
            l.invoke(detailArrayList);
        } catch (Exception e) {
            l.invoke(new ArrayList<ResolutionDetail>());
        }
    }

    public static void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables a view (e.g. a button while its action runs); a null view does nothing.
     */
    public static void disableView(View view) {
        if (view != null) {
            view.setEnabled(false);
        }
    }

    /**
     * "N/A" for a negative size, "512 B" below 1 KB, else one decimal in the largest 1024 unit,
     * e.g. 5,000,000 gives "4.8 MB".
     */
    public static String formatFileSize(long size) {
        if (size < 0) {
            return "N/A";
        }
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        double value = (double) size;
        int z = (int) (Math.log(value) / Math.log(1024.0));
        return String.format("%.1f %s", value / Math.pow(1024.0, z), units[z]);
    }

    public static String formatFileSize(int size) {
        return formatFileSize((long) size);
    }

    /**
     * Same as formatFileSize.
     */
    public static String formatSize(int size) {
        return formatFileSize((long) size);
    }

    /**
     * Same output as formatFileSize, built from fixed thresholds, e.g. 1,572,864 gives "1.5 MB".
     */
    public static String formatFileSizeVerbose(long size) {
        if (size < 0) {
            return "N/A";
        }
        long kb = 1024L;
        long mb = kb * 1024;
        long gb = mb * 1024;
        long tb = gb * 1024;
        long pb = tb * 1024;
        long eb = pb * 1024;
        if (size >= eb) {
            return String.format("%.1f EB", (double) size / eb);
        }
        if (size >= pb) {
            return String.format("%.1f PB", (double) size / pb);
        }
        if (size >= tb) {
            return String.format("%.1f TB", (double) size / tb);
        }
        if (size >= gb) {
            return String.format("%.1f GB", (double) size / gb);
        }
        if (size >= mb) {
            return String.format("%.1f MB", (double) size / mb);
        }
        if (size >= kb) {
            return String.format("%.1f KB", (double) size / kb);
        }
        return size + " B";
    }

    public static String formatFileSizeVerbose(int size) {
        return formatFileSizeVerbose((long) size);
    }

    /**
     * Whether a service of serviceClass is running (since Android 8 only this app's own services
     * are listed).
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (serviceClass.getName().equals(info.service.getClassName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Whether the active network is meant to reach the internet (not that access was validated).
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Same as hasInternetConnection.
     */
    public static boolean isConnected(Context context) {
        return hasInternetConnection(context);
    }
}
