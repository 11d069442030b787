/*
 * Holds composable lambdas that render TalkOptionsMenuButton or TalkOptionsMenuContent with a
 * fixed sample Talk and callbacks that do nothing. Several lambdas reuse others: lambda2 and
 * lambda4 only invoke lambda1 and lambda3, and lambda5 and lambda7 place lambda3 and lambda6
 * inside a Material Surface. The samples differ in their profile image list, expiry value and
 * position flag.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk

@Suppress("ktlint")
internal object ComposableSingletonsTalkOptionsMenuButtonKt {
  /**
   * The button gets a null yourId and a talk with one profile image; expiresAt reads the clock on
   * every composition, so it differs from run to run.
   */
  val lambda1: @Composable () -> Unit = { 
    TalkOptionsMenuButton(
      onMenuItemClick = {
      },
      yourId = null,
      talk = Talk(
        Talk.Data(
          publicKey = "dummyPublicKey",
          name = "dummyName",
          gender = 1,
          height = 175,
          weight = 60,
          age = 30,
          country = Country.JAPAN,
          hasPosition = true,
          hasBespoke = false,
          expiresAt = DateObject.from(System.currentTimeMillis()),
          talkReceivedAt = 0L,
          talkUnreadCount = 1,
          howlingType = HowlingType.DEFAULT,
          talkHowledAt = null
        ),
        profileImages = listOf(Talk.ProfileImage(
          no = 0,
          contentUri = "dummyContentUri",
          status = 1,
          isDeleted = false,
          publicKey = "dummyPublicKey",
          createdAt = 0L,
        )),
      )
    )

  }

  val lambda2: @Composable () -> Unit = { ComposableSingletonsTalkOptionsMenuButtonKt.lambda1() }

  /**
   * This sample has an empty profile image list, unlike lambda1, and only shows the menu content
   * with no-op pin and unpin handlers.
   */
  val lambda3: @Composable () -> Unit = { 
    TalkOptionsMenuContent(
      talk = Talk(
        Talk.Data(
          publicKey = "dummyPublicKey",
          name = "dummyName",
          gender = 1,
          height = 175,
          weight = 60,
          age = 30,
          country = Country.JAPAN,
          hasPosition = true,
          hasBespoke = false,
          expiresAt = DateObject.from(System.currentTimeMillis()),
          talkReceivedAt = 0L,
          talkUnreadCount = 1,
          howlingType = HowlingType.DEFAULT,
          talkHowledAt = null
        ),
        emptyList(),
      ),
      onPinClick = { },
      onUnpinClick = { },
    )
  }

  val lambda4: @Composable () -> Unit = { ComposableSingletonsTalkOptionsMenuButtonKt.lambda3() }

  val lambda5: @Composable () -> Unit = { 
    Surface {
      ComposableSingletonsTalkOptionsMenuButtonKt.lambda3()
    }

  }

  /**
   * This sample builds expiresAt with the no-argument DateObject constructor instead of the clock
   * and sets hasPosition to false, so its output does not depend on the current time.
   */
  val lambda6: @Composable () -> Unit = {
      TalkOptionsMenuContent(
          talk = Talk(
              Talk.Data(
                  publicKey = "publicKey",
                  name = "name",
                  gender = 1,
                  height = 170,
                  weight = 25,
                  age = 20,
                  country = Country.JAPAN,
                  hasPosition = false,
                  hasBespoke = false,
                  expiresAt = DateObject(),
                  talkReceivedAt = 0L,
                  talkUnreadCount = 1,
                  howlingType = HowlingType.DEFAULT,
                  talkHowledAt = null
              ),
              emptyList()
          ),
          onPinClick = { },
          onUnpinClick = { }
      )
  }

  /**
   * The lambda6 value itself is passed as the Surface content, rather than being called inside a
   * new lambda as lambda5 does with lambda3.
   */
  val lambda7: @Composable () -> Unit = { 
    Surface(content = ComposableSingletonsTalkOptionsMenuButtonKt.lambda6)

  }
}
