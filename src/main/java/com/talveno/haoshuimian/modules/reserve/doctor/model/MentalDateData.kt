/*
 * One slot entry whose isClick flag starts false and can be changed freely.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model

data class MentalDateData(
    var allow: String = "",
    var callprice: String = "",
    var mentalid: Int = 0,
    var teltime: String = "",
    var isClick: Boolean = false
)
