package jp.co.bravoro.alligatorxx.ui.theme

import androidx.compose.ui.graphics.Color

// Brand colour (Japan blue). White text reads on it, and it reads on a white background.
val JapanBlue = Color(0xFF0F4C81)

// A lighter tone of JapanBlue for dark backgrounds, where JapanBlue itself would be too dark.
val JapanBlueLight = Color(0xFF9CC4EE)

// An accent blue between the two, bright enough to read on black and dark enough to read on white.
val AccentBlue = Color(0xFF2F80ED)

val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

// Neutral greys: Grey reads as secondary text on both white and near-black backgrounds; Grey10 is a
// dark fill on which white text reads.
val Grey = Color(0xFF8E8E93)
val Grey10 = Color(0xFF2C2C2E)

// Light palette: near-black text on white and on a light grey band.
val LightBackground = Color(0xFFFFFFFF)
val LightSecondBackground = Color(0xFFF2F2F7)
val LightText = Color(0xFF1C1C1E)

// Dark palette: near-white text on near-black and on a dark grey band.
val DarkBackground = Color(0xFF121212)
val DarkSecondBackground = Color(0xFF1E1E20)
val DarkText = Color(0xFFECECEC)
