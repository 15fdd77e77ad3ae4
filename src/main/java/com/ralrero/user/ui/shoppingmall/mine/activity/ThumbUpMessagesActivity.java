package com.ralrero.user.ui.shoppingmall.mine.activity;

/** Thumb-up messages (msg_type 4, from the message tab or a push): the comment-message list under its own title. */
public class ThumbUpMessagesActivity extends EvaluateMessagesActivity {

    @Override
    protected String getActionBarTitle() {
        return "点赞消息";
    }
}
