/*
 * Full-screen popup fragment that drops a small options list below a tapped feed view, with an
 * arrow centred on that view. The arguments carry the view's position and size plus the feed id,
 * type and source. The feed record is read from a Realm opened in onAttach and closed in onDetach,
 * so lookups must happen between those two calls. If the logged-in user owns the feed, the list
 * holds only delete, which first asks for confirmation through AlertPopUP. Otherwise it holds
 * report and follow or unfollow. Taps report the item's position to PopUpFeedMoreEvents, and the
 * popup then closes.
 */
package com.bridebex.sts.helper.alertViews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.ws.model.FeedObject;

import io.realm.Realm;

public class AlertPopUpFeedMoreOption extends DialogFragment {

    /**
     * Indices into the list built in setUpViewData. The same number means different actions
     * depending on whose feed it is: for another user's feed, 0 is report and 1 is follow status.
     */
    public static int POS_DELETE = 0, POS_FOLLOW_STATUS = 1, POS_EDIT = 1, POS_REPORT = 0;
    Bundle bundle;
    View mainView;
    Typeface fontOpenSansRegular;
    private PopUpFeedMoreEvents popUpFeedMoreEvents;
    ListView listItems;
    ImageView imageArrow;
    LinearLayout layoutMain;
    FrameLayout layoutParent;
    FeedObject feedObject;
    /**
     * Opened in onAttach and closed in onDetach. The feed object read through it is only valid
     * while it is open.
     */
    Realm realm;

    public static AlertPopUpFeedMoreOption newInstance(View targetView, PopUpFeedMoreEvents eventsInterface, String uiId, String uiType, int from) {
        AlertPopUpFeedMoreOption fragment = new AlertPopUpFeedMoreOption();
        fragment.popUpFeedMoreEvents = eventsInterface;
        int[] targetViewLocation = new int[2];
        targetView.getLocationInWindow(targetViewLocation);
        Bundle bundle = new Bundle();
        bundle.putIntArray("location", targetViewLocation);
        bundle.putInt("viewHeight", targetView.getHeight());
        bundle.putInt("viewWidth", targetView.getWidth());
        bundle.putString("feedId", uiId);
        bundle.putString("feedType", uiType);
        // The source value is stored under the key uiType, and getFeedObject receives it as its
        // from argument.
        bundle.putInt("uiType", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InvitationDialogWithSimpleAnim);
        this.bundle = getArguments();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        realm = Realm.getDefaultInstance();
        // Auto-refresh lets objects read through this instance reflect changes committed
        // elsewhere.
        realm.setAutoRefresh(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        realm.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorAlertTransparent));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.alert_prompt_feed_more, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        fontOpenSansRegular = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Regular.ttf");
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        listItems = (ListView) mainView.findViewById(R.id.listItems);
        imageArrow = (ImageView) mainView.findViewById(R.id.imageArrow);
        layoutMain = (LinearLayout) mainView.findViewById(R.id.layoutMain);
        layoutParent = (FrameLayout) mainView.findViewById(R.id.layoutParent);
        // The parent fills the whole window, so a tap anywhere that the list does not consume
        // closes the popup.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setUpLayout();
        setUpViewData();
    }

    private void setUpViewData() {

        feedObject = getFeedObject(bundle.getString("feedId"), bundle.getString("feedType"), bundle.getInt("uiType"));
        String loggedInPreference = ConstantMethod.getPreference(getActivity(), "k_logged_in_user");
        // Ownership is decided by a case-insensitive match between the feed's user id and the
        // stored logged-in user preference.
        final boolean isLoggedInUserFeed = feedObject.getUser_id().equalsIgnoreCase(loggedInPreference);
        ArrayAdapter<String> adapter;
        if (isLoggedInUserFeed) {
            final String items[] = {getString(R.string.N_DELETE_POST)};
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_feed_more_option, items);
        } else {
            String fullName = getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(feedObject.getFirst_name()), ConstantMethod.validateString(feedObject.getLast_name()));
            // The second item reads follow when the validated status equals the UnFollow status,
            // and unfollow otherwise. Either way the user's first and last name are formatted into
            // it.
            final String items[] = {getString(R.string.N_REPORT_FEED), getString(ConstantMethod.validateInteger(feedObject.getUser_follow_status()) == STSConstant.FollowStatus.UnFollow.getStatus() ? R.string.N_FOLLOW_USER : R.string.N_UNFOLLOW_USER, fullName)};
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_feed_more_option, items);
        }
        listItems.setAdapter(adapter);
        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // For the owner, position 0 opens a confirmation, and clickToAction(0) fires only
                // on its positive button. Any other owner position, and every position for other
                // users, is reported at once.
                if (isLoggedInUserFeed) {
                    if (position == POS_DELETE) {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertPopUP.dismissDialog();
                                if ((int) v.getTag() == DialogInterface.BUTTON_POSITIVE && popUpFeedMoreEvents != null) {
                                    popUpFeedMoreEvents.clickToAction(position);
                                }
                            }
                        };
                        AlertPopUP.showAlertCustom(getActivity(), getString(R.string.N_FEED_DELETE_HEADER), getString(R.string.N_FEED_DELETE_MSG), getString(R.string.ALT_YES), getString(R.string.ALT_CANCEL), false, onClickListener);
                    } else if (popUpFeedMoreEvents != null) {
                        popUpFeedMoreEvents.clickToAction(position);
                    }
                } else if (popUpFeedMoreEvents != null) {
                    popUpFeedMoreEvents.clickToAction(position);
                }
                // The popup closes on every item tap. The confirmation alert is a separate dialog,
                // so it stays on screen.
                dismiss();
            }
        });

    }


    private void setUpLayout() {
        int[] targetViewLocation = bundle.getIntArray("location");
        int viewHeight = bundle.getInt("viewHeight");
        int viewWidth = bundle.getInt("viewWidth");
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.img_popup_arrow);
        // The list starts three quarters of the way down the target view, using integer division.
        // For example, y = 500 and height 80 give 500 + 240 / 4 = 560.
        layoutMain.setY((targetViewLocation[1] + (3 * viewHeight / 4)));
        // Centres the arrow bitmap on the target's horizontal middle. For example, x = 100, width
        // 48 and a 20-pixel bitmap give 100 + 24 - 10 = 114.
        imageArrow.setX((targetViewLocation[0] + (viewWidth / 2) - bitmapDrawable.getBitmap().getWidth() / 2));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (popUpFeedMoreEvents != null) {
            popUpFeedMoreEvents.dialogDismissed();
        }
    }

    private FeedObject getFeedObject(String uiId, String uiType, int from) {
        // A cached object is reused while it is still valid. Otherwise getMainFeedId resolves the
        // id, and the first FeedObject whose "id" matches is taken, or null if none matches.
        if (feedObject == null || !feedObject.isValid()) {
            uiId = ConstantMethod.getMainFeedId(uiId, uiType, from);
            feedObject = realm.where(FeedObject.class).equalTo("id", uiId).findFirst();
        }
        return feedObject;
    }

    /**
     * Pop up dialog events for clients.
     */
    public interface PopUpFeedMoreEvents {
        void clickToAction(int position);

        void dialogDismissed();
    }

}
