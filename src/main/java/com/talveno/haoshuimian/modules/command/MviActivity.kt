/*
 * Connects an MviViewModel's state and effect streams to the subclass's two abstract render
 * callbacks, using the activity as lifecycle owner so updates follow its lifecycle.
 */
package com.talveno.haoshuimian.modules.command

import androidx.lifecycle.Observer
import com.liao.mvi_mvvm.MviViewModel

abstract class MviActivity<STATES, EFFECTS, INTENT, ViewModel : MviViewModel<STATES, EFFECTS, INTENT>> : BaseKtActivity() {
    abstract val viewModel: ViewModel

    private val viewStatesObserver = Observer<STATES> { renderViewState(it) }

    private val viewEffectObserver = Observer<EFFECTS> { renderViewEffect(it) }

    abstract fun renderViewState(viewState: STATES)

    abstract fun renderViewEffect(viewEffect: EFFECTS)

    /**
     * Subscribes both observers; subclasses overriding this must call super before relying on
     * rendering.
     */
    override fun initHttpData() {
        viewModel.run {
            viewStates().observe(this@MviActivity, viewStatesObserver)
            viewEffects().observe(this@MviActivity, viewEffectObserver)
        }
    }

}
