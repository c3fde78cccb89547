/*
 * Checks the daily reminder in two ways. Launching the home activity twice must leave one unique
 * "reminder" work tagged with the worker's class name. One direct run of the worker must succeed
 * and post notification 1 with its title, text, big text, channel, a tap intent to the home
 * activity and auto-cancel.
 */
package com.main.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.MyAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startingTheAppTwiceSchedulesTheReminderOnce() throws Exception {
        // A second launch must not add another entry under the unique name.
        Robolectric.buildActivity(MyAdActivity.class).setup();
        Robolectric.buildActivity(MyAdActivity.class).setup();
        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("reminder").get(5, TimeUnit.SECONDS);
        assertEquals(1, works.size());
        assertTrue(works.get(0).getTags().contains(ReminderWorker.class.getName()));
    }

    @Test
    public void aRunPostsTheReminderThatOpensTheHome() throws Exception {
        // Building the parameters by hand lets the worker run at once, outside WorkManager's
        // scheduling.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        // startWork returns a future, which is awaited for up to five seconds.
        ListenableWorker.Result result = new ReminderWorker(context, params).startWork().get(5, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Boost Followers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The wording is not fixed, so only its closing punctuation is checked, and the text
        // itself is the failure message.
        assertTrue(text, text.endsWith("!") || text.endsWith("?"));
        // The expanded text must repeat the short text exactly.
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Name Art", shadowOf(manager).getNotificationChannels().get(0).getName().toString());
        // The content intent's saved intent must target the home activity.
        assertEquals(MyAdActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
