/*
 * Shows the user's own comments by placing a CommentMessageFragment into the layout's container
 * during view setup; it makes no requests of its own.
 */
package com.talveno.haoshuimian.modules.community;

import androidx.fragment.app.FragmentTransaction;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.fragment.CommentMessageFragment;

/**
 * 我的评论
 */
public class CommentMessageActivity extends BaseActivity {

    @Override
    protected void initView() {
        setMyTitle("我的评论");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        CommentMessageFragment commentMessageFragment = new CommentMessageFragment();
        fragmentTransaction.replace(R.id.container, commentMessageFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        // Reuses the sleep report layout, which must provide the container id that initView
        // replaces.
        return R.layout.activity_sleep_report;
    }


}
