package jp.co.bravoro.alligatorxx.ui.theme

import androidx.compose.ui.unit.dp

/** 余白 12dp */
val spacing12 = 12.dp

/** 余白 16dp */
val spacing16 = 16.dp
