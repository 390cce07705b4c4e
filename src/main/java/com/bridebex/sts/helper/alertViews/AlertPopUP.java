/*
 * Shows one custom alert at a time, built on a shared static Dialog field. showAlertCustom first
 * closes any alert still showing, then inflates the alert layout, fills and styles the title,
 * message and buttons, and shows it only if the host activity is not finishing. The field is
 * cleared either by dismissDialog or by the dialog's own dismiss callback, so callers passing a
 * listener close the alert by calling dismissDialog themselves. Each button is tagged with its
 * DialogInterface constant, so one listener can serve both buttons.
 */
package com.bridebex.sts.helper.alertViews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;

/**
 * Simple in-app alert dialog.
 *
 */
public class AlertPopUP {

    /**
     * The alert currently owned by this class, or null. Every caller shares it, so a new alert
     * replaces the one before it.
     */
    private static Dialog dlg;


    public static void showAlertCustom(final Context context, String header, String subMessage, final String mPositive, final String mNegative, boolean cancelOnOutside, final View.OnClickListener listener) {

        // Closes an alert still on screen before the field is pointed at the new dialog.
        dismissDialog();

        dlg = new Dialog(context, R.style.InvitationDialog);

        dlg.setContentView(R.layout.alert_dialog_custom);
        dlg.setCanceledOnTouchOutside(cancelOnOutside);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The old dialog's dismiss callback can arrive after the field already holds a
                // newer alert, so it clears the field only when the field still refers to it.
                if (dlg == dialog) {
                    dlg = null;
                }
            }
        });
        Rect displayRectangle = new Rect();
        dlg.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is 80% of the visible frame, for example 0.8 × 1080 = 864 pixels. The height
        // wraps the content.
        dlg.getWindow().setLayout((int) (displayRectangle.width() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        Typeface opensansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
        Typeface opensansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");

        Button textPositive = (Button) dlg.findViewById(R.id.btnPositive);
        Button textNegative = (Button) dlg.findViewById(R.id.btnNegative);
        TextView textHeader = (TextView) dlg.findViewById(R.id.textTitle);
        TextView textSubMessage = (TextView) dlg.findViewById(R.id.textSubMessage);
        textPositive.setTypeface(opensansBold);
        textNegative.setTypeface(opensansBold);
        textHeader.setTypeface(opensansBold);
        textSubMessage.setTypeface(opensansRegular);

        RelativeLayout layoutMain = (RelativeLayout) dlg.findViewById(R.id.layoutMain);

        textPositive.setText(mPositive);
        // A null negative label hides that button, which gives a single-button alert.
        if (mNegative != null) {
            textNegative.setText(mNegative);
        } else {
            textNegative.setVisibility(View.GONE);
        }


        // A null or empty header falls back to the app name. A null sub-message hides the message
        // view, while an empty one stays visible with no text.
        if (header != null && header.length() > 0) {
            textHeader.setText(header);
        } else {
            textHeader.setText(context.getString(R.string.app_name));
        }
        if (subMessage != null) {
            textSubMessage.setText(subMessage);
        } else {
            textSubMessage.setVisibility(View.GONE);
        }

        // With no listener, the positive button only closes the alert and the negative button gets
        // no click handler.
        if (listener == null) {
            textPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertPopUP.dismissDialog();
                }
            });
        } else {
            // A shared listener must close the alert itself, usually through dismissDialog, and
            // read the tag to see which button was pressed.
            textPositive.setOnClickListener(listener);
            textNegative.setOnClickListener(listener);
        }

        textPositive.setTag(DialogInterface.BUTTON_POSITIVE);
        textNegative.setTag(DialogInterface.BUTTON_NEGATIVE);

        ConstantMethod.setCornerRadius(layoutMain, -1);
        // The context is cast to Activity, so callers must pass one. If it is finishing, the
        // dialog is never shown and the reference is dropped.
        if (!((Activity) context).isFinishing()) {
            dlg.show();
        } else {
            dlg = null;
        }

    }


    /**
     * Only a dialog that is showing is dismissed and cleared. One that is not showing stays in the
     * field.
     */
    public static void dismissDialog() {
        if (dlg != null) {
            if (dlg.isShowing()) {
                dlg.dismiss();
                dlg = null;
            }
        }

    }
}
