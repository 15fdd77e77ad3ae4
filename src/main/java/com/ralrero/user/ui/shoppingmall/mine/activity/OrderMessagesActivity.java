package com.ralrero.user.ui.shoppingmall.mine.activity;

/** Order messages (msg_type 2, from the message tab or a push): the comment-message list under its own title. */
public class OrderMessagesActivity extends EvaluateMessagesActivity {

    @Override
    protected String getActionBarTitle() {
        return "订单消息";
    }
}
