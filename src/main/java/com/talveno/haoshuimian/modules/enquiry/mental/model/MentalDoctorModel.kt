/*
 * Groups two doctor lists and a maxid string; every field has an empty default, so an unfilled
 * instance holds no nulls.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.model

import com.talveno.haoshuimian.model.DoctorAskMyDoctorModel
import com.talveno.haoshuimian.model.DoctorInfoModel

data class MentalDoctorModel(

    var mydoctor: List<DoctorAskMyDoctorModel> = arrayListOf(),//常问的医生
    var result: List<DoctorInfoModel> = arrayListOf(),
    var maxid: String = ""

)
