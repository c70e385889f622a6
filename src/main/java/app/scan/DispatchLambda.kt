/*
 * Runs one of many zero-argument actions, chosen by the integer kind, and casts target to the type
 * that action expects. Most kinds return a fragment's hosting activity or resolve a
 * DownloadViewModel from an activity's view-model store and Koin scope. Others map certificates to
 * X509Certificate, ping a Pipe or wrap a Component. Any kind not matched falls to the last branch,
 * which treats target as a ZipContext and lists class-loader roots: plain directories, then jar
 * archives whose central directories are read into ZipFileSystem instances. The kind and target
 * pair fixed at construction is the only state, so a mismatched pair fails with a
 * ClassCastException only when invoke runs.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.scan

import app.download.tasks.DownloadViewModel
import connection.Pipe
import core.Component
import app.dpcreator.ui.DpCreatorState
import files.BufferReader
import files.ZipFileSystem
import filters.EntryFilter
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptionSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsFirstBreak
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.HomeItemsSecondBreak
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappDownloadedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTag
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory
import holders.ComponentHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import paths.PathParser
import records.CentralDirectory
import org.koin.android.ext.android.getKoinScope
import app.download.ui.FacebookFragment
import app.download.ui.HistoryFragment
import app.download.ui.InstagramFragment
import app.download.ui.MainTabFragment
import app.download.ui.MediaBrowserFragment
import app.download.ui.PinLockFragment
import app.download.ui.SearchFragment
import app.download.ui.SettingsFragment
import app.download.ui.VideoDownloadFragment
import app.download.ui.VideoListFragment
import app.download.ui.VideoSelectionFragment
import app.download.ui.WhatsAppStatusFragment
import security.CertificateHolder
import org.koin.androidx.viewmodel.resolveViewModel
import zip.ZipContext
import zip.ZipEntry
import zip.ZipUtils

/**
 * Holds no state besides kind and target, so one instance gives the same kind of result on every
 * call, for example the same activity for a fragment kind.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0),
    kotlin.Function0<Any?> {

    /** The screen this lambda was made for, under the name Java callers read (= target). */
    @JvmField
    val receiver: Any? = target

    /**
     * Branch order does not matter because each kind value appears once, and any value not listed,
     * such as 29 or -1, reaches the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Each certificate is cast one by one, so a certificate that is not X.509 fails the whole
        // call with a ClassCastException rather than being skipped.
        2 -> ((target as CertificateHolder).certificates() as Iterable<Certificate>).map { it as X509Certificate }
        27 -> {
            val activity = target as ActivityHashTag
            // The view model is keyed to the activity's own ViewModelStore, so repeated calls for
            // the same activity return the instance already stored there.
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        28 -> {
            val activity = target as ActivityHashTagSubCategory
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        5 -> (target as DpCreatorState).requireActivity()
        // Any IOException from the ping is passed to failConnection instead of escaping, and the
        // branch then returns Unit whether or not the write succeeded.
        4 -> {
            val pipe = target as Pipe
            try {
                pipe.writer.ping(2, 0, false)
            } catch (e: IOException) {
                pipe.failConnection(e)
            }
            Unit
        }
        3 -> {
            val activity = target as ActivityDpTabs
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        // These fragment branches call requireActivity, which throws IllegalStateException if the
        // fragment is not attached when the lambda runs.
        22 -> (target as SettingsFragment).requireActivity()
        7 -> (target as VideoSelectionFragment).requireActivity()
        13 -> (target as HistoryFragment).requireActivity()
        10 -> (target as MainTabFragment).requireActivity()
        11 -> (target as FacebookFragment).requireActivity()
        17 -> (target as InProgressFragment).requireActivity()
        25 -> (target as WhatsAppStatusFragment).requireActivity()
        18 -> (target as InstagramFragment).requireActivity()
        14 -> (target as SearchFragment).requireActivity()
        24 -> (target as WhatsappImagesFragment).requireActivity()
        26 -> (target as WhatsappVideosFragment).requireActivity()
        23 -> (target as WhatsappDownloadedFragment).requireActivity()
        12 -> (target as VideoDownloadFragment).requireActivity()
        21 -> (target as VideoListFragment).requireActivity()
        19 -> (target as MainFragment).requireActivity()
        1 -> {
            val activity = target as ActivityCaptions
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        15 -> (target as HomeItemsFirstBreak).requireActivity()
        16 -> (target as HomeItemsSecondBreak).requireActivity()
        9 -> (target as CompletedFragment).requireActivity()
        20 -> (target as PinLockFragment).requireActivity()
        8 -> (target as MediaBrowserFragment).requireActivity()
        // Wraps the component in a new ComponentHolder on every call, so callers receive a
        // different holder each time.
        6 -> ComponentHolder(target as Component)

        0 -> {
            val activity = target as ActivityCaptionSubCategory
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        else -> {
            val context = target as ZipContext
            val rootFileSystem = context.systemFileSystem
            // Only resources with the file protocol are kept, so directory roots become paths on
            // the system file system and jar-backed roots are left to the manifest scan below.
            val rootPaths = Collections.list(context.classLoader.getResources("")).mapNotNull {
                if (it.protocol != "file") {
                    null
                } else {
                    Pair(rootFileSystem, PathParser.parse(File(it.toURI()).toString()))
                }
            }

            val archivePaths = Collections.list(context.classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull {
                val manifest = it.toString()
                // Manifests that do not come from a jar on the local file system yield no entry.
                if (!manifest.startsWith("jar:file:", false)) {
                    return@mapNotNull null
                }
                // lastIndexOf is used because the separator ends the archive part; for
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" the substring from index 4 is
                // "file:/a/b.jar".
                val separatorIndex = manifest.lastIndexOf("!")
                if (separatorIndex == -1) {
                    return@mapNotNull null
                }
                // The archive file lies between the "jar:" prefix and the "!" separator.
                val rootPath = PathParser.parse(File(URI.create(manifest.substring(4, separatorIndex))).toString())
                val archive = rootFileSystem.openReadOnly(rootPath)
                val zipFileSystem = try {
                    // The fixed part of the end record is 22 bytes, so a 1000-byte archive starts
                    // the scan at 978, and anything shorter than 22 bytes is rejected at once.
                    var pos = archive.size() - 22
                    if (pos < 0L) {
                        throw IOException("not a zip: size=" + archive.size())
                    }
                    // The scan goes back at most 65536 bytes past the first guess, the largest
                    // comment a 16-bit length allows; with pos 978 this clamps minPos to 0.
                    val minPos = Math.max(pos - 65536L, 0L)
                    var commentLength = 0
                    var info: CentralDirectory? = null
                    // Scan backwards for the end-of-central-directory record.
                    do {
                        val reader = BufferReader(archive.source(pos))
                        try {
                            if (reader.readInt() == 101010256) {
                                // Each short is masked with 0xffff so a stored -1 reads as 65535
                                // and not as a negative count.
                                val diskInfo = reader.readShort().toInt() and 0xffff
                                val diskStart = reader.readShort().toInt() and 0xffff
                                val recordCount = (reader.readShort().toInt() and 0xffff).toLong()
                                val recordsTotalCount = (reader.readShort().toInt() and 0xffff).toLong()
                                // A differing per-disk count or a nonzero disk number means the
                                // archive spans disks, which this reader refuses.
                                if (recordCount != recordsTotalCount || diskInfo != 0 || diskStart != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                reader.skip(4L)
                                // The offset is masked to an unsigned 32-bit value so offsets
                                // above 2 GB stay positive.
                                val directoryOffset = reader.readInt().toLong() and 0xffffffffL
                                commentLength = reader.readShort().toInt() and 0xffff
                                info = CentralDirectory(recordCount, directoryOffset, commentLength)
                                // The comment text is read to consume it and is not kept.
                                reader.readText(commentLength)
                            }
                        } catch (e: Throwable) {
                            // The reader is closed on failure before the error is rethrown, and
                            // closed again below on success, so no stream is left open on either
                            // path.
                            reader.close()
                            throw e
                        }
                        reader.close()
                        if (info != null) {
                            break
                        }
                        // Steps back one byte at a time until the signature matches or minPos is
                        // passed.
                        pos--
                    } while (pos >= minPos)
                    // If the loop ran past minPos without a match, the archive has no readable end
                    // record and fails here.
                    val info2 = info
                        ?: throw IOException(
                            "not a zip: end of central directory signature not found",
                        )
                    // Starts as the classic record and is replaced only when a zip64 record is
                    // found, keeping the comment length from the classic one.
                    var info3 = info2
                    // A zip64 locator, if present, sits right before the end-of-central-directory record.
                    val eocdLocatorSize = pos - 20
                    if (eocdLocatorSize > 0L) {
                        BufferReader(archive.source(eocdLocatorSize)).use { locator ->
                            if (locator.readInt() == 117853008) {
                                val directoryOffsetLocation = locator.readInt()
                                val eocdOffset = locator.readLong()
                                val totalDiskCount = locator.readInt()
                                // The zip64 locator must point at disk 0 of a single-disk archive,
                                // or the archive counts as spanned.
                                if (totalDiskCount != 1 || directoryOffsetLocation != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                BufferReader(archive.source(eocdOffset)).use { reader ->
                                    val signature = reader.readInt()
                                    // The locator's offset must land on a zip64 end record, and
                                    // any other signature is reported in hex.
                                    if (signature != 101075792) {
                                        throw IOException(
                                            ("bad zip: expected " + ZipUtils.hex(101075792)
                                                    ) + " but was " + ZipUtils.hex(
                                                signature,
                                            ),
                                        )
                                    }
                                    // Skips the record size, version fields and total disk count
                                    // to reach the disk numbers.
                                    reader.skip(12L)
                                    val diskCount = reader.readInt()
                                    val directoryDisk = reader.readInt()
                                    val entryCount = reader.readLong()
                                    val totalEntryCount = reader.readLong()
                                    // Applies the same single-disk rule as the classic record, now
                                    // with 64-bit counts.
                                    if (entryCount != totalEntryCount || diskCount != 0 || directoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the directory size, which this reader does not use.
                                    reader.skip(8L)
                                    val directoryOffset = reader.readLong()

                                    info3 = CentralDirectory(
                                        entryCount, directoryOffset, commentLength,
                                    )
                                }
                            }
                        }
                    }
                    val directoryEntries = mutableListOf<ZipEntry>()
                    BufferReader(archive.source(info3.centralDirectoryOffset)).use { reader ->
                        val entriesTotal = info3.entryCount
                        val entriesStart = 0L
                        // Reads exactly entryCount entries in order, so a count of 0 produces an
                        // empty directory.
                        for (entriesIndex in entriesStart until entriesTotal) {
                            val entry = ZipUtils.readEntry(reader)
                            // Every local header must lie before the central directory, so a
                            // corrupted offset stops the whole archive rather than one entry.
                            if (entry.offset >= info3.centralDirectoryOffset) {
                                throw IOException(
                                    "bad zip: local file header " +
                                            "offset >= central directory offset",
                                )
                            }
                            // Entries rejected by EntryFilter are dropped before indexing and
                            // cannot be found in the resulting file system.
                            if (EntryFilter.keepPath(entry.path)) {
                                directoryEntries.add(entry)
                            }
                        }
                    }
                    // The kept entries are indexed once here, and the ZipFileSystem keeps that
                    // index and the archive path.
                    val entriesArr = ZipUtils.buildIndex(directoryEntries)

                    ZipFileSystem(rootPath, rootFileSystem, entriesArr)
                } catch (e: Throwable) {
                    try {
                        archive.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // After a successful read the archive handle is closed, and an error from that
                // close is discarded.
                try {
                    archive.close()
                } catch (ignored: Throwable) {
                }

                // Each archive is paired with ZipContext.ROOT as its starting path, while
                // directory roots carry their own parsed path.
                Pair(zipFileSystem, ZipContext.ROOT)
            }


            // Directory roots come before archive roots in the returned list, each group in
            // class-loader resource order.
            rootPaths + archivePaths
        }
    }
}
