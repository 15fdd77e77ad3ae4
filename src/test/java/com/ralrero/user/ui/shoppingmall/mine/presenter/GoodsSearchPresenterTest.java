/*
 * Checks HotMorePresenter's keyword search against the TestBackend. One listener records the list,
 * the total and the per-page count on success, or the message on failure. search clears the list,
 * runs one call and polls until either arrives, then fails if an error was recorded. error is only
 * ever set, never cleared, so after one failure every later search in the test fails its check
 * too.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The goods keyword search of HotMorePresenter against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchPresenterTest {
    private List<RecommandBean> list;
    private int total;
    /**
     * Per-page count from the answer; a list shorter than this marks the last page.
     */
    private int perPage;
    private String error;
    private HotMorePresenter presenter;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        presenter = new HotMorePresenter(RuntimeEnvironment.getApplication(), new HotMorePresenter.IProductsList() {
            @Override
            public void getListSuccess(List<RecommandBean> l, int t, int p) {
                list = l;
                total = t;
                perPage = p;
            }

            @Override
            public void getListFail(String msg) {
                error = msg;
            }
        });
    }

    @Test
    public void keywordSearchReturnsOnlyMatchingGoodsAndTheLastPageEndsTheList() throws Exception {
        // the search screen's call: 10 a page, so the two hot-pot sets end the list on page 1
        search(() -> presenter.getGoodsListSearch(1, "火锅", "", 0));
        // Two hot-pot goods match; 2 is less than the page size, so page 1 is also the last page.
        assertEquals(2, total);
        assertEquals(2, list.size());
        assertTrue(list.size() < perPage);
        for (RecommandBean g : list) assertTrue(g.getName(), g.getName().contains("火锅"));

        // one a page: page 2 is full, page 3 is empty and ends it
        search(() -> presenter.getProductsList(1, 1, 0, "火锅", 0, 0));
        int first = list.get(0).getId();
        search(() -> presenter.getProductsList(1, 2, 0, "火锅", 0, 0));
        assertEquals(1, list.size());
        assertNotEquals(first, list.get(0).getId());
        search(() -> presenter.getProductsList(1, 3, 0, "火锅", 0, 0));
        assertEquals(0, list.size());
        // An empty page still reports the full total of 2.
        assertEquals(2, total);

        search(() -> presenter.getGoodsListSearch(1, "没有这种东西", "", 0));
        assertEquals(0, total);
    }

    private void search(Runnable call) throws Exception {
        // Clearing the list first keeps the poll from accepting the previous search's result.
        list = null;
        call.run();
        TestBackend.waitUntil(() -> list != null || error != null);
        assertEquals(null, error);
    }
}
