/*
 * Enum with three values; Nothing marks data from neither refresh nor load-more.
 */
package com.liao.mvi_mvvm

/**
 * 数据是由哪种操作得到的: 刷新或加载更多
 */
enum class IntentState {
    Nothing, Refresh, More
}
