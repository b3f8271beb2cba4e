/*
 * Shows an agent's three documents (ID proof, utility bill and certificate) with the review status
 * the server reports, opens each one in a web view, and uploads a replacement taken by camera,
 * picked from the gallery or chosen as any file. onCreate calls getStatusforDocuments, which fills
 * each row's icons and text and, where re-upload is allowed, attaches a tap handler. That handler
 * sets chooseMedia and leads to selectImage, whose intent result reaches a handler chosen by
 * request code. Each handler stores the file in the field for chooseMedia, sets the dialog title
 * dName and opens ConfirmDialogBox, which starts VolleyMultiPart. A successful upload clears the
 * file fields and calls getStatusforDocuments again. mediaFilePath, chooseMedia, dName and the
 * three upload File fields are shared across these callbacks, so each step depends on what the
 * previous one wrote.
 */
package com.dravano.houseviewing.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.broadcast.Popup;
import com.dravano.houseviewing.databinding.AdapdocumentsBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.Hide_ShowKeyboard;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PathUtils;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.helper.Utility;
import com.dravano.houseviewing.interfaces.VolleyResponseListener;
import com.dravano.houseviewing.volleymultipart.VolleyMultipartRequest;
import com.dravano.houseviewing.volleymultipart.VolleySingleton;
import com.dravano.houseviewing.volleymultipart.VolleyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click listener only for the three view icons; the upload texts get
 * anonymous listeners that are attached per status.
 */
public class AgentUploadedDocuments extends AppCompatActivity implements View.OnClickListener {

    /**
     * Generated from the adapdocuments layout and set in onCreate; every row icon and text is
     * reached through it.
     */
    private AdapdocumentsBinding binding;
    Context context;
    Popup popup;
    /**
     * All three permissions are requested together, but the checks before selectImage and in
     * onRequestPermissionsResult look only at indexes 0 and 1 (camera and read storage).
     */
    private String[] mPermission = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The permission code and the three activity request codes (3, 4, 5) must stay distinct,
     * because onActivityResult tells the sources apart only by this number.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    private int REQUEST_CAMERA = 3, SELECT_FILE = 4;
    /**
     * Content URIs stored next to the matching File whenever a pick succeeds; the upload itself
     * reads only the File fields.
     */
    private Uri fileUri, uriId, uriDBSc, uriDBSS, UriUti;
    /**
     * Upload slot for the utility bill; getByteData sends it only when fileId is null.
     */
    private File fileUti;
    /**
     * Written by decodeFile with the sampled and rotated image.
     */
    private Bitmap bitmap;
    /**
     * mediaFilePath is both the file read for EXIF data and the part name sent in the upload, so
     * it must describe the most recent pick. chooseMedia is set by the tapped row ("Id", "Utility"
     * or "DBSS"), and every result handler branches on it case-insensitively.
     */
    private String mediaFilePath,userChoosenTask, chooseMedia = "";
    /**
     * Request code for the any-file chooser, handled by getSelectDocuments.
     */
    private static final int PICKFILE_RESULT_CODE = 5;

    /**
     * dName becomes the confirmation dialog title; it is a field, so it keeps the last value set
     * by any handler.
     */
    String docname = "", dName = "";
    /**
     * Upload slots for ID proof and certificate; getByteData checks fileId first and fileDBS last.
     */
    private File fileId, fileDBC, fileDBS;
    /**
     * Filled from the status response and passed to AgentWebView by onClick; they stay empty until
     * a status response succeeds.
     */
    String drivingUrl = "",homeUrl="",dbsUrl="";

