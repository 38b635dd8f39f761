/*
 * Holds one order's detail fields: status, call timing, price, doctor profile, pictures, notice
 * lines and contact values.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.model

import com.talveno.haoshuimian.model.PhoneAppointStatePics

/**
 * Each property defaults to null except notice and calllength, which default to an empty list and
 * an empty string, so readers must null-check the rest.
 */
data class MentalOrderDescModel(
    var status: String? = null,
    var desc: String? = null,
    var calldate: String? = null,
    var length: String? = null,
    var price: String? = null,
    var doctorname: String? = null,
    var pics: PhoneAppointStatePics? = null,
    var doctorpic: String? = null,
    var doctorpostitle: String? = null,
    var doctorhospital: String? = null,
    var doctorid: String? = null,
    var notice: List<String> = arrayListOf(),
    var callstart: String? = null,
    var callend: String? = null,
    var calllength: String = "",
    var wechatUrl: String? = null,
    var serviceTel: String? = null
)
