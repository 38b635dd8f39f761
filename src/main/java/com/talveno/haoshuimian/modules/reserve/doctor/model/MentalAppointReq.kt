/*
 * Mutable request holder whose fields start empty, with ruleId at -1 until set.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model

class MentalAppointReq {
    var doctorid = ""
    var price = ""
    var calldate = ""
    var ruleId=-1
}
