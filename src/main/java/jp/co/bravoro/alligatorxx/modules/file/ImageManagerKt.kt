/*
 * Pixel bounds that copy passes to resize for saved images.
 */
@file:JvmName("ImageManagerKt")

package jp.co.bravoro.alligatorxx.modules.file

const val IMAGE_MAX_WIDTH = 960

const val IMAGE_MAX_HEIGHT = 960
