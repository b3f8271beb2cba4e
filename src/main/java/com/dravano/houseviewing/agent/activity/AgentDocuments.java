/*
 * Lets the user fill four document slots, keyed by the chooseMedia values "Id", "Utility", "DBSC"
 * and "DBSS", with a camera photo, a gallery image or any picked file, and then posts them in one
 * authenticated multipart request. A slot button sets chooseMedia, checks camera and storage
 * permissions and opens a source chooser. The chosen source starts an activity for result, and
 * onActivityResult routes by request code to a handler that stores the slot's File, and usually
 * its Uri, and shows its name label and preview. Label visibility is the state that submit checks
 * and that decides whether the statement part is sent. chooseMedia must still hold the slot's key
 * when the result arrives, and the camera path also needs mediaFilePath to be set before launch.
 */
package com.dravano.houseviewing.agent.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.AgHomeActivity;
import com.dravano.houseviewing.databinding.AgentdocumentsBinding;
import com.dravano.houseviewing.helper.AppConstant;
import com.dravano.houseviewing.helper.DialogBox;
import com.dravano.houseviewing.helper.Hide_ShowKeyboard;
import com.dravano.houseviewing.helper.IsNetworkAvailable;
import com.dravano.houseviewing.helper.PathUtils;
import com.dravano.houseviewing.helper.SharedPreferenceVariable;
import com.dravano.houseviewing.helper.StatusBarcolor;
import com.dravano.houseviewing.helper.Utility;
import com.dravano.houseviewing.volleymultipart.VolleyMultipartRequest;
import com.dravano.houseviewing.volleymultipart.VolleySingleton;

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
 * The activity is the click listener for every button and close icon, so all taps go through the
 * single onClick switch.
 */
