/*
 * Tests choosing an address on GroupAddressActivity. setUp logs in seed user 1, sets the app-wide
 * coordinates and grants location. open starts the screen for a city and waits until the saved
 * list has 2 rows and the nearby list has 5. Each pick is checked through assertPicked against the
 * screen's result. For the city, map and address-list screens, opened checks the request that was
 * sent and builds that screen. Its result is then handed back by hand with receiveResult, because
 * separately built activities don't deliver results to each other.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static com.ralrero.user.ui.group.GroupViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.activity.LocationActivity;
import com.ralrero.user.ui.shoppingmall.map.MapLocationActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Choosing an address: saved and nearby places, the current fix, a city, the map search and all my addresses (jobs 183-187). */
@RunWith(RobolectricTestRunner.class)
public class GroupAddressActivityTest {
    /**
     * Reassigned by each open(), so after a second open it refers to the new screen.
     */
    private GroupAddressActivity address;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // The saved addresses belong to the logged-in user, so without this login the rv_staple
        // wait in open() never finishes.
        TestBackend.login(1);
        // The starting coordinates; picks are expected to overwrite these globals, as the later
        // assertions on locationLat and locationLng show.
        BaseAppConfig.locationLat = 39.903307;
        BaseAppConfig.locationLng = 116.397799;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    private void open() throws Exception {
        address = start(GroupAddressActivity.class, sent(a -> Goto.goGroupAddress(a, "北京市")));
        // Both lists load from backend requests, so the test polls until both counts are reached.
        TestBackend.waitUntil(() -> rows(address, R.id.rv_staple) == 2 && rows(address, R.id.rv_nearby) == 5);
    }

    /** The address screen finished with RESULT_OK, city and address. */
    private void assertPicked(String city, String place) {
        // A pick finishes the screen with RESULT_OK and puts the city and address in the result
        // extras.
        assertTrue(address.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        Intent result = shadowOf(address).getResultIntent();
        assertEquals(city, result.getStringExtra("city"));
        assertEquals(place, result.getStringExtra("address"));
    }

    /** Starts the screen address opened for a result with that code, and returns it. */
    private <T extends Activity> T opened(Class<T> type, int requestCode) {
        // Consumes the next for-result intent, so each call checks the following request in order.
        ShadowActivity.IntentForResult sent = shadowOf(address).getNextStartedActivityForResult();
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        assertEquals(requestCode, sent.requestCode);
        return start(type, sent.intent);
    }

    @Test
    public void pickASavedAddressOrANearbyPlace() throws Exception {
        open();
        assertEquals("北京市", text(address, R.id.tv_city));
        assertEquals(Arrays.asList("东城区东四十条甲22号", "海淀区中关村大街27号"), column(address, R.id.rv_staple, R.id.tv_address));
        assertEquals("天安门广场", text(row(address, R.id.rv_nearby, 0), R.id.tv_address));
        // Picking the second saved row also moves the global coordinates to that address, as the
        // assertions below check.
        click(row(address, R.id.rv_staple, 1));
        assertPicked("北京市", "海淀区中关村大街27号");
        assertEquals(116.316833, BaseAppConfig.locationLng, 1e-6);
        assertEquals(39.983427, BaseAppConfig.locationLat, 1e-6);

        // A fresh screen, since the previous one finished with its result.
        open();
        click(row(address, R.id.rv_nearby, 1));
        assertPicked("北京市", "西单大悦城");
    }

    @Test
    public void useTheCurrentLocationOnceFixed() throws Exception {
        open();
        // Cleared so the toast read next comes from this tap.
        ShadowToast.reset();
        // The first tap, made before a location is known, only shows a toast and leaves the screen
        // open. Once tv_location shows a place, a second tap returns it.
        click(address, R.id.ic_positioning);
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        TestBackend.waitUntil(() -> text(address, R.id.tv_location).equals("天安门"));
        click(address, R.id.ic_positioning);
        assertPicked("北京市", "天安门");
    }

    @Test
    public void pickACity() throws Exception {
        open();
        click(address, R.id.tv_city);
        // The city screen must be requested with code 666.
        LocationActivity cities = opened(LocationActivity.class, 666);
        // Waits until the hot-city list exists and has loaded all 12 rows.
        TestBackend.waitUntil(() -> cities.findViewById(R.id.rlv_hot_city) != null && rows(cities, R.id.rlv_hot_city) == 12);
        click(row(cities, R.id.rlv_hot_city, 3));
        TestBackend.waitUntil(cities::isFinishing);
        // The city screen's result code and intent are delivered to the address screen, which then
        // finishes with that city as both city and address.
        shadowOf(address).receiveResult(new Intent(address, LocationActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertPicked("上海市", "上海市");
        assertEquals(31.2304, BaseAppConfig.locationLat, 1e-3);
    }

    @Test
    public void searchOnTheMap() throws Exception {
        open();
        click(address, R.id.tv_search);
        MapLocationActivity map = opened(MapLocationActivity.class, 100);
        ShadowToast.reset();
        // An empty query, an unknown place and a known place each produce a different response:
        // two toasts, then a result row.
        click(map, R.id.tv_search);
        assertEquals("请输入地点", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.et_search)).setText("火星");
        click(map, R.id.tv_search);
        assertEquals("未找到该地点", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.et_search)).setText("杭州市");
        click(map, R.id.tv_search);
        assertEquals("杭州市", text(map, R.id.tv_result));
        // Tapping the result finishes the map screen with it, and the address screen picks it up
        // through receiveResult below.
        click(map, R.id.tv_result);
        shadowOf(address).receiveResult(new Intent(address, MapLocationActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertPicked("杭州市", "杭州市");
        assertEquals(120.155, BaseAppConfig.locationLng, 1e-3);
    }

    @Test
    public void chooseFromAllMyAddresses() throws Exception {
        open();
        click(address, R.id.to_all);
        // The list must be opened with isFinish set to true, as checked next.
        AddressListActivity all = opened(AddressListActivity.class, 100);
        assertTrue(all.getIntent().getBooleanExtra("isFinish", false));
        TestBackend.waitUntil(() -> rows(all, R.id.rlv_goods) == 2);
        click(row(all, R.id.rlv_goods, 1));
        shadowOf(address).receiveResult(new Intent(address, AddressListActivity.class), shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        // A row from the full list comes back with the same combined string as both city and
        // address.
        assertPicked("北京市北京市海淀区中关村大街27号", "北京市北京市海淀区中关村大街27号");
        assertEquals(39.983427, BaseAppConfig.locationLat, 1e-6);
    }
}
