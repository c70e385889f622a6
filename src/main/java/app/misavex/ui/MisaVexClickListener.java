/*
 * Click handler for the editor screen, where the mode chosen at construction selects the action
 * and every mode first increments the shared AppConstants.actionCount. Modes 3 to 6 switch among
 * the options, filter and rotation panels, leaving at most one of the three visible. Mode 1 starts
 * the image picker and clears isLoading. Modes 2, 4 and the default refuse with a toast until
 * ImageLoadTask sets isLoading after a pick.
 */
package app.misavex.ui;

import app.adapter2.MultiViewAdapter;
import app.bio.actions.ActionDispatcher;
import app.ui.AppConstants;
import app.ui.PermissionListener2;

import android.os.ext.SdkExtensions;

import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.MediaScreenBinding;
import dialogs.OptionsDialog;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class MisaVexClickListener implements View.OnClickListener {


    public final int mode;
    public final ActivityMisaVex editor;

    public MisaVexClickListener(ActivityMisaVex activityMisaVex, int mode) {
        this.mode = mode;
        this.editor = activityMisaVex;
    }

    @Override
    public final void onClick(View view) {

        ActivityMisaVex activity = this.editor;
        switch (this.mode) {
            // Each mode value maps to one fixed action. Any mode above 6 falls through to the
            // default frame-preview branch.
            case 0: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                goBack(activity);
                return;
            }
            case 1: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                // Clearing this before the pick means a cancelled pick leaves the gated actions
                // locked until a new image loads.
                activity.isLoading = false;
                launchImagePicker(activity);
                return;
            }
            case 2: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                // The toast text comes from a string resource id passed directly to makeText.
                if (!activity.isLoading) {
                    Toast.makeText(activity, 2132017734, 0).show();
                } else if (Build.VERSION.SDK_INT <= 29) {
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .withListener(new PermissionListener2(1, activity))
                            .withErrorListener(new DpImagePickCallback(activity)).onSameThread().check();
                } else {
                    // On API 30 and newer, no storage permission is asked for and the view is
                    // captured at once.
                    activity.captureView();
                }
                return;
            }
            case 3: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                // Each panel view is re-read from the binding and null-checked, so a missing
                // binding skips that step without failing.
                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    View optionsLayout = binding.optionsLayout;
                    if (optionsLayout != null) {
                        optionsLayout.setVisibility(View.VISIBLE);
                    }
                }

                binding = activity.binding;
                if (binding != null) {
                    View filterList = binding.filterList;
                    if (filterList != null) {
                        filterList.setVisibility(View.GONE);
                    }
                }

                binding = activity.binding;
                if (binding != null) {
                    View rotationLayout = binding.rotationLayout;
                    if (rotationLayout != null) {
                        rotationLayout.setVisibility(View.GONE);
                    }
                }

                return;
            }
            case 4: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                if (!activity.isLoading) {
                    Toast.makeText(activity, 2132017734, 0).show();
                    return;
                }
                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    // Unlike mode 3, only the binding is null-checked here, not the views
                    // themselves.
                    binding.filterList.setVisibility(View.VISIBLE);
                }
                binding = activity.binding;
                if (binding != null) {
                    binding.optionsLayout.setVisibility(View.GONE);
                }
                binding = activity.binding;
                if (binding != null) {
                    binding.rotationLayout.setVisibility(View.GONE);
                }
                // A new adapter holding twelve filter names is built on every click and replaces
                // the list's previous one.
                MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity, new String[]{"Original", "Sarurize", "Mono", "Tone", "Natural", "Mellow", "Luv", "Soft", "Grey", "Sketchy", "Emerald", "Blurry"});


                binding = activity.binding;
                if (binding != null) {
                    binding.filterList.setAdapter(multiViewAdapter);
                }

                multiViewAdapter.notifyDataSetChanged();

                return;
            }
            case 5: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    binding.filterList.setVisibility(View.GONE);
                }

                binding = activity.binding;
                if (binding != null) {
                    binding.optionsLayout.setVisibility(View.GONE);
                }

                binding = activity.binding;
                if (binding != null) {
                    binding.rotationLayout.setVisibility(View.GONE);
                }

                // The panels are hidden first so only the options dialog shows. The dialog gets
                // the status bar colour and a dispatcher for its actions.
                ActionDispatcher dispatcher = new ActionDispatcher(activity);
                OptionsDialog dialog = new OptionsDialog(activity, activity.statusBarColor, dispatcher);
                dialog.dialog.show();

                return;
            }
            case 6: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                AppConstants.actionCount++;
                MediaScreenBinding binding = activity.binding;
                if (binding != null) {
                    binding.rotationLayout.setVisibility(View.VISIBLE);
                }

                binding = activity.binding;
                if (binding != null) {
                    binding.filterList.setVisibility(View.GONE);
                }

                binding = activity.binding;
                if (binding != null) {
                    binding.optionsLayout.setVisibility(View.GONE);
                }

                binding = activity.binding;
                if (binding != null) {
                    // A new listener replaces any earlier one each time the panel opens, and it is
                    // always bound to this activity.
                    binding.rotationSeekBar.setOnSeekBarChangeListener(new RotationSeekBarListener(activity));
                }
                return;
            }
            default: {
                int defaultFlag = ActivityMisaVex.DEFAULT_FLAG;
                // This is the same gate as modes 2 and 4: without a loaded image, only a toast
                // appears.
                AppConstants.actionCount++;
                if (!activity.isLoading) {
                    Toast.makeText(activity, 2132017734, 0).show();
                    return;
                } else {

                    // Frame capture and file writing run on a one-off single-thread executor.
                    // shutdown lets that one task finish, then frees the thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new FramePreviewTask(activity, 0));
                    executor.shutdown();
                    return;
                }
            }
        }
    }

    private static void goBack(ActivityMisaVex activityMisaVex) {
        // Goes through the back-press dispatcher, so any registered back callbacks run before the
        // screen would close.
        activityMisaVex.getOnBackPressedDispatcher().onBackPressed();
    }

    // The SDK checks mirror the system photo picker availability test; their results are not used.
    private static void launchImagePicker(ActivityMisaVex activityMisaVex) {
        // The request ends up images only, because the second setMediaType call below replaces the
        // image-and-video type set first.
        ActivityResultContracts.PickVisualMedia.VisualMediaType resImageMedia = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;

        ActivityResultContracts.PickVisualMedia.VisualMediaType resSingle = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        int sdkInt = Build.VERSION.SDK_INT;
        // The test passes on API 33 and up, or on API 30 and up with extension level 2 or higher
        // for R.
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }

        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
        request.setMediaType(resSingle);
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        request.setMediaType(resImageMedia);

        // The chosen Uri, or null on cancel, arrives through the activity's pickerLauncher.
        activityMisaVex.pickerLauncher.launch(request.build());

    }


}
