/*
 * Suspend layer between the view model and the repository that passes follow and follower counts
 * for a public key to LikeRepository unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.like

import javax.inject.Inject

class LikeModel @Inject constructor(
    private val likeRepository: LikeRepository
) {

    suspend fun setLikeFollowCount(publicKey: String, count: Int) {
        likeRepository.setFollowCount(publicKey, count)
    }

    suspend fun setLikeFollowerCount(publicKey: String, count: Int) {
        likeRepository.setFollowerCount(publicKey, count)
    }
}
