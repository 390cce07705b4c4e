/*
 * Renders the settings screen as a list of labels, where an empty label is a transparent spacer
 * and fixed positions from SettingsActivity.SettingsIndex decide what each row does. The
 * constructor loads the saved user from preferences under k_user_obj and derives the notification
 * switch state from it. Binding the Allow_Notification row derives that state again and wires the
 * switch image to an animated toggle that reports the new value to SettingsActivity. Row taps are
 * routed in the ViewHolder by adapter position to profile, favorites, password, about, FAQ, share
 * or logout, while the switchOn flag is shared by binding, switch clicks and the public accessors.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.login.TermsAndConditionActivity;
import com.bridebex.sts.activity.user.ChangePasswordActivity;
import com.bridebex.sts.activity.user.FavoritesTeamActivity;
import com.bridebex.sts.activity.user.ProfileUpdateActivity;
import com.bridebex.sts.activity.user.SettingsActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.LogoutInterface;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.ViewHolder> {

    Context mContext;
    private Typeface fontOpenSansRegular;
    private ArrayList<String> arraySettings = new ArrayList<>();
    /**
     * Mirrors the on/off state of the notification switch image and decides which frame sequence
     * the next tap plays.
     */
    private boolean switchOn = false;
    /**
     * Frame order for switching on: off, then the in-between selected frame, then on;
     * arraySwitchOff is the same three frames in reverse.
     */
    private static int[] arraySwitchOn = {R.drawable.img_switch_off, R.drawable.img_switch_selected, R.drawable.img_switch_on};
    private static int[] arraySwitchOff = {R.drawable.img_switch_on, R.drawable.img_switch_selected, R.drawable.img_switch_off};
    private UserObject userObject;


    private MixpanelAPI mixpanelAPI;
    private LogoutInterface logout;

    /**
     * Reads the stored user once, here; later calls work on this one UserObject and do not reload
     * preferences.
     */
    public SettingsListAdapter(Context context, ArrayList<String> arrayList, MixpanelAPI mixpanel, LogoutInterface logoutInterface) {
        arraySettings = arrayList;
        mContext = context;
        mixpanelAPI = mixpanel;
        logout = logoutInterface;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        userObject = (UserObject) ConstantMethod.getPreferenceObjectJson(mContext, "k_user_obj", UserObject.class);
        switchOn = ConstantMethod.validateInteger(userObject.getAllow_notification()) == 1;
    }

    /**
     * Derives the flag again from the held userObject without reloading preferences, so it
     * reflects only changes made to that same object, for example one obtained through
     * getUserObject.
     */
    public void setSwitchOn() {
        switchOn = ConstantMethod.validateInteger(userObject.getAllow_notification()) == 1;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public UserObject getUserObject() {
        return userObject;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.textSettingName.setText(arraySettings.get(position));
        holder.imageSwitch.setVisibility(View.GONE);

        // An empty label marks a spacer row: no arrow, no switch (already hidden above) and a
        // transparent background instead of white.
        if (arraySettings.get(position).length() == 0) {
            holder.imageArrow.setVisibility(View.GONE);

            holder.layoutMain.setBackgroundColor(Color.TRANSPARENT);

        } else {
            holder.layoutMain.setBackgroundColor(Color.WHITE);

            if (position == SettingsActivity.SettingsIndex.Allow_Notification.getParamIndex()) {

                holder.imageArrow.setVisibility(View.GONE);
                holder.imageSwitch.setVisibility(View.VISIBLE);

                // Here the flag is compared as the string "1". Each bind therefore resets switchOn
                // from the user object, and any toggle not written back to it is not kept.
                if (userObject != null && userObject.getAllow_notification().equals("1")) {
                    holder.imageSwitch.setImageResource(R.drawable.img_switch_on);
                    switchOn = true;
                } else {
                    holder.imageSwitch.setImageResource(R.drawable.img_switch_off);
                    switchOn = false;
                }

                // Setting the listener on each bind replaces any earlier one on this holder; rows
                // that do not show the switch keep the image GONE, so a leftover listener cannot
                // be tapped.
                holder.imageSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            // Plays the frames toward the opposite state and then flips the flag;
                            // a tap while on runs the off sequence, and SettingsActivity receives
                            // 0.
                            animateBackground(holder.imageSwitch, switchOn ? arraySwitchOff : arraySwitchOn);
                            switchOn = !switchOn;
                            // Only a SettingsActivity host is told of the change; under any other
                            // context the switch animates but nothing is reported.
                            if (mContext instanceof SettingsActivity) {
                                ((SettingsActivity) mContext).allowNotification(switchOn ? 1 : 0);
                            }
                        }
                    }
                });
            } else {
                holder.imageArrow.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return arraySettings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View mView;
        private final TextView textSettingName;
        private final ImageView imageArrow, imageSwitch;
        private final RelativeLayout layoutMain;


        public ViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            imageArrow = (ImageView) mView.findViewById(R.id.imageArrow);
            imageSwitch = (ImageView) mView.findViewById(R.id.imageSwitch);
            textSettingName = (TextView) mView.findViewById(R.id.textSettingName);
            layoutMain = (RelativeLayout) mView.findViewById(R.id.layoutMain);
            textSettingName.setTypeface(fontOpenSansRegular);
            imageArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.colorRank), PorterDuff.Mode.SRC_IN);
            layoutMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layoutMain:

                    // Positions are compared with the SettingsIndex values at click time, so the
                    // order of labels passed in must match those indices; a position that matches
                    // none of them does nothing.
                    if (getAdapterPosition() == SettingsActivity.SettingsIndex.Personal_Info.getParamIndex()) {
                        mContext.startActivity(new Intent(mContext, ProfileUpdateActivity.class));
                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.Favorite_Teams.getParamIndex()) {
                        mContext.startActivity(new Intent(mContext, FavoritesTeamActivity.class));
                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.Change_Password.getParamIndex()) {
                        mContext.startActivity(new Intent(mContext, ChangePasswordActivity.class));
                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.About_Us.getParamIndex()) {

                        // About Us and FAQ both open TermsAndConditionActivity and differ only in
                        // the URL_TYPE passed under bundle_from_view.
                        Intent aboutUsIntent = new Intent(mContext, TermsAndConditionActivity.class);
                        aboutUsIntent.putExtra("bundle_from_view", TermsAndConditionActivity.URL_TYPE.ABOUT_US);
                        mContext.startActivity(aboutUsIntent);

                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.FAQ.getParamIndex()) {

                        Intent faqIntent = new Intent(mContext, TermsAndConditionActivity.class);
                        faqIntent.putExtra("bundle_from_view", TermsAndConditionActivity.URL_TYPE.FAQ);
                        mContext.startActivity(faqIntent);

                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.Share_App.getParamIndex()) {
                        // An implicit ACTION_SEND with plain text lets the system offer any app
                        // able to share text.
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, "http://www.sportsapp.example/#download");
                        share.setType("text/plain");
                        mContext.startActivity(share);
                    } else if (getAdapterPosition() == SettingsActivity.SettingsIndex.Logout.getParamIndex()) {
                        // Logout is handed to the LogoutInterface supplied by whoever created this
                        // adapter.
                        logout.logoutClick();
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Steps the image through the given frames. ofInt(0, length - 1) animates an index over 80 ms,
     * and each update shows the frame at that index, so with three frames the values 0, 1 and 2
     * show off, selected and on for arraySwitchOn. On a slow device a middle frame may be skipped,
     * but the animation ends on the final index.
     */
    private void animateBackground(final ImageView imageView, final int[] arrayBackground) {

        ValueAnimator animator = ValueAnimator.ofInt(0, arrayBackground.length - 1);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (int) animation.getAnimatedValue();
                int resource = arrayBackground[position];
                imageView.setImageResource(resource);
                Log.i("animateBackground", "animateBackground");
            }
        });

        animator.setDuration(80);
        animator.start();
    }


}
