/*
 * Holds one live-broadcast record keyed by a video link id, with its LiveState.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Live(
    val id: Int,
    val videoLinkId: Int,
    val scheduledStartTime: DateObject?,
    val state: LiveState,
    val actualStartTime: DateObject?,
    val createdAt: DateObject?,
    val updatedAt: DateObject?,
    val deletedAt: DateObject?
): Serializable
