/*
 * Lets the logged-in user edit their profile and photo. It loads the user object stored under
 * "k_user_obj" in preferences and shows it as five editable rows plus a circular avatar. Text
 * edits go to the web service as one "UpdateProfile" request. A new photo passes through an
 * optional permission request, the image picker, a crop dialog and MediaStore before a multipart
 * "UpdateProfilePicture" upload. Every reply arrives in onResponse, keyed by request tag; a
 * successful reply updates the stored user and sends a local "profile_update" broadcast. The
 * isAvailableUserName flag links the asynchronous username check to the check done before saving.
 */
package com.bridebex.sts.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.adapter.list_adapter.ProfileUpdateInfoAdapter;
import com.bridebex.sts.adapter.list_adapter.SignUpInfoAdapter;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.profile.CropProfilePictureFragment;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.imagecrop.CropImage;
import com.bridebex.sts.helper.recyclerview.HorizontalDividerItemDecoration;
import com.bridebex.sts.ws.helper.WebserviceResponse;
import com.bridebex.sts.ws.helper.WebserviceWrapper;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.RequestObject;
import com.bridebex.sts.ws.model.ResponseObject;
import com.bridebex.sts.ws.model.UserObject;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives web service replies through WebserviceResponse, username and email checks through
 * RegisterInfoInterface, and crop results through CroppedImage. All of them report back to this
 * activity.
 */
public class ProfileUpdateActivity extends BaseActivity implements View.OnClickListener, WebserviceResponse, SignUpInfoAdapter.RegisterInfoInterface, CropProfilePictureFragment.CroppedImage {

    private Typeface fontSFUITextRegular, fontSFUITextSemiBold;
    WebserviceWrapper webserviceWrapper;
    /**
     * Set to false when a username check starts and to the server's verdict when
     * "ValidateUserName" answers. validateData forces it to true when the username is unchanged.
     * Until a check's reply arrives, saving a new username is refused.
     */
    boolean isAvailableUserName = false;
    /**
     * Written by validateEmail and by the "ValidateEmail" reply; it also picks the valid or
     * not-valid icon shown for that check.
     */
    boolean isAvailableEmail = false;
    ProfileUpdateInfoAdapter profileUpdateInfoAdapter;
    private RecyclerView recyclerProfile;
    private Button btnUpdatePhoto, btnUpdate;
    private ImageView imageUser;
    /**
     * Local path of the image being uploaded. onResponse deletes that file once the upload answers
     * and clears this field only if the delete succeeds.
     */
    private String selectedImageUrl = "";
    UserObject loggedInUser;
    /**
     * Row labels in display order. Position i must match HeaderParamsUpdate's index i, because
     * rows are built and read back by those indexes.
     */
    String[] arrayHeader = new String[]{"First Name", "Family Name", "Username", "City", "Bio"};

    /**
     * Maps each adapter row position to a profile field, so rows are read by field name rather
     * than by bare number.
     */
    public enum HeaderParamsUpdate {
        FirstName(0),
        LastName(1),
        NickName(2),
        City(3),
        Bio(4);

        private final int paramIndex;

        HeaderParamsUpdate(int paramIndex) {
            this.paramIndex = paramIndex;
        }

        /**
         * Any index that is not 0 to 3 falls through to Bio. For example, both 4 and 7 return Bio.
         */
        public static HeaderParamsUpdate getHeadFromIndex(int index) {
            return (index == FirstName.getParamIndex()) ? FirstName
                    : (index == LastName.getParamIndex()) ? LastName
                    : (index == NickName.getParamIndex()) ? NickName
                    : (index == City.getParamIndex()) ? City
                    : Bio;
        }

        public int getParamIndex() {
            return paramIndex;
        }
    }

