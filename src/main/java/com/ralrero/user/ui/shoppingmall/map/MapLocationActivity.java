/*
 * Lets the user type a place name, geocodes it asynchronously with the AMap GeocodeSearch service
 * and shows the first match in tvResult. Tapping that result sends the typed name and the match's
 * coordinates back to the caller, then closes the page. The search click stores the trimmed text
 * in name before it queries, and the listener callback stores point, so by the time the result
 * view can be tapped both fields hold the latest successful search.
 */
package com.ralrero.user.ui.shoppingmall.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;

/**
 * Finds a place by name with the map search; a tap on the place found returns "text" (its name)
 * and "lat"/"long".
 */
public class MapLocationActivity extends BaseTitleActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private EditText etSearch;
    private TextView tvResult;
    private String name;
    private LatLonPoint point;

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        etSearch = findViewById(R.id.et_search);
        tvResult = findViewById(R.id.tv_result);
        // If creating the search client throws, neither click listener is registered, so apart
        // from the toast the page does nothing.
        final GeocodeSearch search;
        try {
            search = new GeocodeSearch(mActivity);
        } catch (AMapException e) {
            toast("地图服务不可用");
            return;
        }
        search.setOnGeocodeSearchListener(this);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            name = etSearch.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                toast("请输入地点");
                return;
            }
            hideSoftInput(etSearch);
            // The city argument is left empty, and the reply comes back through onGeocodeSearched
            // on this listener.
            search.getFromLocationNameAsyn(new GeocodeQuery(name, ""));
        });
        tvResult.setOnClickListener(v -> {
            Intent data = new Intent();
            // The name sent back is the text of the last search, which onGeocodeSearched also
            // copied into tvResult.
            data.putExtra("text", name);
            data.putExtra("lat", point.getLatitude());
            data.putExtra("long", point.getLongitude());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first geocode match is used. A failure code, a null result or an empty address
        // list all hide the result row, so an earlier match can no longer be tapped.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && !result.getGeocodeAddressList().isEmpty()) {
            point = result.getGeocodeAddressList().get(0).getLatLonPoint();
            tvResult.setText(name);
            tvResult.setVisibility(View.VISIBLE);
        } else {
            tvResult.setVisibility(View.GONE);
            toast("未找到该地点");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_map_location;
    }

    @Override
    protected String getActionBarTitle() {
        return "搜索地点";
    }
}
