/*
 * Receives push messages and turns them into in-app local broadcasts and a system notification.
 * Data messages are read key by key: a teammates_info payload updates teammate counts for the
 * logged-in user, and a notification_type payload triggers broadcasts and then sendNotification.
 * Messages that carry only a notification part post a notification with just the body and no type
 * extras. sendNotification builds an intent that opens SplashActivity, carrying the message type,
 * id and feed type as extras.
 */
package com.bridebex.sts.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.SplashActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {

            Log.i("original message", remoteMessage.getData().toString());

            if (remoteMessage.getData().containsKey("teammates_info")) {
                try {
                    JSONObject object = new JSONObject(remoteMessage.getData().get("teammates_info"));
                    // The counts are broadcast only when notification_type_id equals the stored
                    // logged-in user id, ignoring case, so counts for another account are dropped.
                    // A message with teammates_info but no notification_type_id fails here on the
                    // null value.
                    if (remoteMessage.getData().get("notification_type_id").equalsIgnoreCase(
                            ConstantMethod.getPreference(MyFirebaseMessagingService.this, "k_logged_in_user"))) {
                        Intent intent = new Intent("teammates_info");
                        intent.putExtra("teammates_count", object.getString("teammates_count"));
                        intent.putExtra("pending_teammates_requests", object.getString("pending_teammates_requests"));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    // Bad JSON only skips the count broadcast, and the notification_type handling
                    // below still runs.
                    e.printStackTrace();
                }
            }

            // Only data messages with notification_type reach the tray, and a data message
            // carrying just teammates_info updates counts silently. The general broadcast goes out
            // for every type, and invitations get an extra one.
            if (remoteMessage.getData().containsKey("notification_type")) {
                Intent intent = new Intent("notification_received");
                intent.putExtra("bundle_notification_type", remoteMessage.getData().get("notification_type"));
                intent.putExtra("feed_type", remoteMessage.getData().get("feed_type"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // The enum status is turned into its decimal string so it can be compared with the
                // string value in the payload.
                if (remoteMessage.getData().get("notification_type").equalsIgnoreCase
                        (String.valueOf(STSConstant.NotificationType.NOTIFICATION_STS_INVITATION_REQUEST.getStatus()))) {
                    Intent broadcast = new Intent("invitation_received");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                }

                sendNotification(getString(R.string.app_name), remoteMessage.getData().get("body"),
                        remoteMessage.getData().get("notification_type"),
                        remoteMessage.getData().get("notification_type_id"),
                        remoteMessage.getData().get("feed_type"));
            }
        } else if (remoteMessage.getNotification() != null) {
            getResources().getIdentifier(
                    ConstantMethod.validateString(remoteMessage.getNotification().getIcon()), "drawable", getPackageName());
            sendNotification(getString(R.string.app_name), remoteMessage.getNotification().getBody(),
                    null, null, null);
        }
    }

    private void sendNotification(String title, String message, String type, String typeId, String feedType) {
        int notification_id;
        boolean isLollipop = false;
        // From Lollipop on, the small icon switches to the dedicated notification drawable and an
        // accent colour is set, while older versions use the launcher icon.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isLollipop = true;
        }
        // nextInt(15) + 65 gives ids 65 to 79: a draw of 0 becomes 65 and a draw of 14 becomes 79.
        // With only 15 ids, a new notification can reuse the id of one still shown and replace it.
        notification_id = new Random().nextInt((80) - 65) + 65;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("bundle_notification_type", type);
        intent.putExtra("bundle_notification_type_id", typeId);
        intent.putExtra("feed_type", feedType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification's own id as request code gives each notification its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notification_id /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"STS_CHANNEL")
                .setSmallIcon(isLollipop ? R.drawable.img_notification : R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (isLollipop) {
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAppBlue));
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Above N_MR1 means Oreo and later, where a notification must name an existing channel.
        // The channel is created before notify, and creating one that already exists with this id
        // does not add a second.
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            NotificationChannel notificationChannel = new NotificationChannel("STS_CHANNEL","STS_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notification_id, notificationBuilder.build());
    }
}
