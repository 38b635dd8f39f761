/*
 * Pairs a day's date strings with a mutable list of MentalDateData slots.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model

data class MentalDate(
    var calldate: String = "",
    var teldate: String = "",
    var teldata: MutableList<MentalDateData> = mutableListOf()
)
