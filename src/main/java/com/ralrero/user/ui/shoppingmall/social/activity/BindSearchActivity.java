/*
 * Runs the search entry screen for binding goods from a store, showing past queries and starting
 * searches. Saved history is a JSON string read through SearchHistoryBean, decoded into beans and
 * shown in the history list. A keyboard search or a tap on a history name opens the result screen
 * through Goto.goBindSearchResult, passing the query with store_id and store_name. A typed query
 * is first added to history if it is new. The delete icon clears the stored and shown history
 * after confirmation. When a result with code 101 comes back for request 101, its selected goods
 * are passed on to this screen's caller.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.google.gson.Gson;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.menu.adapter.SearchHistoryAdapter;
import com.ralrero.user.ui.menu.model.SearchHistoryBean;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.widget.FlowLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindSearchActivity extends BaseActivity {
    @BindView(R.id.v_state_bar)
    View                   vStateBar;
    @BindView(R.id.iv_back)
    ImageView              ivBack;
    @BindView(R.id.edt_search)
    EditText               edtSearch;
    @BindView(R.id.iv_delete)
    ImageView              ivDelete;
    @BindView(R.id.rlv_history)
    RecyclerView           rlvHistory;
    @BindView(R.id.rlv_hot)
    RecyclerView           rlvHot;
    @BindView(R.id.ll_search)
    LinearLayout           llSearch;
    @BindView(R.id.tv_hot_label)
    TextView               tvHotLabel;
    private SearchHistoryAdapter adapterHistory;
    private int page;
    /**
     * Holds the goods list returned by the result screen, which is passed back unchanged in
     * onActivityResult.
     */
    private List<RecommandBean> selectGoods = new ArrayList<>();
    private String keyWord;
    private String store_name;
    private int store_id;

    @Override
    protected void getIntentData(Intent intent) {
        // store_id is 0 when the extra is missing; both store values are forwarded unchanged to
        // every result launch.
        store_id = intent.getIntExtra("store_id", 0);
        store_name = intent.getStringExtra("store_name");
    }

    @Override
    protected void initViewsAndEvents() {
        // The hot label and hot list stay hidden, so only history is shown on this screen.
        tvHotLabel.setVisibility(View.GONE);
        rlvHot.setVisibility(View.GONE);
        rlvHistory.setLayoutManager(new FlowLayoutManager());
        rlvHistory.setNestedScrollingEnabled(false);
        adapterHistory = new SearchHistoryAdapter();
        rlvHistory.setAdapter(adapterHistory);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the text is read, so it does not cover the
                    // result screen that may open next.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String value = edtSearch.getText().toString();
                    // Empty text returns early, so nothing is saved and nothing opens.
                    if (TextUtils.isEmpty(value)) {
                        return false;
                    }
                    value = edtSearch.getText().toString();
                    if (!StringUtils.isEmpty(value)) {
                        saveAndSearch(value);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor still applies its
                // default handling of the action.
                return false;
            }
        });

        List<SearchHistoryBean> listHistory = new ArrayList<>();

        // History is persisted as one JSON array string; when none is stored the list stays empty
        // and the adapter shows nothing.
        String history = SearchHistoryBean.getHistory(mActivity);

        if (!StringUtils.isEmpty(history)) {
            listHistory.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
        }

        adapterHistory.addNewData(listHistory);

        adapterHistory.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,
                                         View view, int position) {
                // The position indexes the adapter's current data, which addNewData replaces after
                // each saved search.
                SearchHistoryBean searchHistoryBean = (SearchHistoryBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // A tapped name is searched again without touching storage, because it is
                    // already in history.
                    case R.id.tv_name:
                        page = 1;
                        keyWord = searchHistoryBean.getName();
                        edtSearch.setText(keyWord);
                        Goto.goBindSearchResult(mActivity, keyWord, store_id, store_name);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reloads history from storage rather than the adapter, so the stored copy decides duplicates.
     * A new value goes to index 0 and the whole list is written back. Example: stored
     * ["shoes","tea"] and a search for "cup" gives ["cup","shoes","tea"]. A search for "tea"
     * leaves storage and order as they were. Navigation happens either way, and the adapter is
     * then refreshed with the list.
     */
    private void saveAndSearch(String value) {
        //保存历史搜素记录到缓存
        boolean exists = false;
        List<SearchHistoryBean> listHistory = new ArrayList<>();
        Gson gson = new Gson();
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            listHistory.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
        }
        for (int i = 0; i < listHistory.size(); i++) {
            // The match uses equals, so it is exact and case-sensitive: "Tea" and "tea" are stored
            // as two entries.
            if (!StringUtils.isEmpty(value) && listHistory.get(i).getName().equals(value)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            listHistory.add(0, new SearchHistoryBean(value));
            String json = gson.toJson(listHistory);
            SearchHistoryBean.saveHistory(mActivity, json);
        }
        keyWord = value;
        Goto.goBindSearchResult(mActivity, keyWord, store_id, store_name);
        adapterHistory.addNewData(listHistory);
    }

    @OnClick({
            R.id.iv_back,
            R.id.iv_delete
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Only the right-hand confirm button deletes, clearing storage first and then the
                // adapter's list in place; the left button does nothing.
                showTwoDialog("提示", "确认删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        SearchHistoryBean.deleteHistory(mActivity);
                        adapterHistory.getData().clear();
                        adapterHistory.notifyDataSetChanged();
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_search;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both the request code and the result code are 101 is the returned goods list
        // forwarded with result 101, and this screen then closes.
        if (requestCode == 101 && resultCode == 101) {
            selectGoods = (List<RecommandBean>) data.getSerializableExtra("selectGoods");
            Intent intent = new Intent();
            intent.putExtra("selectGoods", (Serializable) selectGoods);
            setResult(101, intent);
            finish();
        }
    }
}
