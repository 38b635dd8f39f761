/*
 * Records a chosen slot's price, date, time and mentalid, which starts at -1.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model

data class MentalDateSelected(
    var callPrice: String = "",
    var calldate: String = "",
    var teltime: String = "",
    var mentalid: Int = -1
)
