/*
 * Singleton map overlay that draws route-guide markers. The batch method clears the overlay and,
 * for each point, fills a reused Bundle with coordinates and a pair of icon resource ids chosen by
 * the point's guide kind, then hands it to the single-marker method. That method renders an
 * inflated layout showing both icons into a bitmap and adds it as a marker; if rendering fails, no
 * marker is added.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.b_2;

public class a extends ItemizedOverlay {
    private View markerView;
    private ImageView upImage;
    private ImageView downImage;
    private Context context;


    /**
     * Holder idiom: the instance is built the first time b() is called, because class
     * initialization runs on first access.
     */
    private static class Holder {
        static final a instance = new a();
    }

    public static a b() {
        return Holder.instance;
    }

    private a() {
        super(null, b_2.a().J().a());
    }


    /**
     * x, y and type are parallel arrays read by the same index, so y and type need at least
     * x.length entries. Types at or past the number of RouteGuideKind values are skipped. The
     * Bundle is reused, and each point overwrites all four keys before they are read.
     */
    public void a(Context context, int[] x, int[] y, int[] type) {
        this.context = context;
        Bundle bundle = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            bundle.putDouble("x", x[i]);
            bundle.putDouble("y", y[i]);
            if (type[i] < RouteGuideKind.values().length) {
                int[] iconsId = com.baidu.platform.comapi.walknavi.g.b.c.a(RouteGuideKind.values()[type[i]]);
                bundle.putInt("upResId", iconsId[0]);
                bundle.putInt("downResId", iconsId[1]);
                a(context, bundle);
            }
        }
    }

    public void a(Context context, Bundle marker) {
        double mapX = marker.getDouble("x");
        double mapY = marker.getDouble("y");
        int upId = marker.getInt("upResId");
        int downId = marker.getInt("downResId");

        // LatLng takes latitude first, so y is the latitude and x the longitude.
        LatLng markerPosition = new LatLng(mapY, mapX);
        MarkerOptions markerOption = new MarkerOptions();
        BitmapDescriptor itemIcon = markerIcon(context, upId, downId);
        if (itemIcon != null) {
            markerOption.icon(itemIcon);
            markerOption.position(markerPosition);
            this.addItem(markerOption);
        }

    }

    private BitmapDescriptor markerIcon(Context context, int upId, int downId) {
        try {
            // The context must be an Activity for its inflater; otherwise the cast throws, the
            // catch swallows it and null is returned.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            this.markerView = inflater.inflate(com.shenxu.tongchengqiaoyuwang.R.layout.guide_marker, null);
            this.upImage = (ImageView) markerView.findViewById(R.id.italic);
            upImage.setImageResource(upId);
            this.downImage = (ImageView) markerView.findViewById(com.shenxu.tongchengqiaoyuwang.R.id.itemBorder);
            downImage.setImageResource(downId);
            markerView.setDrawingCacheEnabled(true);
            // The inflated view has no parent, so it is measured with UNSPECIFIED specs and laid
            // out at its natural size before its drawing cache is captured as the icon bitmap.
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
