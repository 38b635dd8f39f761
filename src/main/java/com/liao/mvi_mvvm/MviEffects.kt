package com.liao.mvi_mvvm

/**
 * 效果及其文字 (如 Toast 的内容)
 */
data class MviEffects(val effect: MviEffect, val message: String)
