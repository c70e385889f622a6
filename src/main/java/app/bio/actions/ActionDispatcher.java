/*
 * Serves several unrelated roles through one delegate object, and the delegate's runtime type
 * decides which methods can be used. The roles are a video-list click handler for FbVideoSheet, a
 * single-event subtitle holding a cue list, a swipe-dismiss accessibility action, an EBML
 * container reader that parses elements into fields of a k1.c_2 delegate, a feedback-request
 * callback for ReportFragment, bio-text share actions for ActivityBioSubCategory, and a
 * colour-picker listener for ActivityMisaVex. Each method casts delegate to its own type, so
 * calling a method that belongs to another role throws ClassCastException. The three reading
 * methods cooperate only through fields of the delegate: startElement resets or creates the state,
 * for example a fresh track entry in w, that readIntElement and readBlock later fill.
 */
package app.bio.actions;

import androidx.media3.common.util.LongArray;

import app.ui.AdManager;
import app.ui.AppConstants;
import app.ui.AppUtils;
import app.ui.ItemClickListener;

import layouts.DownloadBinding;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.extractor.text.Subtitle;

import androidx.media3.extractor.TrackOutput;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.material.behavior.SwipeDismissBehavior;

import retrofit2.Response;
import retrofit2.Callback;
import dc.h_2;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelFeedback;

import app.download.FbVideoSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.ParserException;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import app.download.ui.ReportFragment;

import app.layout.SettingsFormBinding;
import app.layout.MediaScreenBinding;
import dialogs.OptionsDialog;
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

public final class ActionDispatcher implements ItemClickListener, Subtitle, AccessibilityViewCommand, Callback, OptionsDialog.OnAmbilWarnaListener {
    /**
     * Target of every role, set once by a constructor and never replaced, so an instance can only
     * serve the role matching this object's type.
     */
    public final Object delegate;

    public ActionDispatcher() {
        this.delegate = new h_2(3);
    }

