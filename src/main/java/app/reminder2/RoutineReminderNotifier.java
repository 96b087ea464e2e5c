/*
 * Turns one fired routine alarm into a notification and then arms the next one. run first confirms
 * that the routine still exists and that the reminder is for today, then checks today's
 * completions. Otherwise it builds a notification whose buttons and swipe-away broadcast the
 * original data back to ReminderAlarmReceiver. Both outcomes end in rearm, which schedules an
 * ACTION_REMIND broadcast for the same routine to ReminderAlarmReceiver a week later.
 */
package app.reminder2;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.CompletedRoutineEntity;
import com.valdador.bomi.persistance.db.entity.RoutineEntity;
import com.valdador.bomi.service.ReminderAlarmReceiver;
import com.valdador.bomi.utils.DateUtils;

import androidx.core.app.NotificationCompat;

import app.logger.Logger;
import app.di.DataRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Posts one routine's reminder and re-arms it a week ahead. If the routine is gone or the reminder
 * is for another day, nothing is posted and no next alarm is set; if the routine is already done
 * today, only the next alarm is set.
 */
public final class RoutineReminderNotifier implements Runnable {
    public final ReminderAlarmReceiver receiver;
    public final RoutineEntity routine;
    /**
     * Alarm payload: its reminderTime drives the day check, and it is copied unchanged into the
     * dismiss and check intents.
     */
    public final Bundle data;
    public final Context context;

    @Override
    public final void run() {
        boolean found;
        // Linear search by id over all stored routines.
        Iterator<RoutineEntity> storedRoutines = MainApp.getInstance().getRepository().database.getRoutineDao().getAll().iterator();
        do {
            // found is reset on each pass and continue jumps to the while test, so the loop ends
            // with true on the first match or with false once the iterator is exhausted.
            found = false;
            if (!storedRoutines.hasNext()) {
                break;
            } else if (storedRoutines.next().getId() == routine.getId()) {
                found = true;
                continue;
            }
        } while (!found);
        if (found) {
            // Bundle.getLong gives 0 for a missing key, so an alarm without reminderTime counts as
            // due now and always passes the same-day test.
            long reminderTime = data.getLong("reminderTime");
            if (reminderTime == 0) {
                reminderTime = new Date().getTime();
            }
            // A reminder delivered after its own day has ended, for example past midnight, is
            // dropped and this run arms no next alarm.
            if (DateUtils.isSameDay(new Date(reminderTime), Calendar.getInstance().getTime())) {
                DataRepository repository = MainApp.getInstance().getRepository();
                Date date = Calendar.getInstance().getTime();
                Objects.requireNonNull(repository);
                // Today's completions are matched by this dd-MM-yyyy string in the default locale.
                String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
                List<CompletedRoutineEntity> completedRoutines = repository.database.getCompletedRoutineDao().getByTriggerDate(today);
                Objects.requireNonNull(completedRoutines);
                Iterator<CompletedRoutineEntity> todaysCompletions = completedRoutines.iterator();
                // No reminder when the routine was already completed today
                while (true) {
                    if (!todaysCompletions.hasNext()) {
                        break;
                    } else if (todaysCompletions.next().routineId == routine.getId()) {
                        // The flag is set before rearm, so the routine serialised into the next
                        // alarm's data carries it.
                        routine.setCompletedForDate(true);
                        rearm(context, routine);
                        return;
                    }
                }
                // Tapping opens MainActivity with open_routines set; CLEAR_TOP clears anything
                // above an existing MainActivity.
                Intent openIntent = new Intent(context, MainActivity.class);
                openIntent.putExtra("open_routines", true);
                openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Every routine uses the same request code and the same extras, so all of them
                // share this PendingIntent.
                PendingIntent contentIntent = PendingIntent.getActivity(context, ReminderAlarmReceiver.DEFAULT_REQUEST_CODE, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Intent dismissIntent = new Intent(context, ReminderAlarmReceiver.class);
                dismissIntent.putExtra("data", data);
                dismissIntent.setAction("com.valdador.bomi.ACTION_DISMISS");
                // Odd and even request codes of the routine's own keep the dismiss and check
                // broadcasts of each routine apart; both carry the incoming data.
                PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 2 * routine.getId() + 1, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Intent checkIntent = new Intent(context, ReminderAlarmReceiver.class);
                checkIntent.putExtra("data", data);
                checkIntent.setAction("com.valdador.bomi.ACTION_CHECK");
                // For routine id 3 the dismiss code is 7 and the check code is 8; each id owns its
                // own pair.
                PendingIntent checkPendingIntent = PendingIntent.getBroadcast(context, 2 * routine.getId() + 2, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // nextInt(20) gives 0 to 19, and the first divisor that matches picks the text: 0
                // and 6 hit %6, 8 hits %4, 9 hits %3, 10 hits %5, 7 hits %7, and 1 falls through
                // to the last message.
                int number = new Random().nextInt(20);
                String selfCareMessage = "Self care starts with skin care. Let's complete our routine!";
                String message = number % 6 == 0 ? selfCareMessage : number % 4 == 0 ? "Make time for yourself. Let's complete our routine!" : number % 3 == 0 ? "Hey there gorgeous! It's time to complete your self-care routine!" : number % 5 == 0 ? "You are worth taking time for. Let's complete our routine!" : number % 7 == 0 ? selfCareMessage : number % 9 == 0 ? "Filters are great but great skin is better. Let's complete our routine!" : "Hey there beautiful! Did you apply your routine?";
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.drawable.ic_notification_icon);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                builder.setContentTitle(routine.getName());
                builder.setContentText(message);
                builder.setContentIntent(contentIntent);
                builder.setDeleteIntent(dismissPendingIntent);
                // Yes sends ACTION_CHECK; No and swiping the notification away send the same
                // ACTION_DISMISS pending intent.
                builder.addAction(R.drawable.ic_round_checked, "Yes", checkPendingIntent);
                builder.addAction(R.drawable.ic_round_unchecked, "No", dismissPendingIntent);
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(message);
                builder.setStyle(style);
                builder.setColor(context.getColor(R.color.mint));
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.setVibrate(new long[]{200, 400});
                builder.setAutoCancel(true);
                String channelId = "Bomi_Notifications_Channel_Id";
                builder.setChannelId(channelId);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels exist from API 26 on. Re-creating an existing channel id is
                    // allowed, so this runs on every reminder.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, "Bomi Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                    Objects.requireNonNull(notificationManager);
                    notificationManager.createNotificationChannel(notificationChannel);
                    builder.setChannelId(channelId);
                }
                Notification builtNotification = builder.build();
                // For ids from 0 to Integer.MAX_VALUE - 1 this leaves the id unchanged, so each
                // routine has one notification slot and a later reminder replaces an earlier one.
                int id = routine.getId() % Integer.MAX_VALUE;
                Objects.requireNonNull(notificationManager);
                notificationManager.notify(id, builtNotification);
                String createdLog = String.format(Locale.getDefault(), "Created notification with id %d for %s at %s", id, routine.getName(), new Date());
                Logger.dispatcher.logObject(createdLog);
                // Rearming comes only after posting, so an exception while building or posting
                // leaves no next alarm.
                rearm(context, routine);
            }
        }
    }

