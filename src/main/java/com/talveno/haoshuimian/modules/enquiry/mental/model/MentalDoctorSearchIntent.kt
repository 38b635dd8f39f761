/*
 * A sealed intent type whose only case carries search text.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.model

sealed class MentalDoctorSearchIntent {
    data class Search(val content: String) : MentalDoctorSearchIntent()
}
