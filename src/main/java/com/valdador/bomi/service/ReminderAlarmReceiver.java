/*
 * Handles every alarm and system broadcast for routine and product reminders, branching on the
 * intent action. Boot, clock and time zone changes reschedule all routines through AppHelper. A
 * remind action passes the routine to RoutineReminderNotifier on a background thread. Check and
 * dismiss actions cancel the routine's notification, and check also records a manual completion
 * and shows a toast. An expiry action builds and posts a product expiry notification directly.
 * Every branch except the system ones reads its entity from the "data" bundle extra, and
 * notification ids are the entity id reduced modulo Integer.MAX_VALUE.
 */
package com.valdador.bomi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import app.logger.Logger;
import app.reminder.AppHelper;
import app.reminder2.CompletedRoutineSaver;
import app.reminder2.RoutineReminderNotifier;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;
import app.billing.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static java.util.Objects.requireNonNull;

public class ReminderAlarmReceiver extends BroadcastReceiver {
    /**
     * Request code for the expiry notification's PendingIntent.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;


    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action carry nothing to dispatch on, so they are ignored.
        if (action == null) {
            return;
        }

        Logger.error("Alarm receiver: ", action);

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Logger.error("boot completed bomi");
            AppHelper.scheduleAllRoutines(context);
        } else if (action.equals("com.valdador.bomi.ACTION_REMIND")) {
            Bundle bundle = intent.getBundleExtra("data");

            // A missing bundle throws here, while a payload that is null or not a RoutineEntity
            // fails the instanceof test below and is silently dropped.
            Object payload = requireNonNull(bundle).getSerializable("routine");

            if (payload instanceof RoutineEntity) {
                RoutineEntity routine = (RoutineEntity) payload;
                if (!routine.isShowReminder()) {
                    return;
                }

                // The notifier runs on AsyncTask's shared serial executor, so several reminders
                // are built one after another off the main thread.
                AsyncTask.execute(new RoutineReminderNotifier(this, routine, bundle, context));
            }
        } else if (action.equals("com.valdador.bomi.ACTION_CHECK")) {
            Bundle bundle = intent.getBundleExtra("data");
            // Unlike the remind branch, this cast is unchecked: a wrong type throws
            // ClassCastException, and a null routine fails at the requireNonNull below.
            RoutineEntity routine = (RoutineEntity) requireNonNull(bundle).getSerializable("routine");
            // Both trigger fields hold the moment the check action arrives, not the time the alarm
            // was scheduled for.
            Calendar calendar = Calendar.getInstance();
            CompletedRoutineEntity entity = new CompletedRoutineEntity();
            entity.value = CompletedRoutineEntity.YES_MANUAL;
            entity.routineId = requireNonNull(routine).getId();
            entity.checkedDate = new Date().getTime();
            entity.triggerDateTs = calendar.getTime().getTime();
            entity.triggerDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());

            // Saving runs in the background, so the notification is cancelled and the toast shown
            // without waiting for the write.
            AsyncTask.execute(new CompletedRoutineSaver(entity));
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(routine.getId() % Integer.MAX_VALUE);
            String quoteText = AppHelper.pickCompletionMessage();
            UiUtils.showFancyToast(
                    quoteText,
                    1);

        } else if (action.equals("com.valdador.bomi.ACTION_DISMISS")) {
            Bundle bundle = intent.getBundleExtra("data");
            RoutineEntity routine = (RoutineEntity) requireNonNull(bundle).getSerializable("routine");

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the specified notification.
            notificationManager.cancel(routine.getId() % Integer.MAX_VALUE);
        } else if (action.equals("com.valdador.bomi.ACTION_PRODUCT_EXPIRY")) {
            Bundle bundle = intent.getBundleExtra("data");
            // The cast accepts null, and a null product skips the whole branch without posting
            // anything.
            ShelfProductEntity product = (ShelfProductEntity) requireNonNull(bundle).getSerializable("product");
            if (product != null) {


                String contentText = product.getProductName() + " by " + product.getBrand();

                Date today = new Date(DateUtils.getCurrentTimeWithOffset());
                Date expire = new Date(product.getDateExpiration());
                // Whole days from today to expiry, truncated toward zero; an expiry 36 hours ahead
                // gives 1, and one 12 hours ahead gives 0.
                int daysLeft = DateUtils.getDaysBetween(expire, today);

                // Expiry on the same day or already past is shown as one day left rather than zero
                // or a negative count.
                if (daysLeft <= 0) {
                    daysLeft = 1; 
                }

                String text = context.getString(R.string.product_expiry_reminder_description, contentText, daysLeft);

                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.putExtra("open_shelf", true);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The default request code with FLAG_UPDATE_CURRENT means every expiry notification shares
                // one PendingIntent, and the latest extras replace earlier ones.
                PendingIntent contentIntent = PendingIntent.getActivity(context, DEFAULT_REQUEST_CODE,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);


                // The builder is created without a channel, so the channel id is set separately
                // below.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.drawable.ic_notification_icon);
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                builder.setLargeIcon(largeIcon);
                builder.setContentTitle(context.getString(R.string.product_expiry_reminder_title));
                builder.setContentText(text);
                builder.setContentIntent(contentIntent);
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(text);
                builder.setStyle(bigTextStyle);
                builder.setColor(context.getColor(R.color.mint));
                // The priority only matters on devices without notification channels.
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVibrate(new long[]{200, 400});
                builder.setAutoCancel(true);
                String channelId = "Bomi_Notifications_Channel_Id";
                builder.setChannelId(channelId);


                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels exist only from Android O; the channel must be registered before
                // notify, and registering an existing id again keeps the channel's original
                // importance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                    NotificationChannel channel = new NotificationChannel(channelId, "Bomi Notification Channel",
                            NotificationManager.IMPORTANCE_HIGH);
                    requireNonNull(notificationManager).createNotificationChannel(channel);
                    builder.setChannelId(channelId);
                }

                Notification notification = builder.build();
                // Using the product's database id means a later expiry alert for the same product
                // replaces the earlier one.
                requireNonNull(notificationManager).notify(product.getDbId() % Integer.MAX_VALUE,
                        notification);

            }
        } else if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            // Scheduled alarm times depend on the wall clock, so they are recomputed after it or
            // the zone shifts.
            AppHelper.scheduleAllRoutines(context);
        }
    }

}