    /**
     * Makes the clicked video the only selected one. A negative position, or one at or past the
     * end of videos, is ignored. Otherwise every item's selectedVideo is cleared, the clicked
     * item's flag is set, and the name and size labels show that item.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position >= 0) {
            FbVideoSheet fbVideoSheet = (FbVideoSheet) this.delegate;
            if (position < fbVideoSheet.videos.size()) {
                // The items are gathered into a separate list first because videos is cleared
                // below and refilled from this copy; the GeneralVideoInfo objects themselves are
                // the same references, so the flag changes show through both lists.
                ArrayList updatedVideos = new ArrayList();
                for (Object videoItem : fbVideoSheet.videos) {
                    GeneralVideoInfo info = (GeneralVideoInfo) videoItem;
                    info.selectedVideo = false;
                    updatedVideos.add(info);
                }

                // Indexing the copy is in range because it has the same size as videos, which
                // position was checked against.
                Object item = updatedVideos.get(position);
                GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) item;
                generalVideoInfo.selectedVideo = true;

                fbVideoSheet.videos.clear();
                fbVideoSheet.videos.addAll(updatedVideos);
                fbVideoSheet.adapter.l(updatedVideos);

                // Labels are only touched while binding is non-null; with a null binding the
                // selection and adapter still change.
                DownloadBinding downloadBinding = fbVideoSheet.binding;
                if (downloadBinding != null) {
                    ((AppCompatTextView) downloadBinding.textVideoName).setText(generalVideoInfo.videoName);
                }

                DownloadBinding downloadBinding2 = fbVideoSheet.binding;
                if (downloadBinding2 != null) {
                    ((AppCompatTextView) downloadBinding2.textVideoSize).setText(AppUtils.formatFileSize(generalVideoInfo.videoSize.intValue()));
                }
            }
        }
    }


    @Override
    public void onItemLongClick(View view) {
    }

    /**
     * The subtitle has a single event at time 0, as getEventTimeCount and getEventTime report. Any
     * time before 0 returns index 0, and 0 or later returns -1, meaning no event follows; for
     * example -5 gives 0 and 10 gives -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    /**
     * Only index 0 exists; any other index fails Assertions.checkArgument with an
     * IllegalArgumentException.
     */
    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Nothing is shown before time 0; from 0 on, the delegate itself is returned as the cue list,
     * so this role needs a List delegate.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? (List) this.delegate : Collections.EMPTY_LIST;
    }


    /**
     * Accessibility dismiss action. When the behaviour allows dismissing the view, the view is
     * moved a full width sideways, made fully transparent, and the dismiss listener, if any, is
     * told. Otherwise it returns false and the view is untouched.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = SwipeDirections.of(swipeDismissBehavior);
            // Layout direction 1 is right-to-left, and in Material's SwipeDismissBehavior
            // direction 0 is start-to-end and 1 end-to-start. The view therefore leaves to the
            // left for start-to-end under right-to-left, or for end-to-start under left-to-right,
            // and any other direction value moves it right. Example: a 300-pixel view,
            // left-to-right, direction 1 gives an offset of -300.
            boolean dismissToLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            view.offsetLeftAndRight(dismissToLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }


    /**
     * One event, matching getEventTime, which accepts only index 0.
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Stores one integer element of an EBML container into the delegate, chosen by element id. Ids
     * that fill the current track entry w always call c(id) first. Values such as K, D, R, S, T, t
     * and z are written to the delegate directly. Version and encoding ids are checked against the
     * values accepted and throw ParserException otherwise, and unknown ids are ignored.
     */
    public void readIntElement(int id, long value) throws ParserException {
        k1.c_2 event = (k1.c_2) this.delegate;
        switch (id) {
            case 131:
                event.c(id);
                event.w.d = (int) value;
                return;
            case 136:
                event.c(id);
                event.w.W = value == 1;
                return;
            // K is also reset by readBlock whenever it starts a new block header.
            case 155:
                event.K = event.m(value);
                return;
            case 159:
                event.c(id);
                event.w.P = (int) value;
                return;
            case 176:
                event.c(id);
                event.w.m = (int) value;
                return;
            case 179:
                // E gets this value here and F gets values at id 241; both are replaced with empty
                // arrays when startElement sees id 475249515.
                event.b(id);
                event.E.add(event.m(value));
                return;
            case 186:
                event.c(id);
                event.w.n = (int) value;
                return;
            case 215:
                event.c(id);
                event.w.c = (int) value;
                return;
            // D is the base that readBlock adds each block's timecode to.
            case 231:
                event.D = event.m(value);
                return;
            case 238:
                // readBlock compares R with 4 when deciding whether to keep id 165 data for a
                // V_VP9 track.
                event.R = (int) value;
                return;
            case 241:
                // Only the first value is kept until startElement sees id 187 and clears G; later
                // values in the same group are dropped.
                if (!event.G) {
                    event.b(id);
                    event.F.add(value);
                    event.G = true;
                    return;
                }
                return;
            case 251:
                // S is cleared again, together with T, when startElement sees id 160.
                event.S = true;
                return;
            case 16871:
                event.c(id);
                event.w.g = (int) value;
                return;
            // The check-only cases below change no state; they only reject settings other than the
            // single accepted value, or the accepted range for 17029, which allows 1 and 2.
            case 16980:
                if (value != 3) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                }
                return;
            case 17029:
                if (value < 1 || value > 2) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                }
                return;
            case 17143:
                if (value != 1) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                }
                return;
            case 18401:
                if (value != 5) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                }
                return;
            case 18408:
                if (value != 1) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                }
                return;
            case 20529:
                if (value != 0) {
                    throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
                }
                return;
            case 20530:
                if (value != 1) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
                }
                return;
            // Stored relative to s, the offset startElement recorded for element 408125543: with s
            // = 1000 and value 500, z becomes 1500. startElement resets z to -1 at id 19899.
            case 21420:
                event.z = value + event.s;
                return;
            // Remaps codes so that 0 stays 0, 1 becomes 2, 3 becomes 1 and 15 becomes 3; any other
            // value leaves x as it was, though c(id) has already run.
            case 21432:
                int modeValue = (int) value;
                event.c(id);
                if (modeValue == 0) {
                    event.w.x = 0;
                    return;
                } else if (modeValue == 1) {
                    event.w.x = 2;
                    return;
                } else if (modeValue == 3) {
                    event.w.x = 1;
                    return;
                } else if (modeValue != 15) {
                    return;
                } else {
                    event.w.x = 3;
                    return;
                }
            case 21680:
                event.c(id);
                event.w.p = (int) value;
                return;
            case 21682:
                event.c(id);
                event.w.r = (int) value;
                return;
            case 21690:
                event.c(id);
                event.w.q = (int) value;
                return;
            case 21930:
                event.c(id);
                event.w.V = value == 1;
                return;
            // Besides o, marks y true, the same flag startElement sets for id 21968 and case 21947
            // sets.
            case 21938:
                int intValue = (int) value;
                event.c(id);
                k1.b_2 track = event.w;
                track.y = true;
                track.o = intValue;
                return;
            case 21945:
                // Swaps 1 and 2, so 1 gives B = 2 and 2 gives B = 1; other values leave B
                // unchanged.
                int rangeValue = (int) value;
                event.c(id);
                if (rangeValue == 1) {
                    event.w.B = 2;
                    return;
                } else if (rangeValue != 2) {
                    return;
                } else {
                    event.w.B = 1;
                    return;
                }
            case 21946:
                event.c(id);
                // The media3 mapping returns -1 for codes it does not know, in which case A keeps
                // its previous value.
                int colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                if (colorTransfer != -1) {
                    event.w.A = colorTransfer;
                    return;
                }
                return;
            case 21947:
                event.c(id);
                // y is set even when the primaries value is unknown and z keeps its default.
                event.w.y = true;
                int colorSpace = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                if (colorSpace != -1) {
                    event.w.z = colorSpace;
                    return;
                }
                return;
            case 21948:
                event.c(id);
                event.w.C = (int) value;
                return;
            case 21949:
                event.c(id);
                event.w.D = (int) value;
                return;
            case 21998:
                event.c(id);
                event.w.f = (int) value;
                return;
            case 22186:
                event.c(id);
                event.w.S = value;
                return;
            case 22203:
                event.c(id);
                event.w.T = value;
                return;
            case 25188:
                event.c(id);
                event.w.Q = (int) value;
                return;
            case 30114:
                event.T = value;
                return;
            case 30321:
                // Only 0 to 3 are copied as they are; other values leave s unchanged.
                int typeValue = (int) value;
                event.c(id);
                if (typeValue == 0) {
                    event.w.s = 0;
                    return;
                } else if (typeValue == 1) {
                    event.w.s = 1;
                    return;
                } else if (typeValue == 2) {
                    event.w.s = 2;
                    return;
                } else if (typeValue != 3) {
                    return;
                } else {
                    event.w.s = 3;
                    return;
                }
            case 2352003:
                event.c(id);
                event.w.e = (int) value;
                return;
            case 2807729:
                event.t = value;
                return;
            // Unrecognised ids are ignored without error.
            default:
                return;
        }
    }

    /**
     * Prepares state when an element starts. Depending on the id it resets per-group fields,
     * records the segment bounds, recreates the E and F arrays, creates a new current track entry,
     * or sends the seek map. Requires d0 to be set first, since checkStateNotNull throws
     * IllegalStateException otherwise.
     */
    public void startElement(long elementOffset, int id, long elementSize) throws ParserException {
        k1.c_2 event = (k1.c_2) this.delegate;
        Assertions.checkStateNotNull(event.d0);
        // Each nested test peels off one id; ids not listed reach the final 524531317 test and do
        // nothing.
        if (id != 160) {
            if (id != 174) {
                if (id != 187) {
                    if (id != 19899) {
                        if (id != 20533) {
                            if (id != 21968) {
                                if (id != 408125543) {
                                    if (id != 475249515) {
                                        // Runs only while x is false. If d is set and B is not -1,
                                        // only A is set and no seek map is sent. Otherwise an
                                        // Unseekable map built from v goes to d0, and x is set so
                                        // that this path is taken only once.
                                        if (id == 524531317 && !event.x) {
                                            if (event.d && event.B != -1) {
                                                event.A = true;
                                                return;
                                            } else {
                                                event.d0.seekMap(new androidx.media3.extractor.SeekMap.Unseekable(event.v));
                                                event.x = true;
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                    // Fresh arrays drop values from any earlier group;
                                    // readIntElement appends to E at id 179 and to F at id 241.
                                    event.E = new LongArray();
                                    event.F = new LongArray();
                                    return;
                                } else {
                                    // A second segment start is accepted only at the offset
                                    // already recorded, with s = -1 meaning none yet; any other
                                    // offset throws ParserException.
                                    long segmentOffset = event.s;
                                    if (segmentOffset != -1 && segmentOffset != elementOffset) {
                                        throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null);
                                    }
                                    event.s = elementOffset;
                                    event.r = elementSize;
                                    return;
                                }
                            } else {
                                event.c(id);
                                event.w.y = true;
                                return;
                            }
                        } else {
                            event.c(id);
                            event.w.h = true;
                            return;
                        }
                    } else {
                        // Resets the values that readBlock id 21419 writes into y and
                        // readIntElement id 21420 writes into z, so each group starts with neither
                        // known.
                        event.y = -1;
                        event.z = -1L;
                        return;
                    }
                } else {
                    // Re-arms the first-value-only capture of id 241 in readIntElement.
                    event.G = false;
                    return;
                }
            } else {
                // New track entry with its default values.
                k1.b_2 track = new k1.b_2();
                track.m = -1;
                track.n = -1;
                track.o = -1;
                track.p = -1;
                track.q = -1;
                track.r = 0;
                track.s = -1;
                track.t = 0.0F;
                track.u = 0.0F;
                track.v = 0.0F;
                track.w = null;
                track.x = -1;
                track.y = false;
                track.z = -1;
                track.A = -1;
                track.B = -1;
                track.C = 1000;
                track.D = 200;
                track.E = -1.0F;
                track.F = -1.0F;
                track.G = -1.0F;
                track.H = -1.0F;
                track.I = -1.0F;
                track.J = -1.0F;
                track.K = -1.0F;
                track.L = -1.0F;
                track.M = -1.0F;
                track.N = -1.0F;
                track.P = 1;
                track.Q = -1;
                track.R = 8000;
                track.S = 0L;
                track.T = 0L;
                track.W = true;
                track.X = "eng";
                // From here on, the track-level cases of readIntElement and readBlock write into
                // this entry through w.
                event.w = track;
                return;
            }
        } else {
            // Clears S and T, which readIntElement sets for ids 251 and 30114.
            event.S = false;
            event.T = 0L;
            return;
        }
    }

    public void readBlock(int id, int size, ExtractorInput input) throws java.io.IOException {
        k1.c_2 event = (k1.c_2) this.delegate;
        SparseArray tracks = event.c;
        if (id == 161 || id == 163) {
            // Stage 0 sets O and P from the varint reader b, resets K and empties the scratch
            // buffer i_2 that the later header reads fill. P is then subtracted from size
            // everywhere to count the bytes after it.
            if (event.I == 0) {
                k1.d_2 varintReader = event.b;
                event.O = (int) varintReader.c(input, false, true, 8);
                event.P = varintReader.c;
                event.K = -9223372036854775807L;
                event.I = 1;
                event.i_2.reset(0);
            }
            k1.b_2 track = (k1.b_2) tracks.get(event.O);
            // Blocks for a track not present in tracks are skipped whole, and the stage returns to
            // 0.
            if (track == null) {
                input.skipFully(size - event.P);
                event.I = 0;
                return;
            }
            // Throws NullPointerException when the track's Y is unset, before any sample data is
            // read.
            track.Y.getClass();
            if (event.I == 1) {
                event.k(input, 3);
                // The lacing type is bits 1-2 of the third header byte: 0x00 gives 0, 0x02 gives
                // 1, 0x04 gives 2 and 0x06 gives 3.
                int lacing = (event.i_2.getData()[2] & 6) >> 1;
                if (lacing == 0) {
                    // Without lacing there is one sample filling the block after the 3 header
                    // bytes; with size 100 and P 1 that is 96.
                    event.M = 1;
                    int[] sampleSizes = event.N;
                    if (sampleSizes == null) {
                        sampleSizes = new int[1];
                    } else if (sampleSizes.length < 1) {
                        sampleSizes = new int[Math.max(sampleSizes.length * 2, 1)];
                    }
                    event.N = sampleSizes;
                    sampleSizes[0] = (size - event.P) - 3;
                } else {
                    event.k(input, 4);
                    // The fourth header byte holds the sample count minus one, so 0 means 1 sample
                    // and 255 means 256.
                    int sampleCount = (event.i_2.getData()[3] & 255) + 1;
                    event.M = sampleCount;
                    // N is reused across blocks and reallocated only when it is too short, at
                    // least doubling its length.
                    int[] sampleSizes = event.N;
                    if (sampleSizes == null) {
                        sampleSizes = new int[sampleCount];
                    } else if (sampleSizes.length < sampleCount) {
                        sampleSizes = new int[Math.max(sampleSizes.length * 2, sampleCount)];
                    }
                    event.N = sampleSizes;
                    if (lacing == 2) {
                        // Fixed-size lacing: all samples share the same size.
                        int totalSize = (size - event.P) - 4;
                        int count = event.M;
                        // Example: size 100, P 1 leaves 95 bytes after the 4 header bytes, and 5
                        // samples get 19 bytes each.
                        Arrays.fill(sampleSizes, 0, count, totalSize / count);
                    } else if (lacing == 1) {
                        // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                        int headerSize = 4;
                        int totalSize = 0;
                        int index = 0;
                        while (index < event.M - 1) {
                            event.N[index] = 0;
                            int byteValue;
                            do {
                                event.k(input, headerSize + 1);
                                // headerSize advances one byte per size byte read; size bytes 255
                                // then 10 give a sample of 265.
                                byteValue = event.i_2.getData()[headerSize] & 255;
                                headerSize++;
                                event.N[index] += byteValue;
                            } while (byteValue == 255);
                            totalSize += event.N[index];
                            index++;
                        }
                        // The last sample takes whatever is left after the header and the earlier
                        // sizes: size 400, P 1, header 6 and earlier sizes totalling 265 leave
                        // 128.
                        event.N[event.M - 1] = (size - event.P) - headerSize - totalSize;
                    } else {
                        if (lacing != 3) {
                            throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                        }
                        // EBML lacing: first size is a varint, the rest are signed differences.
                        int headerSize = 4;
                        int totalSize = 0;
                        int index = 0;
                        while (index < event.M - 1) {
                            event.N[index] = 0;
                            int readPosition = headerSize + 1;
                            event.k(input, readPosition);
                            // A zero first byte has no length marker bit, so the varint length
                            // cannot be found.
                            if (event.i_2.getData()[headerSize] == 0) {
                                throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                            }
                            long readValue = 0L;
                            int nextHeaderSize = readPosition;
                            // The highest set bit gives the varint length: bit 7 set means 1 byte,
                            // bit 6 means 2, and so on. That bit is masked off and the following
                            // bytes are appended big-endian.
                            for (int lengthIndex = 0; lengthIndex < 8; lengthIndex++) {
                                int lengthMask = 1 << (7 - lengthIndex);
                                if ((event.i_2.getData()[headerSize] & lengthMask) != 0) {
                                    nextHeaderSize = readPosition + lengthIndex;
                                    event.k(input, nextHeaderSize);
                                    readValue = event.i_2.getData()[headerSize] & 255 & ~lengthMask;
                                    for (int bytePosition = readPosition; bytePosition < nextHeaderSize; bytePosition++) {
                                        readValue = (readValue << 8) | (event.i_2.getData()[bytePosition] & 255);
                                    }
                                    // Later sizes are signed differences stored with a bias of
                                    // 2^(7n-1)-1 for an n-byte varint. For one byte the bias is
                                    // 63, so 0xBF decodes to 63 - 63 = 0, meaning the same size as
                                    // before, and 0x80 decodes to -63.
                                    if (index > 0) {
                                        readValue -= (1L << ((lengthIndex * 7) + 6)) - 1L;
                                    }
                                    break;
                                }
                            }
                            // Checked before narrowing to int, so an oversized value becomes a
                            // ParserException instead of a wrapped number.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                            }
                            int sampleSize = (int) readValue;
                            int[] laceSizes = event.N;
                            // Each difference is added to the previous sample's size; a first size
                            // of 100 followed by a difference of -63 gives 37.
                            if (index != 0) {
                                sampleSize += laceSizes[index - 1];
                            }
                            laceSizes[index] = sampleSize;
                            totalSize += sampleSize;
                            index++;
                            headerSize = nextHeaderSize;
                        }
                        // As with Xiph lacing, the last sample takes the bytes remaining after the
                        // header and the sizes already read.
                        event.N[event.M - 1] = (size - event.P) - headerSize - totalSize;
                    }
                }
                byte[] scratchData = event.i_2.getData();
                long clusterTimecode = event.D;
                // The block timecode is a signed 16-bit big-endian value in bytes 0-1, since byte
                // 0 keeps its sign when shifted: 0xFF 0xFE gives -2. It passes through m and is
                // added to D, which readIntElement sets at id 231.
                event.J = event.m((scratchData[1] & 255) | (scratchData[0] << 8)) + clusterTimecode;
                event.Q = (track.d == 2 || (id == 163 && (event.i_2.getData()[2] & 128) == 128)) ? 1 : 0;
                event.I = 2;
                event.L = 0;
            }
            if (id != 163) {
                while (true) {
                    int sampleIndex = event.L;
                    if (sampleIndex >= event.M) {
                        break;
                    }
                    int[] sampleSizes = event.N;
                    sampleSizes[sampleIndex] = event.n(input, track, sampleSizes[sampleIndex], true);
                    event.L++;
                }
            } else {
                while (true) {
                    int sampleIndex = event.L;
                    if (sampleIndex >= event.M) {
                        break;
                    }
                    int sampleSize = event.n(input, track, event.N[sampleIndex], false);
                    event.d(track, event.J + ((event.L * track.e) / 1000), event.Q, sampleSize, 0);
                    event.L++;
                }
                event.I = 0;
                return;
            }
            return;
        }
        if (id != 165) {
            // The payload is kept only for two particular values of the current track's g; for any
            // other value it is skipped.
            if (id == 16877) {
                event.c(id);
                k1.b_2 currentTrack = event.w;
                int codecId = currentTrack.g;
                if (codecId == 1685485123 || codecId == 1685480259) {
                    byte[] data = new byte[size];
                    currentTrack.O = data;
                    input.readFully(data, 0, size, false);
                    return;
                } else {
                    input.skipFully(size);
                    return;
                }
            } else if (id == 16981) {
                event.c(id);
                byte[] data = new byte[size];
                event.w.i = data;
                input.readFully(data, 0, size, false);
                return;
            } else if (id == 18402) {
                byte[] data = new byte[size];
                input.readFully(data, 0, size, false);
                event.c(id);
                // The payload becomes the key of a CryptoData with mode 1 and zero encrypted and
                // clear block counts.
                event.w.j = new TrackOutput.CryptoData(1, data, 0, 0);
                return;
            } else if (id == 21419) {
                // The payload is right-aligned at offset 4 - size in the zeroed buffer and read as
                // a big-endian unsigned int: size 2 with bytes 0x12 0x34 gives 0x1234 in y.
                ParsableByteArray seekEntryIdBytes = event.k;
                Arrays.fill(seekEntryIdBytes.getData(), (byte) 0);
                input.readFully(seekEntryIdBytes.getData(), 4 - size, size, false);
                seekEntryIdBytes.setPosition(0);
                event.y = (int) seekEntryIdBytes.readUnsignedInt();
                return;
            } else if (id == 25506) {
                event.c(id);
                byte[] data = new byte[size];
                event.w.k = data;
                input.readFully(data, 0, size, false);
                return;
            } else if (id != 30322) {
                // Any other non-block id is rejected with ParserException.
                throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
            } else {
                event.c(id);
                byte[] data = new byte[size];
                event.w.w = data;
                input.readFully(data, 0, size, false);
                return;
            }
        }
        // Id 165 is read only while a block is at stage 2. With R equal to 4, set by
        // readIntElement id 238, and a V_VP9 track, the data is copied into p; otherwise it is
        // skipped.
        if (event.I == 2) {
            k1.b_2 blockTrack = (k1.b_2) tracks.get(event.O);
            if (event.R == 4 && "V_VP9".equals(blockTrack.b)) {
                ParsableByteArray additionalData = event.p;
                additionalData.reset(size);
                input.readFully(additionalData.getData(), 0, size, false);
                return;
            }
            input.skipFully(size);
        }
    }

    /**
     * Handles the feedback request's reply. Every path clears the input field when the binding
     * still exists, shows a toast and ends with clearForm. Only a 200 reply whose body reports
     * success shows the server's message; a null body, a false status or any other code shows the
     * fixed string resource.
     */
    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        if (response.code() == 200) {
            ModelFeedback feedback = (ModelFeedback) response.body();
            if (feedback == null || !feedback.getStatus()) {
                SettingsFormBinding binding = ((ReportFragment) this.delegate).binding;
                if (binding != null) {
                    Editable text = binding.inputField.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                Toast.makeText(((ReportFragment) this.delegate).getContext(), ((ReportFragment) this.delegate).getString(2132017735), 0).show();
            } else {
                SettingsFormBinding binding = ((ReportFragment) this.delegate).binding;
                if (binding != null) {
                    Editable text = binding.inputField.getText();
                    if (text != null) {
                        text.clear();
                    }
                }
                Toast.makeText(((ReportFragment) this.delegate).getContext(), feedback.getMessage(), 0).show();
            }
        } else {
            SettingsFormBinding binding = ((ReportFragment) this.delegate).binding;
            if (binding != null) {
                Editable text = binding.inputField.getText();
                if (text != null) {
                    text.clear();
                }
            }
            Toast.makeText(((ReportFragment) this.delegate).getContext(), ((ReportFragment) this.delegate).getString(2132017735), 0).show();
        }

        ((ReportFragment) this.delegate).clearForm();
    }

    /**
     * Network or conversion failures take the same path as an unsuccessful reply: clear the field,
     * show the fixed string, then clearForm.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        SettingsFormBinding binding = ((ReportFragment) this.delegate).binding;
        if (binding != null) {
            Editable text = binding.inputField.getText();
            if (text != null) {
                text.clear();
            }
        }
        Toast.makeText(((ReportFragment) this.delegate).getContext(), ((ReportFragment) this.delegate).getString(2132017735), 0).show();

        ((ReportFragment) this.delegate).clearForm();
    }

    /**
     * Acts on a bio text for ActivityBioSubCategory. Action 0 copies it to the clipboard, 1 opens
     * a share chooser, and 2 and 3 show an interstitial and pass a ShareBioTextAction with mode 0
     * or 1. AppConstants.actionCount grows on every call, even for other action values, which do
     * nothing else.
     */
    public void handleShare(int action, String tagName) {
        AppConstants.actionCount++;
        ActivityBioSubCategory activity = (ActivityBioSubCategory) this.delegate;
        if (action == 0) {
            // Clipboard errors are swallowed, and the confirmation toast appears even when the
            // service was missing or the copy failed.
            try {
                Object systemService = activity.getSystemService("clipboard");
                ClipboardManager clipboardManager = null;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                ClipData newPlainText = ClipData.newPlainText("label", tagName);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
            } catch (Exception ignored) {
            }
            Toast.makeText(activity, 2132017289, 0).show();
        } else if (action == 1) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", tagName);
            // Any exception from starting the chooser is only printed.
            try {
                activity.startActivity(Intent.createChooser(intent, "Share Using"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action == 2) {
            // Mode 0 opens the editor with IS_FROM_EDIT set, while action 3 uses mode 1, which
            // leaves it unset.
            AdManager.showInterstitial(activity, ActivitySplash.adConfigSlot40.getEnableAds(), new ShareBioTextAction(activity, tagName, 0));
        } else if (action == 3) {
            AdManager.showInterstitial(activity, ActivitySplash.adConfigSlot40.getEnableAds(), new ShareBioTextAction(activity, tagName, 1));
        }
    }

    /** The Instagram screen a story-tray dispatcher was built for (read by ClickHandler kind 4). */
    public app.download.ui.InstagramFragment getInstagramFragment() {
        return (app.download.ui.InstagramFragment) this.delegate;
    }

    /**
     * Whatever is passed here decides the single role this instance can play, as the cast in each
     * method shows.
     */
    public ActionDispatcher(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * The DP editor's colour picker (MisaVexClickListener mode 5, delegate an ActivityMisaVex): the
     * picked colour becomes the background of rlGolden, the frame captureView saves, and is kept in
     * statusBarColor so the picker opens on it next time.
     */
    @Override
    public void onOk(OptionsDialog dialog, int color) {
        ActivityMisaVex activity = (ActivityMisaVex) this.delegate;
        activity.statusBarColor = color;
        MediaScreenBinding binding = activity.binding;
        if (binding != null) {
            binding.rlGolden.setBackgroundColor(color);
        }
    }

    /** Cancelling the picker leaves the frame as it was. */
    @Override
    public void onCancel(OptionsDialog dialog) {
    }
}
