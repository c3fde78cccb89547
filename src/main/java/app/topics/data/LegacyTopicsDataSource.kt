package app.topics.data

import android.adservices.topics.TopicsManager

/**
 * The source for AdServices extension version 4 (androidx.privacysandbox's TopicsManagerApi33Ext4Impl):
 * the platform request carries only the ads SDK name.
 */
class LegacyTopicsDataSource(
    topicsManager: TopicsManager,
) : TopicsDataSource(topicsManager)
