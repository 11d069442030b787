package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

/** 画像プレビューへ渡すサムネイル画像の URI */
const val ARG_UPLOAD_THUMBNAIL_URI = "square"

/** 画像プレビューへ渡すアップロード画像の URI */
const val ARG_UPLOAD_IMAGE_URI = "original"
