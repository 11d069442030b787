// Stand-in for the canopas compose country picker (com.canopas.campose.countrypicker), which no registry serves:
// the country model that the picker lists and hands back.
package com.canopas.campose.countrypicker.model

/** One country: its display name, ISO 3166 code (e.g. "JP"), calling code (e.g. "+81") and flag emoji. */
data class Country(
    val name: String,
    val code: String,
    val dial_code: String,
    val flag: String,
)
