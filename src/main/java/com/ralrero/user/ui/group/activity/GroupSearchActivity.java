/*
 * Lets the user pick a search keyword for a store's group goods and opens the goods page with it.
 * Past keywords are kept as a JSON list through SearchHistoryBean and shown in one flow-laid list.
 * Suggestions come from FindPresenter, which calls back into findList to fill a second list. A tap
 * on either list, or the keyboard's search key, sends the keyword and store_id to
 * Goto.goGroupGoods; only the keyboard path records the keyword in history.
 */
package com.ralrero.user.ui.group.activity;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeTextView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.menu.adapter.SearchHistoryAdapter;
import com.ralrero.user.ui.menu.model.SearchHistoryBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.FindPresenter;
import com.ralrero.user.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchActivity extends BaseActivity implements FindPresenter.FindView {
    @BindView(R.id.v_state_bar)
    View vStateBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.tv_hot_label)
    TextView tvHotLabel;
    @BindView(R.id.tv_change)
    ShapeTextView tvChange;
    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    /**
     * adapterHistory shows stored keywords and findAdapter shows the presenter's suggestions; both
     * use the same adapter class, and both listeners below match on the tv_name view id.
     */
    private SearchHistoryAdapter adapterHistory, findAdapter;
    /**
     * keyWord holds the last keyword sent to the goods page.
     */
    private String keyWord;
    private FindPresenter findPresenter;
    private int page;
    private int store_id;
    private String store_name;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // store_id defaults to 0 when the intent carries no "store_id" extra; it is passed
        // unchanged with every search.
        store_id = getIntent().getIntExtra("store_id", 0);
        store_name = getIntent().getStringExtra("store_name");

    }
    @Override
    protected void initViewsAndEvents() {
        rlvHistory.setLayoutManager(new FlowLayoutManager());
        // Nested scrolling is off on both lists so that they scroll with the page instead of on
        // their own.
        rlvHistory.setNestedScrollingEnabled(false);
        adapterHistory = new SearchHistoryAdapter();
        rlvHistory.setAdapter(adapterHistory);

        rlvHot.setLayoutManager(new FlowLayoutManager());
        rlvHot.setNestedScrollingEnabled(false);
        findAdapter = new SearchHistoryAdapter();
        rlvHot.setAdapter(findAdapter);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; the keyboard is hidden first, so it closes
                // even when the box is empty. Returning false in all cases leaves the default
                // editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(edtSearch.getText().toString())) {
                        return false;
                    }
                    String keyword = edtSearch.getText().toString();
                    if (!StringUtils.isEmpty(keyword)) {
                        saveAndSearch(keyword);
                    }
                }
                return false;
            }
        });
        // History is read from storage once here; an empty stored string leaves the list empty
        // instead of being parsed.
        List<SearchHistoryBean> searchBeanList = new ArrayList<>();
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            List<SearchHistoryBean> beans = JSONUtils.jsonString2Beans(history, SearchHistoryBean.class);
            searchBeanList.addAll(beans);
        }

        adapterHistory.addNewData(searchBeanList);
        adapterHistory.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the tv_name child starts a search; the tapped keyword is shown in
                // the box but is not moved to the front of the history.
                SearchHistoryBean bean = (SearchHistoryBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_name) {
                    page = 1;
                    keyWord = bean.getName();
                    edtSearch.setText(keyWord);
                    Goto.goGroupGoods(mActivity, keyWord, store_id);
                }
            }
        });

        findAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchHistoryBean bean = (SearchHistoryBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_name) {
                    page = 1;
                    keyWord = bean.getName();
                    edtSearch.setText(keyWord);
                    Goto.goGroupGoods(mActivity, keyWord, store_id);
                }
            }
        });

        // The first batch of suggestions is requested as soon as the lists exist, and the result
        // comes back through findList.
        findPresenter = new FindPresenter(mActivity, this);
        findPresenter.getFindGoods();
    }


    /**
     * History is re-read from storage rather than taken from the adapter. Matching is by exact,
     * case-sensitive equality of names: with stored ["a","b"], searching "b" leaves order and
     * storage as they are, while searching "c" saves ["c","a","b"]. The list has no size limit.
     */
    private void saveAndSearch(String keyword) {
        boolean isContainKey = false;
        List<SearchHistoryBean> searchBeanList = new ArrayList<>();
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            List<SearchHistoryBean> beans = JSONUtils.jsonString2Beans(history, SearchHistoryBean.class);
            searchBeanList.addAll(beans);
        }
        for (int i = 0; i < searchBeanList.size(); i++) {
            if (!StringUtils.isEmpty(keyword) && searchBeanList.get(i).getName().equals(keyword)) {
                isContainKey = true;
                break;
            }
        }
        if (!isContainKey) {
            searchBeanList.add(0, new SearchHistoryBean(keyword));
            Gson gson = new Gson();
            String json = gson.toJson(searchBeanList);
            SearchHistoryBean.saveHistory(mActivity, json);
        }
        // Navigation happens whether or not the keyword was new; the adapter then gets either the
        // list that was just saved or the unchanged stored list.
        keyWord = keyword;
        Goto.goGroupGoods(mActivity, keyWord, store_id);
        adapterHistory.addNewData(searchBeanList);
    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_change})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Stored history and the adapter's list are cleared only when the right-hand
                // button is pressed; the left-hand one changes nothing.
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
            case R.id.tv_change:
                // Each press asks the presenter for another batch, which findList then hands to
                // findAdapter.
                findPresenter.getFindGoods();
                break;
        }
    }

    @Override
    public void findList(List<SearchHistoryBean> find) {
        findAdapter.addNewData(find);
    }
}
