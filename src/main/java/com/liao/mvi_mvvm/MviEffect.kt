package com.liao.mvi_mvvm

/**
 * 一次性的页面效果 (页面只处理自己关心的效果, 所以不是 sealed)
 */
abstract class MviEffect {
    object Nothing : MviEffect()

    object Toast : MviEffect()
}
