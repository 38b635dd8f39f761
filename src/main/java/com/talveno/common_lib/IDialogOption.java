package com.talveno.common_lib;

/**
 * 两个按钮对话框的回调 (CommentUtil.pullDialog)
 */
public interface IDialogOption {
    /**
     * 左边按钮
     */
    void leftOption();

    /**
     * 右边按钮
     */
    void rightOption();
}
