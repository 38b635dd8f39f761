/*
 * Sealed set of two stateless singleton actions, so a `when` over them is exhaustive.
 */
package com.liao.mvi_mvvm

/**
 * 列表页的通用操作: 下拉刷新、加载更多
 */
sealed class MviIntent {
    object OnRefresh : MviIntent()

    object OnMore : MviIntent()
}