    /**
     * Reassigned in setUpValuesArray before the adapter is built. Later reads of edited values go
     * through the adapter's getArrCommonViewInfo, not through this field.
     */
    ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        // Slides this screen in from the right as it opens.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Passing this activity as the callback sends every request's result to onResponse or
        // onErrorResponse.
        webserviceWrapper = new WebserviceWrapper(getActivity(), this);
        // Must come after the fonts are loaded, because the toolbar and buttons set their
        // typefaces from those fields.
        initView();
    }

    /**
     * <h1>initView</h1>
     * <p>Initialize ui components.</p>
     */
    private void initView() {
        setUpToolBar();
        recyclerProfile = (RecyclerView) findViewById(R.id.recyclerViewProfile);
        btnUpdatePhoto = (Button) findViewById(R.id.btnUpdatePhoto);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        imageUser = (ImageView) findViewById(R.id.imageUser);
        btnUpdatePhoto.setTypeface(fontSFUITextRegular);
        btnUpdate.setTypeface(fontSFUITextRegular);
        btnUpdatePhoto.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        // Sizes the avatar before setUpInfo starts loading the stored picture into it.
        setUpLayout();
        setUpInfo();
    }

    /**
     * <h>setUpLayout</h>
     * <p>
     * Fix height width of image
     * </p>
     */
    private void setUpLayout() {
        // Makes the avatar a square 24% of the device width, using integer division. For a
        // 1080-pixel-wide screen, 1080 * 24 / 100 = 259 pixels. The cast below requires the
        // image's parent to be a LinearLayout.
        int size = (ConstantMethod.getDeviceWidth(getActivity()) * 24) / 100;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageUser.getLayoutParams();
        params.width = size;
        params.height = size;
        imageUser.setLayoutParams(params);
        recyclerProfile.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                color(ContextCompat.getColor(getActivity(), R.color.colorSettingDivider)).sizeResId(R.dimen.d1dp).build());
    }

    /**
     * <h1>setUpInfo</h1>
     * <p>
     * Method for set up the info of user
     * </p>
     */
    private void setUpInfo() {
        // Must run first: it replaces arrCommonViewInfo, and the adapter has to receive the new
        // list.
        setUpValuesArray();
        profileUpdateInfoAdapter = new ProfileUpdateInfoAdapter(getActivity(), arrCommonViewInfo, recyclerProfile);
        recyclerProfile.setAdapter(profileUpdateInfoAdapter);

    }

    /**
     * <h1>setUpToolBar</h1>
     * <p>
     * Method for setup tool bar
     * </p>
     **/
    private void setUpToolBar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView textBack = (TextView) toolbar.findViewById(R.id.textBack);
        final TextView textTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        textTitle.setTypeface(fontSFUITextSemiBold);
        textBack.setTypeface(fontSFUITextRegular);
        textTitle.setText(getString(R.string.P_UPDATE_HEADER));
        textBack.setText(getString(R.string.P_HEADER));
        // The back label closes the screen through the shared onClick handler.
        textBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cropped bitmap held while the storage write permission was pending, if one was
        // kept.
        if (mCropBitmap != null)
            mCropBitmap.recycle();
    }

    /**
     * <h>setUpValuesArray</h>
     * <p>
     * Set up information static values
     * </p>
     */
    private void setUpValuesArray() {
        arrCommonViewInfo = new ArrayList<>();
        // The stored user supplies every initial field value here. It also supplies the user id,
        // email and current username used later by the checks and by both update requests.
        loggedInUser = (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class);
        // Loads the saved picture as a circle, keeping both original and resized copies in the
        // disk cache. The default profile drawable shows while loading and on error.
        Glide.with(getActivity())
                .load(ConstantMethod.validateString(loggedInUser.getProfile_pic()))
                .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(getActivity())).into(imageUser);
        // Builds one row per header. The switch on the row's enum value picks which stored user
        // field becomes its value, and validateString turns each value into a usable string.
        for (int i = 0; i < arrayHeader.length; i++) {
            CommonViewInfo commonViewInfo = new CommonViewInfo();
            commonViewInfo.setItem_head(arrayHeader[i]);
            switch (HeaderParamsUpdate.getHeadFromIndex(i)) {
                case FirstName:
                    commonViewInfo.setItem_val(ConstantMethod.validateString(loggedInUser.getFirst_name()));
                    break;
                case LastName:
                    commonViewInfo.setItem_val(ConstantMethod.validateString(loggedInUser.getLast_name()));
                    break;
                case NickName:
                    commonViewInfo.setItem_val(ConstantMethod.validateString(loggedInUser.getUser_name()));
                    break;
                case City:
                    commonViewInfo.setItem_val(ConstantMethod.validateString(loggedInUser.getLocation()));
                    break;
                case Bio:
                    commonViewInfo.setItem_val(ConstantMethod.validateString(loggedInUser.getBio()));
                    break;
            }
            arrCommonViewInfo.add(commonViewInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // The bounce animation runs on whichever view was tapped, before its action.
        ConstantMethod.animateBounceViewOnClick(getActivity(), v);
        switch (v.getId()) {
            case R.id.textBack:
                onBackPressed();
                break;
            case R.id.btnUpdatePhoto:
                // When the camera permission must be requested, request code 2011 is used.
                // onRequestPermissionsResult then opens the picker if the permission is granted;
                // otherwise the picker opens at once.
                if (CropImage.isExplicitCameraPermissionRequired(this)) {
                    //Request Camera permission
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 2011);
                    }
                } else {
                    //Open Image Picker
                    CropImage.startPickImageActivity(ProfileUpdateActivity.this);
                }
                break;
            case R.id.btnUpdate:
                // Nothing is sent unless validateData returns true; each failure shows its own
                // alert.
                if (validateData())
                    callUpdateProfileAPI();
                break;
        }
    }

    /**
     * <h>validateData</h>
     * <p>
     * Method for validate user data
     * </p>
     *
     * @return validate responce of data
     */
    private boolean validateData() {
        // Reads the edited values from the adapter's list by enum index and casts them to String.
        String firstName = (String) profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.FirstName.getParamIndex()).getItem_val();
        String lastName = (String) profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.LastName.getParamIndex()).getItem_val();
        String username = (String) profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.NickName.getParamIndex()).getItem_val();
        // The "fill all info" alert appears only when all three names are blank after trimming. A
        // single blank field is caught by the length checks below instead.
        if (firstName.trim().length() == 0 && lastName.trim().length() == 0 && username.trim().length() == 0) {
            AlertPopUP.showAlertCustom(getActivity(),
                    getString(R.string.L_INVALIDATE_DATA_TITLE),
                    getString(R.string.L_FILL_ALL_INFO),
                    getString(R.string.ALT_OK), null, true, null);
            return false;
        }
        // Lengths are counted before trimming, while callUpdateProfileAPI sends trimmed values.
        // For example, " A " counts as 3 characters and passes, while "A" fails. First names allow
        // 2 to 20 characters and family names 2 to 30.
        boolean isValidFirstName = firstName.length() >= 2 && firstName.length() <= 20;
        boolean isValidLastName = lastName.length() >= 2 && lastName.length() <= 30;
        boolean isValidUsername = ConstantMethod.checkPattern(ConstantMethod.USERNAME_PATTERN, username);
        // The user's current username is always available to them
        if (username.equalsIgnoreCase(loggedInUser.getUser_name())) {
            isAvailableUserName = true;
        }
        // Saving needs both name lengths and the availability flag. The pattern result only helps
        // choose the error message below.
        if (isValidFirstName && isValidLastName && isAvailableUserName) {
            return true;
        }
        String msg;
        // Errors are reported in a fixed order: first name, then family name, then username
        // pattern, then "username not available". Only the first failing check is shown.
        msg = !isValidFirstName ? getString(R.string.L_INVALID_FIRSTNAME) : !isValidLastName ?
                getString(R.string.L_INVALID_LASTNAME) : !isValidUsername ? getString(R.string.L_INVALID_USERNAME)
                : getString(R.string.L_NOT_AVAILABLE_USERNAME);

        AlertPopUP.showAlertCustom(getActivity(),
                getString(R.string.L_INVALIDATE_DATA_TITLE),
                msg,
                getString(R.string.ALT_OK), null, true, null);
        return false;
    }

    /**
     * Skips the check when the username matches the stored one, ignoring case. A name that fails
     * the pattern is marked not valid locally without asking the server.
     */
    @Override
    public void validateUsername(String username) {
        if (!username.equalsIgnoreCase(loggedInUser.getUser_name())) {
            if (ConstantMethod.checkPattern(ConstantMethod.USERNAME_PATTERN, username)) {
                if (ConstantMethod.isConnected(getActivity())) {
                    RequestObject requestObject = new RequestObject();
                    requestObject.setUsername(username);
                    // Cleared before the request, so a save attempted while the check is still
                    // running is refused.
                    isAvailableUserName = false;
                    // Sent in parallel with no loader shown. The reply, tagged "ValidateUserName",
                    // sets the flag and the row's icon in onResponse.
                    webserviceWrapper.addOrCallRequest("ValidateUserName", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
                } else ConstantMethod.alertOffline(getActivity());
            } else {
                isAvailableUserName = false;
                // getChildAt counts only the rows currently on screen. This reaches the username
                // row only while the list shows its first row at the top.
                EditText editText = (EditText) recyclerProfile.getChildAt(HeaderParamsUpdate.NickName.getParamIndex()).findViewById(R.id.editField);
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_notvalid, 0);
            }
        }
    }

    @Override
    public void validateEmail(String email) {
        // Only an address matching the pattern goes to the server as a "ValidateEmail" request.
        // Otherwise the flag is cleared and the not-valid icon is placed on the row at City's
        // index.
        if (ConstantMethod.checkPattern(ConstantMethod.EMAIL_ADDRESS_PATTERN, email)) {
            if (ConstantMethod.isConnected(getActivity())) {
                RequestObject requestObject = new RequestObject();
                requestObject.setEmail(email);
                webserviceWrapper.addOrCallRequest("ValidateEmail", 1, requestObject,
                        ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
            } else
                ConstantMethod.alertOffline(getActivity());
        } else {
            isAvailableEmail = false;
            EditText editText = (EditText) recyclerProfile.getChildAt(HeaderParamsUpdate.City.getParamIndex()).findViewById(R.id.editField);
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_notvalid, 0);
        }
    }

    /**
     * <h>callUpdateProfileAPI</h>
     * <p>
     * Call webservice to request to update profile details
     * </p>
     */
    private void callUpdateProfileAPI() {
        if (ConstantMethod.isConnected(getActivity())) {
            // Shows the loader; onResponse or onErrorResponse dismisses it for this tag.
            AppProgressLoader.showInView(getActivity(), "", true);

            // The three name values are converted with toString and trimmed. City and bio are cast
            // as they are, and only city goes through validateString.
            String firstName = profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.FirstName.getParamIndex()).getItem_val().toString().trim();
            String lastName = profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.LastName.getParamIndex()).getItem_val().toString().trim();
            String userName = profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.NickName.getParamIndex()).getItem_val().toString().trim();
            String city = (String) profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.City.getParamIndex()).getItem_val();
            String bio = (String) profileUpdateInfoAdapter.getArrCommonViewInfo().get(HeaderParamsUpdate.Bio.getParamIndex()).getItem_val();

            RequestObject requestObject = new RequestObject();
            requestObject.setFirst_name(firstName);
            requestObject.setLast_name(lastName);
            requestObject.setNick_name(userName);
            requestObject.setLocation(ConstantMethod.validateString(city));
            // User id and email come from the stored user, since neither can be edited on this
            // screen.
            requestObject.setUser_id(loggedInUser.getUser_id());
            requestObject.setEmail(loggedInUser.getEmail());
            requestObject.setBio(bio);

            // The "UpdateProfile" tag routes the reply to the matching case in onResponse.
            webserviceWrapper.addOrCallRequest("UpdateProfile", 1, requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL);
        } else {
            ConstantMethod.alertOffline(getActivity());
        }
    }


    /**
     * <h1>callUpdateProfilePic</h1>
     * <p>
     * Call webservice for upload selected image
     */
    private void callUpdateProfilePic(String selectedImage) {

        // A null path is ignored, with no message shown.
        if (selectedImage != null) {
            if (ConstantMethod.isConnected(getActivity())) {
                // Saved so the uploaded file can be deleted when the server answers.
                selectedImageUrl = selectedImage;
                AppProgressLoader.showInView(getActivity(), "", true);
                RequestObject requestObject = new RequestObject();

                CommonViewInfo commonViewInfoUserId = new CommonViewInfo();
                commonViewInfoUserId.setItem_head("user_id");
                commonViewInfoUserId.setItem_val(loggedInUser.getUser_id());

                CommonViewInfo commonViewInfoPath = new CommonViewInfo();
                commonViewInfoPath.setItem_head("user_profile_image");
                commonViewInfoPath.setItem_val(selectedImage);

                ArrayList<CommonViewInfo> arrCommonViewInfo1 = new ArrayList<>();

                // The text parameters of the multipart request carry only the user id.
                arrCommonViewInfo1.add(commonViewInfoUserId);

                // The image travels as a file part named "user_profile_image", built from the
                // local path.
                CommonViewInfo commonViewInfo = new CommonViewInfo("user_profile_image", new CommonViewFileObject(selectedImage, 0L));
                ArrayList<CommonViewInfo> arrCommonViewInfo = new ArrayList<>();
                arrCommonViewInfo.add(commonViewInfo);

                requestObject.setArrayParams(arrCommonViewInfo1);
                requestObject.setArrayFiles(arrCommonViewInfo);

                // Sent as a multipart request; the reply arrives in onResponse under
                // "UpdateProfilePicture".
                webserviceWrapper.addOrCallMultiPartRequest("UpdateProfilePicture", requestObject, ResponseObject.class, getClass().getName(), null, WebserviceWrapper.WebserviceCallType.PARALLEL, null);
            } else {
                ConstantMethod.alertOffline(getActivity());
            }
        }
    }

    /**
     * The picked image URI, held while the read-storage request (code 201) is pending so the crop
     * can resume once it is granted.
     */
    private Uri mCropImageUri;
    /**
     * The cropped bitmap, held while the write-storage request (code 20005) is pending so
     * croppedBitmap can be retried once it is granted.
     */
    private Bitmap mCropBitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the image chooser is handled; a cancelled pick does
        // nothing.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 reading the picked URI may need the external storage permission
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 201 resumes the flow in onRequestPermissionsResult, which crops
                    // mCropImageUri if the permission is granted.
                    this.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            } else {
                // No permission is needed, so the crop dialog opens straight away.
                setImageUri(imageUri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code is checked separately. Any denial or empty result shows the same
        // cancel toast and drops the pending step.
        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 201) {
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setImageUri(mCropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 20005) {
            if (mCropBitmap != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reports the permission through sendPermissionInfo, then replays the crop. This
                // time getImageUri finds the permission granted and writes the bitmap.
                ConstantMethod.sendPermissionInfo(getActivity(), mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));
                croppedBitmap(mCropBitmap, 1);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes any existing "dialog" fragment first so only one crop dialog is shown. Adding it to
     * the back stack lets Back pop the dialog.
     */
    public void setImageUri(Uri imageUri) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        CropProfilePictureFragment newFragment = CropProfilePictureFragment.newInstance(imageUri);
        newFragment.show(ft, "dialog");

    }

    @Override
    public void croppedBitmap(Bitmap photo, int requestCode) {
        // A null result means the write permission is pending. The flow stops here and resumes
        // from onRequestPermissionsResult.
        Uri tempUri = getImageUri(getActivity(), photo);
        if (tempUri != null) {
            // Resolves the MediaStore URI to a file path; if no path can be found, the photo is
            // neither shown nor uploaded.
            String imagepath = getRealPathFromURI(tempUri);
            if (imagepath == null) return;

            Glide.with(getActivity())
                    .load(new File(imagepath))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .transform(new CircleTransform(getActivity()))
                    .into(imageUser);
            // Uploads the file just written to MediaStore; onResponse deletes it once the server
            // answers.
            callUpdateProfilePic(imagepath);
        }
    }

    @Override
    public void croppedURI(Uri cropImageUri, int requestCode) {

        // The crop fragment's URI is treated as a file path through getPath, both for display and
        // for upload.
        if (cropImageUri != null) {

            Glide.with(getActivity()).load(new File(cropImageUri.getPath()))
                    .error(ContextCompat.getDrawable(getActivity(), R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile).
                    crossFade(30).transform(new CircleTransform(getActivity())).into(imageUser);
            callUpdateProfilePic(cropImageUri.getPath());
        } else
            Toast.makeText(ProfileUpdateActivity.this, "No image is set to show", Toast
                    .LENGTH_LONG).show();
    }

    /**
     * Saves the bitmap into MediaStore under the title "Title" and returns the URI of the new
     * entry, or null if the insert returns no path. On API 23 and up without write permission, it
     * stores the bitmap, asks for the permission with code 20005 and returns null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
                return path != null ? Uri.parse(path) : null;
            } else {
                mCropBitmap = inImage;
                ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    20005);
                return null;
            }
        } else {
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return path != null ? Uri.parse(path) : null;
        }
    }


    /**
     * Looks up the file path in the DATA column. It returns null if the query gives no cursor or
     * no rows, and closes the cursor on both non-null paths.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            }
            cursor.close();
        }
        return null;
    }


    @Override
    public void onResponse(String webServiceTag, Object response) {
        // A null reply skips all handling, but the loader is still dismissed below.
        if (response != null) {
            ResponseObject responseObject = (ResponseObject) response;
            switch (webServiceTag) {

                case "UpdateProfile":
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            // The first user in the reply replaces the stored user object and the
                            // cached loggedInUser. The user's id is stored under
                            // "k_logged_in_user".
                            UserObject userObject = responseObject.getData().getArrayUsers().get(0);
                            ConstantMethod.setPreferenceObject(getActivity(), userObject, "k_user_obj");
                            loggedInUser = userObject;
                            ConstantMethod.setPreference(getActivity(), userObject.getUser_id(), "k_logged_in_user");
                            ConstantMethod.showToast(btnUpdatePhoto, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            // Updates the profile properties held for this person through the
                            // mixpanel field.
                            mixpanel.getPeople().set("$email", ConstantMethod.validateString(userObject.getEmail()));
                            mixpanel.getPeople().set("First Name", ConstantMethod.validateString(userObject.getFirst_name()));
                            mixpanel.getPeople().set("Last Name", ConstantMethod.validateString(userObject.getLast_name()));
                            mixpanel.getPeople().set("$name", ConstantMethod.validateString(userObject.getUser_name()));
                            // Tells other screens listening through LocalBroadcastManager that the
                            // profile changed.
                            Intent updateIntent = new Intent("profile_update");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateIntent);
                            break;
                        case FAILED:
                            AlertPopUP.showAlertCustom(getActivity(),
                                    getString(R.string.ALT_REGISTER_FAIL),
                                    ConstantMethod.validateString(responseObject.getMessage()),
                                    getString(R.string.ALT_OK), null, true, null);
                            break;
                    }
                    break;
                case "UpdateProfilePicture":
                    // The local file is deleted before the status is read, so it is removed
                    // whether the upload succeeded or failed.
                    if (selectedImageUrl != null) {
                        File fileDelete = new File(selectedImageUrl);
                        if (fileDelete.exists()) {
                            if (fileDelete.delete()) {
                                selectedImageUrl = null;
                            }
                        }
                    }
                    switch (responseObject.getStatus()) {
                        case SUCCESS:
                            if (responseObject.getData() != null) {
                                // Saves the new picture name into the stored user, so this screen
                                // and later launches show it.
                                loggedInUser.setProfile_pic(responseObject.getData().getProfile_picture_name());
                                ConstantMethod.setPreferenceObject(getActivity(), loggedInUser, "k_user_obj");

                                // Every cached feed item by this user gets the thumbnail name
                                // inside one Realm write transaction. beginTransaction must come
                                // before the setters, and the sort order has no effect on the
                                // update.
                                RealmResults<FeedObject> realmResultsFeedObject = realm.where(FeedObject.class).equalTo("user_id", loggedInUser.getUser_id()).findAllSorted("sorted_date", Sort.DESCENDING);
                                realm.beginTransaction();
                                for (int i = 0; i < realmResultsFeedObject.size(); i++) {
                                    realmResultsFeedObject.get(i).setProfile_pic(responseObject.getData().getProfile_picture_thumb_name());
                                }
                                realm.commitTransaction();

                                Intent intent = new Intent("profile_update");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                            ConstantMethod.showToast(btnUpdatePhoto, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAppBlue), -1);
                            break;
                        case FAILED:
                            ConstantMethod.showToast(btnUpdatePhoto, ConstantMethod.validateString(responseObject.getMessage()), ContextCompat.getColor(getActivity(), R.color.colorAlertError), -1);
                            break;
                    }
                    break;

                case "ValidateEmail":
                    // A SUCCESS status means the address is available, and the row icon switches
                    // to match.
                    isAvailableEmail = (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS);
                    EditText editTextEmail = (EditText) recyclerProfile.getChildAt(HeaderParamsUpdate.City.getParamIndex()).findViewById(R.id.editField);
                    editTextEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, (isAvailableEmail ? R.drawable.ico_valid : R.drawable.ico_notvalid), 0);
                    break;
                case "ValidateUserName":
                    // A SUCCESS status means the username is free; validateData reads this flag on
                    // the next save.
                    isAvailableUserName = (responseObject.getStatus() == STSConstant.ResponseStatus.SUCCESS);
                    EditText editTextUsername = (EditText) recyclerProfile.getChildAt(HeaderParamsUpdate.NickName.getParamIndex()).findViewById(R.id.editField);
                    editTextUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, (isAvailableUserName ? R.drawable.ico_valid : R.drawable.ico_notvalid), 0);
                    break;
            }
        }
        // The two checks never show the loader, so only the other requests dismiss it.
        if (!webServiceTag.equalsIgnoreCase("ValidateEmail") && !webServiceTag.equalsIgnoreCase("ValidateUserName")) {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    @Override
    public void onErrorResponse(String webServiceTag, Exception error, String response) {
        // Failed requests follow the same loader rule as onResponse and change no other state.
        if (!webServiceTag.equalsIgnoreCase("ValidateEmail") && !webServiceTag.equalsIgnoreCase("ValidateUserName")) {
            AppProgressLoader.dismiss(getActivity());
        }
    }

    /**
     * Returns this activity as the Context that helper calls in the class expect.
     */
    private Context getActivity() {
        return this;
    }

}
