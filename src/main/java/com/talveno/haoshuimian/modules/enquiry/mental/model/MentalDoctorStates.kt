/*
 * Same shape as MentalDoctorSearchStates, but a distinct type, so the two cannot be passed in
 * place of each other.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.model

import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.RequestState

data class MentalDoctorStates(
        val actionState: IntentState,
        val requestState: RequestState,
        val data: MentalDoctorModel
)
