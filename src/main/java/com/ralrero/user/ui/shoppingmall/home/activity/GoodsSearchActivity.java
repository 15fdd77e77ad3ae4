/*
 * A search screen scoped to one store: it lists earlier search terms in a wrapping layout and
 * opens the result screen with a term plus the store id and name taken from the launch intent. A
 * search starts from the keyboard's search action or from a tap on a saved term. The history is
 * kept through SearchHistoryBean as a JSON string of beans. saveAndSearch reads that string, puts
 * a new term at the front and writes it back, and the delete icon clears it after a confirmation
 * dialog. The hot-search label and list are hidden on this screen.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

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
import com.ralrero.user.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity {
    /**
     * Shows the saved search terms. It is filled from storage in initViewsAndEvents and refreshed
     * after each keyboard search.
     */
    private SearchHistoryAdapter adapterHistory;
    @BindView(R.id.iv_back)//返回
            ImageView ivBack;
    @BindView(R.id.edt_search)//搜索框
            EditText edtSearch;
    @BindView(R.id.iv_delete)//清除历史记录
            ImageView ivDelete;
    @BindView(R.id.rlv_history)//历史记录
            RecyclerView rlvHistory;
    @BindView(R.id.v_state_bar)//状态栏
            View vStateBar;
    @BindView(R.id.rlv_hot)//热门记录
            RecyclerView rlvHot;
    @BindView(R.id.tv_hot_label)//热门搜索标签
    TextView tvHotLabel;
    @BindView(R.id.ll_search)//搜索栏
    LinearLayout llSearch;
    /**
     * The last term sent to the result screen, whether it came from typing or from a history tap.
     */
    private String keyWord;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
       // If the caller passes no store id, it defaults to 0 and is forwarded like any other id.
       store_id = intent.getIntExtra("store_id",0);
       store_name = intent.getStringExtra("store_name");
    }
    private int page;
    private int store_id;
    private String store_name;
    @Override
    protected void initViewsAndEvents() {

        tvHotLabel.setVisibility(View.GONE);
        rlvHot.setVisibility(View.GONE);

        // FlowLayoutManager wraps the history items onto new lines as space runs out, instead of
        // laying them out in one column.
        rlvHistory.setLayoutManager(new FlowLayoutManager());
        // With nested scrolling off, the history list does not take scroll gestures for itself,
        // and its enclosing container scrolls instead.
        rlvHistory.setNestedScrollingEnabled(false);
        adapterHistory = new SearchHistoryAdapter();
        rlvHistory.setAdapter(adapterHistory);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so it closes even when
                    // nothing was typed.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input ends the handler here, and neither the history nor navigation
                    // changes.
                    if (TextUtils.isEmpty(edtSearch.getText().toString())){
                        return false;
                    }
                    String s = edtSearch.getText().toString();
                    if (!StringUtils.isEmpty(s)) {
                        saveAndSearch(s);
                    }
                }
                // Returning false tells the framework the action was not consumed, so the editor's
                // default handling for the action still runs.
                return false;
            }
        });
        // 初始化历史数据
        List<SearchHistoryBean> list = new ArrayList<>();
        // An absent or empty history string leaves the list empty, and the adapter then shows no
        // items.
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            list.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
        }
        adapterHistory.addNewData(list);
        // 点击事件
        adapterHistory.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter's current data at the clicked position,
                // so it is the term as shown right now.
                SearchHistoryBean searchHistoryBean = (SearchHistoryBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only taps on the name child start a search. A search from history does not
                    // move that term to the front of the saved list.
                    case R.id.tv_name:
                        page = 1;
                        keyWord = searchHistoryBean.getName();
                        edtSearch.setText(keyWord);
                        Goto.goGoodsSearchResult(mActivity,keyWord,store_id,store_name);
                }
            }
        });
    }

    /**
     * Stores s in history if it is new and then opens the results. For example, history ["a","b"]
     * with s = "c" is saved as ["c","a","b"], while s = "a" leaves ["a","b"] as it is, and the
     * search still runs in both cases.
     */
    private void saveAndSearch(String s) {
        List<SearchHistoryBean> list = new ArrayList<>();
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            list.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
        }
        // 查找本地是否有重复的项目
        boolean isFind = false;
        for (int i = 0; i < list.size(); i++) {
            // The match is an exact, case-sensitive equals, so "Tea" and "tea" are saved as two
            // separate entries.
            if (!StringUtils.isEmpty(s) && list.get(i).getName().equals(s)) {
                // 存在相同的
                isFind = true;
                break;
            }
        }
        // Storage is rewritten only when a term was added, and the whole list is serialized again
        // with Gson.
        if (!isFind) {
            list.add(0, new SearchHistoryBean(s));
            String json = new Gson().toJson(list);
            SearchHistoryBean.saveHistory(mActivity, json);
        }
        keyWord = s;
        // Navigation starts before the adapter refresh. The list shown on return is the in-memory
        // one built above, which matches what was saved.
        Goto.goGoodsSearchResult(mActivity,keyWord,store_id,store_name);
        adapterHistory.addNewData(list);

    }


    @OnClick({R.id.iv_back,R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete://删除
                // Deletion happens only on the right-hand button. The left-hand button closes the
                // dialog and does nothing else.
                showTwoDialog("提示","确认删除历史记录？" ,
                        "取消","确定",
                        new QuickActivity.IDialogListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // Storage is cleared first, and then the adapter's own data list
                                // is emptied in place and redrawn, so screen and storage stay in
                                // step.
                                SearchHistoryBean.deleteHistory(mActivity);
                                adapterHistory.getData().clear();
                                adapterHistory.notifyDataSetChanged();

                            }
                        });

                break;

        }

    }
}