    /**
     * Builds a fresh bundle that holds only the routine, so the next alarm carries no reminderTime
     * and run will read 0 for it.
     */
    private static void rearm(Context context, RoutineEntity routineEntity) {
        // Schedule the same reminder again one week later
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent remindIntent = new Intent(context, ReminderAlarmReceiver.class);
        remindIntent.setAction("com.valdador.bomi.ACTION_REMIND");
        Bundle remindData = new Bundle();
        remindData.putSerializable("routine", routineEntity);
        remindIntent.putExtra("data", remindData);
        Calendar calendar = Calendar.getInstance();
        // The week counts from this run, not the scheduled time, so a late delivery shifts
        // later reminders.
        calendar.add(Calendar.DATE, 7);
        long timeInMillis = calendar.getTimeInMillis();
        // The cast keeps the low 32 bits of the trigger time, so two alarms share a code only if
        // their times are equal or differ by a multiple of 2^32 ms, about 49.7 days.
        int requestCode = (int) timeInMillis;
        PendingIntent remindPendingIntent = PendingIntent.getBroadcast(context, requestCode, remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 24 on, the alarm may also fire while the device is idle.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Objects.requireNonNull(alarmManager);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, remindPendingIntent);
        } else {
            Objects.requireNonNull(alarmManager);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, remindPendingIntent);
        }
        String alarmLog = String.format(Locale.getDefault(), "Setting next alarm (%s): %s --- intent req code = %d", DateFormat.getDateTimeInstance().format(new Date(timeInMillis)), routineEntity.getName(), requestCode);
        Logger.dispatcher.logObject(alarmLog);
    }

    public RoutineReminderNotifier(ReminderAlarmReceiver reminderAlarmReceiver, RoutineEntity routineEntity, Bundle bundle, Context context) {
        this.receiver = reminderAlarmReceiver;
        this.routine = routineEntity;
        this.data = bundle;
        this.context = context;
    }
}
