/* Stand-in for the Aliyun player view module: com.aliyun.vodplayerview.view.control.ControlView (only its listener types are used). */
package com.aliyun.vodplayerview.view.control;

public class ControlView {
    private ControlView() {
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnBackClickListener {
        void onClick();
    }
}