    /**
     * Sets up the screen, fetches the document statuses when online, and wires the back arrow and
     * the three view icons.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.adapdocuments);
        context = this;

        // When offline, no status request is made, so the rows keep the defaults from the layout
        // and the view URLs stay empty.
        if (!IsNetworkAvailable.isNetworkAvailable(context))
            DialogBox.showInternetDialog(context);
        else {
            // The loader goes up before the request because every path of the response and error
            // callbacks calls DialogBox.hide.
            DialogBox.showLoader(this);
            getStatusforDocuments();
        }

        // The back arrow only finishes the activity; no result is returned to the caller.
        binding.ivBack.setOnClickListener(v -> finish());


        // The three view icons share onClick, which tells them apart by view id.
        binding.ivDBS.setOnClickListener(this);
        binding.ivHome.setOnClickListener(this);
        binding.ivDriving.setOnClickListener(this);

    }

    /**
     * Posts an empty form to KEY_AGENT_UPLOADED_DOCUMENTS and redraws all three rows from the
     * reply. It is called from onCreate and again after every successful upload, so each call must
     * set visibility, text, colour and listener fully for the status it finds.
     */
    private void getStatusforDocuments() {
        VolleyUtils.POST_METHOD(context, AppConstant.KEY_AGENT_UPLOADED_DOCUMENTS, getParams_2(), new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                DialogBox.hide();
                DialogBox.showDialog(context, message);
            }

            @Override
            public void onResponse(Object response) {
                // Logs the raw reply before parsing so that malformed bodies can still be seen.
                Log.e("MyDocuments", response.toString());
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // The success flag is the string "200" in error_type, not the HTTP status; any
                    // other value shows the server's message and leaves the rows as they were.
                    if (obj.optString("error_type").equalsIgnoreCase("200")) {

                        // If "response" is missing, profileObj is null and the first optString
                        // throws; the catch below then hides the loader without showing a dialog.
                        JSONObject profileObj = obj.optJSONObject("response");

                        // optString returns an empty string for a missing key, so a document that
                        // was never uploaded gives an empty view URL.
                        drivingUrl = profileObj.optString("agentIdProof");
                        homeUrl = profileObj.optString("agentUtilityBill");
                        dbsUrl = profileObj.optString("agentDbsCertificate");

                        // Each row maps a status string: "0" not uploaded, "1" approved, "2" red
                        // marker with re-upload, "3" pending. Any other value leaves that row
                        // unchanged. For example, agentIdProofStatus "0" hides all three markers
                        // and the view icon, shows the underlined prompt, and makes a tap set
                        // chooseMedia to "Id".
                        if (profileObj.optString("agentIdProofStatus").equalsIgnoreCase("0")) {
                            binding.ivDriRed.setVisibility(View.GONE);
                            binding.ivDriGreen.setVisibility(View.GONE);
                            binding.ivDriPending.setVisibility(View.GONE);
                            binding.ivDriving.setVisibility(View.GONE);
                            binding.tvDrivingRed.setVisibility(View.VISIBLE);
                            // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping
                            // whatever paint flags the text view already has.
                            binding.tvDrivingRed.setPaintFlags(binding.tvDrivingRed.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));
                            binding.tvDrivingRed.setText("Not uploaded.Please upload");
                            binding.tvDrivingRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));

                            // chooseMedia is set before the permission check so that, if a
                            // permission prompt appears, the selectImage call made after the grant
                            // still uploads into this row.
                            binding.tvDrivingRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "Id";
                                    // Goes straight to the picker only when camera and read
                                    // storage are both granted; otherwise the system prompt is
                                    // shown, and its result arrives in onRequestPermissionsResult.
                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                        } else if (profileObj.optString("agentIdProofStatus").equalsIgnoreCase("1")) {
                            // Approved: the green marker and view icon are shown so the agent can
                            // open drivingUrl.
                            binding.ivDriRed.setVisibility(View.GONE);
                            binding.ivDriGreen.setVisibility(View.VISIBLE);
                            binding.ivDriPending.setVisibility(View.GONE);
                            binding.tvDrivingRed.setVisibility(View.VISIBLE);
                            binding.ivDriving.setVisibility(View.VISIBLE);
                            binding.tvDrivingRed.setText("Approved");
                            binding.tvDrivingRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.green));
                        } else if (profileObj.optString("agentIdProofStatus").equalsIgnoreCase("2")) {
                            // The red marker and the view icon are both shown, so the agent can
                            // look at the current file and also tap the text to replace it.
                            binding.ivDriRed.setVisibility(View.VISIBLE);
                            binding.ivDriGreen.setVisibility(View.GONE);
                            binding.ivDriPending.setVisibility(View.GONE);
                            binding.ivDriving.setVisibility(View.VISIBLE);
                            binding.tvDrivingRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));
                            binding.tvDrivingRed.setPaintFlags(binding.tvDrivingRed.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            binding.tvDrivingRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.green));


                            binding.tvDrivingRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "Id";
                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                        } else if (profileObj.optString("agentIdProofStatus").equalsIgnoreCase("3")) {
                            // Pending: the tap listener is removed, so the text no longer opens
                            // the picker until a later status allows it.
                            binding.ivDriRed.setVisibility(View.GONE);
                            binding.ivDriGreen.setVisibility(View.GONE);
                            binding.ivDriPending.setVisibility(View.VISIBLE);
                            binding.ivDriving.setVisibility(View.VISIBLE);
                            binding.tvDrivingRed.setVisibility(View.VISIBLE);
                            binding.tvDrivingRed.setText("Pending for Approval");
                            binding.tvDrivingRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.pending));
                            binding.tvDrivingRed.setOnClickListener(null);
                        }


                        // The utility bill row follows the same status scheme, and its tap handler
                        // sets chooseMedia to "Utility", which fills fileUti and sends the
                        // "utilityBill" part.
                        if (profileObj.optString("agentUtilityBillStatus").equalsIgnoreCase("0")) {
                            binding.ivHomeRed.setVisibility(View.GONE);
                            binding.ivHomeGreen.setVisibility(View.GONE);
                            binding.ivHomePedning.setVisibility(View.GONE);
                            binding.ivHome.setVisibility(View.GONE);
                            binding.tvHomeRed.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setText("Not uploaded.Please upload");
                            binding.tvHomeRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));

                            binding.tvHomeRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "Utility";
                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                            binding.tvHomeRed.setPaintFlags(binding.tvDrivingRed.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));
                        } else if (profileObj.optString("agentUtilityBillStatus").equalsIgnoreCase("1")) {
                            // Approved utility bill: the view icon stays visible so homeUrl can be
                            // opened.
                            binding.ivHomeRed.setVisibility(View.GONE);
                            binding.ivHomeGreen.setVisibility(View.VISIBLE);
                            binding.ivHome.setVisibility(View.VISIBLE);
                            binding.ivHomePedning.setVisibility(View.GONE);
                            binding.tvHomeRed.setText("Approved");
                            binding.tvHomeRed.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.green));
                        } else if (profileObj.optString("agentUtilityBillStatus").equalsIgnoreCase("2")) {
                            // The red marker is shown together with the view icon, and the tap
                            // handler lets a new bill be chosen.
                            binding.ivHomeRed.setVisibility(View.VISIBLE);
                            binding.ivHome.setVisibility(View.VISIBLE);
                            binding.ivHomeGreen.setVisibility(View.GONE);
                            binding.ivHomePedning.setVisibility(View.GONE);
                            binding.tvHomeRed.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));
                            binding.tvHomeRed.setPaintFlags(binding.tvHomeRed.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));

                            binding.tvHomeRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "Utility";
                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                        } else if (profileObj.optString("agentUtilityBillStatus").equalsIgnoreCase("3")) {
                            // Pending utility bill: the prompt listener is cleared, so tapping
                            // does nothing.
                            binding.ivHomeRed.setVisibility(View.GONE);
                            binding.ivHomeGreen.setVisibility(View.GONE);
                            binding.ivHome.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setVisibility(View.VISIBLE);
                            binding.ivHomePedning.setVisibility(View.VISIBLE);
                            binding.tvHomeRed.setText("Pending for Approval");
                            binding.tvHomeRed.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.pending));
                            binding.tvHomeRed.setOnClickListener(null);
                        }


                        // The certificate row uses chooseMedia "DBSS", which the result handlers
                        // map to fileDBS and the upload sends as the "dbsCertificate" part.
                        if (profileObj.optString("agentDbsCertificateStatus").equalsIgnoreCase("0")) {
                            binding.ivDBSRed.setVisibility(View.GONE);
                            binding.ivDBSGreen.setVisibility(View.GONE);
                            binding.ivDBSPending.setVisibility(View.GONE);
                            binding.ivDBS.setVisibility(View.GONE);
                            binding.tvDBS.setVisibility(View.VISIBLE);
                            binding.tvDBS.setText("Not Uploaded.Please upload");
                            binding.tvDBS.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));
                            binding.tvDBS.setPaintFlags(binding.tvDBS.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));

                            binding.tvDBS.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "DBSS";
                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                        } else if (profileObj.optString("agentDbsCertificateStatus").equalsIgnoreCase("1")) {
                            // Approved certificate: the view icon opens dbsUrl, and the listener
                            // is cleared so that a listener left from an earlier "0" or "2" reply
                            // no longer opens the picker.
                            binding.ivDBS.setVisibility(View.VISIBLE);
                            binding.ivDBSRed.setVisibility(View.GONE);
                            binding.ivDBSGreen.setVisibility(View.VISIBLE);
                            binding.ivDBSPending.setVisibility(View.GONE);
                            binding.tvDBS.setVisibility(View.VISIBLE);
                            binding.tvDBS.setText("Approved");
                            binding.tvDBS.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.green));
                            binding.tvDBS.setOnClickListener(null);
                        } else if (profileObj.optString("agentDbsCertificateStatus").equalsIgnoreCase("2")) {
                            // The red marker and view icon are shown, and tapping the text offers
                            // a new certificate.
                            binding.ivDBSRed.setVisibility(View.VISIBLE);
                            binding.ivDBSGreen.setVisibility(View.GONE);
                            binding.ivDBSPending.setVisibility(View.GONE);
                            binding.tvDBS.setVisibility(View.VISIBLE);
                            binding.ivDBS.setVisibility(View.VISIBLE);
                            binding.tvDBS.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.red));
                            binding.tvDBS.setPaintFlags(binding.tvDBS.getPaintFlags() | (Paint.UNDERLINE_TEXT_FLAG));
                            binding.tvDBS.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseMedia = "DBSS";

                                    if (ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[0]) == PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.checkSelfPermission(AgentUploadedDocuments.this, mPermission[1]) == PackageManager.PERMISSION_GRANTED)
                                        selectImage();
                                    else
                                        ActivityCompat.requestPermissions(AgentUploadedDocuments.this, mPermission, REQUEST_CODE_PERMISSION);
                                }
                            });

                        } else if (profileObj.optString("agentDbsCertificateStatus").equalsIgnoreCase("3")) {
                            // Pending certificate: view only; the tap listener is removed.
                            binding.ivDBSRed.setVisibility(View.GONE);
                            binding.ivDBSGreen.setVisibility(View.GONE);
                            binding.ivDBSPending.setVisibility(View.VISIBLE);
                            binding.tvDBS.setVisibility(View.VISIBLE);
                            binding.ivDBS.setVisibility(View.VISIBLE);
                            binding.tvDBS.setText("Pending for Approval");
                            binding.tvDBS.setTextColor(ContextCompat.getColor(AgentUploadedDocuments.this, R.color.pending));
                            binding.tvDBS.setOnClickListener(null);
                        }

                        // The loader is hidden only after all three rows have been updated.
                        DialogBox.hide();

                    } else {
                        // A non-200 reply keeps the loader from blocking the screen and shows the
                        // server's message.
                        DialogBox.hide();
                        DialogBox.showDialog(AgentUploadedDocuments.this, obj.optString("message"));
                    }
                } catch (Exception e) {
                    // A parse failure or null response object ends here: it is logged and the
                    // loader hidden, but no message is shown.
                    Log.e("AGProfile ", "Exception: " + e.getMessage());
                    DialogBox.hide();
                }
            }
        });
    }

    /*Params method*/
    public Map<String, String> getParams_2() {
        // The status request sends no form fields; a new mutable map is built on each call.
        return new HashMap<>();
    }

    /**
     * Applies the status bar colour and registers the Popup receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            StatusBarcolor.setStatusbarColor(this);

            //Registering the popup broadcast receiver
            IntentFilter intentFilter = new IntentFilter();
            // Only broadcasts with exactly this action string reach the Popup receiver.
            intentFilter.addAction("my.action.string");
            // The null check makes sure the receiver is registered only once, even though onResume
            // runs every time the activity comes back to the front.
            if (popup == null) {
                popup = new Popup();
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app's own process
                // and the system.
                ContextCompat.registerReceiver(this, popup, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters the Popup receiver when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // If the receiver was never registered, unregisterReceiver throws, and the empty catch
            // absorbs it so that destruction still completes.
            unregisterReceiver(popup);
        } catch (Exception e) {

        }
    }

    /**
     * Offers camera, gallery, any-file or cancel, then starts the matching intent; its result
     * comes back through onActivityResult.
     */
    private void selectImage() {

        // A new pick replaces any earlier one that was not uploaded (declined or failed), so the
        // upload sends only the file picked for the tapped row.
        fileId = null;
        fileUti = null;
        fileDBS = null;
        // The handler below compares the tapped label to these exact strings, so renaming an item
        // means changing its comparison too.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Select Document", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            // Utility.checkPermission is asked again for every choice, and the intent starts only
            // when it returns true; userChoosenTask is still recorded when it returns false.
            boolean result = Utility.checkPermission(AgentUploadedDocuments.this);
            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                if (result) {
                    cameraIntent();
                }
            } else if (items[item].equals("Choose from Gallery")) {

                userChoosenTask = "Choose from Gallery";
                if (result) {
                    galleryIntent();
                }
            } else if (items[item].equals("Select Document")) {

                userChoosenTask = "Select Document";
                if (result) {
                    selectFile();
                }
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Opens a chooser over any content type; the chosen URI comes back under PICKFILE_RESULT_CODE
     * and is turned into a path by getSelectDocuments.
     */
    private void selectFile() {
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");

        startActivityForResult(Intent.createChooser(chooseFile, "Choose a file"), PICKFILE_RESULT_CODE);
    }

    /**
     * Picks from the external MediaStore images table, so the returned URI can be queried for its
     * DATA column in onSelectFromGalleryResult.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Prepares the target file before the camera starts; getOutputMediaFileUri also sets
     * mediaFilePath, which onCaptureImageResult later uses to find the photo.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks the camera app for landscape orientation; camera apps are free to ignore this
        // extra.
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fileUri = getOutputMediaFileUri(1);
        if (fileUri == null) return;
        // With EXTRA_OUTPUT, the camera writes the full-size image to this URI, which is why the
        // capture handler reads the file rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * The type argument is not used by getOutputMediaFile. The authority must match a FileProvider
     * declared as the package name plus ".provider", with paths covering the target folder, or
     * getUriForFile throws. If getOutputMediaFile returns null, this returns null and the camera
     * is not started.
     */
    public Uri getOutputMediaFileUri(int type) {

        File mediaFile = getOutputMediaFile(type);
        if (mediaFile == null) return null;
        // mediaFilePath is overwritten here, before the camera starts, so a later capture result
        // reads this new file rather than an earlier pick.
        mediaFilePath = mediaFile.getPath();
        Log.e("fileUriPath", mediaFilePath);

        return FileProvider.getUriForFile(AgentUploadedDocuments.this,
                getPackageName() + ".provider",
                new File(mediaFilePath));
    }

    /**
     * Turns a gallery URI into a file path through the MediaStore DATA column, then hands the path
     * to decodeFile. decodeFile sets the upload field and opens the confirmation dialog on its
     * normal path.
     */
    private void onSelectFromGalleryResult(Intent data) {

        try {
            Uri selectedImage = data.getData();

            // Only the DATA column is requested, because only a filesystem path is needed to build
            // the File that is uploaded.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null cursor, an empty result or a missing column throws here, and the outer catch
            // shows the "Please try again" toast.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            mediaFilePath = cursor.getString(columnIndex);
            cursor.close();
            Log.e("Media", mediaFilePath);

            File file = new File(mediaFilePath);


            // decodeFile reads the same path; if it throws, for example because the image cannot
            // be decoded, control skips to the outer catch and the toast appears.
            decodeFile(mediaFilePath);


            // The normal path of this block only stores the URI and File; the confirmation dialog
            // opens only from its catch, since decodeFile has usually opened one already.
            try {

                if (chooseMedia.equalsIgnoreCase("Id")) {
                    uriId = selectedImage;
                    fileId = file;
                    // The file name part is the text after the last slash; for "/a/b/c.jpg" that
                    // is "c.jpg".
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    dName = "Are you sure want to update this Driving License - ID Proof?";
                } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                    UriUti = selectedImage;
                    fileUti = file;
                    dName = "Are you sure want to update this Home Electricity Bill?";
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);

                    Log.e("File", name);
                } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                    uriDBSc = selectedImage;
                    fileDBC = file;

                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                    uriDBSS = selectedImage;
                    fileDBS = file;

                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                }
            } catch (Exception ex) {
                if (chooseMedia.equalsIgnoreCase("Id")) {
                    fileId = file;
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    dName = "Are you sure want to update this Driving License - ID Proof?";
                } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                    fileUti = file;
                    dName = "Are you sure want to update this Home Electricity Bill?";
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);

                    Log.e("File", name);
                } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                    fileDBC = file;
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                    fileDBS = file;
                    dName = "Are you sure want to update this DBS Certificate?";
                    String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                }
                // Reached only when the assignments above threw; it opens the dialog with
                // whichever title dName now holds.
                ConfirmDialogBox(dName);
            }

        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Decodes a smaller copy of the image, applies EXIF rotation, then records the path in the
     * upload field for chooseMedia and opens the confirmation dialog. The upload later reads the
     * original file, not this bitmap.
     */
    public void decodeFile(String filePath) {
        // Log original dimensions
        try {
            // Reads the path as an asset name; an IOException is only printed, and nothing below
            // depends on this bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(filePath));
            Log.e("Original   dimensions", bitmap.getWidth() + " " + bitmap.getHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }


        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int IMAGE_MAX_SIZE = 1024;
        int scale = 1;
        int width_tmp = options.outWidth;
        int height_tmp = options.outHeight;
        // Halves both sides until each is under 1024, doubling scale each time. For 4000x3000:
        // 2000x1500 gives scale 2, then 1000x750 gives scale 4, and the loop stops. If the bounds
        // decode fails, both sizes are -1 and the loop exits at once with scale 1.
        while (true) {
            if (width_tmp < IMAGE_MAX_SIZE && height_tmp < IMAGE_MAX_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }


        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = scale;

        // If this decode returns null, the compress call below throws outside any try, so the
        // exception reaches onSelectFromGalleryResult.
        bitmap = BitmapFactory.decodeFile(filePath, bmpFactoryOptions);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);


        // A missing orientation tag counts as ORIENTATION_NORMAL, which leaves rotate at 0.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

            Matrix matrix = new Matrix();
            if (rotate != 0) {
                matrix.postRotate(rotate);
            }
            // When rotate is 0 the matrix is the identity, and createBitmap still returns a bitmap
            // of the same size.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Same mapping from chooseMedia to upload field and title as in the other handlers, so
            // the row that was tapped decides which part is sent.
            if (chooseMedia.equalsIgnoreCase("Id")) {
                fileId = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                dName = "Are you sure want to update this Driving License - ID Proof?";
            } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                fileUti = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                dName = "Are you sure want to update this Home Electricity Bill?";
            } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                fileDBC = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
            } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                fileDBS = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                dName = "Are you sure want to update this DBS Certificate?";
            }
            // On the normal path, this is the only place a gallery pick opens the confirmation
            // dialog.
            ConfirmDialogBox(dName);
        } catch (Exception e) {
            if (chooseMedia.equalsIgnoreCase("Id")) {
                fileId = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
            } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                fileUti = new File(mediaFilePath);
                dName = "Are you sure want to update this Home Electricity Bill?";
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
            } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                fileDBC = new File(mediaFilePath);

                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", name);
            } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                fileDBS = new File(mediaFilePath);
                String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                dName = "Are you sure want to update this DBS Certificate?";
            }
        }

    }

    /**
     * Resolves a chosen document URI to a filesystem path with PathUtils, stores it in the field
     * for chooseMedia, and asks for confirmation.
     */
    private void getSelectDocuments(final Intent data) {

        try {
            Log.e("1", "1");

            try {
                Uri selectedImage = data.getData();

                File file = new File(selectedImage.getPath());
                String fullPath = file.getName();

                // If PathUtils returns null, the substring call throws; the catch only logs it, so
                // no dialog appears and the pick is dropped.
                mediaFilePath = PathUtils.getPath(AgentUploadedDocuments.this, selectedImage);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);

                if (chooseMedia.equalsIgnoreCase("Id")) {
                    uriId = selectedImage;
                    fileId = new File(mediaFilePath);
                    dName = "Are you sure want to update this Driving License - ID Proof?";
                } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                    UriUti = selectedImage;
                    fileUti = new File(mediaFilePath);
                    dName = "Are you sure want to update this Home Electricity Bill?";
                } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                    uriDBSc = selectedImage;
                    fileDBS = new File(mediaFilePath);
                } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                    uriDBSS = selectedImage;
                    fileDBS = new File(mediaFilePath);
                    dName = "Are you sure want to update this DBS Certificate?";
                }
                // The dialog opens for every branch, using dName as this handler or an earlier one
                // last set it.
                ConfirmDialogBox(dName);
            } catch (Exception ex) {

                // Failures are only printed and logged; no toast or dialog tells the user.
                ex.printStackTrace();
                Log.e("Exxx", ex.toString());
            }

        } catch (Exception ex) {
        }

    }

    /**
     * Ignores the returned intent, because the camera wrote to the file prepared in cameraIntent.
     * It rebuilds that URI from mediaFilePath and decodes it to confirm the photo exists, then
     * stores the file for chooseMedia.
     */
    private void onCaptureImageResult(Intent data) {

        try {
            // The same authority as getOutputMediaFileUri, so this URI points to the file the
            // camera was told to write.
            Uri fileUriPath = FileProvider.getUriForFile(AgentUploadedDocuments.this,
                    getPackageName() + ".provider",
                    new File(mediaFilePath));

            try {
                // The decoded bitmap is used here only as a null check; the upload sends the
                // file's bytes.
                Bitmap bitmap = handleSamplingAndRotationBitmap(this, fileUriPath);
                if (bitmap != null) {

                    Log.e("Media", mediaFilePath);
                    File file = new File(mediaFilePath);
                    if (chooseMedia.equalsIgnoreCase("Id")) {
                        uriId = fileUriPath;
                        fileId = file;
                        String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        dName = "Are you sure want to update this Driving License - ID Proof?";
                    } else if (chooseMedia.equalsIgnoreCase("Utility")) {
                        UriUti = fileUriPath;
                        fileUti = file;
                        String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        dName = "Are you sure want to update this Home Electricity Bill?";
                    } else if (chooseMedia.equalsIgnoreCase("DBSC")) {
                        uriDBSc = fileUriPath;
                        fileDBS = file;
                        String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    } else if (chooseMedia.equalsIgnoreCase("DBSS")) {
                        uriDBSS = fileUriPath;
                        fileDBS = file;
                        String name = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        dName = "Are you sure want to update this DBS Certificate?";
                    }

                }
                // The confirmation opens even when decoding returned null, in which case the
                // upload fields keep the values selectImage left (all null for the three slots).
                ConfirmDialogBox(dName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }

    }


    /**
     * Decodes in two passes: first bounds only, then pixels with a sample size that keeps the
     * image near 1024x1024. The stream is opened again for the second pass because the first read
     * consumed it. The result is then rotated according to EXIF.
     */
    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {

        int MAX_HEIGHT = 1024;
        int MAX_WIDTH = 1024;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        // See calculateInSampleSize; for a 3000x4000 photo this gives 3, so the decoded bitmap is
        // about 1000x1333.
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        return rotateImageIfRequired(context, img, selectedImage);
    }

    /**
     * Reads the EXIF orientation from mediaFilePath, not from the URI passed in, so it is correct
     * only while mediaFilePath names the same file as selectedImage.
     */
    private Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {

        ExifInterface ei = new ExifInterface(mediaFilePath);
        // A missing tag gives ORIENTATION_UNDEFINED, which falls through to default and returns
        // the bitmap unchanged.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);

            default:
                return img;
        }
    }

    /**
     * Builds the path for a new camera photo in a CrowedSell folder at the root of external
     * storage, creating the folder if needed. The name follows IMG_yyyyMMdd_HHmmss.jpg, so its
     * resolution is one second.
     */
    private static File getOutputMediaFile(int type) {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "/CrowedSell");

        if (!mediaStorageDir.exists()) {
            // mkdirs returning false ends the capture here: null travels back through
            // getOutputMediaFileUri, and cameraIntent returns without starting the camera.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Hello Camera", "Oops! Failed create "
                        + "Hello Camera" + " directory");
                return null;
            }
        }
        // The default locale formats the timestamp digits, so the file name follows the device
        // locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Picks the decode sample size. It starts from the smaller of the rounded height and width
     * ratios, then raises it until the sampled pixel count is at most twice the requested area.
     * For 4000x3000 against 1024x1024: round(3.91)=4, round(2.93)=3, min 3. Then 12,000,000/9 ≈
     * 1,333,333 ≤ 2,097,152, so the result is 3.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within both limits keep sample size 1 and are decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);

            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // inSampleSize is raised one step at a time, so the result need not be a power of two.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns a rotated copy and recycles the source, so callers must not use the bitmap they
     * passed in afterwards.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * Sends each successful result to its handler by request code; cancelled or failed results are
     * ignored, which leaves the upload fields as selectImage cleared them.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RequestCode", "" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == PICKFILE_RESULT_CODE) {
                getSelectDocuments(data);
            }
        }

    }

    /**
     * After the permission prompt, opens the picker only if at least two results came back and the
     * first two (camera and read storage) were granted. Otherwise a toast asks for permission, and
     * chooseMedia keeps the tapped row.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                } else {
                    Toast.makeText(this, "Please allow permissions to upload image", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*Confirm Dialog box*/
    private void ConfirmDialogBox(String messageDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(messageDialog);

        builder.setPositiveButton("Yes", (dialog, which) -> {

            if (!IsNetworkAvailable.isNetworkAvailable(AgentUploadedDocuments.this))
                DialogBox.showInternetDialog(AgentUploadedDocuments.this);
            else {
                // The loader shown here is hidden by the upload's error paths, or by
                // getStatusforDocuments after a successful upload.
                DialogBox.showLoader(AgentUploadedDocuments.this);
                VolleyMultiPart();
            }
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Opens AgentWebView with a title and the URL from the last status response for the tapped
     * icon; before any response arrives, the URL extra is an empty string.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivDriving) {
            startActivity(new Intent(this, AgentWebView.class).putExtra("name","Driving License")
            .putExtra("url",drivingUrl));
        } else if (id == R.id.ivHome) {
            startActivity(new Intent(this, AgentWebView.class).putExtra("name","Home Electricity Bill")
            .putExtra("url",homeUrl));
        } else if (id == R.id.ivDBS) {
            startActivity(new Intent(this, AgentWebView.class).putExtra("name","DBS Certificate")
            .putExtra("url",dbsUrl));
        }

    }

    /**
     * Reads the whole file into memory in 8 KB chunks. On an IOException, such as a missing file,
     * it prints the trace and returns null.
     */
    public static byte[] convertFileToByteArray(File f) {
        byte[] byteArray = null;
        try {
            InputStream inputStream = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int bytesRead = 0;

            while ((bytesRead = inputStream.read(b)) != -1) {
                bos.write(b, 0, bytesRead);
            }

            byteArray = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArray;
    }

    /**
     * Sends the chosen document as a multipart POST to KEY_AGENT_DOCUMENTS with a bearer token. On
     * success it clears the upload fields and reloads the statuses; on failure it hides the loader
     * and shows the server's message where one can be parsed.
     */
    public void VolleyMultiPart() {

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, AppConstant.KEY_AGENT_DOCUMENTS,
                response -> {
                    // The response bytes are turned into text with the platform default charset
                    // before being parsed as JSON.
                    String resultResponse = new String(response.data);
                    Log.e("ResultImageReponse", resultResponse);

                    try {
                        Hide_ShowKeyboard.hideSoftKeyboard(AgentUploadedDocuments.this);
                        JSONObject jObject = new JSONObject(resultResponse);

                        // As with the status call, success is the string "200" in error_type, not
                        // the HTTP status.
                        if (jObject.optString("error_type").equalsIgnoreCase("200")) {

                            Toast.makeText(AgentUploadedDocuments.this, jObject.optString("message"), Toast.LENGTH_SHORT).show();

                            // The fields are cleared before the refresh so that a later upload
                            // cannot send this file again; the loader stays up until
                            // getStatusforDocuments hides it.
                            fileId = null;
                            fileUti = null;
                            fileDBS = null;

                            getStatusforDocuments();
                        } else {
                            DialogBox.hide();
                            DialogBox.showDialog(AgentUploadedDocuments.this, jObject.optString("message"));
                        }

                    } catch (Exception e) {
                        DialogBox.hide();
                        // A body that is not JSON shows the generic network error text.
                        DialogBox.showDialog(AgentUploadedDocuments.this, AppConstant.NETWORK_ERROR);
                    }

                }, error -> {
            error.printStackTrace();
            // The loader is hidden first, so every error path below leaves the screen usable.
            DialogBox.hide();

            try {
                NetworkResponse networkResponse = error.networkResponse;
                // A 401 shows nothing. When the error carries no network response, reading
                // statusCode throws, the catch absorbs it, and again no dialog appears.
                if (networkResponse.statusCode == 401) {
                } else {
                    String errorRes = null;
                    if (networkResponse != null && networkResponse.data != null) {
                        errorRes = new String(networkResponse.data);

                        DialogBox.hide();
                        // Error bodies are expected as JSON, and only their error_description is
                        // shown.
                        JSONObject objError = new JSONObject(errorRes);
                        Log.e("objError", "" + objError);
                        DialogBox.showDialog(this, objError.optString("error_description"));

                    }
                }
            } catch (Exception ignored) {
            }

        }) {

            // No text fields go with the upload; the file part alone carries the data.
            @Override
            protected Map<String, String> getParams() {

                return new HashMap<>();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The access token is read from shared preferences each time the headers are
                // built, so a newly saved token is used without recreating the request.
                headers.put("Authorization", "Bearer " + SharedPreferenceVariable.loadSavedPreferences(AgentUploadedDocuments.this, AppConstant.Shar_AccessToken));
                return headers;
            }

            // Adds at most one part, checking fileId, then fileUti, then fileDBS; selectImage
            // clears all three, so the field set by the last pick wins. For example, tapping the
            // utility row and picking a file sets only fileUti, which is sent as "utilityBill". If
            // none is set, the map is empty.
            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();

                if (fileId != null) {
                    params.put("idProof", new VolleyMultipartRequest.DataPart(mediaFilePath, convertFileToByteArray(fileId), "*/*"));
                } else if (fileUti != null) {
                    params.put("utilityBill", new VolleyMultipartRequest.DataPart(mediaFilePath, convertFileToByteArray(fileUti), "*/*"));

                } else if (fileDBS != null) {
                    params.put("dbsCertificate", new VolleyMultipartRequest.DataPart(mediaFilePath, convertFileToByteArray(fileDBS), "*/*"));
                }

                Log.e("ParamsImage", params.toString());
                return params;
            }

        };

        // The policy is an initial timeout of 0 ms, zero retries and a backoff multiplier of 0, so
        // Volley attempts the upload once.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0f));

        // The request is queued on the shared VolleySingleton queue; Volley delivers the callbacks
        // above on the main thread, which is why they can touch views directly.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(volleyMultipartRequest);
    }

}
