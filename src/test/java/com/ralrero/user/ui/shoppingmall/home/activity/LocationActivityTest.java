/*
 * Tests the city picker with location permission granted and a fresh backend. open starts the
 * picker with a plain intent and waits for the current-city label. assertReturned waits for the
 * picker to finish, then checks RESULT_OK and the city name and coordinates in the result, to
 * within 0.001 degrees. The tests pick a city from the indexed list, the hot-city grid, the
 * current-city label and the typed filter. One test sets a system property so the location fix
 * fails, then retries the fix from the label.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The city picker: the indexed list, hot cities, the current city, the filter and retrying location (jobs 188-190). */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    /**
     * Replaced on every open, so assertReturned always checks the latest picker.
     */
    private LocationActivity cities;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The current-city checks expect a location fix, so location permission is granted up
        // front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    @After
    public void idle() {
        // Also cleared in teardown, so a test that fails midway does not leave the error set for
        // the next test.
        System.clearProperty("amap.location.error");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened as GroupAddressActivity's "选择城市" opens it. */
    private void open() throws Exception {
        cities = start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        TestBackend.waitUntil(() -> cities.findViewById(R.id.tv_current_city) != null);
    }

    /** Waits for the picker to return, and checks the city and its coordinates. */
    private void assertReturned(String city, double lat, double lng) throws Exception {
        // Picking a city finishes the picker; polling isFinishing waits for that before the result
        // is read.
        TestBackend.waitUntil(cities::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(city, result.getStringExtra("city_name"));
        assertEquals(lat, result.getDoubleExtra("cityLat", 0), 1e-3);
        assertEquals(lng, result.getDoubleExtra("cityLng", 0), 1e-3);
    }

    @Test
    public void chooseFromTheIndexedListHotCitiesOrTheCurrentCity() throws Exception {
        open();
        // The indexed layout's first child is used as its RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) cities.findViewById(R.id.indexableLayout)).getChildAt(0);
        View suzhou = null;
        // Starts at index 1 and skips rows with no city title view, stopping at the first row
        // titled 苏州市.
        for (int i = 1; suzhou == null && i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i).findViewById(R.id.tv_brand_item_title);
            if (r != null && "苏州市".equals(text(r, R.id.tv_brand_item_title))) suzhou = row(list, i);
        }
        click(suzhou);
        assertReturned("苏州市", 31.2989, 120.5853);

        // Each pick finishes the picker, so every case opens a new one.
        open();
        assertEquals(Arrays.asList("北京市", "天津市", "杭州市", "上海市", "广州市", "深圳市", "沈阳市", "重庆市", "西安市", "成都市",
                "南京市", "武汉市"), column(cities, R.id.rlv_hot_city, R.id.tv_city));
        // Index 11 is the last of the twelve hot cities, 武汉市.
        click(row(cities, R.id.rlv_hot_city, 11));
        assertReturned("武汉市", 30.5928, 114.3055);

        open();
        // The fix from the backend resolves to 北京市, so that is the city the label must show before
        // it is tapped.
        TestBackend.waitUntil(() -> text(cities, R.id.tv_current_city).equals("北京市"));
        click(cities, R.id.tv_current_city);
        assertReturned("北京市", 39.9042, 116.4074);
    }

    @Test
    public void filterByTypingAndClear() throws Exception {
        open();
        EditText box = cities.findViewById(R.id.et_search);
        // One character shows every city containing it in a separate result list, in list order,
        // and hides the indexed list.
        box.setText("州");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.indexableLayout).getVisibility());
        assertEquals(Arrays.asList("杭州市", "温州市", "苏州市", "广州市"), column(cities, R.id.rv_search_result, R.id.tv_brand_item_title));

        // Clearing empties the box and brings the indexed list back.
        click(cities, R.id.iv_clear);
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, cities.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.indexableLayout).getVisibility());

        box.setText("广");
        // 广 matches one city, so row 0 is 广州市.
        click(row(cities, R.id.rv_search_result, 0).findViewById(R.id.tv_brand_item_title));
        assertReturned("广州市", 23.1291, 113.2644);
    }

    @Test
    public void aFailedFixIsRetriedFromTheCurrentCityLabel() throws Exception {
        // With this property set the fix fails, and the label shows the turn-on-location prompt
        // instead of a city.
        System.setProperty("amap.location.error", "4");
        open();
        TestBackend.waitUntil(() -> text(cities, R.id.tv_current_city).equals("请开启定位"));
        System.clearProperty("amap.location.error");
        // Tapping the label in that state retries the fix instead of returning a result, so the
        // picker stays open until the city appears.
        click(cities, R.id.tv_current_city);
        assertFalse(cities.isFinishing());
        TestBackend.waitUntil(() -> text(cities, R.id.tv_current_city).equals("北京市"));
    }
}
