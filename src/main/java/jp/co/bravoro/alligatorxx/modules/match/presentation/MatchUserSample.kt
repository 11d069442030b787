package jp.co.bravoro.alligatorxx.modules.match.presentation

import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race

/**
 * A match user for the previews of this screen.
 */
internal val matchUserSample = MatchUser(
    data = MatchUser.Data(
        publicKey = "sample",
        name = "Sample",
        thumbnail = 1,
        height = 170,
        weight = 65,
        age = 30,
        country = Country.JAPAN,
        race = Race.ASIAN,
        distance = 1500,
        position = Position.SECRET,
        territory = null,
        hobbies = emptyList(),
        relationships = emptyList(),
        x = null,
        facebook = null,
        line = null,
        instagram = null,
        personal = null,
        loginAt = DateObject(),
        userEvaluation = EvaluationType.LIKE,
        targetEvaluation = EvaluationType.LIKE,
        evaluatedAt = null,
    ),
    profileImages = listOf(
        MatchUser.ProfileImage(
            publicKey = "sample",
            imageNumber = 1,
            isMask = false,
            fileName = "https://placedog.net/100/100?id=1",
            updatedAt = DateObject(),
        )
    ),
)
