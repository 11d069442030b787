package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

/**
 * The places the profile screen can open; NavigationHelper turns each into a navigation with the
 * arguments its destination reads.
 */
sealed class NavigationEvent {
    data class ToUserProfile(val targetPublicKey: String) : NavigationEvent()
    data class ToBreedingList(val publicKey: String) : NavigationEvent()
    data class ToMessage(val publicKey: String, val username: String, val thumbnail: Int) : NavigationEvent()
    data class ToPhotoGallery(val publicKey: String, val username: String, val age: Int, val thumbnail: Int) : NavigationEvent()
    data class ToPhraseList(val publicKey: String, val username: String, val age: Int, val thumbnail: Int) : NavigationEvent()
}
