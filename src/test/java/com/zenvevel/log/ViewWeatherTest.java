/*
 * Robolectric tests of the ViewWeather widget, hosted as the whole content view of a plain
 * Activity. A tap opens a pick dialog that lists six weathers in rvPick, and confirming a pick
 * sets the widget's text and slot 0 of its weather list. ViewWeatherItemSelectedListener applies a
 * pick by name and index, setting text, icon and slot 0 of the four-entry list. When that list
 * does not have four entries, the listener changes nothing.
 */
package com.zenvevel.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.log.mvp.ui.widget.ViewWeather;
import com.zenvevel.log.mvp.ui.widget.ViewWeatherItemSelectedListener;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ViewWeatherTest extends AppTestBase {

    /**
     * Creates the widget in code and sets it as the content view, so lookups work both on the
     * widget and on the window's decor view.
     */
    private ViewWeather weather() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ViewWeather v = new ViewWeather(a);
        a.setContentView(v);
        return v;
    }

    private String text(ViewWeather v) {
        return ((TextView) v.findViewById(R.id.view_weather_tv)).getText().toString();
    }

    private int icon(ViewWeather v) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared as ids.
        return shadowOf(((ImageView) v.findViewById(R.id.view_weather_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapPicksAWeatherInTheDialog() {
        ViewWeather v = weather();
        v.performClick();
        View decor = ((Activity) v.getContext()).getWindow().getDecorView();
        // Idling lets the dialog's list lay out, so rvPick has child rows to click.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = decor.findViewById(com.zenvevel.common.R.id.rvPick);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Child 2 is the third option; after confirming, both the text and slot 0 hold its name.
        rv.getChildAt(2).performClick();
        decor.findViewById(com.zenvevel.common.R.id.btnEnsure).performClick();
        assertEquals("阴", text(v));
        assertEquals("阴", v.getWeatherList().get(0));
    }

    @Test
    public void eachPickSetsTextIconAndSlotZero() {
        String[] names = {"晴", "雨", "阴", "阵雨", "暴雨", "雪"};
        int[] icons = {R.mipmap.icon_weather_sun, R.mipmap.icon_weather_rain, R.mipmap.icon_weather_cloud,
                R.mipmap.icon_weather_showery, R.mipmap.icon_weather_torrential, R.mipmap.icon_weather_snow};
        ViewWeather v = weather();
        for (int i = 0; i < 6; i++) {
            // Index i pairs each name with the icon at the same position in the two arrays, and
            // the other three slots remain empty strings on every pick.
            new ViewWeatherItemSelectedListener(v).onItemSelected(names[i], i);
            assertEquals(names[i], text(v));
            assertEquals(icons[i], icon(v));
            assertEquals(Arrays.asList(names[i], "", "", ""), v.getWeatherList());
        }
    }

    @Test
    public void listNotOfFourSlotsStaysUnchanged() {
        ViewWeather v = weather();
        // Shrinks the list to three entries, so the pick is ignored and the text, the list and the
        // image keep their initial empty values.
        v.getWeatherList().remove(3);
        new ViewWeatherItemSelectedListener(v).onItemSelected("晴", 0);
        assertEquals("", text(v));
        assertEquals(Arrays.asList("", "", ""), v.getWeatherList());
        assertNull(((ImageView) v.findViewById(R.id.view_weather_img)).getDrawable());
    }
}
