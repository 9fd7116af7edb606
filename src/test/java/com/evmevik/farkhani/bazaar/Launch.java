/*
 * Prints, as plain text, what the launcher screen and the screen it opens show. show builds an
 * activity from an intent, runs pending main-looper work and hands the window's view tree to
 * print. print walks that tree depth first, writing out the text of every visible text view.
 */
package com.evmevik.farkhani.bazaar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under its host, Robolectric: run only by README's start command
 * (mvn -q test -Dtest=Launch). It starts the launcher activity, prints its screen, lets the
 * splash's 5 seconds pass, then starts and prints the screen that the splash opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the activity the manifest marks as
        // launcher is the one shown.
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The splash's delayed start is recorded on its shadow, and that intent is then built and
        // printed as the second screen.
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs work posted to the main thread during setup, so views filled in afterwards
        // are printed too.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + cls.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Adapter views are read through their adapter, which is asked for a fresh view per item,
        // so every item is printed and not only rows laid out on screen. The else branch keeps an
        // adapter view's own children from being printed a second time.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                print(adapter.getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
