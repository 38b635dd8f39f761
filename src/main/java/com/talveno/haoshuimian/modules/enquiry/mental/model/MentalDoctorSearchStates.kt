/*
 * Bundles an intent state, a request state and a MentalDoctorModel payload into one value with
 * read-only properties.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.model

import com.liao.mvi_mvvm.IntentState
import com.liao.mvi_mvvm.RequestState

data class MentalDoctorSearchStates(
        val actionState: IntentState,
        val requestState: RequestState,
        val data: MentalDoctorModel)
