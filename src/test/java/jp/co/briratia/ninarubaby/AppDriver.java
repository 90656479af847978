package jp.co.briratia.ninarubaby;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Bus;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.briratia.ninarubaby.models.ChildArticleModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.services.events.BusHolder;
import jp.co.briratia.ninarubaby.ui.LaunchActivity;
import jp.co.briratia.ninarubaby.utils.TaikendanApi;
import servers.AnnouncementsServer;
import servers.StoriesServer;
import servers.TransferServer;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as Android does: the launcher intent, then each screen that the app starts. */
public class AppDriver {
    private static StoriesServer stories;
    public static TransferServer transfer;
    public static AnnouncementsServer announcements;
    private static Application providersStartedFor;

    /** Starts the local replacement servers once and points the app at them. */
    public static void startServers() {
        startProviders();
        if (stories == null) {
            stories = StoriesServer.start(0);
            transfer = TransferServer.start(0);
            announcements = AnnouncementsServer.start(0);
        }
        System.setProperty("ninarubaby.storiesApi", stories.baseUrl());
        System.setProperty("ninarubaby.transferApi", transfer.baseUrl() + "/Prod/");
        System.setProperty("ninarubaby.announcementsApi", announcements.baseUrl());
        // The application set Fuel up before the test began: do it again with the server's URL.
        TaikendanApi.INSTANCE.setUpFuel();
    }

    public static void stopStoriesServer() {
        System.setProperty("ninarubaby.storiesApi", "http://127.0.0.1:9");
        TaikendanApi.INSTANCE.setUpFuel();
    }

    /**
     * Does what a new process does before the first screen: static state starts anew (Robolectric
     * keeps loaded classes from test to test) and the manifest's content providers are created.
     */
    public static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == providersStartedFor) return;
        providersStartedFor = app;
        boolean staleStart;
        try {
            staleStart = getStatic(UserModel.class, "context") != app;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LaunchActivity.remoteNotificationTypeValue = "";
        LaunchActivity.remoteNotificationUrlValue = "";
        try {
            setStatic(UserModel.class, "context", app);
            setStatic(UserModel.class, "mSharedPref", null);
            setStatic(BusHolder.class, "mBus", new Bus());
            for (String list : new String[] {"mNewArticleEntities", "mPastArticleEntities", "mArchivedArticleEntities"}) {
                setStatic(ChildArticleModel.class, list, null);
            }
            setStatic(ChildArticleModel.class, "mIsPastArticlesOverMaxSize", false);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The application's onCreate ran before the test on the earlier test's static state: run
        // it again on the fresh state, as the new process would have.
        if (staleStart) app.onCreate();
    }

    private static Object getStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Launches LaunchActivity with the launcher intent and returns the screen it routes to. */
    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("jp.co.briratia.ninarubaby", LaunchActivity.class.getName());
        startProviders();
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        controller.windowFocusChanged(true);
        return follow(controller.get());
    }

    /** Registers a child born {@code daysAgo} days ago through the tutorial's form; returns Main. */
    public static Activity registerChild(Activity tutorial, String nickname, int daysAgo) {
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        idle();
        tutorial.findViewById(R.id.initial_calendar_button).performClick();
        idle();
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) tutorial.findViewById(R.id.initial_nickname_text)).setText(nickname);
        tutorial.findViewById(R.id.initial_submit_button).performClick();
        return follow(tutorial);
    }

    /** A fresh install started from the launcher with one child registered; returns Main. */
    public static Activity startWithChild(String nickname, int daysAgo) {
        return registerChild(launch(), nickname, daysAgo);
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = null;
        // Some screens start the next one from a worker thread: wait for it a little.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) sleep(100);
        }
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return open(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        startProviders();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