public class AgentDocuments extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate from the agentdocuments layout; every view read or write in this class
     * goes through it.
     */
    private AgentdocumentsBinding binding;
    private Context context;
    private String userChoosenTask;
    /**
     * Gallery preview, set by decodeFile and then read by onSelectFromGalleryResult; camera
     * results use their own local bitmap, and each close icon sets this back to null.
     */
    private Bitmap bitmap;
    /**
     * A slot button asks for permissions when index 0 or 1 (camera or read storage) is missing,
     * while the grant callback opens the chooser only when all three come back granted.
     */
    private String[] mPermission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult to reopen the chooser after the system prompt.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * The selected file for each slot, read whole by convertFileToByteArray when the upload is
     * built; fileDBC belongs to the "DBSC" slot and fileDBS to the "DBSS" slot.
     */
    private File fileId,fileUti,fileDBS,fileDBC;
    /**
     * Per-slot content Uris set next to the files (uriDBSc for "DBSC", uriDBSS for "DBSS");
     * fileUri holds the camera output Uri from cameraIntent.
     */
    private Uri uriId,UriUti,uriDBSc,uriDBSS,fileUri;
    /**
     * These differ from each other and from 5, so onActivityResult can tell the camera, gallery
     * and document results apart.
     */
    private int REQUEST_CAMERA = 3, SELECT_FILE = 4;
    private static final int PICKFILE_RESULT_CODE = 5;
    /**
     * Path of the latest camera output file or gallery image; cameraIntent sets it before launch
     * and onCaptureImageResult reads it back, so a gallery pick in between replaces it.
     */
    private String mediaFilePath;

    /**
     * Key of the slot being filled; a close icon empties it, and an empty key matches no branch,
     * so a result arriving then fills no slot.
     */
    private String chooseMedia = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initClicks, because the listeners are attached to views held by the
        // binding.
        binding = DataBindingUtil.setContentView(this,R.layout.agentdocuments);
        context = AgentDocuments.this;
        initClicks();
    }

    /**
     * Registers this activity for the four pick buttons, the four close icons and the submit
     * button.
     */
    private void initClicks() {
        binding.btnIdProof.setOnClickListener(this);
        binding.ivCloseIdProof.setOnClickListener(this);
        binding.ivcloseUtility.setOnClickListener(this);
        binding.ivCloseDBSCEr.setOnClickListener(this);
        binding.btnUtilitybill.setOnClickListener(this);
        binding.btnDBSCertificate.setOnClickListener(this);
        binding.ivcloseDBSS.setOnClickListener(this);
        binding.btnDBSS.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume; any exception is ignored so the screen still shows with the
        // default bar colour.
        try {
            StatusBarcolor.setStatusbarColor(AgentDocuments.this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Pick buttons set chooseMedia first, so the later result lands in that slot even when a
        // permission prompt comes in between.
        switch (v.getId()){
            case R.id.btnDBSCertificate:
                chooseMedia = "DBSC";
                // When camera or read storage is missing, all three permissions are requested and
                // the grant callback opens the chooser; otherwise the chooser opens at once.
                if (ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[1]) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AgentDocuments.this,mPermission,REQUEST_CODE_PERMISSION);
                else
                    selectImage();
                break;
            case R.id.btnDBSS:
                chooseMedia = "DBSS";
                if (ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[1]) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AgentDocuments.this,mPermission,REQUEST_CODE_PERMISSION);
                else
                    selectImage();
                break;
            case R.id.btnIdProof:
                chooseMedia = "Id";
                if (ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[1]) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AgentDocuments.this,mPermission,REQUEST_CODE_PERMISSION);
                else
                    selectImage();
                break;
            case R.id.btnSubmit:
                // Submit needs the ID, utility and DBS certificate labels visible; the statement
                // label is not checked because getByteData sends that part only when present. For
                // example, with only ID and utility filled, the dialog shows and nothing is sent.
                if (binding.tvidProof.getVisibility() == View.GONE || binding.tvUtilityBilll.getVisibility() == View.GONE || binding.tvDBSCertificate.getVisibility() == View.GONE)
                    DialogBox.showDialog(AgentDocuments.this,"Please upload any one Documents or all");
                else{
                    if (!IsNetworkAvailable.isNetworkAvailable(AgentDocuments.this))
                        DialogBox.showInternetDialog(AgentDocuments.this);
                    else {
                        // The loader shown here is hidden by both the response listener and the
                        // error listener of the request.
                        DialogBox.showLoader(AgentDocuments.this);
                        VolleyMultiPart();
                    }
                }
                break;
            case R.id.btnUtilitybill:
                chooseMedia = "Utility";
                if (ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[0]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(AgentDocuments.this,mPermission[1]) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AgentDocuments.this,mPermission,REQUEST_CODE_PERMISSION);
                else
                    selectImage();
                break;
            // Closing a slot clears chooseMedia and the shared preview, restores the placeholder
            // image and hides the row and label; the hidden label is what submit and getByteData
            // read as an empty slot, while fileDBC keeps its old value.
            case R.id.ivCloseDBSCEr:
                chooseMedia = "";
                bitmap = null;
                binding.ivDBSCERTI.setImageDrawable(context.getResources().getDrawable(R.drawable.document_sidemenu));
                binding.llDBSCertificate.setVisibility(View.GONE);
                binding.tvDBSCertificate.setVisibility(View.GONE);
                binding.tvDBSCertificate.setText("");
                break;
            // Hiding tvidProof makes submit refuse until an ID document is picked again.
            case R.id.ivCloseIdProof:
                chooseMedia = "";
                bitmap = null;
                binding.ivIdProof.setImageDrawable(context.getResources().getDrawable(R.drawable.document_sidemenu));
                binding.llIdProof.setVisibility(View.GONE);
                binding.tvidProof.setVisibility(View.GONE);
                binding.tvidProof.setText("");
                break;
            // Hiding tvDBSStatement drops the dbsStatement part from the next upload while submit
            // still proceeds.
            case R.id.ivcloseDBSS:
                chooseMedia = "";
                bitmap = null;
                binding.ivDBSS.setImageDrawable(context.getResources().getDrawable(R.drawable.document_sidemenu));
                binding.llDBSStatement.setVisibility(View.GONE);
                binding.tvDBSStatement.setVisibility(View.GONE);
                binding.tvDBSStatement.setText("");
                break;
            // Hiding tvUtilityBilll makes submit refuse until a utility bill is picked again.
            case R.id.ivcloseUtility:
                chooseMedia = "";
                bitmap = null;
                binding.ivUtility.setImageDrawable(context.getResources().getDrawable(R.drawable.document_sidemenu));
                binding.llUtilityBill.setVisibility(View.GONE);
                binding.tvUtilityBilll.setVisibility(View.GONE);
                binding.tvUtilityBilll.setText("");
                break;
        }
    }

    /**
     * Offers camera, gallery, any document or cancel, records the choice in userChoosenTask, and
     * starts a source only when Utility.checkPermission returns true.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery","Select Document","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(AgentDocuments.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Add Photo!");
        // Items are matched by their text, so renaming an entry in items needs the same change in
        // the comparisons below.
        builder.setItems(items, (dialog, item) -> {
            boolean result = Utility.checkPermission(AgentDocuments.this);
            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                if (result)
                    cameraIntent();
            } else if (items[item].equals("Choose from Gallery")) {
                userChoosenTask = "Choose from Gallery";
                if (result)
                    galleryIntent();
            }else if (items[item].equals("Select Document")){
                userChoosenTask = "Select Document";
                if (result)
                    selectFile();
            } else if (items[item].equals("Cancel")) {
                // Cancel only closes the dialog; chooseMedia keeps the slot key it was given.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Accepts any MIME type through a system chooser; the result comes back with code 5 and goes
     * to getSelectDocuments.
     */
    private void selectFile(){
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");
        chooseFile = Intent.createChooser(chooseFile, "Choose a file");
        startActivityForResult(chooseFile, PICKFILE_RESULT_CODE);
    }

    private void galleryIntent() {
        // Picks from external images; the result comes back as SELECT_FILE and goes to
        // onSelectFromGalleryResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    private void cameraIntent() {
        // The photo is written to the file behind fileUri, not returned in the result intent, so
        // onCaptureImageResult ignores its data and rebuilds the Uri from mediaFilePath.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extra.screenOrientation", 0);
        // Also sets mediaFilePath as a side effect, which the capture result depends on. Without
        // a folder for the photo there is no file to take it into, so the camera is not started.
        fileUri = getOutputMediaFileUri(1);
        if (fileUri == null) return;
        // Tells the camera app where to write the full-size image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Returns null when the folder can't be made; otherwise it records the path in mediaFilePath
     * and wraps it in a FileProvider content Uri whose authority is the package name plus
     * ".provider", and FileProvider throws if no provider with that authority covers the path. The
     * type argument is passed on to getOutputMediaFile, which does not read it.
     */
    public Uri getOutputMediaFileUri(int type) {
        File mediaFile = getOutputMediaFile(type);
        if (mediaFile == null) return null;
        mediaFilePath = mediaFile.getPath();
        Log.e("fileUriPath", mediaFilePath);
        return FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", new File(mediaFilePath));
    }

    /**
     * Turns a gallery Uri into a file path through the MediaStore DATA column, decodes the preview
     * with decodeFile, then stores the slot's Uri, File, name and preview; a null cursor, an empty
     * result or an undecodable image falls to the outer catch and shows a toast.
     */
    private void onSelectFromGalleryResult(Intent data) {
        try {
            Uri selectedImageUri = data.getData();
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
            cursor.moveToFirst();

            int column_index = cursor.getColumnIndex(projection[0]);
            // The upload later reads this path as a plain File, so the image must have a
            // filesystem path in the DATA column.
            mediaFilePath = cursor.getString(column_index);
            cursor.close();

            Log.e("Media", mediaFilePath);
            new File(mediaFilePath);
            // decodeFile sets the bitmap field and already fills the slot views itself; the
            // branches below repeat that and add the slot's Uri.
            decodeFile(mediaFilePath);

            try {
                if (chooseMedia.equalsIgnoreCase("Id")) {
                    uriId = selectedImageUri;
                    fileId = new File(mediaFilePath);
                    binding.tvidProof.setVisibility(View.VISIBLE);
                    // The name is the text after the last slash, e.g. "/sdcard/Pictures/a b.jpg"
                    // gives "a b.jpg", which getByteData later sends as "a_b.jpg".
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvidProof.setText(fileName);
                    binding.ivIdProof.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("Utility")){
                    UriUti = selectedImageUri;
                    fileUti = new File(mediaFilePath);
                    binding.llUtilityBill.setVisibility(View.VISIBLE);
                    binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvUtilityBilll.setText(fileName);
                    binding.ivUtility.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                    uriDBSc = selectedImageUri;
                    fileDBC = new File(mediaFilePath);
                    binding.llDBSCertificate.setVisibility(View.VISIBLE);
                    binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvDBSCertificate.setText(fileName);
                    binding.ivDBSCERTI.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                    uriDBSS = selectedImageUri;
                    fileDBS = new File(mediaFilePath);
                    binding.llDBSStatement.setVisibility(View.VISIBLE);
                    binding.tvDBSStatement.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvDBSStatement.setText(fileName);
                    binding.ivDBSS.setImageBitmap(bitmap);
                }
            }catch (Exception e){
                if (chooseMedia.equalsIgnoreCase("Id")) {
                    fileId = new File(mediaFilePath);
                    binding.llIdProof.setVisibility(View.VISIBLE);
                    binding.tvidProof.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvidProof.setText(fileName);
                    binding.ivIdProof.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("Utility")){
                    fileUti = new File(mediaFilePath);
                    binding.llUtilityBill.setVisibility(View.VISIBLE);
                    binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvUtilityBilll.setText(fileName);
                    binding.ivUtility.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                    fileDBC = new File(mediaFilePath);
                    binding.llDBSCertificate.setVisibility(View.VISIBLE);
                    binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvDBSCertificate.setText(fileName);
                    binding.ivDBSCERTI.setImageBitmap(bitmap);
                }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                    fileDBS = new File(mediaFilePath);
                    binding.llDBSStatement.setVisibility(View.VISIBLE);
                    binding.tvDBSStatement.setVisibility(View.VISIBLE);
                    String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                    Log.e("File", fileName);
                    binding.tvDBSStatement.setText(fileName);
                    binding.ivDBSS.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the gallery preview by measuring the image, choosing a power-of-two sample size,
     * decoding into the bitmap field and applying EXIF rotation, and then fills the current slot's
     * File, label and preview itself.
     */
    public void decodeFile(String filePath) {
        try {
            // The bitmap declared here shadows the field, so this block only logs dimensions; an
            // IOException is printed and decoding carries on from the file path below.
            AssetManager assetManager = getAssets();
            InputStream istr = assetManager.open(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            Log.e("Original   dimensions", originalWidth + " " + originalHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels; an unreadable
        // file leaves them at -1, so the loop below stops at once with scale 1.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);
        // The new size we want to scale to
        final int REQUIRED_SIZE = 1024;
        // Find the correct scale value. It should be the power of 2.
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        // Halves both sides until each is below 1024. For example, 4000x3000 becomes 2000x1500
        // (scale 2) and then 1000x750 (scale 4), so the image is decoded at about 1000x750;
        // 1024x800 still needs scale 2 because the check is strictly below.
        int scale = 1;
        while (true) {
            if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }
        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // Decodes pixels at the chosen sample size; a null result makes the compress call below
        // throw, and since that is outside any try here, the caller's catch shows its toast.
        bitmap = BitmapFactory.decodeFile(filePath, o2);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        try {
            // Orientation is read from the original file, because the sampled bitmap carries no
            // EXIF data.
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation);
            Matrix matrix = new Matrix();
            // Any other orientation leaves the identity matrix.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // With the identity matrix left for normal or unknown orientation this still returns a
            // bitmap of the same size, so the field always ends up with a usable image.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Gallery picks are shown from here, so onSelectFromGalleryResult then repeats the
            // same slot update and adds the Uri.
            if (chooseMedia.equalsIgnoreCase("Id")) {
                fileId = new File(mediaFilePath);
                binding.llIdProof.setVisibility(View.VISIBLE);
                binding.tvidProof.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvidProof.setText(fileName);
                binding.ivIdProof.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("Utility")){
                fileUti = new File(mediaFilePath);
                binding.llUtilityBill.setVisibility(View.VISIBLE);
                binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvUtilityBilll.setText(fileName);
                binding.ivUtility.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                fileDBC = new File(mediaFilePath);
                binding.llDBSCertificate.setVisibility(View.VISIBLE);
                binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvDBSCertificate.setText(fileName);
                binding.ivDBSCERTI.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                fileDBS = new File(mediaFilePath);
                binding.llDBSStatement.setVisibility(View.VISIBLE);
                binding.tvDBSStatement.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvDBSStatement.setText(fileName);
                binding.ivDBSS.setImageBitmap(bitmap);
            }
        }catch (Exception e){
            if (chooseMedia.equalsIgnoreCase("Id")) {
                fileId = new File(mediaFilePath);
                binding.llIdProof.setVisibility(View.VISIBLE);
                binding.tvidProof.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvidProof.setText(fileName);
                binding.ivIdProof.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("Utility")){
                fileUti = new File(mediaFilePath);
                binding.llUtilityBill.setVisibility(View.VISIBLE);
                binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvUtilityBilll.setText(fileName);
                binding.ivUtility.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                fileDBC = new File(mediaFilePath);
                binding.llDBSCertificate.setVisibility(View.VISIBLE);
                binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvDBSCertificate.setText(fileName);
                binding.ivDBSCERTI.setImageBitmap(bitmap);
            }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                fileDBS = new File(mediaFilePath);
                binding.llDBSStatement.setVisibility(View.VISIBLE);
                binding.tvDBSStatement.setVisibility(View.VISIBLE);
                String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                Log.e("File", fileName);
                binding.tvDBSStatement.setText(fileName);
                binding.ivDBSS.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Resolves a picked document's Uri to a filesystem path with PathUtils and fills the slot's
     * Uri, File and label with no preview image; any exception, for example when no path can be
     * resolved, is logged and happens before any slot field changes.
     */
    private void getSelectDocuments(Intent data){
        try {
            try {
                Log.e("1", "1");
                Uri uri = data.getData();
                Log.e("1", "2");
                File myFile = new File(uri.getPath());
                myFile.getName();
                // The File sent at upload time is built from this path, so the document needs a
                // readable filesystem path and not only a content Uri.
                final String filePath = PathUtils.getPath(AgentDocuments.this, uri);
                Log.e("filepa", filePath);
                // Text after the last slash, e.g. "/sdcard/Download/my id.pdf" gives "my id.pdf".
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                if (chooseMedia.equalsIgnoreCase("Id")) {
                    uriId = uri;
                    fileId = new File(filePath);
                    binding.llIdProof.setVisibility(View.VISIBLE);
                    binding.tvidProof.setVisibility(View.VISIBLE);
                    binding.tvidProof.setText(fileName);
                }else if (chooseMedia.equalsIgnoreCase("Utility")){
                    UriUti = uri;
                    fileUti = new File(filePath);
                    binding.llUtilityBill.setVisibility(View.VISIBLE);
                    binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                    binding.tvUtilityBilll.setText(fileName);
                }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                    uriDBSc = uri;
                    fileDBC = new File(filePath);
                    binding.llDBSCertificate.setVisibility(View.VISIBLE);
                    binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                    binding.tvDBSCertificate.setText(fileName);
                }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                    uriDBSS = uri;
                    fileDBS = new File(filePath);
                    binding.llDBSStatement.setVisibility(View.VISIBLE);
                    binding.tvDBSStatement.setVisibility(View.VISIBLE);
                    binding.tvDBSStatement.setText(fileName);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("Exxx", ex.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the content Uri from mediaFilePath set in cameraIntent, decodes a sampled and
     * rotated bitmap, and fills the slot only when that bitmap is non-null; an IOException is
     * printed and any other exception, such as a null mediaFilePath, drops the result silently.
     */
    private void onCaptureImageResult(Intent data) {
        try {
            Uri contentUri = FileProvider.getUriForFile(AgentDocuments.this, this.getApplicationContext().getPackageName() + ".provider", new File(mediaFilePath));
            Bitmap mBitmap = null;
            try {
                // Decoding goes through the content Uri, while rotation reads EXIF from
                // mediaFilePath, so both must name the same file.
                mBitmap = handleSamplingAndRotationBitmap(AgentDocuments.this, contentUri);
                if (mBitmap != null) {
                    if (chooseMedia.equalsIgnoreCase("Id")) {
                        uriId = contentUri;
                        fileId = new File(mediaFilePath);
                        binding.llIdProof.setVisibility(View.VISIBLE);
                        binding.tvidProof.setVisibility(View.VISIBLE);
                        String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        Log.e("File", fileName);
                        binding.tvidProof.setText(fileName);
                        binding.ivIdProof.setImageBitmap(mBitmap);
                    }else if (chooseMedia.equalsIgnoreCase("Utility")){
                        UriUti = contentUri;
                        fileUti = new File(mediaFilePath);
                        binding.llUtilityBill.setVisibility(View.VISIBLE);
                        binding.tvUtilityBilll.setVisibility(View.VISIBLE);
                        String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        Log.e("File", fileName);
                        binding.tvUtilityBilll.setText(fileName);
                        binding.ivUtility.setImageBitmap(mBitmap);
                    }else if (chooseMedia.equalsIgnoreCase("DBSC")){
                        uriDBSc = contentUri;
                        fileDBC = new File(mediaFilePath);
                        binding.llDBSCertificate.setVisibility(View.VISIBLE);
                        binding.tvDBSCertificate.setVisibility(View.VISIBLE);
                        String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        Log.e("File", fileName);
                        binding.tvDBSCertificate.setText(fileName);
                        binding.ivDBSCERTI.setImageBitmap(mBitmap);
                    }else if (chooseMedia.equalsIgnoreCase("DBSS")){
                        uriDBSS = contentUri;
                        fileDBS = new File(mediaFilePath);
                        binding.llDBSStatement.setVisibility(View.VISIBLE);
                        binding.tvDBSStatement.setVisibility(View.VISIBLE);
                        String fileName = mediaFilePath.substring(mediaFilePath.lastIndexOf("/") + 1);
                        Log.e("File", fileName);
                        binding.tvDBSStatement.setText(fileName);
                        binding.ivDBSS.setImageBitmap(mBitmap);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Two-pass decode through the content resolver: a bounds pass to read the size, then a pixel
     * decode at the sample size from calculateInSampleSize, followed by EXIF rotation.
     */
    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        int MAX_HEIGHT = 1024;
        int MAX_WIDTH = 1024;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass consumes this stream, so it is closed and a fresh one is opened for the
        // real decode.
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);

        // May return a new bitmap and recycle img, so only the returned value is safe to use.
        img = rotateImageIfRequired(context, img, selectedImage);
        return img;
    }

    /**
     * Orientation comes from the file at mediaFilePath, not from selectedImage, so that field must
     * point to the image being decoded.
     */
    private Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {
        ExifInterface ei = new ExifInterface(mediaFilePath);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            // Normal, undefined and mirrored orientations return the bitmap unchanged.
            default:
                return img;
        }
    }

    /**
     * Asks for confirmation; "Yes" only shows the ID row and label again when chooseMedia is "Id",
     * and "No" dismisses the dialog.
     */
    private void ConfirmDialogBox(Bitmap bitmap){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Are you sure want to update this image ?");

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (chooseMedia.equalsIgnoreCase("Id")) {
                            binding.llIdProof.setVisibility(View.VISIBLE);
                            binding.tvidProof.setVisibility(View.VISIBLE);
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns null only when the folder neither exists nor can be created; the file itself is not
     * created here, and the camera app writes it.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/CrowedSell");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("Hello Camera", "Oops! Failed create Hello Camera directory");
            return null;
        }
        // The timestamp has one-second resolution, so two captures in the same second get the same
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Recycles source after copying it, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * Picks a sample size near the smaller side ratio, then raises it until the decoded pixel
     * count is at most twice the requested area. For 4000x3000 against 1024x1024, the ratios round
     * to 3 and 4, so 3 is chosen, and 12,000,000 / 9 = about 1,333,333 is under the cap of
     * 2,097,152, so 3 stays.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Counts up one step at a time, so the result need not be a power of two;
            // BitmapFactory rounds such values down to a power of two when decoding.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, changes nothing; otherwise the
     * request code picks the handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RequestCode", "" + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == PICKFILE_RESULT_CODE){
                getSelectDocuments(data);
            }
        }
    }

    /**
     * The chooser opens only when exactly three results come back and all are granted; any denial
     * shows a toast and leaves chooseMedia set for the next attempt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)
                selectImage();
            else
                Toast.makeText(AgentDocuments.this, "Please allow permissions to upload image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and returns null when an IOException occurs,
     * for example when the file no longer exists.
     */
    public static byte[] convertFileToByteArray(File f) {
        Log.e("fileeee",""+f);
        byte[] byteArray = null;
        try {
            InputStream inputStream = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int i;

            while ((i = inputStream.read(b)) != -1) {
                bos.write(b, 0, i);
            }
            byteArray = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Sends three parts, idProof, utilityBill and dbsCertificate, and a fourth, dbsStatement, when
     * the DBS statement slot is filled, each read fully into memory.
     * Each part's file name is its label text, trimmed, with spaces replaced by underscores, e.g.
     * "my id.pdf" becomes "my_id.pdf".
     */
    public void VolleyMultiPart() {
        // A single POST to AppConstant.KEY_AGENT_DOCUMENTS carrying the file parts from
        // getByteData and the bearer header from getHeaders.
        final VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, AppConstant.KEY_AGENT_DOCUMENTS, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The body is decoded with the platform default charset before being parsed as
                // JSON.
                String resultResponse = new String(response.data);
                Log.e("ResultImageReponse", resultResponse);
                try {
                    // The loader is hidden first, so it closes even when the JSON parse below
                    // fails and the exception is swallowed.
                    DialogBox.hide();
                    Hide_ShowKeyboard.hideSoftKeyboard(AgentDocuments.this);
                    JSONObject object = new JSONObject(resultResponse);
                    // Success is an error_type string equal to "200"; home then opens on a cleared
                    // task and this screen finishes, so Back can't return here. Any other value
                    // shows the server's message and keeps the slots as they are.
                    if (object.optString("error_type").equalsIgnoreCase("200")) {
                        Toast.makeText(AgentDocuments.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                       startActivity(new Intent(AgentDocuments.this,AgHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                       finish();
                    } else {
                        DialogBox.showDialog(AgentDocuments.this,object.optString("message"));
                    }
                } catch (Exception e) {
                }

            }
        }, error -> {
            // Hides the loader for every failure, then tries to show the server's
            // error_description from the error body.
            error.printStackTrace();
            DialogBox.hide();
            try {
                NetworkResponse networkResponse = error.networkResponse;
                // A 401 response only hides the loader and shows no dialog.
                if (networkResponse.statusCode != 401) {
                    if (networkResponse != null && networkResponse.data != null) {
                        String jsonError = new String(networkResponse.data);
                        DialogBox.hide();
                        JSONObject objError = new JSONObject(jsonError);
                        Log.e("objError", "" + objError);
                        DialogBox.showDialog(AgentDocuments.this, objError.optString("error_description"));
                    }
                }
            } catch (Exception e) {
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + SharedPreferenceVariable.loadSavedPreferences(AgentDocuments.this, AppConstant.Shar_AccessToken));
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                params.put("idProof", new DataPart(binding.tvidProof.getText().toString().trim().replaceAll(" ", "_"), convertFileToByteArray(fileId),"*/*"));
                params.put("utilityBill", new DataPart(binding.tvUtilityBilll.getText().toString().trim().replaceAll(" ", "_"), convertFileToByteArray(fileUti),"*/*"));
                params.put("dbsCertificate", new DataPart(binding.tvDBSCertificate.getText().toString().trim().replaceAll(" ", "_"), convertFileToByteArray(fileDBC),"*/*"));
                // The statement part is left out when its label is hidden, that is, when it was
                // never picked or was closed with its icon.
                if (binding.tvDBSStatement.getVisibility() == View.VISIBLE)
                    params.put("dbsStatement", new DataPart(binding.tvDBSStatement.getText().toString().trim().replaceAll(" ", "_"), convertFileToByteArray(fileDBS),"*/*"));

                Log.e("ParamsImage", params.toString());
                return params;
            }
        };
        // Sets the maximum retries to zero, so a slow or failed upload is sent only once and never
        // resent by Volley.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0f));
        // Queued on the shared request queue from VolleySingleton; the listeners above run when it
        // completes.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(multipartRequest);
    }
}
