/*
 * Doctor search screen in which typing only records the query, while a main-thread Handler polls
 * every 400 ms and sends a Search intent to the view model whenever the text differs from the last
 * query sent. Results come back through renderViewState, which shows either an empty placeholder
 * or a list whose items open a doctor detail screen. The cancel button and the back key close the
 * screen, playing a transition only when the launcher asked for one through the "has_anim" extra
 * set in start().
 */
package com.talveno.haoshuimian.modules.enquiry.mental

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talveno.haoshuimian.R
import com.talveno.haoshuimian.model.DoctorInfoModel
import com.talveno.haoshuimian.modules.command.MviActivity
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity
import com.talveno.haoshuimian.modules.enquiry.mental.adapter.MentalAskListAdapter
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorSearchIntent
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorSearchStates
import com.talveno.haoshuimian.modules.enquiry.mental.viewmodel.MentalDoctorSearchVM
import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.MviEffect
import com.liao.mvi_mvvm.MviEffects
import com.liao.mvi_mvvm.RequestState

class MentalDoctorSearchActivity : MviActivity<MentalDoctorSearchStates, MviEffects, MentalDoctorSearchIntent, MentalDoctorSearchVM>(),
        View.OnClickListener, TextWatcher {

    var doctorSearchNoDoctorShow: LinearLayout? = null
    var recyclerview: RecyclerView? = null
    var rl_cancel: RelativeLayout? = null
    var et_search: EditText? = null
    var tv_search_result: TextView? = null

    /**
     * Read from the "has_anim" extra in initView; decides whether closing plays the splash
     * transition.
     */
    private var hasEnterOutAnim = false
    /**
     * Last query sent; both this and content start equal, so no search runs until the text
     * changes.
     */
    private var preContent = ""
    private var content = ""
    override val viewModel: MentalDoctorSearchVM by viewModels()

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_mental_doctor_search
    }

    override fun initView() {
        rl_cancel = findViewById(R.id.rl_cancel)
        rl_cancel?.setOnClickListener(this)
        et_search = findViewById(R.id.et_search)
        recyclerview = findViewById(R.id.recyclerview)
        tv_search_result = findViewById(R.id.tv_search_result)
        doctorSearchNoDoctorShow = findViewById(R.id.doctor_search_no_doctor_show)
        hideTitleBar()
        // Defaults to false when the screen was launched without the extra.
        hasEnterOutAnim = intent.getBooleanExtra("has_anim", false)
        // The watcher only stores the text; searching is left to the polling runnable.
        et_search?.addTextChangedListener(this)
    }

    private fun showNoDoctorView() {
        // These views are assigned in initView, so the !! assumes it already ran.
        doctorSearchNoDoctorShow!!.visibility = View.VISIBLE
        recyclerview!!.visibility = View.GONE
    }

    private fun showHaveDoctorView(lists: List<DoctorInfoModel>) {
        doctorSearchNoDoctorShow!!.visibility = View.GONE
        recyclerview!!.visibility = View.VISIBLE
        // Builds a new layout manager and adapter on every successful result instead of updating
        // the existing one.
        initRecyclerview(lists)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.rl_cancel) {
            removeActivity(this)
            if (hasEnterOutAnim) {
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out)
            }
        }
    }

    private fun initRecyclerview(models: List<DoctorInfoModel>) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview!!.layoutManager = layoutManager
        val adapter = MentalAskListAdapter(this, models)
        // Opens the detail screen for the tapped doctor, passing its id under "doctorid".
        adapter.setOnItemClickListener { view, position, doctorId ->
            val it = Intent(this@MentalDoctorSearchActivity, DoctorInfoActivity::class.java)
            it.putExtra("doctorid", doctorId)
            startActivity(it)
        }
        recyclerview!!.adapter = adapter
    }

    /**
     * Stays null until initHttpData, so the runnable does not reschedule itself before then.
     */
    var handler: Handler? = null

    // Polls the search text every 400 ms and searches again when it has changed
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // Rescheduling before comparing keeps a steady 400 ms cadence; typing "a" then "ab"
            // within one interval sends only Search("ab").
            handler?.postDelayed(this, 400)
            if (preContent != content) {
                preContent = content
                doRefresh()
            }
        }
    }

    override fun initHttpData() {
        super.initHttpData()
        // Runs after super so both observers are registered before the first search can produce a
        // state.
        Handler(mainLooper).also { handler = it }.post(runnable)
    }

    override fun doRefresh() {
        // Sends whatever text is current, even if it equals the last query.
        viewModel.process(MentalDoctorSearchIntent.Search(content))
    }

    override fun onDestroy() {
        // Stops the polling loop; otherwise the handler keeps posting the runnable after the
        // screen is gone.
        handler?.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Only intercepts back when a transition was requested; otherwise the default handling
            // applies.
            if (hasEnterOutAnim) {
                finish()
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun renderViewState(viewState: MentalDoctorSearchStates) {

        // States for other actions, and the Nothing and Requesting stages, leave the screen
        // unchanged.
        if (viewState.actionState == IntentState.Refresh) {
            when (viewState.requestState) {
                RequestState.Nothing -> {

                }
                RequestState.Requesting -> {
                }
                RequestState.Success -> {
                    // Restores the content area first, then chooses between the no-doctor
                    // placeholder and the list.
                    showHaveDataView()
                    if (viewState.data.result.isEmpty()) {
                        showNoDoctorView()
                    } else {
                        showHaveDoctorView(viewState.data.result)
                    }
                }

                RequestState.Error -> {
                    // A failed search shows the base class's no-data view.
                    showNoDataView()
                }
            }
        }


    }

    override fun renderViewEffect(viewEffect: MviEffects) {
        // Only Toast effects are handled; any other effect is ignored.
        if (viewEffect.effect is MviEffect.Toast) {
            showToast(viewEffect.message)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kotlin's toString on a null s would store the text "null".
        content = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    companion object {

        fun start(context: Context, hasAnim: Boolean) {
            val intent = Intent(context, MentalDoctorSearchActivity::class.java)
            // Read back in initView to decide whether to animate on close.
            intent.putExtra("has_anim", hasAnim)
            context.startActivity(intent)
        }
    }


}
