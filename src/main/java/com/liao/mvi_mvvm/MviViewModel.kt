package com.liao.mvi_mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MVI 的 ViewModel: 页面发来 intent (process), 结果写进 viewStates (页面状态) 和 viewEffects (一次性效果, 如 Toast),
 * 页面观察 viewStates() 和 viewEffects() 两个 LiveData 来渲染。赋值需在主线程。
 */
open class MviViewModel<S, E, I> : ViewModel() {
    private val statesLiveData = MutableLiveData<S>()
    private val effectsLiveData = MutableLiveData<E>()

    @Suppress("UNCHECKED_CAST")
    var viewStates: S
        get() = statesLiveData.value as S
        set(value) {
            statesLiveData.value = value
        }

    @Suppress("UNCHECKED_CAST")
    var viewEffects: E
        get() = effectsLiveData.value as E
        set(value) {
            effectsLiveData.value = value
        }

    fun viewStates(): LiveData<S> = statesLiveData

    fun viewEffects(): LiveData<E> = effectsLiveData

    /**
     * 处理页面发来的 intent, 子类先调用 super 再按 intent 请求数据
     */
    open fun process(intent: I) {
    }
}
