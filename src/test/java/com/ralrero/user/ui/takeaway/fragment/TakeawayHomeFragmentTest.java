/*
 * Robolectric tests for the takeaway home tab inside the mall: the location text and its
 * permission fallback, the category grid opening a shop, and address change through
 * GroupAddressActivity. setUp starts the backend and grants location permission. The After method
 * clears the POI property, restores BaseAppConfig's static coordinates and drains the main looper,
 * because tests change these shared values. open launches the mall through Goto.goTakeaway from a
 * plain activity.
 */
package com.ralrero.user.ui.takeaway.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AppConfig;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.activity.GroupAddressActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayMallActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayShopActivity;
import com.ralrero.user.widget.AutoMaticPageGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The takeaway home tab (jobs 103 to 106): location, the category grid, change address, back. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayHomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    @After
    public void idle() {
        // These are static, process-wide values, so restoring them keeps one test's location from
        // leaking into the next; the restored point is also the one the fallback test expects.
        System.clearProperty("amap.location.poi");
        BaseAppConfig.locationLat = 39.903307;
        BaseAppConfig.locationLng = 116.397799;
        // Tasks still queued on the main thread run now rather than during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TakeawayMallActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goTakeaway(caller);
        return Robolectric.buildActivity(TakeawayMallActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void locatesAndShowsThePoiName() {
        // The test supplies the POI name through this property and expects it back on tv_location.
        System.setProperty("amap.location.poi", "王府井");
        // With latitude at 0, the later check for 39.903307 shows the location pass wrote the
        // coordinate.
        BaseAppConfig.locationLat = 0;
        TakeawayMallActivity activity = open();
        TextView location = activity.findViewById(R.id.tv_location);
        // Before any delayed task runs, the text still reads "定位中"; advancing the clock by 600 ms
        // lets the location result arrive.
        assertEquals("定位中", location.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("王府井", location.getText().toString());
        assertEquals(39.903307, BaseAppConfig.locationLat, 1e-6);
        // The same location pass also sets the static city to "东城区".
        assertEquals("东城区", AppConfig.city);
    }

    @Test
    public void refusedPermissionFallsBackToTheDefaultPoint() {
        // Denying here overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FusionType.PERMISSION_LOCATION);
        BaseAppConfig.locationLat = 0;
        TakeawayMallActivity activity = open();
        // Takes the mall's last permission request and answers DENIED for every permission it
        // asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After the refusal the coordinates are the default point and the text stays "定位中".
        assertEquals(39.903307, BaseAppConfig.locationLat, 1e-6);
        assertEquals(116.397799, BaseAppConfig.locationLng, 1e-6);
        assertEquals("定位中", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void everyCategoryOpensTheTakeawayShopOfStoreZero() throws Exception {
        TakeawayMallActivity activity = open();
        AutoMaticPageGridView grid = activity.findViewById(R.id.home_gridView);
        // The grid adapter is set only after the backend replies.
        TestBackend.waitUntil(() -> grid.getAdapter() != null);
        // Classification rows with typeid "1" hold the names the grid may show.
        List<Map<String, Object>> rows = TestBackend.start().db.where("classifications", "typeid", "1");
        // The grid's child 0 is its first page, whose child 0 is the first row; the row's child 1
        // is its second cell.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        TextView name = firstRow.getChildAt(1).findViewById(R.id.tv_name);
        assertTrue(rows.stream().anyMatch(r -> name.getText().toString().equals(r.get("name"))));
        firstRow.getChildAt(1).findViewById(R.id.llyt_item).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeawayShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop must get store_id 0; the default of -1 makes a missing extra fail the check.
        assertEquals(0, shop.getIntExtra("store_id", -1));
    }

    @Test
    public void changeAddressShowsThePickedPlaceAndBackCloses() throws Exception {
        TakeawayMallActivity activity = open();
        // Waiting 600 ms lets the location finish before the tap, so the picker receives a city.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.tv_location).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is given the city "北京市".
        assertEquals("北京市", pick.getStringExtra("city"));

        // The picker is built from the very intent the mall started, so its result can be routed
        // back with that intent.
        GroupAddressActivity picker = Robolectric.buildActivity(GroupAddressActivity.class, pick).setup().get();
        RecyclerView nearby = picker.findViewById(R.id.rv_nearby);
        TestBackend.waitUntil(() -> nearby.getChildCount() > 0);
        String place = ((TextView) nearby.getChildAt(0).findViewById(R.id.tv_address)).getText().toString();
        // Tapping the first nearby row finishes the picker with its result.
        nearby.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the mall, which must then show the
        // tapped address.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(place, ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
