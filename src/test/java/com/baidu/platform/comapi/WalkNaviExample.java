/*
 * Runs the walking-navigation pieces once under Robolectric and prints what they produce instead
 * of asserting. It covers guide markers, way-point markers under two marker modes, the views ad
 * binds from the navi_panel layout, and the animation the panel part sets. Private fields are read
 * by reflection through field(). The main looper is driven by hand so the posted panel task runs
 * at a known point.
 */
package com.baidu.platform.comapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.g.c.ad;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.shenxu.tongchengqiaoyuwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The app's part of the walking navigation: markers on the map, the panel and its animation.
 * mvn -q test -Dtest=WalkNaviExample
 */
@RunWith(RobolectricTestRunner.class)
public class WalkNaviExample {
    /**
     * For each marker, prints its position and the description that Robolectric's shadow bitmap
     * keeps. That description names the drawables the bitmap was built from. Newlines become
     * spaces so each marker stays on one line.
     */
    private static void print(String name, ItemizedOverlay overlay) {
        System.out.println(name + " markers:");
        for (MarkerOptions marker : overlay.getAllItem()) {
            System.out.println("  " + marker.getPosition() + ", icon "
                    + shadowOf(marker.getIcon().getBitmap()).getDescription().replace('\n', ' '));
        }
    }

    /**
     * Searches the object's class and then each superclass, so a field declared in a parent, such
     * as an animation's mListener, is found. If no class declares the field, type becomes null and
     * getDeclaredField throws NullPointerException, so the loop ends.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Matches the tests' setup: the engine's map holder gets a view before any overlay is
        // filled.
        b_2.a().J().a(new MapView(activity));

        System.out.println("guide markers at x {116, 117, 118}, y {39, 40, 41}, kinds {0, 2, 9}");
        com.baidu.platform.comapi.wnplatform.h.a guide = com.baidu.platform.comapi.wnplatform.h.a.b();
        // Kind 9 has no RouteGuideKind, so by the tests' rules two markers result. They are a
        // straight marker at latitude 39, longitude 116 and a right turn at latitude 40, longitude
        // 117, because y gives latitude and x gives longitude.
        guide.a(activity, new int[]{116, 117, 118}, new int[]{39, 40, 41}, new int[]{0, 2, 9});
        print("guide", guide);

        com.baidu.platform.comapi.wnplatform.h.c wayPoints = com.baidu.platform.comapi.wnplatform.h.c.b();
        // In mode 2 the last label shows its index, 2; in mode 1 it shows the fixed label 途, as
        // the tests expect.
        for (int mode : new int[]{2, 1}) {
            a_2.a().a(mode);
            System.out.println("marker mode " + mode + ": way points at x {121, 122}, y {31, 32}, index {1, 2}");
            wayPoints.a(activity, new int[]{121, 122}, new int[]{31, 32}, new int[]{1, 2});
            print("way-point", wayPoints);
            // indexText is read through the superclass walk in field(), and it holds the label of
            // the last way point placed.
            System.out.println("  last label: " + ((TextView) field(wayPoints, "indexText")).getText());
        }

        activity.setContentView(R.layout.navi_panel);
        View panel = activity.findViewById(R.id.contentText);
        // Prints which container type and which text ids ad bound from the view it was given.
        ad bound = new ad(activity, panel);
        System.out.println("panel ad found container " + field(bound, "container").getClass().getSimpleName()
                + " and texts " + activity.getResources().getResourceEntryName(((View) field(bound, "contents")).getId())
                + ", " + activity.getResources().getResourceEntryName(((View) field(bound, "cover")).getId()));

        // Drains earlier main-looper work first, so runOneTask below runs the task that b() posts
        // and not a leftover.
        shadowOf(Looper.getMainLooper()).idle();
        new com.baidu.platform.comapi.walknavi.g.c.a(activity, panel).b();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Animation animation = panel.getAnimation();
        System.out.println("panel view runs " + animation.getClass().getSimpleName() + " for "
                + animation.getDuration() + " ms, listener " + field(animation, "mListener").getClass().getName());
    }
}
