package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apicloud.dialogBox.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;

/**
 * One shared overlay instance for numbered markers, created by the holder class on the first call
 * to b().
 */
public class c extends ItemizedOverlay {
    private TextView c_3;
    private ImageView d;
    private View b;
    private Context e;


    private static class a {
        static final c a = new c();
    }

    public static c b() {
        return c.a.a;
    }

    private c() {
        super(null, b_2.a().J().a());
    }

    /**
     * Clears every marker, then adds one per index of x; y and index must be at least as long. The
     * one Bundle is reused, overwritten on each pass.
     */
    public void a(Context context, int[] x, int[] y, int[] index) {
        this.e = context;
        Bundle bundle = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            bundle.putDouble("x", x[i]);
            bundle.putDouble("y", y[i]);
            bundle.putInt("index", index[i]);
            a(context, bundle);
        }
    }

    private void a(Context context, Bundle marker) {
        double mapX = marker.getDouble("x");
        double mapY = marker.getDouble("y");
        int markerIndex = marker.getInt("index");

        com.baidu.platform.comapi.wnplatform.d.a.a("tag", "addItem:lng:" + mapX + "lat:" + mapY + "index:" + markerIndex);
        GeoPoint pt = new GeoPoint(mapY, mapX);
        // As the log line shows, x is the longitude and y the latitude, since LatLng takes
        // latitude first.
        LatLng markerPosition = new LatLng(mapY, mapX);
        MarkerOptions markerOption = new MarkerOptions();
        BitmapDescriptor itemIcon = a(context, markerIndex);
        if (itemIcon != null) {
            markerOption.icon(itemIcon);
            markerOption.position(markerPosition);
            this.addItem(markerOption);
        }

    }

    /**
     * context must be an Activity; a failed cast or any other exception returns null and no marker
     * is added.
     */
    private BitmapDescriptor a(Context context, int markerIndex) {
        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            this.b = inflater.inflate(R.layout.way_point_marker, null);
            this.c_3 = (TextView) b.findViewById(R.id.inputLayout);
            d = (ImageView) b.findViewById(R.id.inputEdit);
            // Mode 2 shows the marker's number, e.g. index 3 gives "3"; any other mode shows the
            // fixed label 途.
            if (a_2.a().h() == 2) {
                c_3.setText(markerIndex + "");
            } else {
                c_3.setText("途");
            }
            b.setDrawingCacheEnabled(true);
            b.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b.layout(0, 0,
                    b.getMeasuredWidth(),
                    b.getMeasuredHeight());
            b.buildDrawingCache();
            Bitmap bitmap = b.getDrawingCache();
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
        }
        return null;
    }

}
