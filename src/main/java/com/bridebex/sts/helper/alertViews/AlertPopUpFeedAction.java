/*
 * Full-screen popup fragment that places a single delete entry just under a tapped view. When the
 * entry is tapped, the fragment hands over to an AlertPopUP confirmation. newInstance captures the
 * view's window position, its height and the delete kind into the arguments. onCreate reads them
 * back, and after the view exists init positions the entry and wires its click. A positive answer
 * in the confirmation calls clickToAction, and every dismissal of this fragment calls
 * dialogDismissed.
 */
package com.bridebex.sts.helper.alertViews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;

public class AlertPopUpFeedAction extends DialogFragment implements View.OnClickListener {

    Bundle bundle;
    View mainView;
    Typeface fontOpenSansRegular;
    /**
     * Set only in newInstance and not kept in the arguments, so every callback is guarded by a
     * null check.
     */
    private PopUpFeedActionEvents popUpFeedActionEvents;
    TextView textDelete;
    AlertDeleteType alertDeleteType;

    public static AlertPopUpFeedAction newInstance(View targetView, PopUpFeedActionEvents eventsInterface, AlertDeleteType alertDeleteTypeLocal) {
        AlertPopUpFeedAction fragment = new AlertPopUpFeedAction();
        fragment.popUpFeedActionEvents = eventsInterface;
        int[] targetViewLocation = new int[2];
        // Fills [x, y] with the target's top-left corner in window coordinates. setUpLayout later
        // uses these to place the entry.
        targetView.getLocationInWindow(targetViewLocation);
        Bundle bundle = new Bundle();
        bundle.putIntArray("location", targetViewLocation);
        bundle.putInt("viewHeight", targetView.getHeight());
        bundle.putSerializable("alertDeleteType", alertDeleteTypeLocal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InvitationDialogWithSimpleAnim);
        this.bundle = getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window fills the screen, so the entry can be placed anywhere by the window
            // coordinates stored in newInstance.
            dialog.getWindow().setLayout(width, height);
            // setStatusBarColor exists only from API 21. The system-bar flag is required for the
            // colour to be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorSemiTransparent));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.alert_prompt_feed_action, container, false);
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
        textDelete = (TextView) mainView.findViewById(R.id.textDelete);
        textDelete.setTypeface(fontOpenSansRegular);
        textDelete.setOnClickListener(this);
        alertDeleteType = (AlertDeleteType) bundle.getSerializable("alertDeleteType");
        setUpViewData();
        setUpLayout();
    }


    private void setUpLayout() {
        int[] targetViewLocation = bundle.getIntArray("location");
        int viewHeight = bundle.getInt("viewHeight");
        // Puts the entry's top edge at the target's bottom edge, left-aligned with it. For
        // example, a target at y = 400 with height 60 places the entry at y = 460.
        textDelete.setY((targetViewLocation[1] + viewHeight));
        textDelete.setX((targetViewLocation[0]));
    }


    private void setUpViewData() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textDelete) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertPopUP.dismissDialog();
                    // The negative button only closes the alert. Only the positive button reaches
                    // clickToAction, and only if a listener was given.
                    if ((int) v.getTag() == DialogInterface.BUTTON_POSITIVE && popUpFeedActionEvents != null) {
                        popUpFeedActionEvents.clickToAction();
                    }
                }
            };
            // The kind selects the header and message. FEED and COMMENT get their own strings, and
            // any other value gets the reply strings, including REPLY and a null kind, since ==
            // does not throw on null.
            String title = alertDeleteType == AlertDeleteType.FEED ? getString(R.string.N_FEED_DELETE_HEADER) : getString(alertDeleteType == AlertDeleteType.COMMENT ? R.string.C_COMMENT_DELETE_HEADER : R.string.R_REPLY_DELETE_HEADER);
            String message = alertDeleteType == AlertDeleteType.FEED ? getString(R.string.N_FEED_DELETE_MSG) : getString(alertDeleteType == AlertDeleteType.COMMENT ? R.string.C_COMMENT_DELETE_MSG : R.string.R_REPLY_DELETE_MSG);
            AlertPopUP.showAlertCustom(getActivity(), title, message, getString(R.string.ALT_YES), getString(R.string.ALT_CANCEL), false, onClickListener);
            // This popup closes right after the alert opens, so dialogDismissed fires before the
            // user answers. The confirmation listener still holds this fragment's events field.
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (popUpFeedActionEvents != null) {
            popUpFeedActionEvents.dialogDismissed();
        }
    }

    /**
     * Pop up dialog events for clients.
     */
    public interface PopUpFeedActionEvents {
        void clickToAction();

        void dialogDismissed();
    }

    public enum AlertDeleteType {

        FEED,
        COMMENT,
        REPLY

    }


}
