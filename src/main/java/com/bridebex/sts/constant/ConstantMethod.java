package com.bridebex.sts.constant;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.TeamObject;
import com.bridebex.sts.ws.model.UserObject;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

/**
 * Static helpers used by nearly every screen: stored preferences, checking and parsing of server
 * values, fonts, connectivity, messages, small animations, fragment swaps, the Base64 wrapping of
 * user text for the server, #tag / @mention links, link previews, and the analytics and share
 * calls.
 */
public class ConstantMethod {

    private static final String TAG = "ConstantMethod";

    /**
     * An e-mail address: a local part, "@", and a domain with at least one dot.
     */
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "^[a-zA-Z0-9+._%\\-]{1,64}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,63}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,24})+$");

    /**
     * 3 to 20 letters, digits, "_" or ".", where a dot sits only between other characters. These
     * are the characters a @mention link picks up, so every valid username can be mentioned.
     */
    public static final Pattern USERNAME_PATTERN = Pattern.compile(
            "^(?=.{3,20}$)[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*$");

    /**
     * 6 to 20 characters, none of them white space.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^\\S{6,20}$");

    /**
     * "#" followed by letters, digits or "_".
     */
    private static final Pattern HASH_TAG_PATTERN = Pattern.compile("#\\w+");

    /**
     * "@" followed by a username (see USERNAME_PATTERN).
     */
    private static final Pattern AT_THE_RATE_PATTERN = Pattern.compile("@[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*");

    /**
     * A web address starting with http://, https:// or www., up to the next white space.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(
            "(?i)\\b(?:https?://|www\\.)[^\\s<>\"]+");

    /**
     * Fonts are read from assets/fonts once and reused.
     */
    private static final String FONT_FOLDER = "fonts/";
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    // ------------------------------------------------------------------ UI and device

    /**
     * Loads a font from assets/fonts, such as "OpenSans-Regular.ttf". A missing font gives the
     * default typeface.
     */
    public static Typeface setCustomFont(Context context, String fontName) {
        synchronized (fontCache) {
            Typeface typeface = fontCache.get(fontName);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), FONT_FOLDER + fontName);
                } catch (RuntimeException e) {
                    Log.w(TAG, "Font not found: " + fontName);
                    typeface = Typeface.DEFAULT;
                }
                fontCache.put(fontName, typeface);
            }
            return typeface;
        }
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The alert shown when an action needs the network and there is none.
     */
    public static void alertOffline(final Context context) {
        if (context == null) {
            return;
        }
        // Shown once the current handler returns, so a confirm that closes its own alert after
        // the action doesn't close this one (AlertPopUP keeps one dialog).
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertPopUP.showAlertCustom(context, context.getString(R.string.ALT_CONNECTIVITY_PROBLEM),
                        context.getString(R.string.ALT_OFFLINE), context.getString(R.string.ALT_OK), null, true, null);
            }
        });
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the system status bar in pixels, or 0 when the system doesn't say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * A short shrink-and-bounce of the tapped view.
     */
    public static void animateBounceViewOnClick(Context context, View view) {
        if (view == null) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        animation.setInterpolator(new BounceInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view a rounded background filled with the colour (-1 is white) and a thin grey
     * border.
     */
    public static void setCornerRadius(View view, int color) {
        if (view == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(dpToPx(view.getContext(), 5));
        shape.setColor(color);
        shape.setStroke((int) dpToPx(view.getContext(), 1), Color.LTGRAY);
        view.setBackgroundDrawable(shape);
    }

    /**
     * Sets the drawable as the button's background with a border of the colour (0 draws none).
     */
    public static void setBorder(Button button, int color, int drawableRes) {
        if (button == null) {
            return;
        }
        Context context = button.getContext();
        int strokeWidth = (int) dpToPx(context, 1);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable = drawable.mutate();
        }
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setStroke(strokeWidth, color);
            button.setBackgroundDrawable(drawable);
        } else {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            border.setStroke(strokeWidth, color);
            button.setBackgroundDrawable(drawable == null ? border : new LayerDrawable(new Drawable[]{drawable, border}));
        }
    }

    /**
     * A short message at the bottom of the screen holding the anchor view.
     */
    public static void showToast(View view, String message) {
        showToast(view, message, 0, Snackbar.LENGTH_SHORT);
    }

    /**
     * A short message at the bottom of the screen holding the anchor view, on the given background
     * colour (0 keeps the default). duration is a Snackbar length (-1 short, 0 long). When the
     * anchor sits in no layout a Snackbar can use, the message is shown as a Toast.
     */
    public static void showToast(View view, String message, int backgroundColor, int duration) {
        if (view == null) {
            return;
        }
        try {
            Snackbar snackbar = Snackbar.make(view, message, duration);
            if (backgroundColor != 0) {
                snackbar.getView().setBackgroundColor(backgroundColor);
            }
            snackbar.show();
        } catch (IllegalArgumentException e) {
            // No parent the Snackbar can sit in.
            Toast.makeText(view.getContext(), message, duration == Snackbar.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slides a list row up into place when it is bound below the last row shown so far, and returns
     * the new last position. Rows at or above lastPosition are not animated.
     */
    public static int setAnimationToList(Context context, View view, int position, int lastPosition) {
        if (view == null || position <= lastPosition) {
            return lastPosition;
        }
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        set.addAnimation(slide);
        set.addAnimation(fade);
        set.setDuration(300);
        set.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(set);
        return position;
    }

    /**
     * Plays a drop-down panel's animation: with isHide false it slides down into view, with
     * isHide true it slides up out of view. The caller sets the visibility.
     */
    public static void setAnimationToView(Context context, View view, boolean isHide) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = isHide
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        view.startAnimation(animation);
    }

    /**
     * Shows the date picker's numbers in the app's blue.
     */
    public static void colorizeDatePicker(Context context, DatePicker datePicker) {
        if (datePicker == null) {
            return;
        }
        colorizeNumberPickers(datePicker, ContextCompat.getColor(context, R.color.colorAppBlue));
    }

    private static void colorizeNumberPickers(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                NumberPicker picker = (NumberPicker) child;
                for (int j = 0; j < picker.getChildCount(); j++) {
                    if (picker.getChildAt(j) instanceof EditText) {
                        ((EditText) picker.getChildAt(j)).setTextColor(color);
                    }
                }
                picker.invalidate();
            } else if (child instanceof ViewGroup) {
                colorizeNumberPickers((ViewGroup) child, color);
            }
        }
    }

    /**
     * The badge text of a counter: the number, or "99+" above UserDefault.MAX_LIMIT.
     */
    public static String showNotificationCounter(int count) {
        return count > UserDefault.MAX_LIMIT ? UserDefault.MAX_LIMIT + "+" : String.valueOf(count);
    }

    /**
     * Shows the fragment in the container, in place of what was there, without a back-stack entry.
     */
    public static void replaceFragment(Context context, Fragment fragment, FragmentManager fragmentManager,
                                       int containerId, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Like replaceFragment, but back returns to the previous fragment.
     */
    public static void replaceWithBackStackFragment(Context context, Fragment fragment, FragmentManager fragmentManager,
                                                    int containerId, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ Preferences

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The stored text, or "" when nothing is stored under the key.
     */
    public static String getPreference(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setPreference(Context context, String value, String key) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setBooleanPreference(Context context, boolean value, String key) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreferenceWithDefaultVal(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Stores the object as JSON (its fields, as held, so already decoded texts stay decoded).
     */
    public static void setPreferenceObject(Context context, Object object, String key) {
        setPreference(context, object == null ? "" : new Gson().toJson(object), key);
    }

    /**
     * The object stored under the key by setPreferenceObject, or null when there is none.
     */
    public static Object getPreferenceObjectJson(Context context, String key, Class<?> objectClass) {
        String json = getPreference(context, key);
        if (json.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, objectClass);
        } catch (RuntimeException e) {
            Log.w(TAG, "Stored object can't be read: " + key, e);
            return null;
        }
    }

    /**
     * Removes everything stored (used on logout).
     */
    public static void clearWholePreference(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    // ------------------------------------------------------------------ Validation and parsing

    /**
     * The text, or "" for null and for the text "null".
     */
    public static String validateString(String value) {
        if (value == null || value.equalsIgnoreCase("null")) {
            return "";
        }
        return value;
    }

    /**
     * The text, or the default when it is null, "null" or blank.
     */
    public static String validateStringWithDefaultVal(String value, String defaultValue) {
        String text = validateString(value);
        return text.trim().length() == 0 ? defaultValue : text;
    }

    /**
     * The whole number in the text, or 0 when there is none.
     */
    public static int validateInteger(String value) {
        try {
            return Integer.parseInt(validateString(value).trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(validateString(value).trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    public static long validateLong(String value) {
        try {
            return Long.parseLong(validateString(value).trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(validateString(value).trim());
            } catch (NumberFormatException e1) {
                return 0L;
            }
        }
    }

    public static double validateDouble(String value) {
        try {
            return Double.parseDouble(validateString(value).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * The stored boolean preference of the key (SplashActivity asks for "k_new_user"); false when
     * absent or before the application has started.
     */
    public static boolean validateBooelan(String key) {
        return MyApplication.getSTS() != null && getBooleanPreferenceWithDefaultVal(MyApplication.getSTS(), key, false);
    }

    /**
     * A count as text: the whole number, with anything negative or unreadable shown as "0".
     */
    public static String validateNatural(String value) {
        long number = validateLong(value);
        return String.valueOf(number < 0 ? 0 : number);
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String validateHours(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * True when the whole text matches the pattern.
     */
    public static boolean checkPattern(Pattern pattern, String value) {
        return value != null && pattern.matcher(value).matches();
    }

    /**
     * A salted PBKDF2 hash of the password, as "salt:hash" in Base64, to keep in place of the
     * password itself.
     */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, Base64.encodeToString(salt, Base64.NO_WRAP));
    }

    private static String hashPassword(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the password hashes, with the stored salt, to the stored value of hashPassword.
     */
    public static boolean checkPassword(String password, String stored) {
        int colon = stored.indexOf(':');
        return colon > 0 && hashPassword(password, stored.substring(0, colon)).equals(stored);
    }

    // ------------------------------------------------------------------ Text and feed

    /**
     * The text as Base64 of its UTF-8 bytes, the form the server stores user text in.
     */
    public static String encodeToBase(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * The text back from its Base64 form. Text that isn't Base64 is returned as it is.
     */
    public static String decodeFromBase(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (IllegalArgumentException e) {
            return text;
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * The web addresses in the text, in order (empty for none).
     */
    public static List<String> extractUrls(String text) {
        List<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            // A sentence's closing punctuation is not part of the address.
            while (url.length() > 0 && ".,;:!?)]}'".indexOf(url.charAt(url.length() - 1)) >= 0) {
                url = url.substring(0, url.length() - 1);
            }
            if (url.length() > 0) {
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * The #tag link, in the app's blue.
     */
    public static List<Link> getLinksForHasTags(Context context) {
        List<Link> links = new ArrayList<>();
        links.add(new Link(HASH_TAG_PATTERN)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAppBlue))
                .setUnderlined(false));
        return links;
    }

    /**
     * The @mention link, in the app's blue and bold.
     */
    public static List<Link> getLinksForAtTheRateTags(Context context) {
        List<Link> links = new ArrayList<>();
        links.add(new Link(AT_THE_RATE_PATTERN)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAppBlue))
                .setUnderlined(false)
                .setBold(true));
        return links;
    }

    /**
     * The @mention link in black and bold, for the text boxes where mentions are typed.
     */
    public static List<Link> getLinksForAtTheRateTagsWithBlackcolor(Context context) {
        List<Link> links = new ArrayList<>();
        links.add(new Link(AT_THE_RATE_PATTERN)
                .setTextColor(Color.BLACK)
                .setUnderlined(false)
                .setBold(true));
        return links;
    }

    /**
     * Loads the preview of the address into the view; tapping it opens the address in a browser.
     */
    public static void manageLinkPreview(final Context context, OpenGraphView openGraphView, String url) {
        if (openGraphView == null || url == null) {
            return;
        }
        final String fullUrl = url.toLowerCase().startsWith("http") ? url : "http://" + url;
        openGraphView.loadFrom(fullUrl);
        openGraphView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    Log.w(TAG, "No browser for " + fullUrl);
                }
            }
        });
    }

    /**
     * The local id of a feed row: the same post is kept once per list it appears in, so the id
     * joins feed id, feed type and list type, such as "25_NEWS_FEED_0".
     */
    public static String getMainFeedId(String feedId, String feedType, int uiType) {
        return validateString(feedId) + "_" + validateString(feedType) + "_" + uiType;
    }

    // ------------------------------------------------------------------ Analytics and sharing

    /**
     * Records on the user's analytics profile which permissions and settings are granted.
     */
    public static void sendPermissionInfo(Context context, MixpanelAPI mixpanel, UserObject userObject) {
        if (context == null || mixpanel == null) {
            return;
        }
        JSONArray permissions = new JSONArray();
        if (isGranted(context, Manifest.permission.CAMERA)) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.CAMERA);
        }
        if (userObject != null && validateInteger(userObject.getAllow_notification()) == 1) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.ALLOW_NOTIFICATION);
        }
        if (getBooleanPreferenceWithDefaultVal(context, UserDefault.kRememberMe, false)) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.STAY_LOGGED_IN);
        }
        if (isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.ACCESS_FINE_LOCATION);
        }
        if (isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.WRITE_EXTERNAL_STORAGE);
        }
        if (isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.put(MixPanelConstant.MixPanelPermissionLevel.READ_EXTERNAL_STORAGE);
        }
        mixpanel.getPeople().set(MixPanelConstant.PeopleInfo.PERMISSION_LEVELS, permissions);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Records the names of the user's favourite teams on the analytics profile.
     */
    public static void sendFavTeamInfo(MixpanelAPI mixpanel, UserObject userObject) {
        if (mixpanel == null || userObject == null) {
            return;
        }
        JSONArray teams = new JSONArray();
        if (userObject.getArrayTeams() != null) {
            for (TeamObject teamObject : userObject.getArrayTeams()) {
                if (teamObject != null && validateString(teamObject.getTeam_name()).length() > 0) {
                    teams.put(teamObject.getTeam_name());
                }
            }
        }
        mixpanel.getPeople().set(MixPanelConstant.PeopleInfo.FAVORITE_TEAM, teams);
    }

    /**
     * The analytics properties of a score challenge: its text, hours, sport, kind (from its
     * sts_type) and media.
     */
    public static JSONObject createJsonForScore(String info, String hours, String sport, String type,
                                                ArrayList<String> images) {
        JSONObject object = new JSONObject();
        try {
            object.put(MixPanelConstant.MixPanelPageSubEvents.SCORE_DETAILS, validateString(info));
            object.put(MixPanelConstant.MixPanelPageSubEvents.SCORE_TIME, validateDouble(hours));
            object.put(MixPanelConstant.MixPanelPageSubEvents.SPORTS, validateString(sport));
            object.put(MixPanelConstant.MixPanelPageSubEvents.SCORE_TYPE, getScoreTypeName(type));
            boolean hasMedia = images != null && images.size() > 0;
            object.put(MixPanelConstant.MixPanelPageSubEvents.MEDIA_ATTACHED, hasMedia);
            if (hasMedia) {
                object.put(MixPanelConstant.MixPanelPageSubEvents.MEDIA_INFO, new JSONArray(images));
            }
        } catch (JSONException e) {
            Log.w(TAG, "Score properties", e);
        }
        return object;
    }

    private static String getScoreTypeName(String stsType) {
        String type = validateString(stsType);
        if (type.equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {
            return MixPanelConstant.MixPanelScoreType.FEED_SCORE;
        } else if (type.equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType())) {
            return MixPanelConstant.MixPanelScoreType.RSS_FEED_SCORE;
        } else if (type.equalsIgnoreCase(STSConstant.FeedType.LIVE_SPORTS.getFeedType())) {
            return MixPanelConstant.MixPanelScoreType.LIVE_SPORT_SCORE;
        }
        return MixPanelConstant.MixPanelScoreType.NORMAL;
    }

    /**
     * Opens the share sheet with a deep link to the item. shareId ("STSDetails_12",
     * "FeedDetails_7", "LiveSports_3") names the item; the metadata carries the id the app reads
     * when the link is opened (sts_id, feed_id, livesport_id). The chosen channel is recorded.
     */
    public static void shareInfoOnSocialMedia(Activity activity, final String shareId, final String title,
                                              final String description, ContentMetadata contentMetadata,
                                              final String imageUrl, final MixpanelAPI mixpanel) {
        if (activity == null) {
            return;
        }
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier(shareId)
                .setTitle(validateString(title))
                .setContentDescription(validateString(description))
                .setContentImageUrl(validateString(imageUrl))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        if (contentMetadata != null) {
            branchUniversalObject.setContentMetadata(contentMetadata);
        }

        LinkProperties linkProperties = new LinkProperties()
                .setChannel("app")
                .setFeature("sharing");

        ShareSheetStyle shareSheetStyle = new ShareSheetStyle(activity, validateString(title), validateString(description))
                .setSharingTitle(activity.getString(R.string.cc_share_with))
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL);

        branchUniversalObject.showShareSheet(activity, linkProperties, shareSheetStyle, new Branch.BranchLinkShareListener() {
            @Override
            public void onShareLinkDialogLaunched() {
            }

            @Override
            public void onShareLinkDialogDismissed() {
            }

            @Override
            public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
            }

            @Override
            public void onChannelSelected(String channelName) {
                if (mixpanel == null) {
                    return;
                }
                JSONObject properties = new JSONObject();
                try {
                    properties.put(MixPanelConstant.MixPanelPageSubEvents.SHARE_CHANNEL, validateString(channelName));
                    properties.put(MixPanelConstant.MixPanelPageSubEvents.SHARE_INFO, shareId);
                    properties.put(MixPanelConstant.MixPanelPageSubEvents.SHARE_IMAGE, validateString(imageUrl));
                    mixpanel.track(MixPanelConstant.MixPanelEvents.SHARE, properties);
                } catch (JSONException e) {
                    Log.w(TAG, "Share properties", e);
                }
            }
        });
    }
}
