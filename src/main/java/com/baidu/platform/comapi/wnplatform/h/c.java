/*
 * Singleton map overlay that draws numbered way-point markers. The batch method clears the overlay
 * and, for each point, passes coordinates and an index through a reused Bundle to the
 * single-marker method. That method logs the point, renders an inflated marker layout into a
 * bitmap and adds it as a marker; if rendering throws, that point gets no marker.
 */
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
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;

public class c extends ItemizedOverlay {
    private TextView indexText;
    private ImageView pinImage;
    private View markerView;
    private Context context;


    private static class Holder {
        static final c instance = new c();
    }

    public static c b() {
        return Holder.instance;
    }

    private c() {
        super(null, b_2.a().J().a());
    }

    /**
     * x, y and index are parallel arrays read by position, so y and index need at least x.length
     * entries.
     */
    public void a(Context context, int[] x, int[] y, int[] index) {
        this.context = context;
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
        // Latitude comes first in LatLng, so y is the latitude and x the longitude.
        LatLng markerPosition = new LatLng(mapY, mapX);
        MarkerOptions markerOption = new MarkerOptions();
        BitmapDescriptor itemIcon = markerIcon(context, markerIndex);
        if (itemIcon != null) {
            markerOption.icon(itemIcon);
            markerOption.position(markerPosition);
            this.addItem(markerOption);
        }

    }

    private BitmapDescriptor markerIcon(Context context, int markerIndex) {
        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            this.markerView = inflater.inflate(R.layout.way_point_marker, null);
            this.indexText = (TextView) markerView.findViewById(R.id.inputLayout);
            pinImage = (ImageView) markerView.findViewById(R.id.inputEdit);
            // The label shows the index when a_2.a().h() returns 2, and a fixed one-character
            // label otherwise. For example, index 3 with h() == 2 displays "3".
            if (a_2.a().h() == 2) {
                indexText.setText(markerIndex + "");
            } else {
                indexText.setText("途");
            }
            // The view has no parent, so it is measured with UNSPECIFIED specs and laid out at its
            // natural size; the drawing cache then holds the icon bitmap. Any exception, including
            // a non-Activity context failing the cast, yields null.
            markerView.setDrawingCacheEnabled(true);
            markerView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0,
                    markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight());
            markerView.buildDrawingCache();
            Bitmap bitmap = markerView.getDrawingCache();
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
        }
        return null;
    }

}
