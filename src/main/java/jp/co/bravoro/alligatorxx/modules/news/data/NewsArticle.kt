package jp.co.bravoro.alligatorxx.modules.news.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

// ニュース記事
@Entity(tableName = "news_article")
data class NewsArticle (
    @PrimaryKey
    val id: Int,
    val mediaName: String,
    val link: String,
    val title: String,
    val fileName: String,
    val linkType: LinkType?,
    val publishedAt: DateObject,
    val startedAt: DateObject?,
    val endedAt: DateObject?,
    val pickup: Boolean,
    val isRead: Boolean,
    val isMask: Boolean,
    val updatedAt: DateObject
)
