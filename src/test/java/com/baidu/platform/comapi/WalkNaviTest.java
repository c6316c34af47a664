/*
 * Robolectric tests for the walking-navigation markers and panel. setUp gives the engine's map
 * holder a view before each test. The guide overlay a.b() and the way-point overlay c.b() are
 * reached afresh each time, and each test fills them itself and reads them back through
 * getAllItem(). The main looper is stepped by hand for the panel animation.
 */
package com.baidu.platform.comapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.g.c.ad;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.baidu.platform.comapi.wnplatform.h.a;
import com.baidu.platform.comapi.wnplatform.h.c;
import com.shenxu.tongchengqiaoyuwang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalkNaviTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        b_2.a().J().a(new MapView(activity));
    }

    /**
     * Looks only at the object's own class, so a field declared in a superclass throws
     * NoSuchFieldException here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The shadow bitmap's description records the drawable resources it was built from, so the
     * tests search it for names such as guide_straight_up.
     */
    private static String icon(MarkerOptions marker) {
        return shadowOf(marker.getIcon().getBitmap()).getDescription();
    }

    @Test
    public void guideMarkersStandAtTheirPointsWithTheKindsImages() {
        // Latitude comes from the y array and longitude from the x array: kind 0 at x 116, y 39
        // becomes latitude 39, longitude 116.
        a.b().a(activity, new int[]{116, 117}, new int[]{39, 40}, new int[]{0, 4});

        List<MarkerOptions> markers = a.b().getAllItem();
        assertEquals(2, markers.size());
        assertEquals(39.0, markers.get(0).getPosition().latitude, 0);
        assertEquals(116.0, markers.get(0).getPosition().longitude, 0);
        // A straight marker's icon carries both the up and the down straight images.
        assertTrue(icon(markers.get(0)), icon(markers.get(0)).contains("guide_straight_up"));
        assertTrue(icon(markers.get(0)), icon(markers.get(0)).contains("guide_straight_down"));
        assertTrue(icon(markers.get(1)), icon(markers.get(1)).contains("guide_destination_up"));
    }

    @Test
    public void guideMarkersSkipUnknownKindsAndReplaceEarlierOnes() {
        // Kinds 1 and 2 give two markers, which the next call clears.
        a.b().a(activity, new int[]{116, 117}, new int[]{39, 40}, new int[]{1, 2});

        // Kind 3, TurnBack, at x 118 is kept and kind 5, with no RouteGuideKind, is skipped, which
        // leaves exactly one marker.
        a.b().a(activity, new int[]{118, 119}, new int[]{41, 42}, new int[]{3, 5});

        List<MarkerOptions> markers = a.b().getAllItem();
        assertEquals(1, markers.size());
        assertEquals(118.0, markers.get(0).getPosition().longitude, 0);
    }

    @Test
    public void markersNeedAnActivity() {
        // With an application context instead of an activity, both overlays stay empty.
        a.b().a(RuntimeEnvironment.getApplication(), new int[]{116}, new int[]{39}, new int[]{0});
        c.b().a(RuntimeEnvironment.getApplication(), new int[]{116}, new int[]{39}, new int[]{1});

        assertEquals(0, a.b().getAllItem().size());
        assertEquals(0, c.b().getAllItem().size());
    }

    @Test
    public void wayPointsAreNumberedInMarkerMode2Only() throws Exception {
        // In mode 2 each way point is labelled with its index, and indexText ends up with the last
        // one, 7.
        a_2.a().a(2);
        c.b().a(activity, new int[]{121, 122}, new int[]{31, 32}, new int[]{1, 7});

        assertEquals(2, c.b().getAllItem().size());
        assertEquals(32.0, c.b().getAllItem().get(1).getPosition().latitude, 0);
        assertEquals("7", ((TextView) field(c.b(), "indexText")).getText().toString());

        // Any other mode, here 1, shows the fixed label 途 instead of the index.
        a_2.a().a(1);
        c.b().a(activity, new int[]{121}, new int[]{31}, new int[]{7});
        assertEquals("途", ((TextView) field(c.b(), "indexText")).getText().toString());
    }

    @Test
    public void panelBindsItsContainerAndTexts() throws Exception {
        // Inflated with no parent, so ad must find its views below the given root.
        View panel = activity.getLayoutInflater().inflate(R.layout.navi_panel, null);

        ad bound = new ad(activity, panel);

        assertSame(panel.findViewById(R.id.contentsLayout), field(bound, "contents"));
        assertSame(panel.findViewById(R.id.cover), field(bound, "cover"));
    }

    @Test(expected = NullPointerException.class)
    public void panelWithoutContainerThrows() {
        // An empty FrameLayout has no container, and building ad on it throws
        // NullPointerException.
        new ad(activity, new FrameLayout(activity));
    }

    @Test
    public void panelPlaysItsAnimationOnlyWithAContext() {
        activity.setContentView(R.layout.navi_panel);
        View panel = activity.findViewById(R.id.contentText);
        // Idles first so that runOneTask takes the task b() posts and not one left from
        // setContentView.
        shadowOf(Looper.getMainLooper()).idle();

        // The posted task still runs, but with a null context it sets no animation.
        new com.baidu.platform.comapi.walknavi.g.c.a(null, panel).b();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(panel.getAnimation());

        new com.baidu.platform.comapi.walknavi.g.c.a(activity, panel).b();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Animation animation = panel.getAnimation();
        assertEquals(300, animation.getDuration());
    }
}
