/*
 * Shows a list of mental health doctors in a RecyclerView, with a header card for the user's own
 * doctor and a fixed footer, fed by MentalHealthDoctorsVM through the MviActivity base. The first
 * load and swipe-to-refresh send MviIntent.OnRefresh, while TwinklingRefreshLayout's load-more
 * sends MviIntent.OnMore. renderViewState branches first on which intent a state answers and then
 * on its request phase. A refresh replaces the adapter's doctors and rebinds the header from the
 * first entry of mydoctor, whereas a load-more appends to the list. Tapping the header or a row
 * opens MentalHealthReserveActivity with the doctor id in the "doctorid" extra.
 */
package com.talveno.haoshuimian.modules.enquiry.mental

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talveno.haoshuimian.R
import com.talveno.haoshuimian.modules.command.MviActivity
import com.talveno.haoshuimian.modules.enquiry.mental.adapter.MentalDoctorsAdapter
import com.talveno.haoshuimian.modules.enquiry.mental.model.MentalDoctorStates
import com.talveno.haoshuimian.modules.enquiry.mental.vh.MentalHealthHeaderVH
import com.talveno.haoshuimian.modules.enquiry.mental.viewmodel.MentalHealthDoctorsVM
import com.talveno.haoshuimian.modules.reserve.doctor.MentalHealthReserveActivity
import com.talveno.haoshuimian.view.scrollview.ObservableScrollView
import com.lcodecore.tkrefreshlayout.IBottomView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.MviEffect
import com.liao.mvi_mvvm.MviEffects
import com.liao.mvi_mvvm.MviIntent
import com.liao.mvi_mvvm.RequestState

