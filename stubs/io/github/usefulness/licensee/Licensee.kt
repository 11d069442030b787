// Stand-in for the licensee core library (io.github.usefulness:licensee-for-android-core), which no registry
// serves: the types that the generated LicenseeForAndroid list and the licence screens use, with the members
// that they call.
package io.github.usefulness.licensee

/** The libraries that an app was built with. */
interface Licensee {
    val artifacts: List<Artifact>
}

/** One library: its coordinates, name, licences and source repository. */
data class Artifact(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String?,
    val spdxLicenses: List<SpdxLicense>,
    val scm: Scm?,
    val unknownLicenses: List<UnknownLicense>,
)

/** A licence known by its SPDX identifier. */
data class SpdxLicense(
    val identifier: String,
    val name: String,
    val url: String,
)

/** A licence that has no SPDX identifier, as the library's POM names it. */
data class UnknownLicense(
    val name: String?,
    val url: String?,
)

/** Where a library's source is kept. */
data class Scm(
    val url: String,
)