class MentalHealthActivity : MviActivity<MentalDoctorStates, MviEffects, MviIntent, MentalHealthDoctorsVM>(),
    View.OnClickListener {
    /**
     * viewModels scopes the view model to this activity, so it outlives configuration changes
     * while the views are rebuilt.
     */
    override val viewModel by viewModels<MentalHealthDoctorsVM>()

    var recyclerview: RecyclerView? = null
    var trefresh: TwinklingRefreshLayout? = null
    var ivBack: ImageView? = null
    var iv_search: ImageView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var noDataView: TextView? = null
    /**
     * headerDoctor is the cl_info block inside headerView; it is hidden when the user has no own
     * doctor, while the rest of the header stays.
     */
    var headerDoctor: View? = null
    var headerView: View? = null
    var observableScrollView: ObservableScrollView? = null

    private var adapter: MentalDoctorsAdapter? = null
    private var header: MentalHealthHeaderVH? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_mental_health_doctor_list_layout
    }

    /**
     * Views are looked up before initRecyclerView and initRefresh run, because those two
     * dereference recyclerview, swipeRefreshLayout and trefresh with !!; a layout missing those
     * ids fails here.
     */
    override fun initView() {
        recyclerview = findViewById(R.id.recyclerview)
        trefresh = findViewById(R.id.trefresh)
        ivBack = findViewById(R.id.ic_back)
        ivBack?.setOnClickListener(this)
        iv_search = findViewById(R.id.doctor_search)
        iv_search?.setOnClickListener(this)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        observableScrollView = findViewById(R.id.observableScrollView)
        noDataView = findViewById(R.id.tv_no_data)
        noDataView?.text = "暂无医生排班"
        hideTitleBar()
        initRecyclerView()
        trefresh?.setEnableRefresh(false)
        trefresh?.setEnableOverScroll(false)
        initRefresh()

    }

    /**
     * The spinner is shown before the first OnRefresh, and only the Success or Error branch of
     * renderViewState turns it off again.
     */
    override fun initHttpData() {
        super.initHttpData()
        swipeRefreshLayout?.isRefreshing = true
        viewModel.process(MviIntent.OnRefresh)
    }

    private fun initRecyclerView() {
        recyclerview?.layoutManager = LinearLayoutManager(this)
        recyclerview?.setHasFixedSize(true)//设置固定大小
        recyclerview?.isNestedScrollingEnabled = false
        // The RecyclerView is passed as parent with attachToRoot false, so the header gets
        // matching layout params without being added; the adapter places it.
        headerView =
            layoutInflater.inflate(R.layout.mental_health_doctor_item_header, recyclerview as ViewGroup?, false)
        headerDoctor = headerView?.findViewById(R.id.cl_info)
        header = MentalHealthHeaderVH(headerView)
        adapter = MentalDoctorsAdapter(this)
        adapter?.addHeaderView(headerView)
        adapter?.addFooterView(
            layoutInflater.inflate(R.layout.mental_health_doctor_item_footer, recyclerview as ViewGroup?, false)
        )
        // The adapter hands back only the doctor id, which jumpTo forwards as the "doctorid"
        // extra.
        adapter?.setOnItemClickListener { doctorId ->
            jumpTo(doctorId)
        }
        recyclerview!!.adapter = adapter
        swipeRefreshLayout?.let { it.isNestedScrollingEnabled = false }
        // Pull-to-refresh is allowed only at the top: with a reported y of 0 the swipe is enabled,
        // and with y of 120 it is disabled, so scrolling back up through the content does not
        // start a refresh.
        observableScrollView?.setOnScrollChangedListener { x, y, oldX, oldY ->//设置监听
            swipeRefreshLayout!!.isEnabled = y <= 0//设置是否允许下拉刷新
        }
    }

    private fun jumpTo(doctorId: String) {
        val intent = Intent(this, MentalHealthReserveActivity::class.java)
        intent.putExtra("doctorid", doctorId)
        startActivity(intent)
    }

    /**
     * TwinklingRefreshLayout serves only load-more: its own pull-down is disabled and its
     * onRefresh does nothing, leaving pull-down refresh to swipeRefreshLayout.
     */
    private fun initRefresh() {
        //上拉加载，分页
        val footerView = LoadingView(this)
        trefresh!!.setEnableRefresh(false)
        trefresh!!.setEnableOverScroll(false)
        trefresh!!.setBottomView(footerView as IBottomView?)
        trefresh!!.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
            }

            // Paging state lives in the view model; the activity just sends OnMore and waits for a
            // state whose actionState is More.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                viewModel.process(MviIntent.OnMore)
            }
        })

        // 下拉刷新
        swipeRefreshLayout!!.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout!!.isNestedScrollingEnabled = false
        swipeRefreshLayout!!.setOnRefreshListener {
            viewModel.process(MviIntent.OnRefresh)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ic_back -> {
                finish()
            }
            R.id.doctor_search -> {
                MentalDoctorSearchActivity.start(this, true)
                overridePendingTransition(
                    R.anim.splash_in,
                    R.anim.splash_out
                )
            }
        }
    }

    /**
     * Only Success and Error change the screen; Nothing and Requesting are ignored for both
     * refresh and load-more.
     */
    override fun renderViewState(viewState: MentalDoctorStates) {
        val actionState = viewState.actionState
        val requestState = viewState.requestState
        if (actionState == IntentState.Refresh) {
            when (requestState) {
                RequestState.Nothing -> {

                }
                RequestState.Requesting -> {

                }
                RequestState.Success -> {
                    // Only mydoctor[0] is bound. With an empty list the info block is hidden and
                    // the click listener cleared, so a doctor from an earlier refresh can no
                    // longer be opened.
                    if (viewState.data.mydoctor.isNotEmpty()) {
                        val doc = viewState.data.mydoctor[0]
                        header?.toBindData(headerView, doc)
                        // Each successful refresh replaces the listener with one capturing the
                        // current first doctor; a null or empty doctorid makes the tap do nothing.
                        headerView?.setOnClickListener { _ ->
                            if (!doc.doctorid.isNullOrEmpty()) {
                                doc.doctorid?.let {
                                    jumpTo(it)
                                }
                            }
                        }
                        headerDoctor?.visibility = View.VISIBLE
                    } else {
                        headerView?.setOnClickListener(null)
                        headerDoctor?.visibility = View.GONE
                    }

                    // Both branches pass the list to setDoctors, so an empty result still clears
                    // the rows of the previous refresh; only the no-data label differs.
                    if (viewState.data.result.isEmpty()) {
                        haveDataView(false)
                        adapter?.setDoctors(viewState.data.result)
                    } else {
                        haveDataView(true)
                        adapter?.setDoctors(viewState.data.result)
                    }
                    swipeRefreshLayout?.isRefreshing = false
                }
                RequestState.Error -> {
                    showNoDataView()
                    swipeRefreshLayout?.isRefreshing = false
                }
                else -> {
                }
            }
        } else if (actionState == IntentState.More) {
            when (requestState) {
                RequestState.Nothing -> {

                }
                RequestState.Requesting -> {

                }
                RequestState.Success -> {
                    // finishLoadmore stops the footer animation that onLoadMore started, on
                    // success here and on failure in the Error branch.
                    trefresh?.finishLoadmore()
                    swipeRefreshLayout?.isRefreshing = false
                    if (viewState.data.result.isEmpty() && viewState.actionState == IntentState.Refresh) {
                        haveDataView(false)
                    } else {
                        haveDataView(true)
                        // This page's doctors are added after the rows already shown rather than
                        // replacing them.
                        adapter?.addDoctors(viewState.data.result)
                    }
                }
                RequestState.Error -> {
                    showNoDataView()
                    trefresh?.finishLoadmore()
                    swipeRefreshLayout?.isRefreshing = false
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only Toast effects are acted on; any other effect falls through silently.
     */
    override fun renderViewEffect(viewEffect: MviEffects) {
        when (viewEffect.effect) {
            is MviEffect.Toast -> showToast(viewEffect.message)
        }
    }

    /**
     * Sends the same OnRefresh as the swipe gesture, but without switching the spinner on first.
     */
    override fun doRefresh() {
        viewModel.process(MviIntent.OnRefresh)
    }

    /**
     * A null noDataView is skipped; true hides the empty-state label and false shows it.
     */
    private fun haveDataView(have: Boolean) {
        if (noDataView != null) {
            if (have) noDataView!!.visibility = View.GONE else noDataView!!.visibility = View.VISIBLE
        }
    }
}
